/*
 * Defines a binder interface with three calls: start passes an optional Bundle together with an
 * NgKitEventListener callback, respond sends a byte array with an optional Bundle, and stop passes
 * a sid with an optional Bundle. It uses the same Stub, Proxy and Default scheme as
 * NgKitEventListener. Proxy packs arguments into a Parcel and makes a blocking transact, and
 * Stub.onTransact unpacks them in the same order before calling the receiver's implementation. The
 * listener crosses the process boundary as a binder, so the receiver gets a handle through which
 * it can call NgKitEventListener methods back into the caller's process.
 */
package com.brirara.apiservice.aidl.ngkit;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UNgKit extends IInterface {

    abstract class Stub extends Binder implements UNgKit {

        /**
         * This token differs from NgKitEventListener's, so a parcel written for one interface
         * fails enforceInterface on the other.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.ngkit.UNgKit";

        public Stub() {

            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Resolves the binder the same way as the listener: null stays null, a binder from this
         * process yields the Stub directly, and anything else is wrapped in a Proxy.
         */
        public static UNgKit asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface interfaceObject = binder.queryLocalInterface(DESCRIPTOR);
            if ((interfaceObject != null) && (interfaceObject instanceof UNgKit)) {
                return (UNgKit) interfaceObject;
            }
            return new Proxy(binder);
        }

        public static UNgKit getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Set-once: a second call, or a null argument, returns false and leaves the fallback
         * unchanged.
         */
        public static boolean setDefaultImpl(UNgKit impl) {
            if (Proxy.defaultImpl == null && impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }

            return false;
        }

        /**
         * Each case reads fields in the order its Proxy method writes them; a mismatch would shift
         * every later read onto the wrong bytes.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_start: {
                    data.enforceInterface(DESCRIPTOR);

                    Bundle extras;
                    // For start, the Bundle flag and Bundle come first and the listener binder
                    // last, unlike respond, which puts its byte array first.
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    // A null binder gives a null listener. A binder from another process becomes
                    // an NgKitEventListener.Proxy, and one from this process is returned as the
                    // listener's own Stub.
                    NgKitEventListener l = NgKitEventListener.Stub.asInterface(data.readStrongBinder());

                    start(extras, l);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_respond: {
                    data.enforceInterface(DESCRIPTOR);

                    // createByteArray returns null when the caller passed null, so respond can
                    // receive a null payload.
                    byte[] returnPayload = data.createByteArray();
                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }

                    respond(returnPayload, extras);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);

                    // sid is read before the Bundle flag, mirroring the write order in Proxy.stop.
                    String sid = data.readString();
                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }

                    stop(sid, extras);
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
         * Uses the same marshalling pattern as the listener's Proxy: pooled Parcels, a blocking
         * transact with flags 0, the defaultImpl fallback when the code is not handled, and
         * recycling in finally.
         */
        public static class Proxy implements UNgKit {

            public IBinder binder;
            /**
             * Static fallback shared by every UNgKit Proxy and set through Stub.setDefaultImpl.
             */
            public static UNgKit defaultImpl;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public void start(Bundle extras, NgKitEventListener l) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Only the listener's binder is written. A null listener is sent as a null
                    // binder, which the receiving Stub turns back into a null listener.
                    data.writeStrongBinder((l != null) ? l.asBinder() : null);

                    // If the code is unhandled and a fallback exists, the fallback receives the
                    // original listener object itself, not a binder round trip.
                    if ((!binder.transact(TRANSACTION_start, data, reply, 0)) &&
                            (Stub.getDefaultImpl() != null)) {

                        Stub.getDefaultImpl().start(extras, l);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void respond(byte[] returnPayload, Bundle extras) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(returnPayload);

                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if ((!binder.transact(TRANSACTION_respond, data, reply, 0)) &&
                            (Stub.getDefaultImpl() != null)) {

                        Stub.getDefaultImpl().respond(returnPayload, extras);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stop(String sid, Bundle extras) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(sid);

                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if ((!binder.transact(TRANSACTION_stop, data, reply, 0)) &&
                            (Stub.getDefaultImpl() != null)) {

                        Stub.getDefaultImpl().stop(sid, extras);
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
         * Codes only need to be unique within one interface, because each Stub receives
         * transactions only on its own binder; NgKitEventListener uses the same starting value.
         */
        static final int TRANSACTION_start = (FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_respond = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_stop = (FIRST_CALL_TRANSACTION + 2);
    }

    /**
     * listener is null when the caller supplied none.
     */
    abstract void start(Bundle extras, NgKitEventListener listener) throws RemoteException;

    abstract void respond(byte[] returnPayload, Bundle extras) throws RemoteException;

    abstract void stop(String sid, Bundle extras) throws RemoteException;

    /**
     * No-op implementation whose asBinder returns null; suitable as the fallback passed to
     * Stub.setDefaultImpl.
     */
    class Default implements UNgKit {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void start(Bundle extras, NgKitEventListener listener) throws RemoteException {
        }

        @Override
        public void respond(byte[] returnPayload, Bundle extras) throws RemoteException {
        }

        @Override
        public void stop(String sid, Bundle extras) throws RemoteException {
        }
    }
}
