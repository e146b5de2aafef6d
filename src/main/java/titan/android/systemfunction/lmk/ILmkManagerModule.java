/*
 * Defines a Binder interface for reading and editing a whitelist of Bundle items addressed by
 * package name, along with a whitelist version string and a custom name. On the client side,
 * LmkManagerProxy writes each call's arguments into a Parcel and sends it with a numbered
 * transaction code. On the service side, Stub.onTransact reads the arguments back in the same
 * order, calls the implementing method and writes an int status followed by any output. Outputs
 * are returned by filling a StringWrapper or List that the caller supplies, so the int return is
 * only a status. Each code, and the order of reads and writes within it, must match on both sides,
 * or values are read from the wrong positions.
 */
package titan.android.systemfunction.lmk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.StringWrapper;

/**
 * Every operation returns an int status code; the StringWrapper and List parameters are output
 * holders that the call fills in.
 */
public interface ILmkManagerModule extends IInterface {
    int getApiLevel() throws RemoteException;

    int getWhitelistVersion(StringWrapper version) throws RemoteException;

    int getWhitelistCustomName(StringWrapper customName) throws RemoteException;

    int putWhitelistItem(Bundle bundle) throws RemoteException;

    int removeWhitelistItem(String packageName) throws RemoteException;

    int updateWhitelistItem(String packageName, Bundle bundle) throws RemoteException;

    int queryWhitelistItems(List<Bundle> items) throws RemoteException;

    int setWhitelistCustomName(String customName) throws RemoteException;


    abstract class Stub extends Binder implements ILmkManagerModule {
        /**
         * Written as the interface token by every proxy call and checked by enforceInterface in
         * onTransact, so both processes must use the same string.
         */
        private static final String DESCRIPTOR = "titan.android.systemfunction.lmk.ILmkManagerModule";
        /**
         * Codes are offsets from IBinder.FIRST_CALL_TRANSACTION, which is 1, so they run from 1
         * (get API level) to 8 (query items); the numbering follows this block, not the order of
         * the interface methods, since set custom name is 4.
         */
        static final int TRANSACTION_GET_API_LEVEL = IBinder.FIRST_CALL_TRANSACTION + 0;

        static final int TRANSACTION_GET_WHITELIST_VERSION = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_GET_WHITELIST_CUSTOM_NAME = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_SET_WHITELIST_CUSTOM_NAME = IBinder.FIRST_CALL_TRANSACTION + 3;

        static final int TRANSACTION_PUT_WHITELIST_ITEM = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_REMOVE_WHITELIST_ITEM = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_UPDATE_WHITELIST_ITEM = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_QUERY_WHITELIST_ITEMS = IBinder.FIRST_CALL_TRANSACTION + 7;

