/*
 * Declares a Binder interface for the parameter store together with both of its sides. Stub is the
 * service-side base: it decodes incoming transactions and calls the abstract methods. RemoteProxy
 * encodes each call into a Parcel and sends it to the remote binder. Every method returns an int
 * status, and data flowing back travels through out-parameters (StringWrapper, ByteArrayWrapper,
 * ParamInstruction or a list) that the proxy fills from the reply. Both sides must agree on the
 * transaction codes and on the exact order of values written and read for each call, or fields are
 * decoded from the wrong positions.
 */
package titan.android.systemfunction.persist;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.ByteArrayWrapper;
import titan.android.common.StringWrapper;

public interface IDataPersistModule extends IInterface {
    /**
     * rwMode is the flag set defined in DataPersistModule; selfDestruct travels as an int, 1 for
     * true and 0 for false.
     */
    int addParam(String paramName, byte[] data, int rwMode, boolean selfDestruct) throws RemoteException;

    int clearOwnParams() throws RemoteException;

    int deleteParam(String paramName) throws RemoteException;

    int getApiLevel() throws RemoteException;

    /**
     * paramValue is an out-parameter: the caller passes a wrapper and reads the value from it
     * after the call, while the int return is a status code.
     */
    int getCustomerParam(String paramTag, String defaultValue, StringWrapper paramValue) throws RemoteException;

    /**
     * The proxy fills the caller's list from the reply, so the list passed in must be mutable.
     */
    int getOwnParamInstruction(List<ParamInstruction> instruction) throws RemoteException;

    int getParam(String paramName, ByteArrayWrapper paramValue) throws RemoteException;

    /**
     * instruction is an out-parameter that the proxy overwrites from the reply.
     */
    int getParamInstruction(String paramName, ParamInstruction instruction) throws RemoteException;

    int setCustomerParam(String paramTag, String paramValue) throws RemoteException;

    int updateParam(String paramName, byte[] data, int rwMode, boolean selfDestruct) throws RemoteException;

