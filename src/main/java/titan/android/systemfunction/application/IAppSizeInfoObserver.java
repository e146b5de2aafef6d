/*
 * Lets a remote process deliver app size results through Binder. On the calling side, the proxy
 * packs an optional AppSizeInfo and a success flag into a FIRST_CALL_TRANSACTION parcel. On the
 * receiving side, Stub.onTransact reads the same fields in the same order and calls the local
 * onCompleted. asInterface picks the local object inside this process and the proxy across
 * processes. Because the size info may be null, a leading int marker records whether its fields
 * follow, and the reader must consume that marker before anything else.
 */
package titan.android.systemfunction.application;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAppSizeInfoObserver extends IInterface{
    void onCompleted(AppSizeInfo appSizeInfo, boolean succeeded) throws RemoteException;

    abstract class Stub extends Binder implements IAppSizeInfoObserver{
        public static class AppSizeInfoObserverProxy implements IAppSizeInfoObserver{
            public IBinder remote;
            public AppSizeInfoObserverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder(){
                return remote;
            }
            @Override
            public void onCompleted(AppSizeInfo appSizeInfo, boolean succeeded) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken("titan.android.systemfunction.application.IAppSizeInfoObserver");
                    // Writes 1 and then the object's fields, or just 0 for null. Without the
                    // marker, the receiver could not tell a null object from data.
                    if(appSizeInfo != null){
                        data.writeInt(1);
                        appSizeInfo.writeToParcel(data, 0);
                    }else
                        data.writeInt(0);
                    // The flag is written after the optional object, so its position shifts
                    // depending on whether the object was written.
                    data.writeInt(succeeded ? 1 : 0);
                    // Synchronous call: it returns only after the receiver's onCompleted has
                    // finished.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                }finally{
                    reply.recycle();
                    data.recycle();
                }
            }
        }
        public Stub(){
            this.attachInterface(this, "titan.android.systemfunction.application.IAppSizeInfoObserver");
        }
        public static IAppSizeInfoObserver asInterface(IBinder binder) {
            if(binder == null){
                return null;
            }
            IInterface iface = binder.queryLocalInterface("titan.android.systemfunction.application.IAppSizeInfoObserver");
            if(iface != null && iface instanceof IAppSizeInfoObserver){
                return (IAppSizeInfoObserver) iface;
            }
            return new AppSizeInfoObserverProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("titan.android.systemfunction.application.IAppSizeInfoObserver");
                return true;
            case FIRST_CALL_TRANSACTION: {
                // A mismatched interface token raises an exception before any field is read.
                data.enforceInterface("titan.android.systemfunction.application.IAppSizeInfoObserver");
                AppSizeInfo appSizeInfo = null;
                // A marker of 0 leaves appSizeInfo null, so onCompleted can receive null together
                // with a success flag.
                if(data.readInt() != 0){
                    appSizeInfo = AppSizeInfo.CREATOR.createFromParcel(data);
                }
                // Read only after the optional object, matching the proxy's write order. Any
                // nonzero value counts as success.
                boolean succeeded = data.readInt() != 0;
                onCompleted(appSizeInfo, succeeded);
                reply.writeNoException();
                return true;
            }
            default:
                break;
            }
            // Codes other than the two handled here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
        @Override
        public IBinder asBinder(){
            return this;
        }
    }
}
