/*
 * Defines a two-method Binder interface, checkLevel and validateCopiedFiles, in the usual AIDL
 * shape. Stub is the service-side base class: onTransact reads the arguments from the incoming
 * Parcel, calls the abstract method, and writes a no-exception marker and the boolean as an int.
 * Proxy is the client side: it writes the interface token and arguments, calls transact, and reads
 * the marker and result back. asInterface picks between the two.
 */
package com.pax.neptunelite.serviceinterface;

import android.os.RemoteException;

/**
 * Binder interface of the Neptune Lite provider service.
 */
@SuppressWarnings("unused")
public interface NeptuneLiteProvider extends android.os.IInterface {
    boolean checkLevel(int level, int ver) throws RemoteException;
    boolean validateCopiedFiles(String allowedPosUid) throws RemoteException;
    abstract class Stub extends android.os.Binder implements NeptuneLiteProvider {
        private static final String DESCRIPTOR = "com.pax.neptunelite.serviceinterface.NeptuneLiteProvider";
        /**
         * Registers this object under DESCRIPTOR so queryLocalInterface can find it in the same
         * process.
         */
        public Stub() {this.attachInterface(this, DESCRIPTOR);}

        public static NeptuneLiteProvider asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Same-process callers get the Stub itself and skip marshalling; any other binder is
            // wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof NeptuneLiteProvider))) {
                return ((NeptuneLiteProvider) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the standard interface query with the descriptor string.
                    reply.writeString(DESCRIPTOR);
                    return true;
                } case TRANSACTION_checkLevel: {
                    // Rejects the call unless the caller wrote the same DESCRIPTOR token first.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order Proxy wrote them: level, then ver.
                    boolean _result = this.checkLevel(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }case TRANSACTION_validateCopiedFiles:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = validateCopiedFiles(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1:0);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements NeptuneLiteProvider {
            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean checkLevel(int level, int ver) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                // The finally block returns both Parcels to the pool even when transact or
                // readException throws.
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(level);
                    _data.writeInt(ver);
                    mRemote.transact(Stub.TRANSACTION_checkLevel, _data, _reply, 0);
                    // Rethrows any exception the service side wrote in place of the no-exception
                    // marker.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean validateCopiedFiles(String uid) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean ok;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(uid);
                    mRemote.transact(TRANSACTION_validateCopiedFiles, data, reply, 0);
                    reply.readException();
                    // Any non-zero int reads as true; the stub writes 1 or 0.
                    ok = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return ok;
            }
        }

        /**
         * Both sides use these codes, so the method order here fixes the wire protocol.
         */
        private static final int TRANSACTION_checkLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_validateCopiedFiles = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }
}