    public abstract static class Stub extends Binder implements IDataPersistModule {
        /**
         * The proxy writes this string as the interface token, and enforceInterface checks it on
         * every call, so both sides must use the identical string.
         */
        private static final String DESCRIPTOR = "titan.android.systemfunction.persist.IDataPersistModule";
        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface returns this instance
            // and asInterface can skip marshalling for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an IDataPersistModule interface,
         * generating a proxy if needed.
         */
        public static IDataPersistModule asInterface(IBinder binder) {
            // A null binder gives a null interface instead of a proxy around nothing.
            if ((binder == null)) {
                return null;
            }
            // A binder living in this process returns the Stub itself here. For a remote binder
            // this is null, and the code falls through to wrap the binder in a RemoteProxy.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDataPersistModule))) {
                return ((IDataPersistModule) iin);
            }
            return new RemoteProxy(binder);
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case reads arguments in exactly the order the matching proxy method wrote them,
            // calls the implementation, then writes the no-exception header followed by the int
            // result. Cases with out-parameters append further data after the result.
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getApiLevel: {
                    // Throws SecurityException if the incoming token is not DESCRIPTOR, before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getCustomerParam: {
                    data.enforceInterface(DESCRIPTOR);
                    String paramTag = data.readString();
                    String defaultValue = data.readString();
                    // A fresh wrapper is created because the proxy sends no contents for
                    // out-parameters; the implementation fills it before it is written back.
                    StringWrapper paramValue = new StringWrapper();
                    int result = this.getCustomerParam(paramTag, defaultValue, paramValue);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // Presence flag, always 1 here, followed by the wrapper's fields. The proxy
                    // reads the wrapper only when this flag is non-zero.
                    reply.writeInt(1);
                    paramValue.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setCustomerParam: {
                    data.enforceInterface(DESCRIPTOR);
                    String paramTag = data.readString();
                    String paramValue = data.readString();
                    int result = this.setCustomerParam(paramTag, paramValue);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_addParam: {
                    data.enforceInterface(DESCRIPTOR);
                    String paramName = data.readString();
                    // Reads the length-prefixed array written by writeByteArray; a null array sent
                    // by the proxy arrives as null.
                    byte[] value = data.createByteArray();
                    int rwMode = data.readInt();
                    // Any non-zero int counts as true, matching the proxy's 1/0 encoding.
                    boolean selfDestruct = ((data.readInt() != 0));
                    int result = this.addParam(paramName, value, rwMode, selfDestruct);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_updateParam: {
                    data.enforceInterface(DESCRIPTOR);
                    String paramName = data.readString();
                    byte[] value = data.createByteArray();
                    int rwMode = data.readInt();
                    boolean selfDestruct = ((data.readInt() != 0));
                    int result = this.updateParam(paramName, value, rwMode, selfDestruct);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getParam: {
                    data.enforceInterface(DESCRIPTOR);
                    String paramName = data.readString();
                    ByteArrayWrapper paramValue = new ByteArrayWrapper();
                    int result = this.getParam(paramName, paramValue);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // Same presence flag and layout as getCustomerParam, here carrying the byte
                    // wrapper.
                    reply.writeInt(1);
                    paramValue.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_deleteParam: {
                    data.enforceInterface(DESCRIPTOR);
                    String paramName = data.readString();
                    int result = this.deleteParam(paramName);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_clearOwnParams: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.clearOwnParams();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getParamInstruction: {
                    data.enforceInterface(DESCRIPTOR);
                    String paramName = data.readString();
                    ParamInstruction instruction = new ParamInstruction();
                    int result = this.getParamInstruction(paramName, instruction);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // The presence flag again, then the instruction's six fields in
                    // ParamInstruction.writeToParcel order.
                    reply.writeInt(1);
                    instruction.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getOwnParamInstruction: {
                    data.enforceInterface(DESCRIPTOR);
                    List<ParamInstruction> instruction = new ArrayList<>();
                    int result = this.getOwnParamInstruction(instruction);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // Unlike the other out-parameter cases, there is no separate presence flag:
                    // the list goes straight after the status, and the proxy decodes it with
                    // readTypedList and ParamInstruction.CREATOR.
                    reply.writeTypedList(instruction);
                    return true;
                }
            }
            // Codes not listed above fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, whereas the proxy returns the remote binder it wraps.
            return this;
        }

        public static class RemoteProxy implements IDataPersistModule {
            /**
             * Remote binder that receives every call; it is set once in the constructor.
             */
            public IBinder binder;
            public RemoteProxy(IBinder remote) {
                this.binder = remote;
            }
            @Override public IBinder asBinder() {
                return binder;
            }

            @Override
            public int addParam(String paramName, byte[] data, int rwMode, boolean selfDestruct) throws RemoteException {
                int result;
                // Parcels come from the platform pool. They are returned in the finally block even
                // when transact or readException throws, so a failed call does not leak them.
                Parcel data_ = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data_.writeInterfaceToken(DESCRIPTOR);
                    data_.writeString(paramName);
                    data_.writeByteArray(data);
                    data_.writeInt(rwMode);
                    data_.writeInt((selfDestruct ? 1 : 0));
                    // Flags 0 makes this a two-way call that blocks until the reply parcel is
                    // filled.
                    binder.transact(TRANSACTION_addParam, data_, reply, 0);
                    // Rethrows any exception the service side recorded in the reply header. On
                    // success it only moves past the header, so readInt then gets the status.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data_.recycle();
                }
                return result;
            }

            @Override
            public int clearOwnParams() throws RemoteException {
                int result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_clearOwnParams, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int deleteParam(String paramName) throws RemoteException {
                int result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(paramName);
                    binder.transact(TRANSACTION_deleteParam, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                int result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getApiLevel, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getCustomerParam(String paramTag, String defaultValue, StringWrapper paramValue) throws RemoteException {
                int result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(paramTag);
                    data.writeString(defaultValue);
                    binder.transact(TRANSACTION_getCustomerParam, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    // Checks the presence flag the Stub writes before the wrapper. If it were 0,
                    // the caller's wrapper would be left as it was.
                    if ((0 != reply.readInt())) {
                        paramValue.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getOwnParamInstruction(List<ParamInstruction> instructions) throws RemoteException {
                int result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getOwnParamInstruction, data, reply, 0);
                    reply.readException();
                    // The status must be read first, because the list follows it in the reply.
                    result = reply.readInt();
                    reply.readTypedList(instructions, ParamInstruction.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getParam(String paramName, ByteArrayWrapper paramValue) throws RemoteException {
                int result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(paramName);
                    binder.transact(TRANSACTION_getParam, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    if ((0 != reply.readInt())) {
                        paramValue.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getParamInstruction(String paramName, ParamInstruction instruction) throws RemoteException {
                int result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(paramName);
                    binder.transact(TRANSACTION_getParamInstruction, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    if ((0 != reply.readInt())) {
                        instruction.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int setCustomerParam(String paramTag, String paramValue) throws RemoteException {
                int result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(paramTag);
                    data.writeString(paramValue);
                    binder.transact(TRANSACTION_setCustomerParam, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int updateParam(String paramName, byte[] data, int rwMode, boolean selfDestruct) throws RemoteException {
                // The wire layout is identical to addParam; only the transaction code differs.
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(paramName);
                    _data.writeByteArray(data);
                    _data.writeInt(rwMode);
                    _data.writeInt((selfDestruct ? 1 : 0));
                    binder.transact(TRANSACTION_updateParam, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION. The proxy sends them and onTransact
         * switches on them, so a value only works if the peer uses the same table. The numbering
         * does not follow the order in which the methods are declared.
         */
        static final int TRANSACTION_getApiLevel = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getCustomerParam = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setCustomerParam = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_addParam = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_updateParam = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getParam = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_deleteParam = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_clearOwnParams = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getParamInstruction = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getOwnParamInstruction = (IBinder.FIRST_CALL_TRANSACTION + 9);
    }
}
