/*
 * Carries one int key per call from a service to a listener over Binder. Stub turns transaction
 * code 1 back into onInput, and the proxy turns onInput into that transaction. The proxy writes
 * the interface token and then the key. The stub checks the token, reads the key, calls onInput
 * and writes the no-exception header that the proxy reads back.
 */
package titan.android.systemfunction.input;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Called by the service with each key input.
 */
public interface IInputEventListener extends IInterface {
    /**
     * The key crosses as a single int, unchanged.
     */
    void onInput(int key) throws RemoteException;

    /**
     * Server side. Codes 1 to 1 are the wire contract with InputEventListenerProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements IInputEventListener {
        public static final String DESCRIPTOR = "titan.android.systemfunction.input.IInputEventListener";

        public Stub() {
            // Attaching under DESCRIPTOR lets asInterface return this object itself when the
            // binder lives in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static IInputEventListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IInputEventListener) {
                return (IInputEventListener) iface;
            }
            return new InputEventListenerProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    // Rejects, with SecurityException, a parcel whose leading token names another
                    // interface.
                    data.enforceInterface(DESCRIPTOR);
                    int key = data.readInt();
                    onInput(key);
                    // The proxy always calls readException, so this header is needed even though
                    // onInput returns nothing.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Other codes go to Binder, which handles its own system codes and returns
                    // false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call blocks until the reply arrives.
         */
        public static class InputEventListenerProxy implements IInputEventListener {
            /**
             * Binder of the listener's owner. asBinder hands it back unchanged.
             */
            public IBinder remote;

            public InputEventListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onInput(int key) throws RemoteException {
                // Parcels come from the pool and are recycled in finally, even when the
                // transaction throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(key);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
