/*
 * Defines a two-method callback, onCardPass with card bytes and onFail with an int reason, plus
 * the Binder plumbing that calls it across processes. A caller wraps a binder with
 * Stub.asInterface and gets the local object when it lives in the same process, or a Proxy
 * otherwise. The Proxy writes the interface token and arguments into a Parcel and transacts. The
 * remote Stub.onTransact checks the token, unpacks the arguments in the same order and dispatches
 * to the implementation. Default implements both methods as no-ops.
 */
package com.brirara.apiservice.aidl.idreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 证件检测回调
 */
public interface OnSearchListener extends IInterface {
    void onCardPass(byte[] cardData) throws RemoteException;

    void onFail(int reason) throws RemoteException;

    abstract class Stub extends Binder implements OnSearchListener {

        /**
         * Both sides must use this exact string: the Proxy writes it as the interface token, and
         * onTransact rejects any call whose token differs through enforceInterface.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.idreader.OnSearchListener";
        /**
         * Each code selects a method in onTransact; Proxy and Stub must agree on these codes, so
         * they cannot change on one side only.
         */
        static final int TRANSACTION_onCardPass = 1;
        static final int TRANSACTION_onFail = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OnSearchListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // queryLocalInterface returns the object registered by attachInterface when the
                // binder is in this process, which skips marshalling; for a remote binder it
                // returns null, and a Proxy is built instead.
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                return (iInterface != null && iInterface instanceof OnSearchListener) ? (OnSearchListener) iInterface
                        : new Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onCardPass:
                    data.enforceInterface(DESCRIPTOR);
                    this.onCardPass(data.createByteArray());
                    // writeNoException must come before any result, so the Proxy's readException
                    // finds a clean status.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFail:
                    data.enforceInterface(DESCRIPTOR);
                    this.onFail(data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements OnSearchListener {

            public static OnSearchListener sDefaultImpl;

            public IBinder binder;

            public Proxy(IBinder mRemote) {
                binder = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public void onCardPass(byte[] ppap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(ppap);
                    // Flags 0 means a two-way call that waits for the reply. If transact returns
                    // false and a default implementation is registered, the call goes to that
                    // implementation; otherwise readException rethrows any exception the remote
                    // side reported.
                    boolean status = binder.transact(TRANSACTION_onCardPass, data, reply, 0);
                    if (status || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onCardPass(ppap);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFail(int reason) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(reason);
                    boolean status = binder.transact(TRANSACTION_onFail, data, reply, 0);
                    if (status || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onFail(reason);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Registers the fallback only once: it returns false if one is already set or if impl is
         * null, so a later call cannot replace the first.
         */
        public static boolean setDefaultImpl(OnSearchListener impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static OnSearchListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    class Default implements OnSearchListener {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onCardPass(byte[] ppap) throws RemoteException {
        }

        @Override
        public void onFail(int result) throws RemoteException {
        }
    }
}
