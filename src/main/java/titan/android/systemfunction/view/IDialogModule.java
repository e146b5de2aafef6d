package titan.android.systemfunction.view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder contract for the system dialog service. The codes are getApiLevel 1,
 * displayDefaultSystemAlertDialog 2, displayCustomSystemAlertDialog 3 and dismissSystemAlertDialog
 * 4. Stub and proxy must agree on them.
 */
public interface IDialogModule extends IInterface {
    int getApiLevel() throws RemoteException;
    int displayDefaultSystemAlertDialog(boolean hasNegativeButton, boolean dismissOnOutSideTouch, String title, boolean showIcon, String content) throws RemoteException;
    /**
     * Either list may be null, and a null listener arrives at the service as null.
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

        public static IDialogModule asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("titan.android.systemfunction.view.IDialogModule");
                return (IDialogModule)(iin != null && iin instanceof IDialogModule ? (IDialogModule)iin : new DialogModuleProxy(binder));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * param is the request parcel and execute is the reply.
         */
        public boolean onTransact(int code, Parcel param, Parcel execute, int flags) throws RemoteException {
            int _result;
            switch(code) {
                case 1:
                    param.enforceInterface("titan.android.systemfunction.view.IDialogModule");
                    _result = this.getApiLevel();
                    execute.writeNoException();
                    execute.writeInt(_result);
                    return true;
                // The braces keep these names local, so case 3 can redeclare _arg2 to _arg4 with
                // other types.
                case 2: {
                    param.enforceInterface("titan.android.systemfunction.view.IDialogModule");
                    // Booleans travel as ints, and any nonzero value reads as true. The read order
                    // must mirror the proxy: hasNegativeButton, dismissOnOutSideTouch, title,
                    // showIcon, content.
                    boolean _arg2 = 0 != param.readInt();
                    boolean _arg3 = 0 != param.readInt();
                    String _arg4 = param.readString();
                    boolean _arg5 = 0 != param.readInt();
                    String _arg6 = param.readString();
                    _result = this.displayDefaultSystemAlertDialog(_arg2, _arg3, _arg4, _arg5, _arg6);
                    execute.writeNoException();
                    execute.writeInt(_result);
                    return true;
                }
                case 3:
                    param.enforceInterface("titan.android.systemfunction.view.IDialogModule");

                    // The read order mirrors the proxy's writes: two flags, title, content list,
                    // button list, listener binder. A mismatch shifts every later field.
                    boolean _arg0 = param.readInt() != 0;
                    boolean _arg1 = param.readInt() != 0;
                    String _arg2 = param.readString();
                    // Each element is built by its CREATOR. A list written as null (-1) comes back
                    // as null rather than empty.
                    ArrayList<DialogContentInfo> _arg3 = param.createTypedArrayList(DialogContentInfo.CREATOR);
                    ArrayList<DialogButtonInfo> _arg4 = param
                            .createTypedArrayList(DialogButtonInfo.CREATOR);
                    // A listener from this process comes back as the local object, and a remote
                    // one gets a proxy. A null binder stays null.
                    IDialogButtonClickListener _arg5 = IDialogButtonClickListener.Stub
                            .asInterface(param.readStrongBinder());
                    int _result1 = this.displayCustomSystemAlertDialog(_arg0, _arg1, _arg2, _arg3, _arg4,
                            _arg5);
                    execute.writeNoException();
                    execute.writeInt(_result1);
                    return true;
                case 4:
                    param.enforceInterface("titan.android.systemfunction.view.IDialogModule");
                    _result = this.dismissSystemAlertDialog();
                    execute.writeNoException();
                    execute.writeInt(_result);
                    return true;
                // Descriptor query: the reply carries only the descriptor string.
                case IBinder.INTERFACE_TRANSACTION:
                    execute.writeString("titan.android.systemfunction.view.IDialogModule");
                    return true;
                default:
                    return super.onTransact(code, param, execute, flags);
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
                    // Sent as 1 or 0, and read back as nonzero means true.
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

            public int displayCustomSystemAlertDialog(boolean _arg0, boolean _arg1, String _arg2, List<DialogContentInfo> _arg3, List<DialogButtonInfo> _arg4, IDialogButtonClickListener _arg5) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.view.IDialogModule");

                    _data.writeInt(_arg0 ? 1 : 0);
                    _data.writeInt(_arg1 ? 1 : 0);
                    _data.writeString(_arg2);
                    // writeTypedList writes the count and then each element through its
                    // writeToParcel. A null list is written as -1.
                    _data.writeTypedList(_arg3);
                    _data.writeTypedList(_arg4);
                    // A null listener is sent as a null binder.
                    _data.writeStrongBinder(_arg5 != null ? _arg5
                            .asBinder() : null);
                    this.binder.transact(3, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    // Returning inside the try still runs the finally block, so both parcels are
                    // recycled on every path.
                    return _result;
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
