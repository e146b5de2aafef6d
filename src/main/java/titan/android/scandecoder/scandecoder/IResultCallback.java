/*
 * Delivers the outcome of one scan back across Binder through one of four calls: a text result, a
 * failure code, a cancellation or a timeout. Each proxy method writes the interface token plus at
 * most one argument and sends codes 1 to 4. The Stub's onTransact verifies the token, reads the
 * argument, calls the matching abstract method and replies with a no-exception marker that the
 * proxy reads before returning. Implementers extend Stub, and a holder of a binder gets a
 * caller-side object through asInterface.
 */
package titan.android.scandecoder.scandecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Called by the scan decoder with the outcome of one scan.
 */
public interface IResultCallback extends IInterface {
    void onResult(String result) throws RemoteException;

    void onFail(int errorCode) throws RemoteException;

    void onCancel() throws RemoteException;

    void onTimeout() throws RemoteException;

    /**
     * Server side. Codes 1 to 4 are the wire contract with ResultCallbackProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements IResultCallback {
        public static final String DESCRIPTOR = "titan.android.scandecoder.scandecoder.IResultCallback";

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object, so a
            // callback passed within one process reaches its implementer directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static IResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test means only a real IResultCallback registered under the
            // descriptor is returned as is; anything else gets wrapped in a proxy.
            if (iface != null && iface instanceof IResultCallback) {
                return (IResultCallback) iface;
            }
            return new ResultCallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query so a holder of this binder can learn which
                // interface it implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null result written by the proxy reads back as null here, so onResult
                    // implementations can receive null.
                    String result = data.readString();
                    onResult(result);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    int errorCode = data.readInt();
                    onFail(errorCode);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    // onCancel and onTimeout carry no arguments; only the token is checked before
                    // the call.
                    onCancel();
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    onTimeout();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Other system codes go to Binder; an unknown code makes the transaction
                    // return false.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call blocks until the reply arrives.
         */
        public static class ResultCallbackProxy implements IResultCallback {
            public IBinder remote;

            public ResultCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(String result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(result);
                    // Flags 0 makes the call synchronous, so the side reporting the result waits
                    // until onResult has run on the receiving side.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFail(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errorCode);
                    // The error code is sent unchanged as a plain int; neither side checks or maps
                    // its value.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onTimeout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
