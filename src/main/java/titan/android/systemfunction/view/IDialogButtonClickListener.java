/*
 * Delivers a dialog button click across Binder. The receiver of displayCustomSystemAlertDialog
 * gets the listener as a strong binder and rebuilds it with asInterface, getting a
 * DialogButtonClickListenerProxy when the listener lives in another process. Calling onClick on
 * that proxy sends the button id under code 1, and the Stub in the listener's process reads the id
 * and runs its own onClick.
 */
package titan.android.systemfunction.view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDialogButtonClickListener extends IInterface {
    void onClick(String buttonId) throws RemoteException;

    public abstract static class Stub extends Binder implements IDialogButtonClickListener {

        public Stub() {
            this.attachInterface(this, "titan.android.systemfunction.view.IDialogButtonClickListener");
        }

        /**
         * Null in gives null out, which is how a missing listener sent through IDialogModule
         * arrives as null.
         */
        public static IDialogButtonClickListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("titan.android.systemfunction.view.IDialogButtonClickListener");
                return iin != null && iin instanceof IDialogButtonClickListener ? (IDialogButtonClickListener)iin : new DialogButtonClickListenerProxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("titan.android.systemfunction.view.IDialogButtonClickListener");
                    String buttonId = data.readString();
                    this.onClick(buttonId);
                    // writeNoException is still needed with no return value, because the proxy's
                    // readException expects that header.
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("titan.android.systemfunction.view.IDialogButtonClickListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class DialogButtonClickListenerProxy implements IDialogButtonClickListener {

            public IBinder remote;

            public DialogButtonClickListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onClick(String buttonId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.view.IDialogButtonClickListener");
                    _data.writeString(buttonId);
                    // Flags 0 makes this a blocking two-way call, so the caller waits until the
                    // listener's onClick returns or throws.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
