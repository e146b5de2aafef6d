/*
 * Defines a Binder interface whose only operation, closeSdk, can be called in the same process or
 * across processes. Stub is the receiving side: a service subclasses it, and onTransact unpacks
 * each incoming transaction and calls the subclass's closeSdk. asInterface gives callers either
 * that local object or a Proxy that packs the call into a Parcel and sends it through transact.
 * Caller and service must agree on DESCRIPTOR and TRANSACTION_closeSdk. A process-wide
 * defaultImpl, settable once, serves calls the remote side does not handle.
 */
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPSAidlInterface extends IInterface {

    void closeSdk() throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IPSAidlInterface {
        /**
         * Interface token written by the proxy and checked by enforceInterface on the receiving
         * side; a mismatch makes the incoming call fail, so it must be identical on both ends.
         */
        private static final String DESCRIPTOR = "aidl.IPSAidlInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an aidl.IPSAidlInterface interface,
         * generating a proxy if needed.
         */
        public static IPSAidlInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the stub registered by attachInterface when the binder
            // lives in this process, so same-process callers skip parceling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPSAidlInterface))) {
                return ((IPSAidlInterface) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without checking any token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_closeSdk: {
                    data.enforceInterface(DESCRIPTOR);
                    this.closeSdk();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IPSAidlInterface {
            public IBinder binder;

            public Proxy(IBinder Binder) {
                this.binder = Binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            @Override
            public void closeSdk() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // With flags 0 the call is synchronous. A false status means the code was not
                    // handled, and only then is the default implementation used instead.
                    boolean status = binder.transact(Stub.TRANSACTION_closeSdk, _data, _reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().closeSdk();
                        return;
                    }
                    // Rethrows on this side any exception the remote side recorded in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static IPSAidlInterface defaultImpl;
        }

        public static final int TRANSACTION_closeSdk = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static IPSAidlInterface getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Succeeds at most once per process: a call made after an implementation is set throws,
         * and a null argument returns false without changing anything.
         */
        public static boolean setDefaultImpl(IPSAidlInterface impl) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }
    }

    /**
     * Default implementation for IPSAidlInterface.
     */
    class Default implements IPSAidlInterface {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void closeSdk() throws RemoteException {

        }
    }
}
