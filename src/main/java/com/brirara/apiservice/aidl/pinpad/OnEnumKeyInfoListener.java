/*
 * Carries the result of a key-information enumeration across a Binder boundary as either an int
 * error or a Bundle. Stub is the receiving side: onTransact unpacks each incoming parcel and calls
 * the subclass's onError or onSuccess. Proxy is the sending side: it packs the arguments in the
 * same order and sends them through mRemote.transact. asInterface chooses between the two. A
 * process-wide default implementation, set once through setDefaultImpl, takes a call when the
 * remote side reports it did not handle the transaction.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnEnumKeyInfoListener extends IInterface {

    void onError(int error) throws RemoteException;

    void onSuccess(Bundle msg) throws RemoteException;

    public static abstract class Stub extends Binder implements com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener {

        /**
         * Interface token written first into every outgoing parcel and checked by enforceInterface
         * on receipt, so both sides must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener";

        /**
         * Proxy and Stub must agree on these transaction codes; a peer built with different
         * numbers would dispatch a call to the wrong method.
         */
        static final int TRANSACTION_onError = 2;

        static final int TRANSACTION_onSuccess = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object itself when the binder lives in this process and implements
         * this interface, so calls skip parcel marshalling; any other binder is wrapped in a
         * Proxy. A null binder gives null.
         */
        public static com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener)))
                return (com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener) iin;
            return new com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener.Stub.Proxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public static com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Keeps only the first non-null implementation; later calls and null arguments leave it
         * unchanged and return false.
         */
        public static boolean setDefaultImpl(com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener impl) {
            if ((Stub.Proxy.sDefaultImpl == null) && (impl != null)) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // The reply carries the descriptor so the caller can check which interface it
                // reached.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    onError(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int flag of zero means the sender passed null, so the Bundle body
                    // is read only when the flag is nonzero.
                    Bundle msg = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    onSuccess(msg);
                    reply.writeNoException();
                    return true;
            }
        }

        public static class Proxy implements com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener {

            public android.os.IBinder mRemote;

            public static com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener sDefaultImpl;

            public Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onError(int error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(error);
                    // When transact succeeds, or no default is set, readException rethrows any
                    // exception recorded by the remote side. Only an unhandled transaction with a
                    // default set goes to the default implementation, which skips readException.
                    if ((this.mRemote.transact(Stub.TRANSACTION_onError, data, reply, 0)) || (Stub.getDefaultImpl() == null)) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onError(error);
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSuccess(Bundle msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence flag that onTransact reads before deciding whether a
                    // Bundle follows.
                    if (msg != null) {
                        data.writeInt(1);
                        msg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if ((this.mRemote.transact(Stub.TRANSACTION_onSuccess, data, reply, 0)) || (Stub.getDefaultImpl() == null)) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onSuccess(msg);
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null, so it has no Binder identity of its own.
     */
    public static class Default implements OnEnumKeyInfoListener {
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public void onError(int error) throws RemoteException {

        }

        @Override
        public void onSuccess(Bundle msg) throws RemoteException {

        }
    }
}
