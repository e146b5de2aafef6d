/*
 * Carries PPP connection callbacks across Binder. Stub.asInterface turns an IBinder into this
 * interface: it returns the local Stub when the binder lives in this process, and a
 * PPPConnectionObserverProxy otherwise. Each proxy method writes the interface token and its
 * arguments into a Parcel and sends them under a numbered code. Stub.onTransact matches that code,
 * reads the arguments in the same order, calls the abstract callback and writes an empty success
 * reply. The proxy then reads the reply, so an exception reported by the receiving side is
 * rethrown in the caller.
 */
package titan.android.systemfunction.net;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Called by the service as a PPP connection comes up, goes down or fails.
 */
public interface IPPPConnectionObserver extends IInterface {
    void onConnected(Bundle connectInfo) throws RemoteException;

    void onDisconnected() throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    /**
     * Server side. Codes 1 to 3 are the wire contract with PPPConnectionObserverProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements IPPPConnectionObserver {
        /**
         * The proxy writes this token at the head of every request, and enforceInterface in
         * onTransact checks it. It is also the key that attachInterface registers, so both
         * processes must use the same string.
         */
        public static final String DESCRIPTOR = "titan.android.systemfunction.net.IPPPConnectionObserver";

        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find
            // this object, so in-process callers skip the Parcel round trip entirely.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static IPPPConnectionObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IPPPConnectionObserver) {
                return (IPPPConnectionObserver) iface;
            }
            return new PPPConnectionObserverProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the descriptor query with DESCRIPTOR alone. No exception header is
                // written here, unlike the numbered codes.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the presence flag the proxy writes ahead of the Bundle. A 1 means a
                    // Bundle follows; a 0 means the caller passed null, so onConnected must cope
                    // with a null connectInfo.
                    Bundle connectInfo = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    onConnected(connectInfo);
                    // This header is written even though onConnected returns nothing. The proxy
                    // sends without the one-way flag and then calls readException, which expects
                    // this header as the first item in the reply.
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    onDisconnected();
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    // The error code is handed on exactly as sent; nothing on either side limits
                    // its range.
                    int errorCode = data.readInt();
                    onError(errorCode);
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
        public static class PPPConnectionObserverProxy implements IPPPConnectionObserver {
            public IBinder remote;

            public PPPConnectionObserverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onConnected(Bundle connectInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (connectInfo != null) {
                        data.writeInt(1);
                        connectInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 1 pairs with case 1 in onTransact. Flag 0 makes the calling thread wait
                    // until the receiver's onConnected has finished and written its reply.
                    remote.transact(1, data, reply, 0);
                    // Consumes the header from writeNoException, or rethrows the exception the
                    // receiving side wrote in its place.
                    reply.readException();
                } finally {
                    // The finally block runs on success and on exception alike, returning both
                    // parcels to the pool; neither may be touched afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDisconnected() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errorCode);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
