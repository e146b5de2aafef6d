/*
 * Carries the outcome of a certificate query back to whoever asked for it. A UVendorCertificate
 * caller passes an object of this interface, and the service calls onCompleted with a list of
 * X509CertificateInfo records or onFailed with an error code. When the two sides live in different
 * processes, the service holds a Proxy that parcels each call and the caller's Stub dispatches it
 * to the real handler. Stub and Proxy share DESCRIPTOR, the transaction numbers and a static
 * fallback kept in Proxy.defaultImpl.
 */
package com.brirara.apiservice.aidl.system.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Callback of the certificate information request.
 *
 */
public interface GetCertificateCallback extends IInterface {

    /**
     * The result when the certificate information obtain successfully.
     *
     * @param certificates              the list of {@link X509CertificateInfo}
     */
    void onCompleted(List<X509CertificateInfo> certificates) throws RemoteException;

    /**
     * The result when failed to obtain the certificate information.
     *
     * @param err                       Error code
     */
    void onFailed(int err) throws RemoteException;

    /**@hide*/
    abstract class Stub extends Binder implements GetCertificateCallback
    {
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub()
        {
            // Attaching under DESCRIPTOR is what lets a same-process asInterface return this
            // object itself instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an GetCertificateCallback interface,
         * generating a proxy if needed.
         */
        public static GetCertificateCallback asInterface(android.os.IBinder obj)
        {
            // A null binder gives a null callback, so a null callback sent through
            // UVendorCertificate reaches the service as null.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof GetCertificateCallback))) {
                return ((GetCertificateCallback) iin);
            }
            return new Proxy(obj);
        }

        /** @hide */
        public static GetCertificateCallback getDefaultImpl() {
            // The fallback is static on Proxy, so one value is shared by every Proxy of this
            // interface in the process.
            return Proxy.defaultImpl;
        }

        /** @hide */
        public static boolean setDefaultImpl(final GetCertificateCallback impl) {
            // The first non-null implementation wins; later calls return false without replacing
            // it.
            if (Proxy.defaultImpl == null && impl != null) {
                Proxy.defaultImpl = impl;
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
                case TRANSACTION_onCompleted:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // Each element is rebuilt by X509CertificateInfo.CREATOR, which reads the
                    // fields in the same order writeToParcel wrote them; a null list written by
                    // the Proxy comes back as null.
                    java.util.List<X509CertificateInfo> certificates = data.createTypedArrayList(X509CertificateInfo.CREATOR);
                    this.onCompleted(certificates);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailed:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // One int, matching the single writeInt in the Proxy's onFailed.
                    int errCode = data.readInt();
                    this.onFailed(errCode);
                    // Even though both callbacks return nothing, the no-exception marker is
                    // written so the Proxy's readException finds a status.
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**@hide*/
        public static class Proxy implements GetCertificateCallback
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
            public void onCompleted(List<X509CertificateInfo> certificates) throws RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeTypedList stores the element count and then each certificate through
                    // its writeToParcel.
                    data.writeTypedList(certificates);
                    // Flags 0 means the calling thread waits until the caller's process has run
                    // onCompleted and replied.
                    boolean _status = remote.transact(Stub.TRANSACTION_onCompleted, data, reply, 0);
                    // When the remote side does not handle the code, a set fallback receives the
                    // same list and nothing is read from the reply.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCompleted(certificates);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailed(int errCode) throws RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errCode);
                    boolean _status = remote.transact(Stub.TRANSACTION_onFailed, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onFailed(errCode);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            /** @hide */
            public static GetCertificateCallback defaultImpl;
        }

        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.security.GetCertificateCallback";

        /**
         * onCompleted uses the first call code and onFailed the next; both Stub and Proxy rely on
         * these exact values.
         */
        static final int TRANSACTION_onCompleted = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onFailed = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    /** @hide */
    public static class Default implements GetCertificateCallback
    {
        /**
         * Both results are ignored, which makes this a fallback that silently drops certificate
         * replies.
         */
        @Override
        public void onCompleted(List<X509CertificateInfo> certificates) throws RemoteException {
        }

        @Override
        public void onFailed(int err) throws RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
