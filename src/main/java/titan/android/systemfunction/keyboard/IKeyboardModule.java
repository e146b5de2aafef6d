/*
 * Defines the Binder contract for a service that reads and sets home key, navigation bar and power
 * key state. Stub dispatches codes 1 to 7 to an implementation, and the proxy issues them. Every
 * method returns an int from the service, and setters send their value as an int, with booleans as
 * 1 or 0. The three getters use out-parameters: the stub fills a fresh wrapper and writes the int
 * result, a 1 marker and the wrapper. The proxy then copies those fields into the caller's
 * wrapper. Whatever the caller put into a wrapper before the call is never sent.
 */
package titan.android.systemfunction.keyboard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.common.IntegerWrapper;

/**
 * 按键服务接口类: home key, navigation bar and power key.
 */
public interface IKeyboardModule extends IInterface {
    int getApiLevel() throws RemoteException;

    /**
     * The wrapper is only written to, from the reply after the call. It must be non-null, because
     * the stub always marks it present and the proxy then calls readFromParcel on it.
     */
    int isHomeKeyEnabled(BooleanWrapper enabled) throws RemoteException;

    /**
     * Sent as 1 for true and 0 for false; the stub reads any nonzero int as true.
     */
    int setHomeKeyEnabled(boolean enabled) throws RemoteException;

    int isNavigationBarEnabled(BooleanWrapper enabled) throws RemoteException;

    int setNavigationBarEnabled(boolean enabled) throws RemoteException;

    /**
     * Same out-parameter scheme as isHomeKeyEnabled, using an IntegerWrapper.
     */
    int getPowerKeyState(IntegerWrapper state) throws RemoteException;

    /**
     * The state int is passed through unchanged, with no range applied by either side.
     */
    int setPowerKeyState(int state) throws RemoteException;

    /**
     * Server side. Codes 1 to 7 are the wire contract with KeyboardModuleProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements IKeyboardModule {
        public static final String DESCRIPTOR = "titan.android.systemfunction.keyboard.IKeyboardModule";

        public Stub() {
            // Attaching under DESCRIPTOR lets asInterface return this object directly within the
            // same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static IKeyboardModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IKeyboardModule) {
                return (IKeyboardModule) iface;
            }
            return new KeyboardModuleProxy(obj);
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
                    // enforceInterface throws SecurityException when the leading token names
                    // another interface.
                    data.enforceInterface(DESCRIPTOR);
                    int ret = getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    // A new wrapper is made here because nothing of the caller's wrapper crosses;
                    // the implementation fills it.
                    BooleanWrapper enabled = new BooleanWrapper();
                    int ret = isHomeKeyEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // The 1 marker says a wrapper follows. The proxy calls readFromParcel only
                    // when it reads a nonzero marker here.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel the object is being
                    // written as a return value.
                    enabled.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    // A sent 1 reads as true, and so would any nonzero int.
                    boolean enabled = data.readInt() != 0;
                    int ret = setHomeKeyEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    BooleanWrapper enabled = new BooleanWrapper();
                    int ret = isNavigationBarEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    enabled.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enabled = data.readInt() != 0;
                    int ret = setNavigationBarEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    IntegerWrapper state = new IntegerWrapper();
                    // Same layout as code 2: ret, then the 1 marker, then the IntegerWrapper.
                    int ret = getPowerKeyState(state);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    state.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    int state = data.readInt();
                    int ret = setPowerKeyState(state);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                default: {
                    // Codes other than 1 to 7 go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call blocks until the reply arrives.
         */
        public static class KeyboardModuleProxy implements IKeyboardModule {
            /**
             * Binder of the service side; asBinder returns it.
             */
            public IBinder remote;

            public KeyboardModuleProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int isHomeKeyEnabled(BooleanWrapper enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No argument follows the token, so the caller's wrapper stays local until the
                    // reply is read.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    // Reply layout after the header is ret, a presence marker, then the wrapper
                    // fields. Example: for a stub result of 0, this reads ret 0, then marker 1,
                    // then readFromParcel loads the wrapper fields into the caller's object before
                    // 0 is returned.
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        enabled.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setHomeKeyEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // true goes as 1 and false as 0.
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int isNavigationBarEnabled(BooleanWrapper enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        enabled.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setNavigationBarEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPowerKeyState(IntegerWrapper state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    // Same order as isHomeKeyEnabled: ret first, then the marker, then the state
                    // wrapper.
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        state.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setPowerKeyState(int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The state int is written as given.
                    data.writeInt(state);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
