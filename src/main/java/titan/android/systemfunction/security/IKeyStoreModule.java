/*
 * Binder interface for a keystore service keyed by gid and alias: it grants and ungrants an alias,
 * imports key and certificate bytes, exports key bytes and deletes an entry. The Proxy marshals
 * each call into a pooled Parcel behind the interface token, sends a fixed transaction code,
 * rethrows any service-side exception and reads an int result. onTransact mirrors each read and
 * write in the same order. Outputs come back through holder objects, since grantData fills a
 * StringWrapper and exportData a ByteArrayWrapper, and each holder is preceded in the reply by a
 * presence marker. Byte arrays travel through writeByteArray and createByteArray.
 */
package titan.android.systemfunction.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import titan.android.common.ByteArrayWrapper;
import titan.android.common.StringWrapper;

/**
 * Contract shared by the Stub and Proxy below; every method returns an int and throws
 * RemoteException when the binder call fails.
 */
public interface IKeyStoreModule extends IInterface{
    int getApiLevel() throws RemoteException;

    int grantData(int gid, String alias, StringWrapper containName) throws RemoteException;

    int ungrantData(int gid, String alias) throws RemoteException;

    int importData(int gid, String alias, byte[] keyData, byte[] certData) throws RemoteException;

    /**
     * keyData is the output holder filled from the reply; certData is input only and is sent but
     * never read back.
     */
    int exportData(int gid, String alias, ByteArrayWrapper keyData, byte[] certData) throws RemoteException;

    int deleteData(int gid, String alias) throws RemoteException;

    /**
     * Service implementations subclass this; the constructor registers the object under the
     * descriptor so that asInterface can find it locally.
     */
    abstract class Stub extends Binder implements IKeyStoreModule {
        public Stub() {
            this.attachInterface(this, "titan.android.systemfunction.security.IKeyStoreModule");
        }

        public static IKeyStoreModule asInterface(IBinder o) {
            if (o == null) {
                return null;
            }

            IInterface iInterface = o.queryLocalInterface("titan.android.systemfunction.security.IKeyStoreModule");
            if ((iInterface == null) || !(iInterface instanceof IKeyStoreModule)) {
                // When no matching local object is registered, calls go through a Proxy over the
                // binder.
                return new Proxy(o);
            }

            return (IKeyStoreModule) iInterface;
        }

        /**
         * The codes must match between Stub and Proxy, and the Proxy refers to them as Stub
         * constants.
         */
        private static final int METHOD_GET_API_LEVEL = IBinder.FIRST_CALL_TRANSACTION;
        private static final int METHOD_GRANT = IBinder.FIRST_CALL_TRANSACTION + 1;
        private static final int METHOD_UNGRANT = IBinder.FIRST_CALL_TRANSACTION + 2;
        private static final int METHOD_IMPORT = IBinder.FIRST_CALL_TRANSACTION + 3;
        private static final int METHOD_EXPORT = IBinder.FIRST_CALL_TRANSACTION + 4;
        private static final int METHOD_DELETE = IBinder.FIRST_CALL_TRANSACTION + 5;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Set by whichever case runs and written back as the reply's int result.
            int result;

            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("titan.android.systemfunction.security.IKeyStoreModule");
                    return true;

                case METHOD_GET_API_LEVEL:
                    data.enforceInterface("titan.android.systemfunction.security.IKeyStoreModule");
                    result = this.getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;

