/*
 * Lets a client in one process read and write system properties, the EMV level 1 and level 2
 * kernel states and a P2PE flag held by a service in another process, over Binder. Every method
 * returns an int status and hands back any value it reads through a wrapper argument the caller
 * supplies, which the proxy fills from the reply. SystemPropertyModuleProxy marshals the arguments
 * under a transaction code. The Stub's onTransact unpacks them by the same code and order, calls
 * the service's implementation, and writes the status and the wrapper back. asInterface decides
 * whether callers reach the local Stub directly or go through a proxy.
 */
package titan.android.systemfunction.sysprop;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.common.StringWrapper;

/**
 * 系统属性服务接口类: reads and writes system properties and the EMV kernel states.
 */
public interface ISystemPropertyModule extends IInterface {
    int getApiLevel() throws RemoteException;

    int getSystemProperty(String name, String defaultValue, StringWrapper value) throws RemoteException;

    int setSysteProperty(String name, String value) throws RemoteException;

    int getEMVL1State(String type, IntegerWrapper state) throws RemoteException;

    int setEMVL1State(String type, int state) throws RemoteException;

    int getEMVL2State(String type, IntegerWrapper state) throws RemoteException;

    int setEMVL2State(String type, int state) throws RemoteException;

    int getP2PEFlag(StringWrapper flag) throws RemoteException;

    int setP2PEFlag(String flag) throws RemoteException;

    /**
     * Server side. Codes 1 to 9 are the wire contract with SystemPropertyModuleProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements ISystemPropertyModule {
        /**
         * Proxy calls write this as their first item and each case checks it before reading any
         * argument, so the proxy and the stub must carry the same string.
         */
        public static final String DESCRIPTOR = "titan.android.systemfunction.sysprop.ISystemPropertyModule";

        public Stub() {
            // Makes queryLocalInterface on this binder return this object, so asInterface within
            // the same process hands out the Stub itself with no marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static ISystemPropertyModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof ISystemPropertyModule) {
                return (ISystemPropertyModule) iface;
            }
            return new SystemPropertyModuleProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Descriptor query from the framework, answered with DESCRIPTOR and no token
                    // check.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    int ret = getApiLevel();
                    reply.writeNoException();
                    // The status goes after the no-exception header because the proxy calls
                    // readException before readInt.
                    reply.writeInt(ret);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    String defaultValue = data.readString();
                    // The server fills a fresh wrapper; nothing the caller put into its own
                    // wrapper is sent, so the wrapper is output only.
                    StringWrapper value = new StringWrapper();
                    int ret = getSystemProperty(name, defaultValue, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // Presence marker that the proxy checks before reading the wrapper; this stub
                    // always writes 1, so the wrapper always follows the status.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value; the proxy
                    // reads it back with readFromParcel into the caller's wrapper.
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    String value = data.readString();
                    // Reads the name and then the value, the order in which setSysteProperty on
                    // the proxy writes them.
                    int ret = setSysteProperty(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    String type = data.readString();
                    // The kernel state comes back through this wrapper and the int return carries
                    // the status, in the same reply layout as the property read.
                    IntegerWrapper state = new IntegerWrapper();
                    int ret = getEMVL1State(type, state);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    state.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    String type = data.readString();
                    // The state arrives as a raw int; the stub checks no range, so whatever the
                    // implementation accepts decides the outcome.
                    int state = data.readInt();
                    int ret = setEMVL1State(type, state);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    String type = data.readString();
                    IntegerWrapper state = new IntegerWrapper();
                    // Mirrors the level 1 read under its own code, so the two kernel states stay
                    // apart on the wire.
                    int ret = getEMVL2State(type, state);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    state.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    String type = data.readString();
                    int state = data.readInt();
                    int ret = setEMVL2State(type, state);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    // The request holds only the token, and the flag string comes back in this
                    // wrapper.
                    StringWrapper flag = new StringWrapper();
                    int ret = getP2PEFlag(flag);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    flag.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null flag survives the trip, because readString returns null for a string
                    // that writeString wrote as null.
                    String flag = data.readString();
                    int ret = setP2PEFlag(flag);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling, which serves the framework's
                    // own codes and otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call blocks until the reply arrives.
         */
        public static class SystemPropertyModuleProxy implements ISystemPropertyModule {
            public IBinder remote;

            public SystemPropertyModuleProxy(IBinder remote) {
                // Keeps the remote binder that every method transacts on; asBinder returns it, so
                // the proxy maps back to the same remote object.
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                // Parcels come from a pool and go back in the finally block, even when transact or
                // readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(1, data, reply, 0);
                    // Throws here if the service side reported an exception, so the status int is
                    // read only from a clean reply.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSystemProperty(String name, String defaultValue, StringWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeString(defaultValue);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    // The status is read before the marker because the stub writes them in that
                    // order; for example, a reply of status, 1 and then the wrapper data fills
                    // value and returns the status.
                    int ret = reply.readInt();
                    // On a zero marker the caller's wrapper keeps whatever it held; this
                    // interface's stub always sends 1.
                    if (reply.readInt() != 0) {
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setSysteProperty(String name, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeString(value);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getEMVL1State(String type, IntegerWrapper state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(type);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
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
            public int setEMVL1State(String type, int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(type);
                    // The state int is sent unchanged after the type string, matching the stub's
                    // readString followed by readInt.
                    data.writeInt(state);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getEMVL2State(String type, IntegerWrapper state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(type);
                    remote.transact(6, data, reply, 0);
                    reply.readException();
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
            public int setEMVL2State(String type, int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(type);
                    data.writeInt(state);
                    // Code 7 selects the level 2 setter; sending 5 here would change the level 1
                    // state instead.
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getP2PEFlag(StringWrapper flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The request holds only the token; the caller's flag wrapper is not sent and
                    // is only filled from the reply.
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        flag.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setP2PEFlag(String flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 9 carries this single string, and the stub returns the service's status
                    // for it.
                    data.writeString(flag);
                    remote.transact(9, data, reply, 0);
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
