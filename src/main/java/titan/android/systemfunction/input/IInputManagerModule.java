/*
 * Defines the Binder contract for a key input service that takes one listener at a time. Stub
 * dispatches codes 1 to 3 to getApiLevel, registerInputEventListener and
 * unregisterInputEventListener, and the proxy issues those codes. Each method returns an int: the
 * stub writes the no-exception header and then the int, and the proxy reads them in that order.
 * The listener crosses as a strong binder, so the service can call back into the registering
 * process through IInputEventListener. Unregister names no listener.
 */
package titan.android.systemfunction.input;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 输入事件服务接口类: one listener at a time receives the key input.
 */
public interface IInputManagerModule extends IInterface {
    int getApiLevel() throws RemoteException;

    /**
     * The listener crosses as a binder reference, not by value. The int result is passed back
     * unchanged.
     */
    int registerInputEventListener(IInputEventListener listener) throws RemoteException;

    /**
     * Takes no argument, matching the one-listener model.
     */
    int unregisterInputEventListener() throws RemoteException;

    /**
     * Server side. Codes 1 to 3 are the wire contract with InputManagerModuleProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements IInputManagerModule {
        public static final String DESCRIPTOR = "titan.android.systemfunction.input.IInputManagerModule";

        public Stub() {
            // Attaching under DESCRIPTOR lets asInterface return this object directly within the
            // same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static IInputManagerModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IInputManagerModule) {
                return (IInputManagerModule) iface;
            }
            return new InputManagerModuleProxy(obj);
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
                    // enforceInterface throws SecurityException if the leading token names another
                    // interface.
                    data.enforceInterface(DESCRIPTOR);
                    // The result is written after the no-exception header, the order in which the
                    // proxy reads them.
                    int ret = getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder yields the listener's binder. asInterface turns it into the
                    // listener object itself when the caller is in this process, into a proxy when
                    // the caller is remote, and into null when null was sent.
                    IInputEventListener listener = IInputEventListener.Stub.asInterface(data.readStrongBinder());
                    int ret = registerInputEventListener(listener);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    int ret = unregisterInputEventListener();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                default: {
                    // Codes other than 1 to 3 go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call blocks until the reply arrives.
         */
        public static class InputManagerModuleProxy implements IInputManagerModule {
            /**
             * Binder of the service side; asBinder returns it.
             */
            public IBinder remote;

            public InputManagerModuleProxy(IBinder remote) {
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
                    // readInt is reached only when readException found no error, so the value
                    // returned is the stub's ret.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int registerInputEventListener(IInputEventListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener goes as a null binder, which the stub turns back into null.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int unregisterInputEventListener() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the code alone selects unregister.
                    remote.transact(3, data, reply, 0);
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
