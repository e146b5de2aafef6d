/*
 * Defines a query interface for named boolean and string parameters plus existence and first-run
 * checks, and carries it across processes through Binder. A caller gets an instance from
 * Stub.asInterface. In the same process it receives the local Stub subclass directly; otherwise it
 * gets a Proxy that packs each call into a Parcel tagged with DESCRIPTOR and a transaction code.
 * On the serving side, Stub.onTransact checks the tag, reads the arguments in the order the Proxy
 * wrote them, calls the concrete implementation and writes the result back. Proxy.defaultImpl is
 * one static slot shared by all proxies and answers calls the remote side did not handle.
 */
package com.brirara.apiservice.aidl.paramfile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UParamFile extends IInterface {
    boolean getBoolean(String name, boolean defaultVal) throws RemoteException;

    String getString(String name, String defaultVal) throws RemoteException;

    boolean isExists() throws RemoteException;

    boolean isFirstRun() throws RemoteException;

    /**
     * Server-side base: subclasses implement the four queries, and Binder delivers incoming calls
     * to them through onTransact.
     */
    abstract class Stub extends Binder implements UParamFile {

        /**
         * Interface token written at the start of every request and checked by enforceInterface;
         * client and server must use the same string or calls are rejected.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.paramfile.UParamFile";

        /**
         * Both sides must agree on these codes; renumbering one side without the other sends a
         * call to the wrong method.
         */
        static final int TRANSACTION_isExists = (Binder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isFirstRun = (Binder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getBoolean = (Binder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getString = (Binder.FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface returns this instance,
            // which lets asInterface skip the proxy within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object itself when the binder lives in this
         * process and implements UParamFile, and otherwise a new Proxy wrapping the binder.
         */
        public static UParamFile asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof UParamFile))) {
                return ((UParamFile) iin);
            }
            return new Stub.Proxy(obj);
        }

        public static UParamFile getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Sets the fallback only once: a second call, or a null argument, leaves the slot
         * unchanged and returns false.
         */
        public static boolean setDefaultImpl(UParamFile impl) {
            if (Proxy.defaultImpl == null && impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches by code and returns true for each handled case; unknown codes go to Binder's
         * own handling, which can make the caller's transact report false.
         */
        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the interface query with the descriptor; no token is checked because
                // this request carries none.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isExists: {
                    // Throws if the request does not start with the expected token, before any
                    // argument is read.
                    parcel.enforceInterface(descriptor);
                    boolean _result = isExists();
                    // Writes the no-exception marker that the Proxy's readException consumes
                    // before it reads the result.
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isFirstRun: {
                    parcel.enforceInterface(descriptor);
                    boolean _result = isFirstRun();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getBoolean: {
                    parcel.enforceInterface(descriptor);
                    String _arg0 = parcel.readString();
                    // Booleans travel as ints: any nonzero value is true, and the Proxy sends 1 or
                    // 0.
                    boolean _arg1 = (0 != parcel.readInt());
                    boolean _result = this.getBoolean(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getString: {
                    parcel.enforceInterface(descriptor);
                    String _arg0 = parcel.readString();
                    String _arg1 = parcel.readString();
                    String _result = this.getString(_arg0, _arg1);
                    reply.writeNoException();
                    // A null result is carried as a null string and read back as null by the
                    // Proxy.
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, parcel, reply, flags);
                }
            }
        }

        /**
         * Client side: each method obtains two Parcels, writes the token and arguments, sends a
         * blocking transaction (flags 0) and decodes the reply in the order the Stub wrote it.
         */
        public static class Proxy implements UParamFile {

            /**
             * Static, so one fallback serves every Proxy in the process; it is set through
             * Stub.setDefaultImpl.
             */
            public static UParamFile defaultImpl;
            public IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            public IBinder asBinder() {
                return binder;
            }

            public boolean isExists() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Blocks until the remote onTransact returns; the boolean tells whether the
                    // remote side handled the code.
                    boolean _status = binder.transact(Stub.TRANSACTION_isExists, data, reply, 0);
                    // When the remote did not handle the call and a fallback is registered, the
                    // fallback answers, and the finally block still recycles both parcels on this
                    // early return.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isExists();
                    }
                    // Rethrows any exception the remote wrote in place of the no-exception marker,
                    // so the result int is read only after a successful call.
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            public boolean isFirstRun() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = binder.transact(Stub.TRANSACTION_isFirstRun, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isFirstRun();
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            public boolean getBoolean(String name, boolean defaultVal) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    // Argument order must match the Stub's reads: name first, then the default as
                    // 1 or 0.
                    data.writeInt(defaultVal ? 1 : 0);
                    boolean _status = binder.transact(Stub.TRANSACTION_getBoolean, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getBoolean(name, defaultVal);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            public String getString(String name, String defaultVal) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    // The default string may be null; it is written and read back as null.
                    data.writeString(defaultVal);
                    boolean _status = binder.transact(Stub.TRANSACTION_getString, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getString(name, defaultVal);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Gives fixed answers to every call without using the arguments: false for the three boolean
     * queries and null for getString. asBinder returns null, so no binder stands behind it. It can
     * be passed to Stub.setDefaultImpl.
     */
    class Default implements UParamFile {

        @Override
        public boolean isExists() throws RemoteException {
            return false;
        }

        @Override
        public boolean isFirstRun() throws RemoteException {
            return false;
        }

        @Override
        public boolean getBoolean(String name, boolean defaultValue) throws RemoteException {
            return false;
        }

        @Override
        public String getString(String name, String defaultValue) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
