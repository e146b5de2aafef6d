/*
 * Defines the Binder contract for device admin operations: Stub handles incoming calls on the
 * service side, and Stub.Proxy marshals calls from a client. Every operation returns an int from
 * the implementation, and boolean answers travel back through a BooleanWrapper out-parameter
 * rather than the return value. A call goes from a Proxy method into a Parcel holding the
 * interface token and arguments, then through remote.transact with a transaction code to
 * Stub.onTransact and the implementation method. The reply parcel is then read back in the Proxy.
 * The two sides work together only because the transaction codes match and each Proxy writes and
 * reads fields in exactly the order onTransact reads and writes them.
 */
package titan.android.systemfunction.deviceadmin;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import titan.android.common.BooleanWrapper;

/**
 * Implementations report their outcome through the int return value, which both sides pass through
 * unchanged without interpreting it.
 */
public interface IDeviceAdminModule extends IInterface {

    int getApiLevel() throws RemoteException;

    /**
     * The caller must pass a non-null wrapper. Across Binder its contents are overwritten from the
     * reply and never sent to the service.
     */
    int getDevFuncEnabled(int fctId, BooleanWrapper wrapper) throws RemoteException;

    int isCameraEnabled(BooleanWrapper wrapper) throws RemoteException;

    int isLockMachine(BooleanWrapper wrapper) throws RemoteException;

    /**
     * The password is sent with writeString, which also carries null.
     */
    int lockMachine(String password) throws RemoteException;

    /**
     * who may be null; it is sent after a leading 0 or 1 marker so the service side can rebuild
     * null.
     */
    int requestBugreport(ComponentName who, BooleanWrapper wrapper) throws RemoteException;

    int setCameraEnabled(boolean enabled) throws RemoteException;

    int setDevFuncEnabled(int fctId, boolean value) throws RemoteException;

    int unlockMachine() throws RemoteException;

    /**
     * Service implementations extend this class and supply the interface methods, while onTransact
     * does the decoding for them.
     */
    abstract class Stub extends Binder implements IDeviceAdminModule {
        /**
         * Written as the first item of every request and checked by enforceInterface, so client
         * and service must use the same string.
         */
        private static final String DESCRIPTOR = "titan.android.systemfunction.deviceadmin.IDeviceAdminModule";

