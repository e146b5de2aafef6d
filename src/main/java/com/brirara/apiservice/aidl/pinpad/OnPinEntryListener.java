/*
 * Delivers PIN entry progress and outcome across a Binder boundary: each keypress length and key,
 * the confirmed byte array with a flag, cancellation, or an int error. A caller in another process
 * holds a Proxy. The Proxy writes the interface token and the arguments into a parcel and sends
 * them with one of four transaction codes. The Stub in the listening process reads them back in
 * the same order in onTransact and calls its own abstract methods. Each Proxy method waits for the
 * reply and rethrows any remote exception; if the remote side does not handle a code, a default
 * set once through setDefaultImpl receives the call instead.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnPinEntryListener extends android.os.IInterface {
    public void onInput(int len, int key) throws android.os.RemoteException;

    public void onConfirm(byte[] data, boolean isNonePin) throws android.os.RemoteException;

    public void onCancel() throws android.os.RemoteException;

    public void onError(int error) throws android.os.RemoteException;

    /**
     * Default implementation for OnPinEntryListener.
     */
    public static class Default implements OnPinEntryListener {
        @Override
        public void onInput(int len, int key) throws RemoteException {

        }

        @Override
        public void onConfirm(byte[] data, boolean isNonePin) throws RemoteException {

        }

        @Override
        public void onCancel() throws RemoteException {

        }

        @Override
        public void onError(int error) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements OnPinEntryListener {
        /**
         * Token written at the start of every request parcel and verified by enforceInterface
         * before any argument is read; a mismatch stops the call before any callback runs.
         */
        private static final java.lang.String DESCRIPTOR = "com.brirara.apiservice.aidl.pinpad.OnPinEntryListener";

        /**
         * Codes 1 to 4 identify the callback, and Proxy and Stub must agree on each value for
         * calls to reach the right method.
         */
        static final int TRANSACTION_onInput = 1;

        static final int TRANSACTION_onConfirm = 2;

        static final int TRANSACTION_onCancel = 3;

        static final int TRANSACTION_onError = 4;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.brirara.apiservice.aidl.pinpad.OnPinEntryListener interface,
         * generating a proxy if needed.
         */
        public static OnPinEntryListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface yields an object only when the binder belongs to this process,
            // and in that case calls go straight to it without parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof OnPinEntryListener))) {
                return ((OnPinEntryListener) iin);
            }
            return new com.brirara.apiservice.aidl.pinpad.OnPinEntryListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Returns the default implementation of this AIDL interface.
         */
        public static OnPinEntryListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Because sDefaultImpl is static, the first non-null implementation kept here serves every
         * Proxy instance. Returns false when one is already set or impl is null.
         */
        public static boolean setDefaultImpl(OnPinEntryListener impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }


        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers a descriptor query without invoking any callback.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onInput:
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order Proxy wrote them, len before key; swapping
                    // the reads would swap the values.
                    final int _arg0 = data.readInt();
                    final int _arg1 = data.readInt();
                    this.onInput(_arg0, _arg1);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onConfirm:
                    data.enforceInterface(DESCRIPTOR);
                    // The byte array is read before the boolean to match the Proxy's write order.
                    // The boolean travels as an int, and any nonzero value reads as true.
                    this.onConfirm(data.createByteArray(), 0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCancel:
                    data.enforceInterface(DESCRIPTOR);
                    this.onCancel();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    final int _arg4;
                    _arg4 = data.readInt();
                    this.onError(_arg4);
                    reply.writeNoException();
                    return true;
            }
            // Codes not handled above fall through to Binder's own handling, which decides the
            // return value.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements OnPinEntryListener {
            /**
             * Remote binder that every call is sent through; asBinder hands back this binder
             * rather than the proxy itself.
             */
            public android.os.IBinder mRemote;

            public static OnPinEntryListener sDefaultImpl;

            public Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onInput(int len, int key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(len);
                    data.writeInt(key);
                    // A false result means the remote side did not handle the code. Only then, and
                    // only with a default set, the call goes to the default and readException is
                    // skipped; otherwise readException rethrows any exception the remote callback
                    // reported.
                    if (!mRemote.transact(Stub.TRANSACTION_onInput, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onInput(len, key);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConfirm(byte[] pinBlockData, boolean isNonePin) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(pinBlockData);
                    // true is sent as 1 and false as 0, matching the nonzero test in onTransact.
                    data.writeInt(isNonePin ? 1 : 0);
                    if (!mRemote.transact(Stub.TRANSACTION_onConfirm, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onConfirm(pinBlockData, isNonePin);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // onCancel has no arguments, so the parcel carries only the interface token.
                    if (!mRemote.transact(Stub.TRANSACTION_onCancel, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onCancel();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(error);
                    if (!mRemote.transact(Stub.TRANSACTION_onError, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onError(error);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
