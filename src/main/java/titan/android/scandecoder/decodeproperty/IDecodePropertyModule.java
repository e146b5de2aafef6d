/*
 * Defines a Binder interface for reading, setting and resetting decode properties across
 * processes, in the shape Android's AIDL tooling produces. Stub is the receiving side: onTransact
 * reads a transaction code and its int arguments, then calls the matching method. Proxy is the
 * sending side: each method writes the interface token and arguments into a Parcel, calls transact
 * with the same code, and reads back an exception marker and an int. Both sides must agree on the
 * codes (1 getApiLevel, 2 setDecodeProperty, 3 getDecodeProperty, 4 resetAllProperty) and on
 * argument order. Default returns 0 everywhere.
 */
package titan.android.scandecoder.decodeproperty;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDecodePropertyModule extends IInterface {

    int getApiLevel() throws RemoteException;

    int getDecodeProperty(int listenerTag, int propertyTag) throws RemoteException;

    int resetAllProperty() throws RemoteException;

    int setDecodeProperty(int listenerTag, int propertyTag, int propertyValue) throws RemoteException;

    public static abstract class Stub extends Binder implements IDecodePropertyModule {

        /**
         * Registers this object under the descriptor, so queryLocalInterface finds it when caller
         * and service share a process.
         */
        public Stub() {
            attachInterface(this, "titan.android.scandecoder.decodeproperty.IDecodePropertyModule");
        }

        /**
         * Returns null for a null binder. Returns the local object itself when the binder lives in
         * this process and implements the interface. Otherwise returns a Proxy that marshals each
         * call.
         */
        public static IDecodePropertyModule asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("titan.android.scandecoder.decodeproperty.IDecodePropertyModule");
            return (localInterface == null || !(localInterface instanceof IDecodePropertyModule)) ? new Proxy(iBinder) : (IDecodePropertyModule) localInterface;
        }

        public static IDecodePropertyModule getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Accepts only the first non-null implementation. A second call or a null argument leaves
         * the fallback unchanged and returns false.
         */
        public static boolean setDefaultImpl(IDecodePropertyModule iDecodePropertyModule) {
            if (Proxy.defaultImpl != null || iDecodePropertyModule == null) {
                return false;
            }
            Proxy.defaultImpl = iDecodePropertyModule;
            return true;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Dispatches by code through nested checks. The interface-query code answers with the
            // descriptor, and any other unknown code goes to Binder's own handling.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != IBinder.INTERFACE_TRANSACTION) {
                                return super.onTransact(code, data, reply, flags);
                            }
                            reply.writeString("titan.android.scandecoder.decodeproperty.IDecodePropertyModule");
                            return true;
                        }
                        // enforceInterface checks the token the Proxy wrote first, so a parcel
                        // meant for another interface is refused before any argument is read.
                        data.enforceInterface("titan.android.scandecoder.decodeproperty.IDecodePropertyModule");
                        int resetResult = resetAllProperty();
                        reply.writeNoException();
                        reply.writeInt(resetResult);
                        return true;
                    }
                    data.enforceInterface("titan.android.scandecoder.decodeproperty.IDecodePropertyModule");
                    // Reads listenerTag then propertyTag, the same order Proxy.getDecodeProperty
                    // writes them. Java evaluates arguments left to right, so this order holds.
                    int decodeProperty = getDecodeProperty(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(decodeProperty);
                    return true;
                }
                data.enforceInterface("titan.android.scandecoder.decodeproperty.IDecodePropertyModule");
                // Reads three ints as listenerTag, propertyTag and propertyValue, matching the
                // write order in Proxy.setDecodeProperty.
                int setResult = setDecodeProperty(data.readInt(), data.readInt(), data.readInt());
                // writeNoException goes before the result, so Proxy's readException finds the
                // marker it expects ahead of the int.
                reply.writeNoException();
                reply.writeInt(setResult);
                return true;
            }
            data.enforceInterface("titan.android.scandecoder.decodeproperty.IDecodePropertyModule");
            int apiLevel = getApiLevel();
            reply.writeNoException();
            reply.writeInt(apiLevel);
            return true;
        }

        public static class Proxy implements IDecodePropertyModule {
            /**
             * Static fallback shared by all proxies, set only through Stub.setDefaultImpl.
             */
            public static IDecodePropertyModule defaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("titan.android.scandecoder.decodeproperty.IDecodePropertyModule");
                    // If transact returns false and a fallback is set, the fallback serves the
                    // call instead. Otherwise the reply is read, and readException rethrows any
                    // exception the service reported.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getApiLevel();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getDecodeProperty(int listenerTag, int propertyTag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("titan.android.scandecoder.decodeproperty.IDecodePropertyModule");
                    data.writeInt(listenerTag);
                    data.writeInt(propertyTag);
                    // Code 3 here must match the getDecodeProperty branch in onTransact.
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDecodeProperty(listenerTag, propertyTag);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int resetAllProperty() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("titan.android.scandecoder.decodeproperty.IDecodePropertyModule");
                    // Code 4 carries no arguments, only the token.
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().resetAllProperty();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setDecodeProperty(int listenerTag, int propertyTag, int propertyValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("titan.android.scandecoder.decodeproperty.IDecodePropertyModule");
                    data.writeInt(listenerTag);
                    data.writeInt(propertyTag);
                    data.writeInt(propertyValue);
                    // Uses code 2, and writes the three ints in the order onTransact reads them.
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setDecodeProperty(listenerTag, propertyTag, propertyValue);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: each method returns 0 and asBinder returns null, so it has no binder
     * to send calls over.
     */
    public static class Default implements IDecodePropertyModule {
        @Override
        public int getApiLevel() throws RemoteException {
            return 0;
        }

        @Override
        public int getDecodeProperty(int listenerTag, int propertyTag) throws RemoteException {
            return 0;
        }

        @Override
        public int resetAllProperty() throws RemoteException {
            return 0;
        }

        @Override
        public int setDecodeProperty(int listenerTag, int propertyTag, int propertyValue) throws RemoteException {
            return 0;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
