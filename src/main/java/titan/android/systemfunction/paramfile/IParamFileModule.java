/*
 * Defines a Binder interface for a parameter-file service and both ends of its wire protocol. The
 * caller-side ParamFileProxy turns each method into a numbered transaction, and the service-side
 * Stub unpacks that transaction and calls the real implementation. Every call returns an int
 * status. The getters and isExists also hand back a value through a wrapper object the caller
 * supplies, which is filled from the reply and never sent. asInterface chooses between the local
 * object and a proxy, and proxy and stub must write and read each transaction's fields in exactly
 * the same order because the parcel carries no field names.
 */
package titan.android.systemfunction.paramfile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.common.ByteArrayWrapper;
import titan.android.common.IntegerWrapper;
import titan.android.common.StringWrapper;

/**
 * Each method returns an int status from the service, and a failed Binder call surfaces as
 * RemoteException; read values come back in the wrapper arguments, not in the return value.
 */
public interface IParamFileModule extends IInterface {

    int getApiLevel() throws RemoteException;

    /**
     * partitionType travels as a plain int; no range is checked on either side of this interface.
     */
    int createParamFile(String location, String fileName, String partitionName, int partitionType) throws RemoteException;

    int deleteParamFile(String location, String fileName) throws RemoteException;

    /**
     * isFlush crosses the wire as the int 1 or 0 and is decoded on the service side as true for
     * any nonzero value.
     */
    int putString(String location, String fileName, String key, String value, boolean isFlush) throws RemoteException;

    int putBytes(String location, String fileName, String key, byte[] value, boolean isFlush) throws RemoteException;

    int putInt(String location, String fileName, String key, int value, boolean isFlush) throws RemoteException;

    int putBoolean(String location, String fileName, String key, boolean value, boolean isFlush) throws RemoteException;

    /**
     * value is output only: whatever it holds before the call is not sent, and the proxy fills it
     * from the reply; defaultValue is sent to the service along with the key.
     */
    int getString(String location, String fileName, String key, StringWrapper value, String defaultValue) throws RemoteException;

    int getBytes(String location, String fileName, String key, ByteArrayWrapper value, byte[] defaultValue) throws RemoteException;

    int getInt(String location, String fileName, String key, IntegerWrapper value, int defaultValue) throws RemoteException;

    int getBoolean(String location, String fileName, String key, BooleanWrapper value, boolean defaultValue) throws RemoteException;

    int remove(String location, String fileName, String key) throws RemoteException;

    /**
     * isExist is output only and is filled from the reply in the same way as the getters'
     * wrappers.
     */
    int isExists(String location, String fileName,BooleanWrapper isExist) throws RemoteException;

    abstract class Stub extends Binder implements IParamFileModule {

        /**
         * Interface token written at the head of every request and checked by enforceInterface on
         * arrival; it is also the key attachInterface registers for queryLocalInterface, so both
         * sides must use the identical string or every call is rejected.
         */
        private static final String DESCRIPTOR = "titan.android.systemfunction.paramfile.IParamFileModule";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, which is 1, so this code is 1 and
         * TRANSACTION_IS_PARAM_FILE_EXIST is 13; proxy and stub share these constants, and
         * renumbering one breaks any peer built with the old numbers.
         */
        static final int TRANSACTION_GET_API_LEVEL = IBinder.FIRST_CALL_TRANSACTION;

        static final int TRANSACTION_CREATE_PARAM_FILE = IBinder.FIRST_CALL_TRANSACTION + 1;

        static final int TRANSACTION_DELETE_PARAM_FILE = IBinder.FIRST_CALL_TRANSACTION + 2;

        static final int TRANSACTION_PUT_STRING = IBinder.FIRST_CALL_TRANSACTION + 3;

        static final int TRANSACTION_PUT_BYTES = IBinder.FIRST_CALL_TRANSACTION + 4;

        static final int TRANSACTION_PUT_INT = IBinder.FIRST_CALL_TRANSACTION + 5;

