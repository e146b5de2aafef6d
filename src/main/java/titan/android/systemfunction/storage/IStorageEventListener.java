/*
 * Carries storage notifications across processes over Binder. A caller holding a listener proxy
 * packs either a volume's path with its old and new state, or a USB mass storage connection flag,
 * into a Parcel. The Stub on the listener's side unpacks them and calls its own implementation of
 * the same method. asInterface picks between the in-process object and a new
 * StorageEventListenerProxy, so callers use one interface either way. Every call writes the
 * descriptor token first, and both sides must write and read the fields in the same order.
 */
package titan.android.systemfunction.storage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Called by the service when a volume changes state or USB mass storage connects.
 */
public interface IStorageEventListener extends IInterface {
    void onStorageStateChanged(String path, String oldState, String newState) throws RemoteException;

    void onUsbMassStorageConnectionChanged(boolean connected) throws RemoteException;

    /**
     * Server side. Codes 1 to 2 are the wire contract with StorageEventListenerProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements IStorageEventListener {
        /**
         * Every proxy call writes this as its interface token and enforceInterface compares it, so
         * a proxy and a stub carrying different strings refuse each other's calls.
         */
        public static final String DESCRIPTOR = "titan.android.systemfunction.storage.IStorageEventListener";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns
            // this object, which lets asInterface skip the proxy within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static IStorageEventListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IStorageEventListener) {
                return (IStorageEventListener) iface;
            }
            return new StorageEventListenerProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query; no token is checked because that
                    // query writes none.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the three strings in the order the proxy wrote them; changing the
                    // order on one side only would hand the path and the states to the wrong
                    // parameters.
                    String path = data.readString();
                    String oldState = data.readString();
                    String newState = data.readString();
                    onStorageStateChanged(path, oldState, newState);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any non-zero int counts as connected; the proxy sends 1 or 0.
                    boolean connected = data.readInt() != 0;
                    onUsbMassStorageConnectionChanged(connected);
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
        public static class StorageEventListenerProxy implements IStorageEventListener {
            public IBinder remote;

            public StorageEventListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onStorageStateChanged(String path, String oldState, String newState) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(path);
                    data.writeString(oldState);
                    data.writeString(newState);
                    remote.transact(1, data, reply, 0);
                    // Rethrows on this thread an exception the listener side reported; after
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onUsbMassStorageConnectionChanged(boolean connected) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(connected ? 1 : 0);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
