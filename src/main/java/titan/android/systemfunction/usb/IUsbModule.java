/*
 * Carries USB function calls across a Binder connection. UsbModuleProxy, the calling side, writes
 * the interface token and arguments into a Parcel and makes a blocking transact. Stub.onTransact,
 * the receiving side, checks the token, reads the arguments, calls its own abstract method and
 * writes the int result back. asInterface chooses between the two, handing back the local Stub
 * when the Binder lives in this process and a proxy otherwise. Both sides must agree on the
 * descriptor string, the codes (1 getApiLevel, 2 setCurrentFunction, 3 isFunctionEnabled) and the
 * field order in each Parcel.
 */
package titan.android.systemfunction.usb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import titan.android.common.BooleanWrapper;

/**
 * The boolean answer of isFunctionEnabled comes back through its BooleanWrapper argument, which
 * the proxy fills from the reply, while the int return carries the status.
 */
public interface IUsbModule extends IInterface {
    int getApiLevel() throws RemoteException;
    int isFunctionEnabled(String funcName, BooleanWrapper result) throws RemoteException;
    int setCurrentFunction(String funcName) throws RemoteException;


    public abstract static class Stub extends Binder implements IUsbModule{

        public Stub(){
            this.attachInterface(this, "titan.android.systemfunction.usb.IUsbModule");
        }

        /**
         * Returns null for a null binder. Otherwise it returns the local Stub if
         * queryLocalInterface finds one registered under the descriptor, or else a new
         * UsbModuleProxy that forwards each call over transact.
         */
        public static IUsbModule asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("titan.android.systemfunction.usb.IUsbModule");
                return (IUsbModule) ((IUsbModule) (iin != null && iin instanceof IUsbModule ? (IUsbModule) iin : new UsbModuleProxy(binder)));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("titan.android.systemfunction.usb.IUsbModule");
                    int _result = this.getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 2:
                    data.enforceInterface("titan.android.systemfunction.usb.IUsbModule");
                    String _arg0 = data.readString();
                    // _result and _arg0 were declared in earlier cases; all cases share the switch
                    // block's scope, so later cases only assign them.
                    _result = setCurrentFunction(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 3:
                    data.enforceInterface("titan.android.systemfunction.usb.IUsbModule");
                    _arg0 = data.readString();
                    BooleanWrapper _arg1 = new BooleanWrapper();
                    _result = isFunctionEnabled(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Writes 1 as a non-null marker before the wrapper. The proxy reads this int
                    // and parses the wrapper only when it is non-zero, so the marker and the
                    // wrapper must stay in this order.
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("titan.android.systemfunction.usb.IUsbModule");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class UsbModuleProxy implements IUsbModule {

            public IBinder binder;

            public UsbModuleProxy(IBinder binder) {
                this.binder = binder;
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public int getApiLevel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.usb.IUsbModule");
                    this.binder.transact(1, _data, _reply, 0);
                    // readException consumes the header written by writeNoException on the stub
                    // side, or rethrows an exception the service reported, before the result int
                    // is read.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int isFunctionEnabled(String funcName, BooleanWrapper result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.usb.IUsbModule");
                    _data.writeString(funcName);
                    this.binder.transact(3, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    // A zero marker leaves the caller's wrapper untouched; the Stub in this file
                    // always writes 1 here.
                    if (0 != _reply.readInt()) {
                        result.readFromParcel(_reply);
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setCurrentFunction(String funcName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.usb.IUsbModule");
                    _data.writeString(funcName);
                    this.binder.transact(2, _data, _reply, 0);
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
