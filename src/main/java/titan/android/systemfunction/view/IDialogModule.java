/*
 * Carries system dialog requests across Binder. DialogModuleProxy writes an interface token, the
 * arguments and a transaction code. Stub.onTransact checks the token, reads the arguments back in
 * the same order, calls the abstract method and replies with its int result. The codes are 1
 * getApiLevel, 2 displayDefaultSystemAlertDialog, 3 displayCustomSystemAlertDialog and 4
 * dismissSystemAlertDialog. The custom dialog call is the only one that carries typed lists of
 * DialogContentInfo and DialogButtonInfo and a listener Binder, which the receiving side turns
 * back into an IDialogButtonClickListener.
 */
package titan.android.systemfunction.view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface IDialogModule extends IInterface {
    int getApiLevel() throws RemoteException;
    int displayDefaultSystemAlertDialog(boolean hasNegativeButton, boolean dismissOnOutSideTouch, String title, boolean showIcon, String content) throws RemoteException;
    /**
     * The listener may be null; the proxy then sends a null binder, and the stub gets null back
     * from asInterface.
     */
    int displayCustomSystemAlertDialog(boolean canceledOnTouchOutSide,
                                       boolean hasNegativeButton,
                                       String title,
                                       List<DialogContentInfo> contentInfoList,
                                       List<DialogButtonInfo> buttonInfoList,
                                       IDialogButtonClickListener listener) throws RemoteException;
    int dismissSystemAlertDialog() throws RemoteException;

    public abstract static class Stub extends Binder implements IDialogModule {

        public Stub() {
            this.attachInterface(this, "titan.android.systemfunction.view.IDialogModule");
        }

        /**
         * Returns the local object when the Binder belongs to this process, avoiding a Parcel
         * round trip; otherwise wraps it in DialogModuleProxy.
         */
        public static IDialogModule asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("titan.android.systemfunction.view.IDialogModule");
                return iin != null && iin instanceof IDialogModule ? (IDialogModule)iin : new DialogModuleProxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Declared outside the switch so that cases 1, 2 and 4 can all assign it.
            int _result;
            switch(code) {
                case 1:
                    data.enforceInterface("titan.android.systemfunction.view.IDialogModule");
                    _result = this.getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                // The braces keep these names local, so case 3 can redeclare hasNegativeButton and
                // title.
                case 2: {
                    data.enforceInterface("titan.android.systemfunction.view.IDialogModule");
                    // Booleans travel as ints; any non-zero value reads as true, matching the
                    // proxy's 1 or 0.
                    boolean hasNegativeButton = 0 != data.readInt();
                    boolean dismissOnOutSideTouch = 0 != data.readInt();
                    String title = data.readString();
                    boolean showIcon = 0 != data.readInt();
                    String content = data.readString();
                    _result = this.displayDefaultSystemAlertDialog(hasNegativeButton, dismissOnOutSideTouch, title, showIcon, content);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 3:
                    data.enforceInterface("titan.android.systemfunction.view.IDialogModule");

                    boolean canceledOnTouchOutSide = data.readInt() != 0;
                    boolean hasNegativeButton = data.readInt() != 0;
                    String title = data.readString();
                    // createTypedArrayList uses each class's CREATOR to rebuild the items; a list
                    // the proxy wrote as null comes back as null, not empty.
                    ArrayList<DialogContentInfo> contentInfoList = data.createTypedArrayList(DialogContentInfo.CREATOR);
                    ArrayList<DialogButtonInfo> buttonInfoList = data
                            .createTypedArrayList(DialogButtonInfo.CREATOR);
                    // If the caller passed no listener, readStrongBinder yields null and
                    // asInterface returns null, so the implementation can receive a null listener.
                    IDialogButtonClickListener listener = IDialogButtonClickListener.Stub
                            .asInterface(data.readStrongBinder());
                    int _result1 = this.displayCustomSystemAlertDialog(canceledOnTouchOutSide, hasNegativeButton, title, contentInfoList, buttonInfoList,
                            listener);
                    reply.writeNoException();
                    reply.writeInt(_result1);
                    return true;
                case 4:
                    data.enforceInterface("titan.android.systemfunction.view.IDialogModule");
                    _result = this.dismissSystemAlertDialog();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                // Answers the system's descriptor query with the same string the proxies write as
                // their token.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("titan.android.systemfunction.view.IDialogModule");
                    return true;
                // Unknown codes go to Binder.onTransact, which returns false for codes it does not
                // handle.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class DialogModuleProxy implements IDialogModule {

            public IBinder binder;

            public DialogModuleProxy(IBinder binder) {
                this.binder = binder;
            }

            public IBinder asBinder() {
                return this.binder;
            }

            /**
             * Code 1. The reply's int is read before finally recycles both Parcels, and it is
             * returned afterwards.
             */
            public int getApiLevel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.view.IDialogModule");
                    this.binder.transact(1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int displayDefaultSystemAlertDialog(boolean hasNegativeButton, boolean dismissOnOutSideTouch, String title, boolean showIcon, String content) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.view.IDialogModule");
                    // The field order here must match case 2 of onTransact: two booleans, title,
                    // showIcon, then content.
                    _data.writeInt(hasNegativeButton ? 1 : 0);
                    _data.writeInt(dismissOnOutSideTouch ? 1 : 0);
                    _data.writeString(title);
                    _data.writeInt(showIcon?1:0);
                    _data.writeString(content);
                    this.binder.transact(2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int displayCustomSystemAlertDialog(boolean canceledOnTouchOutSide, boolean hasNegativeButton, String title, List<DialogContentInfo> contentInfoList, List<DialogButtonInfo> buttonInfoList, IDialogButtonClickListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.view.IDialogModule");

                    _data.writeInt(canceledOnTouchOutSide ? 1 : 0);
                    _data.writeInt(hasNegativeButton ? 1 : 0);
                    _data.writeString(title);
                    // Each list is written with its size and each item's writeToParcel; a null
                    // list is written as a size of -1.
                    _data.writeTypedList(contentInfoList);
                    _data.writeTypedList(buttonInfoList);
                    // A null listener is written as a null binder; otherwise the listener's Binder
                    // is sent so the receiving side can call onClick on it.
                    _data.writeStrongBinder(listener != null ? listener
                            .asBinder() : null);
                    this.binder.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // The result is read inside try. finally still runs after the return value is
                    // taken, so the Parcels are recycled only once the value has been read.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            public int dismissSystemAlertDialog() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.view.IDialogModule");
                    // Code 4 sends nothing but the token; after the exception header, the reply
                    // holds only the result int.
                    this.binder.transact(4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
