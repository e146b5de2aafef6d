/*
 * Defines the Binder contract for a storage service and its two sides. Stub is subclassed by the
 * service: it unpacks incoming transactions and dispatches them to its own methods. Stub.Proxy is
 * used by a client: it packs each call into a Parcel and sends it across a remote IBinder. Each
 * method has one transaction code, and the proxy writes arguments in exactly the order the stub
 * reads them, then reads the reply in exactly the order the stub writes it. Every reply starts
 * with the exception header and an int result; getStorageState and the two volume-list calls then
 * append out-data that the proxy copies into the caller's object or list.
 */
package titan.android.systemfunction.storage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.StringWrapper;

public interface IStorageModule extends IInterface{
    /**
     * Server-side base class: a concrete service implements the eight interface methods, and
     * onTransact routes each incoming code to one of them.
     */
    abstract class Stub extends Binder implements IStorageModule{
        public Stub(){
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface on the
            // same binder return it directly, so in-process callers skip parceling entirely.
            attachInterface(this, DESCRIPTOR);
        }
        /**
         * A null binder gives null. A binder that belongs to this process gives back the service
         * object itself. Any other binder is wrapped in a new Proxy, and a new Proxy is made on
         * every call.
         */
        public static IStorageModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IStorageModule) {
                return (IStorageModule) iin;
            }
            return new Proxy(obj);
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException{
            switch (code){
                // This is the framework's descriptor query, so it is answered without reading an
                // interface token.
                case INTERFACE_TRANSACTION:{
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getApiLevel:{
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_mount:{
                    data.enforceInterface(DESCRIPTOR);
                    String mountPoint = data.readString();
                    int _result = mount(mountPoint);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_unmount:{
                    data.enforceInterface(DESCRIPTOR);
                    String mountPoint = data.readString();
                    // Booleans travel as ints: the proxy writes 1 or 0, and any nonzero value is
                    // read here as true.
                    boolean force = data.readInt() != 0;
                    boolean removeEncryption = data.readInt() != 0;
                    int _result = unmount(mountPoint, force, removeEncryption);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_registerStorageEventListener:{
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a raw binder; asInterface turns it into a callable
                    // listener, or into null if the client sent no binder.
                    IStorageEventListener listener = IStorageEventListener.Stub.asInterface(data.readStrongBinder());
                    int _result = registerStorageEventListener(listener);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_unregisterStorageEventListener:{
                    data.enforceInterface(DESCRIPTOR);
                    int _result = unregisterStorageEventListener();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getStorageState:{
                    data.enforceInterface(DESCRIPTOR);
                    String path = data.readString();
                    // A fresh StringWrapper serves as the out-parameter: the implementation fills
                    // it, and it is written to the reply after the result.
                    StringWrapper state = new StringWrapper();
                    int _result = getStorageState(path, state);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The 1 is a presence flag, and the proxy reads the wrapper only when this
                    // flag is nonzero. A reply here is laid out as: no-exception header, result
                    // int, flag 1, then the wrapper's own data.
                    reply.writeInt(1);
                    state.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getStorageVolumeInfos:{
                    data.enforceInterface(DESCRIPTOR);
                    // The implementation fills an empty list. writeTypedList then sends the
                    // element count followed by each element's writeToParcel output.
                    List<StorageVolumeInfo> result = new ArrayList<StorageVolumeInfo>();
                    int _result = getStorageVolumeInfos(result);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_getStorageExtendVolumeInfos:{
                    data.enforceInterface(DESCRIPTOR);
                    List<StorageExtendVolumeInfo> result = new ArrayList<StorageExtendVolumeInfo>();
                    int _result = getStorageExtendVolumeInfos(result);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeTypedList(result);
                    return true;
                }
            }
            // Codes not handled above go to Binder's base handling.
            return super.onTransact(code, data, reply, flags);
        }
        @Override
        public IBinder asBinder() {
            return this;
        }
        /**
         * Client side: each method obtains two Parcels, writes the interface token and arguments,
         * then makes the call. It rethrows any exception the service reported, reads the result
         * and any out-data, and recycles both Parcels in finally, even when transact or
         * readException throws.
         */
        public static class Proxy implements IStorageModule {
            public IBinder remote;
            public Proxy(IBinder remote) {
                this.remote = remote;
            }
            @Override
            public IBinder asBinder() {
                return remote;
            }
            @Override
            public int getApiLevel() throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking two-way call, so the reply Parcel is filled
                    // before transact returns.
                    remote.transact(TRANSACTION_getApiLevel, _data, _reply, 0);
                    // This read must come first because the stub writes the exception header
                    // before the result. If the service reported an exception, it is rethrown here
                    // and the result is never read.
                    _reply.readException();
                    _result = _reply.readInt();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public int mount(String mountPoint) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mountPoint);
                    remote.transact(TRANSACTION_mount, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public int unmount(String mountPoint, boolean force, boolean removeEncryption) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mountPoint);
                    _data.writeInt(force ? 1 : 0);
                    _data.writeInt(removeEncryption ? 1 : 0);
                    remote.transact(TRANSACTION_unmount, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public int registerStorageEventListener(IStorageEventListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder, which the stub's asInterface turns
                    // back into a null listener.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(TRANSACTION_registerStorageEventListener, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public int unregisterStorageEventListener() throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_unregisterStorageEventListener, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public int getStorageState(String path, StringWrapper state) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    remote.transact(TRANSACTION_getStorageState, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // This mirrors the stub's presence flag. With a flag of 0, state keeps
                    // whatever it held before the call.
                    if (_reply.readInt() != 0){
                        state.readFromParcel(_reply);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public int getStorageVolumeInfos(List<StorageVolumeInfo> result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getStorageVolumeInfos, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readTypedList(result, StorageVolumeInfo.CREATOR);
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public int getStorageExtendVolumeInfos(List<StorageExtendVolumeInfo> result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getStorageExtendVolumeInfos, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Elements are built with StorageExtendVolumeInfo.CREATOR, so that class's
                    // field order must match what the service wrote.
                    _reply.readTypedList(result, StorageExtendVolumeInfo.CREATOR);
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
        /**
         * Every proxy call writes this token and every stub case checks it, so both processes must
         * be built with the same string.
         */
        private static final String DESCRIPTOR = "titan.android.systemfunction.storage.IStorageModule";
        /**
         * Proxy and Stub share these codes 1 to 8; they start at the value Binder reserves as the
         * first user transaction. Client and service must agree on each number.
         */
        private static final int TRANSACTION_getApiLevel = 0x1;
        private static final int TRANSACTION_mount = 0x2;
        private static final int TRANSACTION_unmount = 0x3;
    	private static final int TRANSACTION_registerStorageEventListener = 0x4;
        private static final int TRANSACTION_unregisterStorageEventListener = 0x5;
        private static final int TRANSACTION_getStorageState = 0x6;
        private static final int TRANSACTION_getStorageVolumeInfos = 0x7;
        private static final int TRANSACTION_getStorageExtendVolumeInfos = 0x8;
    }



    /**
     * Each call returns an int status from the service; any out-data comes back through the
     * StringWrapper or list argument rather than the return value.
     */
    int getApiLevel()throws RemoteException;
    int mount(String mountPoint)throws RemoteException;
    int unmount(String mountPoint, boolean force, boolean removeEncryption)throws RemoteException;
    int registerStorageEventListener(IStorageEventListener listener)throws RemoteException;
    int unregisterStorageEventListener()throws RemoteException;
    int getStorageState(String path, StringWrapper state)throws RemoteException;
    int getStorageVolumeInfos(List<StorageVolumeInfo> result)throws RemoteException;
    int getStorageExtendVolumeInfos(List<StorageExtendVolumeInfo> result)throws RemoteException;
}
