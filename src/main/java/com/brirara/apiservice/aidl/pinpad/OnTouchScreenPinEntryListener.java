/*
 * Carries touch-screen PIN entry callbacks between processes over Binder: a generic event with an
 * int message and an optional Bundle, keypress length and key, the confirmed byte array with a
 * flag, cancellation, and an int error. Proxy serializes each call's arguments behind the
 * interface token and sends them under one of five transaction codes. The Stub in the receiving
 * process reads them back in the same order in onTransact and runs its own abstract method. After
 * a handled call, the Proxy rethrows any exception the receiver reported. A process-wide default,
 * fixed once by setDefaultImpl, takes calls whose code the receiver did not handle.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnTouchScreenPinEntryListener extends android.os.IInterface {

    /**
     * nMessage and data pass through unchanged. data may be null, which the transport marks with a
     * zero flag in place of a Bundle.
     */
    void onEvent(int nMessage, Bundle data) throws android.os.RemoteException;


    void onInput(int len, int key) throws android.os.RemoteException;


    void onConfirm(byte[] pinBlockData, boolean isNonePin) throws android.os.RemoteException;


    void onCancel() throws android.os.RemoteException;


    void onError(int error) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.brirara.apiservice.aidl.pinpad.OnTouchScreenPinEntryListener {
        /**
         * Must match on both ends: Proxy writes it first in every request, and Stub rejects
         * parcels whose token differs.
         */
        private static final java.lang.String DESCRIPTOR = "com.brirara.apiservice.aidl.pinpad.OnTouchScreenPinEntryListener";

        /**
         * Codes 1 to 5, one per callback; a peer built with different numbers would dispatch calls
         * to the wrong method.
         */
        static final int TRANSACTION_onEvent = 1;

        static final int TRANSACTION_onInput = 2;

        static final int TRANSACTION_onConfirm = 3;

        static final int TRANSACTION_onCancel = 4;

        static final int TRANSACTION_onError = 5;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Hands back the local object when the binder is in this process and of this type, so
         * calls avoid parceling. Any other non-null binder is wrapped in a new Proxy, and null
         * yields null.
         */
        public static com.brirara.apiservice.aidl.pinpad.OnTouchScreenPinEntryListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.brirara.apiservice.aidl.pinpad.OnTouchScreenPinEntryListener))) {
                return ((com.brirara.apiservice.aidl.pinpad.OnTouchScreenPinEntryListener) iin);
            }
            return new com.brirara.apiservice.aidl.pinpad.OnTouchScreenPinEntryListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        public static com.brirara.apiservice.aidl.pinpad.OnTouchScreenPinEntryListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Stores only the first non-null argument, in the static Proxy.sDefaultImpl shared by all
         * proxies; later calls return false and change nothing.
         */
        public static boolean setDefaultImpl(com.brirara.apiservice.aidl.pinpad.OnTouchScreenPinEntryListener impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Replies with the descriptor and calls no callback.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onEvent:

                    data.enforceInterface(DESCRIPTOR);
                    final int _arg0;
                    _arg0 = data.readInt();
                    final Bundle _arg1;
                    // The flag int says whether a Bundle follows; zero means the sender passed
                    // null, so nothing more is read for it.
                    if ((0 != data.readInt())) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onEvent(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onInput:

                    data.enforceInterface(DESCRIPTOR);
                    final int _arg2;
                    // Reads len, then key, the order in which the Proxy wrote them.
                    _arg2 = data.readInt();
                    final int _arg3;
                    _arg3 = data.readInt();
                    this.onInput(_arg2, _arg3);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onConfirm:

                    data.enforceInterface(DESCRIPTOR);
                    final byte[] _arg4;
                    // createByteArray reads the length prefix written by writeByteArray and then
                    // that many bytes. The boolean follows as an int, where any nonzero value
                    // means true.
                    _arg4 = data.createByteArray();
                    final boolean _arg5;
                    _arg5 = (0 != data.readInt());
                    this.onConfirm(_arg4, _arg5);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCancel:

                    data.enforceInterface(DESCRIPTOR);
                    this.onCancel();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:

                    data.enforceInterface(DESCRIPTOR);
                    final int _arg6;
                    _arg6 = data.readInt();
                    this.onError(_arg6);
                    reply.writeNoException();
                    return true;
            }
            // Codes not listed above go to Binder's own handling, which decides the return value.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements com.brirara.apiservice.aidl.pinpad.OnTouchScreenPinEntryListener {
            /**
             * Binder of the receiving process; every call is sent through it, and asBinder returns
             * it.
             */
            public android.os.IBinder mRemote;

            public static com.brirara.apiservice.aidl.pinpad.OnTouchScreenPinEntryListener sDefaultImpl;

            public Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onEvent(int nMessage, Bundle data) throws android.os.RemoteException {
                // Named data_ because the Bundle parameter already uses the name data; this parcel
                // is what gets sent.
                Parcel data_ = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data_.writeInterfaceToken(DESCRIPTOR);
                    data_.writeInt(nMessage);
                    // Writes 1 and then the Bundle, or just 0 for null, matching the flag test in
                    // onTransact.
                    if ((data != null)) {
                        data_.writeInt(1);
                        data.writeToParcel(data_, 0);
                    } else {
                        data_.writeInt(0);
                    }
                    // transact returns false when the receiver did not handle the code. Only then,
                    // and only with a default set, the default gets the call and readException is
                    // skipped. For example, with no default set, a false result still leads to
                    // readException.
                    if (!mRemote.transact(Stub.TRANSACTION_onEvent, data_, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEvent(nMessage, data);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data_.recycle();
                }
            }

            @Override
            public void onInput(int len, int key) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(len);
                    data.writeInt(key);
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
            public void onConfirm(byte[] pinBlockData, boolean isNonePin) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(pinBlockData);
                    // The boolean is sent as 1 or 0 to match the nonzero check on the receiving
                    // side.
                    data.writeInt(((isNonePin) ? (1) : (0)));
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
            public void onCancel() throws android.os.RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments follow the token, so the receiver reads nothing before calling
                    // onCancel.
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
            public void onError(int error) throws android.os.RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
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

    /**
     * No-op implementation: each callback does nothing, and asBinder returns null, so it has no
     * Binder of its own.
     */
    public static class Default implements OnTouchScreenPinEntryListener {

        @Override
        public void onEvent(int nMessage, Bundle data) throws RemoteException {

        }

        @Override
        public void onInput(int len, int key) throws RemoteException {

        }

        @Override
        public void onConfirm(byte[] pinBlockData, boolean isNonePin) throws RemoteException {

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
}