        static final int TRANSACTION_PUT_BOOLEAN = IBinder.FIRST_CALL_TRANSACTION + 6;

        static final int TRANSACTION_GET_STRING = IBinder.FIRST_CALL_TRANSACTION + 7;

        static final int TRANSACTION_GET_BYTES = IBinder.FIRST_CALL_TRANSACTION + 8;

        static final int TRANSACTION_GET_INT = IBinder.FIRST_CALL_TRANSACTION + 9;

        static final int TRANSACTION_GET_BOOLEAN = IBinder.FIRST_CALL_TRANSACTION + 10;

        static final int TRANSACTION_REMOVE_PARAM = IBinder.FIRST_CALL_TRANSACTION + 11;

        static final int TRANSACTION_IS_PARAM_FILE_EXIST = IBinder.FIRST_CALL_TRANSACTION + 12;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out; a binder living in this process yields the Stub itself, so calls
         * skip parceling entirely; any other binder is wrapped in a new ParamFileProxy on every
         * call.
         */
        public static IParamFileModule asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IParamFileModule) {
                return (IParamFileModule) iin;
            }
            return new ParamFileProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {

                // The framework's descriptor query carries no interface token, so this case reads
                // nothing and skips enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_GET_API_LEVEL:{
                    // enforceInterface consumes the token written by writeInterfaceToken and
                    // throws if it differs from DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_CREATE_PARAM_FILE:{
                    data.enforceInterface(DESCRIPTOR);
                    String location = data.readString();
                    String fileName = data.readString();
                    String partitionName = data.readString();
                    int partitionType = data.readInt();
                    int ret = this.createParamFile(location,fileName,partitionName,partitionType);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case TRANSACTION_DELETE_PARAM_FILE:{
                    data.enforceInterface(DESCRIPTOR);
                    String location = data.readString();
                    String fileName = data.readString();
                    int ret = this.deleteParamFile(location,fileName);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case TRANSACTION_PUT_STRING:{
                    data.enforceInterface(DESCRIPTOR);
                    String location = data.readString();
                    String fileName = data.readString();
                    String key = data.readString();
                    String value = data.readString();
                    // Booleans arrive as ints, and any nonzero value counts as true, which matches
                    // the 1 or 0 the proxy writes.
                    boolean isFlush = data.readInt() != 0;
                    int ret = this.putString(location,fileName,key,value,isFlush);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case TRANSACTION_PUT_BYTES:{
                    data.enforceInterface(DESCRIPTOR);
                    String location = data.readString();
                    String fileName = data.readString();
                    String key = data.readString();
                    // createByteArray pairs with the proxy's writeByteArray, so a null array sent
                    // by the caller arrives here as null.
                    byte[] value = data.createByteArray();
                    boolean isFlush = data.readInt() != 0;
                    int ret = this.putBytes(location,fileName,key,value,isFlush);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case TRANSACTION_PUT_INT:{
                    data.enforceInterface(DESCRIPTOR);
                    String location = data.readString();
                    String fileName = data.readString();
                    String key = data.readString();
                    int value = data.readInt();
                    boolean isFlush = data.readInt() != 0;
                    int ret = this.putInt(location,fileName,key,value,isFlush);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case TRANSACTION_PUT_BOOLEAN:{
                    data.enforceInterface(DESCRIPTOR);
                    String location = data.readString();
                    String fileName = data.readString();
                    String key = data.readString();
                    boolean value =  data.readInt() != 0;
                    boolean isFlush = data.readInt() != 0;
                    int ret = this.putBoolean(location,fileName,key,value,isFlush);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case TRANSACTION_GET_STRING:{
                    data.enforceInterface(DESCRIPTOR);
                    String location = data.readString();
                    String fileName = data.readString();
                    String key = data.readString();
                    // The wrapper is created here rather than read from the request, because the
                    // proxy never sends the caller's wrapper; it is the empty slot the
                    // implementation fills.
                    StringWrapper value = new StringWrapper();
                    // defaultValue is read after key because the proxy writes it after key;
                    // swapping either side would shift every field.
                    String defaultValue = data.readString();
                    int ret = this.getString(location,fileName,key,value,defaultValue);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // Writes the marker 1 before the wrapper. The proxy reads this int and parses
                    // the wrapper only when it is nonzero, so the reply order is status, marker,
                    // wrapper.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE flags this write as a return value going back
                    // to the caller.
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_GET_BYTES:{
                    data.enforceInterface(DESCRIPTOR);
                    String location = data.readString();
                    String fileName = data.readString();
                    String key = data.readString();
                    ByteArrayWrapper value = new ByteArrayWrapper();
                    // A null default array sent by the proxy comes out of createByteArray as null
                    // and is passed on unchanged.
                    byte[] defaultValue = data.createByteArray();
                    int ret = this.getBytes(location,fileName,key,value,defaultValue);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_GET_INT:{
                    data.enforceInterface(DESCRIPTOR);
                    String location = data.readString();
                    String fileName = data.readString();
                    String key = data.readString();
                    IntegerWrapper value = new IntegerWrapper();
                    // Read as a raw int with no bounds check, matching the proxy's writeInt.
                    int defaultValue = data.readInt();
                    int ret = this.getInt(location,fileName,key,value,defaultValue);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_GET_BOOLEAN:{
                    data.enforceInterface(DESCRIPTOR);
                    String location = data.readString();
                    String fileName = data.readString();
                    String key = data.readString();
                    BooleanWrapper value = new BooleanWrapper();
                    // Decoded with the same nonzero-is-true rule as the other booleans.
                    boolean defaultValue = data.readInt() != 0;
                    int ret = this.getBoolean(location,fileName,key,value,defaultValue);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_REMOVE_PARAM:{
                    data.enforceInterface(DESCRIPTOR);
                    String location = data.readString();
                    String fileName = data.readString();
                    String key = data.readString();
                    int ret = this.remove(location,fileName,key);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case TRANSACTION_IS_PARAM_FILE_EXIST:{
                    data.enforceInterface(DESCRIPTOR);
                    String location = data.readString();
                    String fileName = data.readString();
                    // isExists takes no key; its reply uses the same status, marker, wrapper
                    // layout as the getters.
                    BooleanWrapper isExist = new BooleanWrapper();
                    int ret = this.isExists(location,fileName,isExist);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    isExist.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

            }
            // Unrecognised codes fall through to Binder's own handling, which covers the
            // framework's built-in codes and otherwise reports the transaction as unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the binder, so it can be handed to other processes, which wrap it
            // through asInterface.
            return this;
        }


        /**
         * Caller-side implementation. Every method obtains request and reply parcels, writes the
         * token and then the arguments, makes a blocking transact, and reads the status plus any
         * out value.
         */
        public static class ParamFileProxy implements IParamFileModule {

            /**
             * Binder of the remote service; it is set in the constructor and used for each
             * transact.
             */
            public IBinder remote;

            public ParamFileProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this proxy, so the result can be passed on or
                // wrapped again.
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                // Parcels come from a shared pool, and the finally block recycles both even when
                // transact or readException throws, so none is lost from the pool.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous: transact returns only after the service
                    // has written the reply.
                    remote.transact(TRANSACTION_GET_API_LEVEL, _data, _reply, 0);
                    // readException rethrows any exception the service recorded in the reply
                    // header; it must run before readInt because the header comes before the
                    // status.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int createParamFile(String location, String fileName, String partitionName, int partitionType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(location);
                    _data.writeString(fileName);
                    _data.writeString(partitionName);
                    // partitionType is written last, which is where the stub reads it with
                    // readInt.
                    _data.writeInt(partitionType);
                    remote.transact(TRANSACTION_CREATE_PARAM_FILE, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int deleteParamFile(String location, String fileName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(location);
                    _data.writeString(fileName);
                    remote.transact(TRANSACTION_DELETE_PARAM_FILE, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int putString(String location, String fileName, String key, String value, boolean isFlush) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(location);
                    _data.writeString(fileName);
                    _data.writeString(key);
                    _data.writeString(value);
                    // isFlush goes out as 1 or 0 after the value, which is the position where the
                    // stub reads it.
                    _data.writeInt((isFlush ? 1 : 0));
                    remote.transact(TRANSACTION_PUT_STRING, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int putBytes(String location, String fileName, String key, byte[] value, boolean isFlush) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(location);
                    _data.writeString(fileName);
                    _data.writeString(key);
                    // writeByteArray writes a length before the bytes and marks a null array, so
                    // the stub's createByteArray can restore both null and empty arrays.
                    _data.writeByteArray(value);
                    _data.writeInt((isFlush ? 1 : 0));
                    remote.transact(TRANSACTION_PUT_BYTES, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int putInt(String location, String fileName, String key, int value, boolean isFlush) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(location);
                    _data.writeString(fileName);
                    _data.writeString(key);
                    _data.writeInt(value);
                    _data.writeInt((isFlush ? 1 : 0));
                    remote.transact(TRANSACTION_PUT_INT, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int putBoolean(String location, String fileName, String key, boolean value, boolean isFlush) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(location);
                    _data.writeString(fileName);
                    _data.writeString(key);
                    // The value and the flush flag are both encoded as 1 or 0, value first,
                    // matching the stub's two readInt calls.
                    _data.writeInt((value ? 1 : 0));
                    _data.writeInt((isFlush ? 1 : 0));
                    remote.transact(TRANSACTION_PUT_BOOLEAN, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getString(String location, String fileName, String key, StringWrapper value, String defaultValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(location);
                    _data.writeString(fileName);
                    _data.writeString(key);
                    // Only defaultValue is sent; the value wrapper stays on this side and is
                    // filled from the reply.
                    _data.writeString(defaultValue);
                    remote.transact(TRANSACTION_GET_STRING, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Reads the marker the stub writes before the wrapper. The stub writes 1 in
                    // every shown case, so the wrapper is overwritten; a zero marker would leave
                    // the caller's wrapper as it was.
                    if (_reply.readInt() != 0) {
                        value.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getBytes(String location, String fileName, String key, ByteArrayWrapper value, byte[] defaultValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(location);
                    _data.writeString(fileName);
                    _data.writeString(key);
                    // A null default array is sent as such and recreated as null by the stub.
                    _data.writeByteArray(defaultValue);
                    remote.transact(TRANSACTION_GET_BYTES, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        value.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getInt(String location, String fileName, String key, IntegerWrapper value, int defaultValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(location);
                    _data.writeString(fileName);
                    _data.writeString(key);
                    // The int default is sent as is, after key, where the stub reads it.
                    _data.writeInt(defaultValue);
                    remote.transact(TRANSACTION_GET_INT, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        value.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getBoolean(String location, String fileName, String key, BooleanWrapper value, boolean defaultValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(location);
                    _data.writeString(fileName);
                    _data.writeString(key);
                    // The default is encoded as 1 or 0, and the stub decodes any nonzero int as
                    // true.
                    _data.writeInt((defaultValue ? 1 : 0));
                    remote.transact(TRANSACTION_GET_BOOLEAN, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        value.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int remove(String location, String fileName, String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(location);
                    _data.writeString(fileName);
                    _data.writeString(key);
                    // remove has no out value, so the reply holds only the exception header and
                    // the status.
                    remote.transact(TRANSACTION_REMOVE_PARAM, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int isExists(String location, String fileName,BooleanWrapper isExist) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(location);
                    _data.writeString(fileName);
                    remote.transact(TRANSACTION_IS_PARAM_FILE_EXIST, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Same marker check as the getters; isExist keeps its previous contents if the
                    // marker is 0.
                    if (_reply.readInt() != 0) {
                        isExist.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