                case METHOD_GRANT: {
                    data.enforceInterface("titan.android.systemfunction.security.IKeyStoreModule");

                    // gid and alias lead every keyed request, in that order, for grant, ungrant,
                    // import, export and delete.
                    int gid = data.readInt();
                    String alias = data.readString();
                    // A fresh holder for the service to fill; the caller sends no containName
                    // value, so it is output only.
                    StringWrapper containName = new StringWrapper();
                    result = grantData(gid, alias, containName);

                    reply.writeNoException();
                    reply.writeInt(result);
                    // Presence marker the Proxy checks before reading containName, so it must come
                    // before the wrapper.
                    reply.writeInt(1);
                    containName.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case METHOD_UNGRANT: {
                    data.enforceInterface("titan.android.systemfunction.security.IKeyStoreModule");

                    int gid = data.readInt();
                    String alias = data.readString();
                    // ungrantData and deleteData reply with just the int result, so their Proxy
                    // methods read nothing more.
                    result = ungrantData(gid, alias);

                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case METHOD_IMPORT: {
                    data.enforceInterface("titan.android.systemfunction.security.IKeyStoreModule");

                    int gid = data.readInt();
                    String alias = data.readString();

                    // createByteArray returns null when the Proxy wrote a null array, so
                    // importData may receive null key or cert data.
                    byte[] keyData = data.createByteArray();
                    byte[] certData = data.createByteArray();

                    result = importData(gid, alias, keyData, certData);

                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case METHOD_EXPORT: {
                    data.enforceInterface("titan.android.systemfunction.security.IKeyStoreModule");

                    int gid = data.readInt();
                    String alias = data.readString();

                    // Unlike keyData, certData is read from the request, so the caller supplies it
                    // as an input to the export.
                    ByteArrayWrapper keyData = new ByteArrayWrapper();
                    byte[] certData = data.createByteArray();

                    result = exportData(gid, alias, keyData, certData);

                    reply.writeNoException();
                    reply.writeInt(result);
                    // Written without a condition, so after a successful export the Proxy always
                    // goes on to read keyData.
                    reply.writeInt(1);
                    // Only keyData is written back.
                    keyData.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case METHOD_DELETE: {
                    data.enforceInterface("titan.android.systemfunction.security.IKeyStoreModule");

                    int gid = data.readInt();
                    String alias = data.readString();

                    result = deleteData(gid, alias);

                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
            }

            // Unrecognised codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IKeyStoreModule {
            /**
             * The remote binder every transaction goes through; asBinder also returns it.
             */
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                // Both Parcels are taken from the pool here and released in finally, whatever
                // happens during the transaction.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.security.IKeyStoreModule");

                    this.remote.transact(Stub.METHOD_GET_API_LEVEL, data, reply, 0);
                    // Throws the exception the Stub reported, if any, before the result is read.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int grantData(int gid, String alias, StringWrapper containName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.security.IKeyStoreModule");

                    data.writeInt(gid);
                    data.writeString(alias);

                    this.remote.transact(Stub.METHOD_GRANT, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    // Reads containName only when the Stub wrote a nonzero marker; otherwise the
                    // caller's holder is left as it was.
                    if (reply.readInt() != 0) {
                        containName.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int ungrantData(int gid, String alias) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.security.IKeyStoreModule");

                    // Fields are written in the order the Stub's ungrant case reads them: gid,
                    // then alias.
                    data.writeInt(gid);
                    data.writeString(alias);

                    this.remote.transact(Stub.METHOD_UNGRANT, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int importData(int gid, String alias, byte[] keyData, byte[] certData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.security.IKeyStoreModule");

                    data.writeInt(gid);
                    data.writeString(alias);
                    // Key bytes go first, then cert bytes, and the Stub reads them back in that
                    // order, so swapping these lines would swap the arrays on the service side.
                    data.writeByteArray(keyData);
                    data.writeByteArray(certData);

                    this.remote.transact(Stub.METHOD_IMPORT, data, reply, 0);
                    // Rethrows a service-side exception; an import returns nothing beyond the int
                    // result.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int exportData(int gid, String alias, ByteArrayWrapper keyData, byte[] certData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.security.IKeyStoreModule");

                    data.writeInt(gid);
                    data.writeString(alias);
                    // Only certData goes out, because keyData is an output holder and is not sent.
                    data.writeByteArray(certData);

                    this.remote.transact(Stub.METHOD_EXPORT, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    // Fills the caller's keyData only if the Stub signalled that a wrapper was
                    // written.
                    if (reply.readInt() != 0) {
                        keyData.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int deleteData(int gid, String alias) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.security.IKeyStoreModule");

                    data.writeInt(gid);
                    data.writeString(alias);

                    this.remote.transact(Stub.METHOD_DELETE, data, reply, 0);
                    reply.readException();
                    // A single int result is the whole reply for a delete.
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