        /**
         * Codes are offsets 0 to 8 from FIRST_CALL_TRANSACTION and do not follow declaration
         * order; for example, getDevFuncEnabled is 1 + 7 = 8. A client and service built with
         * different offsets would run the wrong method.
         */
        static final int TRANSACTION_getApiLevel = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getDevFuncEnabled = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_isCameraEnabled = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_isLockMachine = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_lockMachine = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_requestBugreport = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setCameraEnabled = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setDevFuncEnabled = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_unlockMachine = IBinder.FIRST_CALL_TRANSACTION + 3;

        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface find it when
         * caller and service share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When the object lives in the same process it is returned
         * directly, so calls skip parceling; otherwise a new Proxy wraps the binder.
         */
        public static IDeviceAdminModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IDeviceAdminModule) {
                return ((IDeviceAdminModule) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getApiLevel:
                    // enforceInterface rejects a request whose leading token is not DESCRIPTOR
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int apiLevelResult = this.getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(apiLevelResult);
                    return true;
                case TRANSACTION_setCameraEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints: the Proxy writes 1 or 0, and any nonzero value
                    // reads as true.
                    boolean enabled = data.readInt() != 0;
                    int setCameraEnabledResult = this.setCameraEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(setCameraEnabledResult);
                    return true;
                case TRANSACTION_lockMachine:
                    data.enforceInterface(DESCRIPTOR);
                    // readString can yield null, which reaches lockMachine unchanged.
                    String password = data.readString();
                    int lockMachineResult = this.lockMachine(password);
                    reply.writeNoException();
                    reply.writeInt(lockMachineResult);
                    return true;
                case TRANSACTION_unlockMachine:
                    data.enforceInterface(DESCRIPTOR);
                    int unlockMachineResult = this.unlockMachine();
                    reply.writeNoException();
                    reply.writeInt(unlockMachineResult);
                    return true;
                case TRANSACTION_isLockMachine: {
                    data.enforceInterface(DESCRIPTOR);
                    // A fresh wrapper per call receives the implementation's answer; nothing from
                    // the client's wrapper is ever sent.
                    BooleanWrapper lockMachineWrapper = new BooleanWrapper();
                    int isLoggedResult = this.isLockMachine(lockMachineWrapper);
                    reply.writeNoException();
                    reply.writeInt(isLoggedResult);
                    // The presence flag is always 1 here, so the Proxy always goes on to read the
                    // wrapper that follows.
                    reply.writeInt(1);
                    lockMachineWrapper.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_isCameraEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    BooleanWrapper enabledWrapper = new BooleanWrapper();
                    int isEnabledResult = this.isCameraEnabled(enabledWrapper);
                    reply.writeNoException();
                    reply.writeInt(isEnabledResult);
                    reply.writeInt(1);
                    enabledWrapper.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setDevFuncEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    // fctId is read before value, matching the write order in
                    // Proxy.setDevFuncEnabled.
                    int fctId = data.readInt();
                    boolean value = data.readInt() != 0;
                    int setDevFuncEnabledResult = this.setDevFuncEnabled(fctId, value);
                    reply.writeNoException();
                    reply.writeInt(setDevFuncEnabledResult);
                    return true;
                }
                case TRANSACTION_getDevFuncEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    int funcId = data.readInt();
                    BooleanWrapper enabledWrapper = new BooleanWrapper();
                    int isEnabledResult = this.getDevFuncEnabled(funcId, enabledWrapper);
                    reply.writeNoException();
                    reply.writeInt(isEnabledResult);
                    reply.writeInt(1);
                    enabledWrapper.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_requestBugreport: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading 0 means the client passed null; any other value means a
                    // ComponentName follows in the parcel.
                    ComponentName cn = data.readInt() == 0 ? null : ComponentName.CREATOR.createFromParcel(data);
                    BooleanWrapper requestedWrapper = new BooleanWrapper();
                    int requestedResult = this.requestBugreport(cn, requestedWrapper);
                    reply.writeNoException();
                    reply.writeInt(requestedResult);
                    reply.writeInt(1);
                    requestedWrapper.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // This built-in query is answered with DESCRIPTOR and needs no token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation. Each method obtains a request Parcel and a reply Parcel and
         * recycles both in finally, so they are returned even when transact throws.
         */
        public static class Proxy implements IDeviceAdminModule {
            public IBinder remote;

            public Proxy(IBinder remote) {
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
                    // Flags 0 makes the call synchronous, so the reply parcel is filled when
                    // transact returns.
                    remote.transact(TRANSACTION_getApiLevel, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply, and otherwise
                    // consumes the header that writeNoException put there; skipping it would shift
                    // every later read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Recycling returns the parcels to Parcel's pool, and they must not be used
                    // after this.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setCameraEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 because onTransact decodes it with readInt() != 0.
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(TRANSACTION_setCameraEnabled, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int lockMachine(String password) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(password);
                    remote.transact(TRANSACTION_lockMachine, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int unlockMachine() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_unlockMachine, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int isLockMachine(BooleanWrapper wrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isLockMachine, data, reply, 0);
                    reply.readException();
                    // The status int comes before the presence flag and the wrapper, mirroring the
                    // Stub's write order.
                    int _result = reply.readInt();
                    // If the flag were 0, the wrapper would keep whatever the caller put in it.
                    if (reply.readInt() != 0) {
                        wrapper.readFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int isCameraEnabled(BooleanWrapper wrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isCameraEnabled, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    if (reply.readInt() != 0) {
                        wrapper.readFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setDevFuncEnabled(int fctId, boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // fctId goes first and value second; swapping them would make the Stub read
                    // the boolean as the id.
                    data.writeInt(fctId);
                    data.writeInt(value ? 1 : 0);
                    remote.transact(TRANSACTION_setDevFuncEnabled, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getDevFuncEnabled(int funcId, BooleanWrapper wrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only funcId is sent; the wrapper is filled from the reply.
                    data.writeInt(funcId);
                    remote.transact(TRANSACTION_getDevFuncEnabled, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    if (reply.readInt() != 0) {
                        wrapper.readFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int requestBugreport(ComponentName cn, BooleanWrapper wrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the 1 or 0 marker that onTransact checks before building a
                    // ComponentName.
                    if (cn != null) {
                        data.writeInt(1);
                        cn.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_requestBugreport, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    if (reply.readInt() != 0) {
                        wrapper.readFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
