/*
 * Carries one event notification, made of a tag number, a factor number and a text value, across
 * Binder to whoever implements IDataacqEventCallback. The proxy writes the interface token and the
 * three fields into a Parcel and sends code 1. The Stub's onTransact checks the token, reads the
 * fields back in the same order, calls its own onEvent and replies with a no-exception marker that
 * the proxy reads before returning.
 */
package titan.android.dataacq;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Called by the data acquisition service with each event that is listened to.
 */
public interface IDataacqEventCallback extends IInterface {
    void onEvent(int tagNo, int factorNo, String value) throws RemoteException;

    /**
     * Server side. Codes 1 to 1 are the wire contract with DataacqEventCallbackProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements IDataacqEventCallback {
        public static final String DESCRIPTOR = "titan.android.dataacq.IDataacqEventCallback";

        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface return this object, which is
            // how asInterface spots a same-process binder and skips marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static IDataacqEventCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IDataacqEventCallback) {
                return (IDataacqEventCallback) iface;
            }
            return new DataacqEventCallbackProxy(obj);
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
                case 1: {
                    // Throws SecurityException unless the parcel starts with the token written by
                    // writeInterfaceToken, so a parcel meant for another interface is rejected
                    // before any field is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads must follow the proxy's write order exactly (tagNo, factorNo, value);
                    // swapping two reads shifts every later field.
                    int tagNo = data.readInt();
                    int factorNo = data.readInt();
                    String value = data.readString();
                    onEvent(tagNo, factorNo, value);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call blocks until the reply arrives.
         */
        public static class DataacqEventCallbackProxy implements IDataacqEventCallback {
            public IBinder remote;

            public DataacqEventCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onEvent(int tagNo, int factorNo, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(tagNo);
                    data.writeInt(factorNo);
                    data.writeString(value);
                    // Flags 0 makes the call synchronous; readException then rethrows any
                    // exception the receiving side reported in place of the no-exception marker.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
