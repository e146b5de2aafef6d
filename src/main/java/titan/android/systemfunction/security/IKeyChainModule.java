/*
 * Binder interface through which a caller sets a grant flag for an alias and a gid, with the usual
 * Stub and Proxy pair. setGrant sends the gid, then the alias, then the flag encoded as an int.
 * The Stub reads them back in that order, calls the implementation and replies with its int
 * result. getApiLevel is a bare transaction that returns an int. Both sides must use the same
 * transaction codes and descriptor string for calls to match.
 */
package titan.android.systemfunction.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IKeyChainModule extends IInterface {
    int getApiLevel() throws RemoteException;

    int setGrant(int gid, String alias, boolean isGranted) throws RemoteException;

    abstract class Stub extends Binder implements IKeyChainModule {
        public Stub() {
            this.attachInterface(this, "titan.android.systemfunction.security.IKeyChainModule");
        }

        public static IKeyChainModule asInterface(IBinder o) {
            if (o == null) {
                return null;
            }

            IInterface iInterface = o.queryLocalInterface("titan.android.systemfunction.security.IKeyChainModule");
            // Remote binders, and local objects of another type, are wrapped in a Proxy; an
            // in-process Stub is returned directly, so its calls skip marshalling.
            if ((iInterface == null) || !(iInterface instanceof IKeyChainModule)) {
                return new Proxy(o);
            }

            return (IKeyChainModule) iInterface;
        }

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION, and the Proxy sends these same
         * constants so that both ends stay in step.
         */
        private static final int METHOD_GET_API_LEVEL = IBinder.FIRST_CALL_TRANSACTION;
        private static final int METHOD_SET_GRANT = IBinder.FIRST_CALL_TRANSACTION + 1;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int result;

            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("titan.android.systemfunction.security.IKeyChainModule");
                    return true;

                case METHOD_GET_API_LEVEL:
                    data.enforceInterface("titan.android.systemfunction.security.IKeyChainModule");
                    result = this.getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;

                case METHOD_SET_GRANT: {
                    data.enforceInterface("titan.android.systemfunction.security.IKeyChainModule");

                    int gid = data.readInt();
                    String alias = data.readString();
                    // Any nonzero int counts as true, which mirrors the Proxy's 1/0 encoding.
                    boolean isGranted = (data.readInt() != 0);

                    result = setGrant(gid, alias, isGranted);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
            }

            // Codes not handled above, other than the descriptor query, fall through to Binder's
            // default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IKeyChainModule {
            public IBinder remote;

            /**
             * Holds the remote binder used for every transaction; asBinder returns it.
             */
            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }


            @Override
            public int getApiLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;

                // The finally block returns both Parcels to the pool even when the remote call
                // throws.
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.security.IKeyChainModule");

                    this.remote.transact(Stub.METHOD_GET_API_LEVEL, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int setGrant(int gid, String alias, boolean isGranted) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.security.IKeyChainModule");

                    data.writeInt(gid);
                    data.writeString(alias);
                    // The flag is sent as 1 or 0, and the Stub decodes any nonzero value as true.
                    data.writeInt(isGranted ? 1 : 0);

                    this.remote.transact(Stub.METHOD_SET_GRANT, data, reply, 0);
                    // Rethrows an exception reported by the service side before the result int is
                    // read.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
