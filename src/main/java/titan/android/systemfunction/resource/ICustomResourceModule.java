/*
 * Binder interface for the resource service, with a Stub for the service side and a Proxy for
 * callers. asInterface returns the local Stub when the binder lives in the same process and
 * otherwise wraps it in a Proxy. Each Proxy method writes the interface token and its arguments
 * into a pooled Parcel, sends a transaction code, and reads an int result plus any output. The
 * matching case in onTransact reads the same fields in the same order, calls the implementation
 * and writes the reply in the order the Proxy reads it. Outputs come back through holders the
 * caller supplies (a ByteArrayWrapper or a List) alongside the int return value.
 */
package titan.android.systemfunction.resource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.ByteArrayWrapper;

/**
 * 업무어플리케이션의 리소스 정보 관리 서비스
 */
public interface ICustomResourceModule extends IInterface {
    int getApiLevel() throws RemoteException;

    int getResource(String packageName, String resId, ByteArrayWrapper contents) throws RemoteException;

    int getResourceFileNames(String packageName, List<String> fileNames) throws RemoteException;

    int getResourcePackageNames(int resId, List<String> packageNames) throws RemoteException;

    /**
     * Service implementations extend this and implement the four methods; attachInterface
     * registers the object under the descriptor so that queryLocalInterface finds it in-process.
     */
    abstract class Stub extends Binder implements ICustomResourceModule {
        public Stub() {
            this.attachInterface(this, "titan.android.systemfunction.resource.ICustomResourceModule");
        }

        public static ICustomResourceModule asInterface(IBinder o) {
            if (o == null) {
                return null;
            }

            IInterface iInterface = o.queryLocalInterface("titan.android.systemfunction.resource.ICustomResourceModule");
            // Falls back to a Proxy when the binder is remote (there is no local interface) or
            // when its local object is not of this interface type.
            if ((iInterface == null) || !(iInterface instanceof ICustomResourceModule)) {
                return new Proxy(o);
            }

            return (ICustomResourceModule) iInterface;
        }

        /**
         * Transaction codes shared by Stub and Proxy; both ends must agree on these values, so
         * reordering or inserting a method changes the wire protocol.
         */
        private static final int METHOD_GET_API_LEVEL = IBinder.FIRST_CALL_TRANSACTION;
        private static final int METHOD_GET_RESOURCE = IBinder.FIRST_CALL_TRANSACTION + 1;
        private static final int METHOD_GET_RESOURCE_FILE_NAMES = IBinder.FIRST_CALL_TRANSACTION + 2;
        private static final int METHOD_GET_RESOURCE_PKG_NAMES = IBinder.FIRST_CALL_TRANSACTION + 3;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int result;

            switch (code) {
                // Answers the framework's descriptor query with the same string that
                // attachInterface and enforceInterface use.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("titan.android.systemfunction.resource.ICustomResourceModule");
                    return true;

                case METHOD_GET_API_LEVEL:
                    // enforceInterface checks the token written by writeInterfaceToken on the
                    // Proxy side and throws SecurityException on a mismatch.
                    data.enforceInterface("titan.android.systemfunction.resource.ICustomResourceModule");
                    result = this.getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;

                case METHOD_GET_RESOURCE: {
                    data.enforceInterface("titan.android.systemfunction.resource.ICustomResourceModule");

                    String packageName = data.readString();
                    String resId = data.readString();

                    // A fresh holder for the service to fill; nothing is read from the caller's
                    // wrapper, so contents flow only outward.
                    ByteArrayWrapper wrapper = new ByteArrayWrapper();

                    result = getResource(packageName, resId, wrapper);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // Presence marker: the Proxy reads this int and parses the wrapper only when
                    // it is nonzero, so these two writes must stay together and in this order.
                    reply.writeInt(1);
                    wrapper.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case METHOD_GET_RESOURCE_FILE_NAMES: {
                    data.enforceInterface("titan.android.systemfunction.resource.ICustomResourceModule");

                    String packageName = data.readString();
                    List<String> fileNames = new ArrayList<String>();
                    result = getResourceFileNames(packageName, fileNames);

                    reply.writeNoException();
                    reply.writeInt(result);
                    // The list is written after the result int, matching the order in which the
                    // Proxy reads it.
                    reply.writeStringList(fileNames);
                    return true;
                }

                case METHOD_GET_RESOURCE_PKG_NAMES: {
                    data.enforceInterface("titan.android.systemfunction.resource.ICustomResourceModule");
                    
                    int resId = data.readInt();
                    List<String> packageNames = new ArrayList<String>();
                    result = getResourcePackageNames(resId, packageNames);

                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeStringList(packageNames);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements ICustomResourceModule {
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
                // Both Parcels come from the system pool and are recycled in the finally block on
                // every path, including when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.resource.ICustomResourceModule");
                    this.remote.transact(METHOD_GET_API_LEVEL, data, reply, 0);
                    // Rethrows any exception the Stub wrote in place of writeNoException; it has
                    // to run before the result is read.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getResource(String packageName, String resId, ByteArrayWrapper contents) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.resource.ICustomResourceModule");
                    data.writeString(packageName);
                    data.writeString(resId);
                    this.remote.transact(METHOD_GET_RESOURCE, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    // Skips parsing when the Stub signalled that no wrapper follows, which leaves
                    // contents as the caller passed it.
                    if (reply.readInt() != 0) {
                        contents.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getResourceFileNames(String packageName, List<String> fileNames) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.resource.ICustomResourceModule");
                    data.writeString(packageName);
                    this.remote.transact(METHOD_GET_RESOURCE_FILE_NAMES, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    // Fills the caller's list with the returned names, so the caller must pass a
                    // non-null list.
                    reply.readStringList(fileNames);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getResourcePackageNames(int resId, List<String> packageNames) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.resource.ICustomResourceModule");
                    // resId crosses here as an int, whereas getResource sends it as a String.
                    data.writeInt(resId);
                    this.remote.transact(METHOD_GET_RESOURCE_PKG_NAMES, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    reply.readStringList(packageNames);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