        /**
         * Attaching the descriptor lets queryLocalInterface hand back this object to callers in
         * the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder owned by this process returns the Stub itself, so
         * calls skip parceling; any other binder is wrapped in a new LmkManagerProxy.
         */
        public static ILmkManagerModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                if (iInterface != null && iInterface instanceof ILmkManagerModule) {
                    return (ILmkManagerModule) iInterface;
                } else {
                    return new LmkManagerProxy(obj);
                }
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each handled code returns true after writing its reply; the reads for a code mirror the
         * writes in the matching proxy method.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            switch (code) {
                // The descriptor query is answered without enforceInterface because the caller may
                // not know the token yet.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_GET_API_LEVEL:
                    // Rejects a Parcel whose leading token differs from DESCRIPTOR by throwing a
                    // SecurityException, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int apiLevel = this.getApiLevel();
                    // The no-exception header must come first, because the proxy calls
                    // readException before reading the status.
                    reply.writeNoException();
                    reply.writeInt(apiLevel);
                    return true;

                case TRANSACTION_GET_WHITELIST_VERSION:
                    data.enforceInterface(DESCRIPTOR);
                    StringWrapper version = new StringWrapper();
                    int err = this.getWhitelistVersion(version);
                    reply.writeNoException();
                    reply.writeInt(err);
                    // Presence flag read by the proxy before readFromParcel; this side always
                    // writes 1, so the wrapper is always sent back, even when the status reports
                    // an error.
                    reply.writeInt(1);
                    version.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;

                case TRANSACTION_GET_WHITELIST_CUSTOM_NAME:
                    data.enforceInterface(DESCRIPTOR);
                    StringWrapper customName = new StringWrapper();
                    int err2 = this.getWhitelistCustomName(customName);
                    reply.writeNoException();
                    reply.writeInt(err2);
                    reply.writeInt(1);
                    customName.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;

                case TRANSACTION_SET_WHITELIST_CUSTOM_NAME:
                    data.enforceInterface(DESCRIPTOR);
                    String newCustomName = data.readString();
                    int err3 = this.setWhitelistCustomName(newCustomName);
                    reply.writeNoException();
                    reply.writeInt(err3);
                    return true;

                case TRANSACTION_PUT_WHITELIST_ITEM:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle item = null;
                    // A 0 flag means the proxy was passed a null Bundle, and the implementation
                    // then receives null.
                    if (data.readInt() != 0) {
                        item = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    int err4 = this.putWhitelistItem(item);
                    reply.writeNoException();
                    reply.writeInt(err4);
                    return true;

                case TRANSACTION_REMOVE_WHITELIST_ITEM:
                    data.enforceInterface(DESCRIPTOR);
                    String removedPackageName = data.readString();
                    int err5 = this.removeWhitelistItem(removedPackageName);
                    reply.writeNoException();
                    reply.writeInt(err5);
                    return true;

                case TRANSACTION_UPDATE_WHITELIST_ITEM:
                    data.enforceInterface(DESCRIPTOR);
                    // The package name is read before the Bundle flag, matching the write order in
                    // the proxy's updateWhitelistItem.
                    String packageName = data.readString();
                    Bundle bundle = null;
                    if (data.readInt() != 0) {
                        bundle = android.os.Bundle.CREATOR.createFromParcel(data);
                    }

                    int err6 = this.updateWhitelistItem(packageName, bundle);
                    reply.writeNoException();
                    reply.writeInt(err6);
                    return true;

                case TRANSACTION_QUERY_WHITELIST_ITEMS:
                    data.enforceInterface(DESCRIPTOR);
                    // A fresh empty list is filled by the implementation; the status is written
                    // before the list so the proxy can read them in that order.
                    ArrayList<Bundle> items = new ArrayList<>();
                    int err7 = this.queryWhitelistItems(items);
                    reply.writeNoException();
                    reply.writeInt(err7);
                    reply.writeTypedList(items);
                    return true;

            }

            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation used by asInterface for binders owned by another process;
         * each call blocks until the reply arrives, because flags are 0.
         */
        public static class LmkManagerProxy implements ILmkManagerModule {
            public IBinder remote;

            public LmkManagerProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                // Both Parcels are taken from the pool and recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_API_LEVEL, data, reply, 0);
                    // Rethrows any exception the service side recorded in the reply; on success it
                    // consumes the header written by writeNoException.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public int getWhitelistVersion(StringWrapper version) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_WHITELIST_VERSION, data, reply, 0);
                    reply.readException();
                    int err = reply.readInt();
                    // When the flag is 0 the caller's wrapper is left unchanged; the status is
                    // read first because it precedes the flag.
                    if (reply.readInt() != 0) {
                        version.readFromParcel(reply);
                    }
                    return err;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getWhitelistCustomName(StringWrapper customName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_WHITELIST_CUSTOM_NAME, data, reply, 0);
                    reply.readException();
                    int err = reply.readInt();
                    if (reply.readInt() != 0) {
                        customName.readFromParcel(reply);
                    }
                    return err;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setWhitelistCustomName(String customName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(customName);
                    remote.transact(TRANSACTION_SET_WHITELIST_CUSTOM_NAME, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putWhitelistItem(Bundle item) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and then the Bundle, or only 0 for null, matching the flag check in
                    // onTransact.
                    if (item != null) {
                        data.writeInt(1);
                        item.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_PUT_WHITELIST_ITEM, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int removeWhitelistItem(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(TRANSACTION_REMOVE_WHITELIST_ITEM, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int updateWhitelistItem(String packageName, Bundle item) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The package name must be written before the Bundle flag, because onTransact
                    // reads them in that order.
                    data.writeString(packageName);
                    if (item != null) {
                        data.writeInt(1);
                        item.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_UPDATE_WHITELIST_ITEM, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int queryWhitelistItems(List<Bundle> items) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_QUERY_WHITELIST_ITEMS, data, reply, 0);
                    reply.readException();
                    int err = reply.readInt();
                    // The items are read into the caller's list in place, so the caller must pass
                    // a non-null mutable list; the status was read first because it was written
                    // first.
                    reply.readTypedList(items, Bundle.CREATOR);
                    return err;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
