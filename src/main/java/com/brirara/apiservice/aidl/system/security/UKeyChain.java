/*
 * Asks a service to grant an application, named by uid, access to a key or certificate chain
 * stored under an alias. setGrant is the only call: the Proxy writes uid, alias and the flag in
 * that order under one transaction code, and the Stub reads them back in the same order, calls the
 * implementation and returns its int result. A static fallback in Proxy.defaultImpl answers when
 * the remote side does not handle the code.
 */
package com.brirara.apiservice.aidl.system.security;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Grants a private key or a chain of certificates to an appointed application.
 *
 */
public interface UKeyChain extends IInterface {
    /**
     * Sets the grant of a private key or a chain of certificates for an appointed application.
     *
     * @param uid                       the uid of the target application specified by client
     * @param alias                     the alias of the private key or certificate chain.
     * @param reserved                  the grant flag
     * @return the result code
     */
    int setGrant(int uid, String alias, boolean reserved) throws RemoteException;

    /**
     * Local-side IPC abstraction.
     */
    public static abstract class Stub extends Binder implements UKeyChain {

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub()
        {
            // Registering under DESCRIPTOR lets asInterface in the same process return this object
            // without a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an UKeyChain interface,
         * generating a proxy if needed.
         */
        public static UKeyChain asInterface(android.os.IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            // A local Stub is returned as is; a binder from another process gets a new Proxy on
            // each call.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof UKeyChain))) {
                return ((UKeyChain) iin);
            }
            return new Proxy(obj);
        }

        /** @hide */
        public static UKeyChain getDefaultImpl() {
            return UKeyChain.Stub.Proxy.defaultImpl;
        }

        /** @hide */
        public static boolean setDefaultImpl(final UKeyChain impl) {
            // Only a first non-null implementation is stored; any later or null argument returns
            // false.
            if (UKeyChain.Stub.Proxy.defaultImpl == null && impl != null) {
                UKeyChain.Stub.Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setGrant:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // uid, alias and flag must be read in exactly the order setGrant in the Proxy
                    // writes them, or every later field is misread.
                    int uid = data.readInt();
                    String alias = data.readString();
                    // The boolean travels as an int, and any nonzero value counts as true: 1 and 2
                    // both give true, only 0 gives false.
                    boolean flag = 0 != data.readInt();
                    int result = this.setGrant(uid, alias, flag);
                    // The no-exception marker precedes the result int, matching readException then
                    // readInt in the Proxy.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        /** @hide */
        public static class Proxy implements UKeyChain
        {
            public android.os.IBinder remote;
            public Proxy(android.os.IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder()
            {
                return remote;
            }

            @Override
            public int setGrant(int uid, String alias, boolean reserved) throws android.os.RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(uid);
                    data.writeString(alias);
                    // Written as 1 for true and 0 for false, which the Stub turns back into a
                    // boolean with its nonzero check.
                    data.writeInt(reserved ? 1 : 0);
                    boolean _status = remote.transact(Stub.TRANSACTION_setGrant, data, reply, 0);
                    // A false status means the code was not handled remotely; a set fallback then
                    // returns its own result for the same arguments.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().setGrant(uid, alias, reserved);
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    // Both pooled parcels are returned whether the call succeeds or throws.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /** @hide */
            public static UKeyChain defaultImpl;
        }

        /**
         * Token checked by enforceInterface on every setGrant transaction, so both sides must use
         * the same string.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.security.UKeyChain";
        /** @hide */
        static final int TRANSACTION_setGrant = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /** @hide */
    static public class Default implements UKeyChain
    {
        /**
         * Returns 0 without granting anything, and asBinder is null since no binder backs it.
         */
        @Override
        public int setGrant(int uid, String alias, boolean reserved) throws RemoteException {
            return 0;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
