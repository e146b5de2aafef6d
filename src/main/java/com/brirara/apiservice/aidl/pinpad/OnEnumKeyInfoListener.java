package com.brirara.apiservice.aidl.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback that receives either an error code or a result Bundle across Binder.
 */
public interface OnEnumKeyInfoListener extends IInterface {

    void onError(int error) throws RemoteException;

    void onSuccess(Bundle msg) throws RemoteException;

    public static abstract class Stub extends Binder implements com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener {

        private static final java.lang.String DESCRIPTOR = "com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener";

        /**
         * These codes are shared with the remote side. onSuccess is 1 and onError is 2 whatever
         * the declaration order, so renumbering breaks peers built against these values.
         */
        static final int TRANSACTION_onError = 2;

        static final int TRANSACTION_onSuccess = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Returns the object itself when the binder lives in this
         * process, so nothing is marshalled. Otherwise returns a Proxy that sends each call as a
         * transaction.
         */
        public static com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener asInterface(IBinder iBinder) {
            if (iBinder == null)
                return null;
            IInterface localIInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if ((localIInterface != null) && ((localIInterface instanceof com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener)))
                return (com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener) localIInterface;
            return new com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener.Stub.Proxy(iBinder);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public static com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is kept; later calls return false and leave it
         * unchanged.
         */
        public static boolean setDefaultImpl(com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener paramOnEnumKeyInfoListener) {
            if ((Stub.Proxy.sDefaultImpl == null) && (paramOnEnumKeyInfoListener != null)) {
                Stub.Proxy.sDefaultImpl = paramOnEnumKeyInfoListener;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) throws RemoteException {
            switch (paramInt1) {
                default:
                    return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
                // 1598968902 equals IBinder.INTERFACE_TRANSACTION. The reply carries the
                // descriptor so the caller can check which interface it reached.
                case 1598968902:
                    paramParcel2.writeString(DESCRIPTOR);
                    return true;
                case 2:
                    paramParcel1.enforceInterface(DESCRIPTOR);
                    onError(paramParcel1.readInt());
                    paramParcel2.writeNoException();
                    return true;
                case 1:
                    paramParcel1.enforceInterface(DESCRIPTOR);
                    // A leading int says whether a Bundle follows; 0 means the caller passed null,
                    // and null is delivered.
                    Bundle localBundle = paramParcel1.readInt() != 0 ? Bundle.CREATOR.createFromParcel(paramParcel1) : null;
                    onSuccess(localBundle);
                    paramParcel2.writeNoException();
                    return true;
            }
        }

        public static class Proxy implements com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener {

            public android.os.IBinder mRemote;

            public static com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener sDefaultImpl;

            public Proxy(android.os.IBinder paramIBinder) {
                this.mRemote = paramIBinder;
            }

            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onError(int paramInt) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken(DESCRIPTOR);
                    localParcel1.writeInt(paramInt);
                    // Flags 0 makes the call synchronous. The default implementation is used only
                    // when transact reports the code unhandled and one is set. Otherwise
                    // readException rethrows any exception the remote side wrote.
                    if ((this.mRemote.transact(2, localParcel1, localParcel2, 0)) || (Stub.getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onError(paramInt);
                    return;
                } finally {
                    // Recycled in finally so both parcels return to the pool even when transact or
                    // the fallback throws.
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void onSuccess(Bundle param) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken(DESCRIPTOR);
                    // Writes the 1/0 presence flag that Stub.onTransact reads before deciding
                    // whether to unparcel a Bundle.
                    if (param != null) {
                        localParcel1.writeInt(1);
                        param.writeToParcel(localParcel1, 0);
                    } else {
                        localParcel1.writeInt(0);
                    }
                    if ((this.mRemote.transact(1, localParcel1, localParcel2, 0)) || (Stub.getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onSuccess(param);
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation; asBinder returns null, so it cannot stand in as a remote endpoint.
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
