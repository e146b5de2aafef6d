/*
 * Declares a one-method Binder callback, onCompleted, split into a Stub and a proxy. The receiving
 * side subclasses Stub and implements onCompleted. The calling side passes its IBinder to
 * asInterface, which returns the local object within the same process and otherwise wraps the
 * binder in RestoreDefaultAPNObserverProxy. The proxy sends TRANSACTION_onCompleted with the
 * descriptor token, and onTransact checks that token before calling onCompleted.
 */
package titan.android.systemfunction.telephony;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRestoreDefaultAPNObserver extends IInterface {

    void onCompleted() throws RemoteException;

    public abstract static class Stub extends Binder
            implements IRestoreDefaultAPNObserver {

        /**
         * Both sides must use the same string: the proxy writes it as the interface token, and
         * enforceInterface rejects a call whose token differs.
         */
        private static final String DESCRIPTOR =
                "titan.android.systemfunction.telephony.IRestoreDefaultAPNObserver";

        static final int TRANSACTION_onCompleted = (IBinder.FIRST_CALL_TRANSACTION);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IRestoreDefaultAPNObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IRestoreDefaultAPNObserver) {
                return (IRestoreDefaultAPNObserver) iin;
            }
            return new RestoreDefaultAPNObserverProxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers a query for the interface name with the descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_onCompleted:
                    data.enforceInterface(DESCRIPTOR);
                    onCompleted();
                    reply.writeNoException();
                    return true;
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class RestoreDefaultAPNObserverProxy
                implements IRestoreDefaultAPNObserver {
            public IBinder binder;

            public RestoreDefaultAPNObserverProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            public void onCompleted() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a synchronous call, so the caller waits for onCompleted
                    // to finish. readException then rethrows any exception that the remote side
                    // reported in the reply.
                    binder.transact(TRANSACTION_onCompleted, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
