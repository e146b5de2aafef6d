/*
 * Defines a Binder interface with two void calls, bindRemoteService and unbindRemoteService,
 * usable in the same process or across processes. A service subclasses Stub, whose onTransact
 * checks the interface token and sends each transaction code to the matching method; callers
 * obtain either that local object or a Proxy through asInterface. Each Proxy method packs only the
 * token into a Parcel, sends it with transact and rethrows any remote exception found in the
 * reply. The transaction codes and DESCRIPTOR must match between caller and service, and a
 * defaultImpl set once per process handles calls the remote side does not recognise.
 */
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPSUserAidlInterface extends IInterface {

    void bindRemoteService() throws RemoteException;

    void unbindRemoteService() throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IPSUserAidlInterface {
        private static final String DESCRIPTOR = "aidl.IPSUserAidlInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an aidl.IPSUserAidlInterface interface,
         * generating a proxy if needed.
         */
        public static IPSUserAidlInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Returns the local stub when the binder belongs to this process, so the calls run
            // directly with no Parcel round trip; otherwise the binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPSUserAidlInterface))) {
                return ((IPSUserAidlInterface) iin);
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
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_unbindRemoteService: {
                    // Throws if the caller's token does not equal DESCRIPTOR, before the method is
                    // run.
                    data.enforceInterface(DESCRIPTOR);
                    this.unbindRemoteService();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_bindRemoteService: {
                    data.enforceInterface(DESCRIPTOR);
                    this.bindRemoteService();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling, which returns false for codes it
                    // does not know, so the caller's transact reports them as unhandled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IPSUserAidlInterface {
            public IBinder binder;

            public Proxy(IBinder Binder) {
                this.binder = Binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            @Override
            public void bindRemoteService() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Synchronous call since flags is 0. A false status, meaning the service did
                    // not handle this code, goes to the default implementation when one is set;
                    // without one, execution falls through to readException.
                    boolean status = binder.transact(Stub.TRANSACTION_bindRemoteService, _data, _reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().bindRemoteService();
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Parcels come from a shared pool, so both are recycled in finally even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void unbindRemoteService() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = binder.transact(Stub.TRANSACTION_unbindRemoteService, _data, _reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().unbindRemoteService();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static IPSUserAidlInterface defaultImpl;
        }

        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION in the order shown, unbind first: unbind
         * is FIRST_CALL_TRANSACTION + 0 and bind is + 1. A service built with different numbering
         * would run the wrong method for each call.
         */
        public static final int TRANSACTION_unbindRemoteService = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_bindRemoteService = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public static IPSUserAidlInterface getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static boolean setDefaultImpl(IPSUserAidlInterface impl) {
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
     * Default implementation for IPSUserAidlInterface.
     */
    class Default implements IPSUserAidlInterface {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void bindRemoteService() throws RemoteException {

        }

        @Override
        public void unbindRemoteService() throws RemoteException {

        }
    }
}
