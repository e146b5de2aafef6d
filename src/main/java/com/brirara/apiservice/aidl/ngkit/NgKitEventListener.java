/*
 * Defines a binder callback with three calls: a request carrying a byte array, a state change and
 * a finish, each with an optional Bundle, all callable across processes. A holder of an IBinder
 * gets an implementation through Stub.asInterface. When the binder belongs to another process it
 * is wrapped in Proxy, which packs the arguments into a Parcel and makes a blocking transact. The
 * receiving Stub.onTransact unpacks them in the same order and calls the abstract method the
 * receiver implements. Proxy and Stub must agree on the transaction codes and on each argument
 * layout, and Stub.setDefaultImpl installs a process-wide fallback that Proxy uses when the remote
 * side does not handle a code.
 */
package com.brirara.apiservice.aidl.ngkit;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NgKitEventListener extends IInterface {

    /**
     * Receiving side: subclasses implement the three callbacks, and the constructor registers this
     * object under DESCRIPTOR so asInterface in the same process can return it directly without
     * marshalling.
     */
    abstract class Stub extends Binder implements NgKitEventListener {

        /**
         * Proxy writes this string as the interface token and enforceInterface checks it here, so
         * both ends must use the identical value or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.ngkit.NgKitEventListener";

        public Stub() {

            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder created in this process yields the Stub itself,
         * so calls are plain method calls with no Parcel. Any other binder is wrapped in a new
         * Proxy that forwards each call through transact.
         */
        public static NgKitEventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface interfaceObject = binder.queryLocalInterface(DESCRIPTOR);
            if ((interfaceObject != null) && (interfaceObject instanceof NgKitEventListener)) {
                return (NgKitEventListener) interfaceObject;
            }
            return new Proxy(binder);
        }

        public static NgKitEventListener getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Set-once: returns false and keeps the current value when a fallback is already installed
         * or impl is null. The value is a static field shared by every Proxy of this interface.
         */
        public static boolean setDefaultImpl(NgKitEventListener impl) {
            if (Proxy.defaultImpl == null && impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }

            return false;
        }

        /**
         * Dispatches on the transaction code and reads arguments in exactly the order the matching
         * Proxy method wrote them. Codes other than these and INTERFACE_TRANSACTION go to
         * Binder.onTransact, which reports codes it does not know as unhandled, so the caller's
         * transact returns false.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onRequest: {
                    // Throws if the caller's token differs from DESCRIPTOR, so a parcel meant for
                    // another interface is rejected before any argument is read.
                    data.enforceInterface(DESCRIPTOR);

                    byte[] request = data.createByteArray();
                    Bundle extras;
                    // The int is a presence flag: nonzero means a Bundle follows, and 0 means the
                    // caller passed null and no Bundle bytes were written.
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    onRequest(request, extras);
                    // Writes the success header, so the caller's readException returns without
                    // throwing.
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onStateChange: {
                    data.enforceInterface(DESCRIPTOR);

                    String sid = data.readString();
                    String state = data.readString();
                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    onStateChange(sid, state, extras);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onFinish: {
                    data.enforceInterface(DESCRIPTOR);

                    String sid = data.readString();
                    String payload = data.readString();
                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    onFinish(sid, payload, extras);
                    reply.writeNoException();
                    return true;
                }

                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Caller side for a binder in another process. Each method obtains two pooled Parcels and
         * writes the token and arguments. It then calls transact with flags 0, so the caller
         * blocks until the remote method returns, and recycles both Parcels in finally, even when
         * an exception is thrown.
         */
        public static class Proxy implements NgKitEventListener {

            public IBinder binder;
            /**
             * Fallback read through Stub.getDefaultImpl by every Proxy of this interface.
             */
            public static NgKitEventListener defaultImpl;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public void onRequest(byte[] request, Bundle extras) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(request);

                    // Null extras become a single int 0; otherwise int 1 precedes the Bundle,
                    // matching the flag check in onTransact.
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // A false result from transact means the remote side did not handle the code;
                    // then the same call is repeated on the default implementation if one exists.
                    // Otherwise readException rethrows any exception the remote method reported.
                    if ((!binder.transact(TRANSACTION_onRequest, data, reply, 0)) &&
                            (Stub.getDefaultImpl() != null)) {

                        Stub.getDefaultImpl().onRequest(request, extras);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStateChange(String sid, String state, Bundle extras) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(sid);
                    data.writeString(state);

                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if ((!binder.transact(TRANSACTION_onStateChange, data, reply, 0)) &&
                            (Stub.getDefaultImpl() != null)) {

                        Stub.getDefaultImpl().onStateChange(sid, state, extras);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFinish(String sid, String payload, Bundle extras) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(sid);
                    data.writeString(payload);

                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if ((!binder.transact(TRANSACTION_onFinish, data, reply, 0)) &&
                            (Stub.getDefaultImpl() != null)) {

                        Stub.getDefaultImpl().onFinish(sid, payload, extras);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * One code per method, counting up from FIRST_CALL_TRANSACTION. Both ends must be built
         * from the same numbering, so inserting or reordering a method here changes which method a
         * code reaches.
         */
        static final int TRANSACTION_onRequest = (FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_onStateChange = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onFinish = (FIRST_CALL_TRANSACTION + 2);
    }

    /**
     * requestPayload may be null, because writeByteArray and createByteArray carry a null array
     * through as null.
     */
    abstract void onRequest(byte[] requestPayload, Bundle extras) throws RemoteException;

    abstract void onStateChange(String sid, String state, Bundle extras) throws RemoteException;

    abstract void onFinish(String sid, String resultPayload, Bundle extras) throws RemoteException;

    /**
     * No-op implementation: every callback returns at once, and asBinder returns null because no
     * binder backs it. It is suitable as the fallback passed to Stub.setDefaultImpl.
     */
    class Default implements NgKitEventListener {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onRequest(byte[] requestPayload, Bundle extras) throws RemoteException {
        }

        @Override
        public void onStateChange(String sid, String state, Bundle extras) throws RemoteException {
        }

        @Override
        public void onFinish(String sid, String resultPayload, Bundle extras) throws RemoteException {
        }
    }
}
