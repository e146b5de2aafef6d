/*
 * Binder interface for reading and setting NFC state from another process. Stub.asInterface
 * returns the local implementation when called in-process, or an NfcModuleProxy wrapping a remote
 * binder. Every method returns an int from the implementation. getNfcState also passes a value
 * back through an IntegerWrapper out-parameter: the stub creates it fresh, the implementation
 * fills it, and it is written after the returned int. The proxy then reads it into the caller's
 * wrapper.
 */
package titan.android.systemfunction.nfc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import titan.android.common.IntegerWrapper;

/**
 * NFC服务接口类
 */
public interface INfcModule extends IInterface {
    int getApiLevel() throws RemoteException;

    int getNfcState(IntegerWrapper state) throws RemoteException;

    int setNfcState(int state) throws RemoteException;

    /**
     * Server side. Codes 1 to 3 are the wire contract with NfcModuleProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements INfcModule {
        /**
         * Sent as the token at the head of each request and checked when the request arrives. It
         * also keys attachInterface, so both processes must use the same string.
         */
        public static final String DESCRIPTOR = "titan.android.systemfunction.nfc.INfcModule";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static INfcModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof INfcModule) {
                return (INfcModule) iface;
            }
            return new NfcModuleProxy(obj);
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
                    data.enforceInterface(DESCRIPTOR);
                    // Reply layout for this code: the no-exception header, then the level as one
                    // int. NfcModuleProxy.getApiLevel reads them back in that order.
                    int ret = getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    // Always a new wrapper. The caller's wrapper is never sent, so only what the
                    // implementation writes into this one reaches the caller.
                    IntegerWrapper state = new IntegerWrapper();
                    int ret = getNfcState(state);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // Presence flag ahead of the wrapper. This stub always writes 1, so the
                    // proxy's branch for a zero flag is never taken with this stub.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the wrapper as a result. Its layout here
                    // must match what its readFromParcel expects on the proxy side.
                    state.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the single int the proxy wrote after the token and passes it on
                    // unchecked.
                    int state = data.readInt();
                    int ret = setNfcState(state);
                    reply.writeNoException();
                    reply.writeInt(ret);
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
        public static class NfcModuleProxy implements INfcModule {
            public IBinder remote;

            public NfcModuleProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 1 must match case 1 in onTransact. Flag 0 makes the call wait for the
                    // reply.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    // The int is read before the finally block recycles reply, so the value is
                    // already in hand when the parcel goes back to the pool.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getNfcState(IntegerWrapper state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // This flag must be read between the returned int and the wrapper, mirroring
                    // the stub's write order: ret, then flag, then wrapper.
                    if (reply.readInt() != 0) {
                        // Fills the caller's wrapper in place, so state must be non-null. Within
                        // one process asInterface returns the Stub itself, and the implementation
                        // writes into the caller's wrapper directly.
                        state.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setNfcState(int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The state is sent unchanged; no range check is made on this side.
                    data.writeInt(state);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
