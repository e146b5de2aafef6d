/*
 * Requests either the financial or the non-financial certificate information from a service, with
 * the records delivered through a GetCertificateCallback rather than in the reply. Each Proxy
 * method sends only the callback's binder and reads back an int result code; the certificates
 * reach the caller through the callback's onCompleted, or an error through onFailed. On the
 * service side the Stub turns the received binder back into a GetCertificateCallback with that
 * interface's asInterface, so the implementation can call it across processes. Codes, DESCRIPTOR
 * and the shared static fallback follow the same pattern as the other interfaces in this package.
 */
package com.brirara.apiservice.aidl.system.security;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Operations on the vendor certificates, such as getting information of the
 * financial and non-financial certificates.
 *
 */
public interface UVendorCertificate extends IInterface {
    /**
     * Gets information of the financial certificates; the result is delivered to the callback.
     *
     * @param callback                  the callback of the process of getting financial certificates.
     * @return the result code
     */
    int getFinancialWCRTInfos(GetCertificateCallback callback) throws RemoteException;

    /**
     * Gets information of the non-financial certificates; the result is delivered to the callback.
     *
     * @param callback                  the callback of the process of getting non-financial certificates.
     * @return the result code
     */
    int getNonFinancialWCRTInfos(GetCertificateCallback callback) throws RemoteException;

    /**
     * Local-side IPC abstraction.
     */
    public static abstract class Stub extends Binder implements UVendorCertificate {

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub()
        {
            // Registering under DESCRIPTOR lets asInterface in the same process return this Stub
            // itself.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an UVendorCertificate interface,
         * generating a proxy if needed.
         */
        public static UVendorCertificate asInterface(android.os.IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            // A local binder returns the Stub directly; any other binder is wrapped in a new
            // Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof UVendorCertificate))) {
                return ((UVendorCertificate) iin);
            }
            return new Proxy(obj);
        }

        /** @hide */
        public static UVendorCertificate getDefaultImpl() {
            return UVendorCertificate.Stub.Proxy.defaultImpl;
        }

        /** @hide */
        public static boolean setDefaultImpl(final UVendorCertificate impl) {
            // Stores only the first non-null fallback and returns false for every later or null
            // argument.
            if (UVendorCertificate.Stub.Proxy.defaultImpl == null && impl != null) {
                UVendorCertificate.Stub.Proxy.defaultImpl = impl;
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
                // Cases are matched by code value, so their order here need not follow the
                // numbering, which puts the financial request first.
                case TRANSACTION_getNonFinancialWCRTInfos:
                {
                    data.enforceInterface(DESCRIPTOR);
                    GetCertificateCallback callback;
                    // A null binder turns into a null callback for the implementation; a binder
                    // from the service's own process gives back the caller's Stub object.
                    callback = GetCertificateCallback.Stub.asInterface(data.readStrongBinder());
                    int _result = this.getNonFinancialWCRTInfos(callback);
                    reply.writeNoException();
                    // Only the result code goes into the reply; certificate data is not part of
                    // this transaction.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getFinancialWCRTInfos:
                {
                    data.enforceInterface(DESCRIPTOR);
                    GetCertificateCallback callback;
                    callback = GetCertificateCallback.Stub.asInterface(data.readStrongBinder());
                    int _result = this.getFinancialWCRTInfos(callback);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements UVendorCertificate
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
            public int getFinancialWCRTInfos(GetCertificateCallback callback) throws android.os.RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder; otherwise its binder is sent, and
                    // for a local Stub that binder lets the service call back into this process.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Flags 0 means this thread waits for the service's reply carrying the result
                    // code.
                    boolean _status = remote.transact(Stub.TRANSACTION_getFinancialWCRTInfos, data, reply, 0);
                    // When the code is not handled remotely, a set fallback receives the original
                    // callback object instead of a parceled binder.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getFinancialWCRTInfos(callback);
                    }
                    reply.readException();
                    // readException first rethrows an exception reported by the service, so the
                    // result int is read only on success.
                    _result = reply.readInt();
                } finally {
                    // Pooled parcels are returned in finally, also when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int getNonFinancialWCRTInfos(GetCertificateCallback callback) throws android.os.RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Same layout as the financial request, only under the other transaction code.
                    boolean _status = remote.transact(Stub.TRANSACTION_getNonFinancialWCRTInfos, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getNonFinancialWCRTInfos(callback);
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
            /** @hide */
            public static UVendorCertificate defaultImpl;
        }

        /**
         * Token written by every Proxy call and checked by enforceInterface in the Stub.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.security.UVendorCertificate";
        /** @hide */
        static final int TRANSACTION_getFinancialWCRTInfos = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        /** @hide */
        static final int TRANSACTION_getNonFinancialWCRTInfos= (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

    }

    /** @hide */
    public static class Default implements UVendorCertificate
    {
        /**
         * Returns 0 and never touches the callback, so a caller relying on this fallback receives
         * no certificates and no failure call.
         */
        @Override
        public int getFinancialWCRTInfos(GetCertificateCallback callback) throws RemoteException {
            return 0;
        }

        @Override
        public int getNonFinancialWCRTInfos(GetCertificateCallback callback) throws RemoteException {
            return 0;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
