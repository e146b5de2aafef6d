/*
 * Lets a remote process deliver the clear-user-data result through Binder. On the calling side,
 * the proxy packs the package name and the result into a FIRST_CALL_TRANSACTION parcel. On the
 * receiving side, Stub.onTransact unpacks the parcel in the same order and calls the local
 * onRemoveCompleted. asInterface returns the local object when the binder lives in this process
 * and wraps a remote binder in the proxy otherwise. The descriptor string must be identical in the
 * proxy, constructor, asInterface and onTransact, or calls are rejected or misrouted.
 */
package titan.android.systemfunction.application;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAppDataObserver extends IInterface{
    void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException;

    abstract class Stub extends Binder implements IAppDataObserver{
        public static class AppDataObserverProxy implements IAppDataObserver{
            public IBinder remote;
            public AppDataObserverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder(){
                return remote;
            }
            @Override
            public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken("titan.android.systemfunction.application.IAppDataObserver");
                    data.writeString(packageName);
                    // The boolean travels as an int, 1 or 0, and the stub reads any nonzero value
                    // as true.
                    data.writeInt(succeeded ? 1 : 0);
                    // Flags 0 make the call synchronous, so it blocks until the receiver has run
                    // the callback and replied.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows on this side any exception the receiver wrote into the reply.
                    reply.readException();
                }finally{
                    reply.recycle();
                    data.recycle();
                }
            }
        }
        public Stub(){
            // Registers this object so queryLocalInterface in asInterface finds it within the same
            // process.
            this.attachInterface(this, "titan.android.systemfunction.application.IAppDataObserver");
        }
        public static IAppDataObserver asInterface(IBinder binder) {
            if(binder == null){
                return null;
            }
            IInterface iface = binder.queryLocalInterface("titan.android.systemfunction.application.IAppDataObserver");
            if(iface != null && iface instanceof IAppDataObserver){
                return (IAppDataObserver) iface;
            }
            return new AppDataObserverProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("titan.android.systemfunction.application.IAppDataObserver");
                return true;
            case FIRST_CALL_TRANSACTION: {
                // Throws if the parcel's interface token does not match, so parcels meant for
                // another interface are never handled here.
                data.enforceInterface("titan.android.systemfunction.application.IAppDataObserver");
                String packageName = data.readString();
                boolean succeeded = data.readInt() != 0;
                onRemoveCompleted(packageName, succeeded);
                reply.writeNoException();
                return true;
            }
            default:
                break;
            }
            // Any other code, such as a ping, falls through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
        @Override
        public IBinder asBinder(){
            return this;
        }
    }
}
