/*
 * Defines a Binder interface with the usual Stub and Proxy pair. It queries platform state
 * (SELinux status, partitions, debug flags, a secure-boot value and the service API level) and
 * toggles debug interfaces. A caller gets an ISystemModule from asInterface, which returns the
 * local Stub when the binder lives in the same process and otherwise wraps it in a Proxy. Each
 * Proxy method writes the interface token and any argument, calls transact with a fixed code, and
 * reads the reply in exactly the order the matching onTransact case wrote it. Five of the seven
 * methods return an int and deliver their data through an out-parameter the caller supplies.
 */
package titan.android.systemfunction.os;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.BooleanWrapper;
import titan.android.common.IntegerWrapper;

public interface ISystemModule extends IInterface {
    int getApiLevel() throws RemoteException;

    int isSELinuxEnabled(BooleanWrapper result) throws RemoteException;

    int isSELinuxEnforced(BooleanWrapper result) throws RemoteException;

    int getPartitionInfos(List<PartitionInfo> partitionInfos) throws RemoteException;

    int getDebugInfo(DebugInfo result) throws RemoteException;

    int getSecureBootStatus(IntegerWrapper result) throws RemoteException;

    int setDebugInterfacesEnabled(boolean enabled) throws RemoteException;

    abstract class Stub extends Binder implements ISystemModule {
        /**
         * Every Proxy call writes this string as the interface token, and each Stub case checks it
         * with enforceInterface. Both sides must use the same string or the check fails.
         */
        private static final String DESCRIPTOR = "titan.android.systemfunction.os.ISystemModule";
        /**
         * The codes are consecutive offsets from FIRST_CALL_TRANSACTION. Stub and Proxy share
         * these constants, so reordering or inserting one changes which method a remote caller
         * built against the old numbering reaches.
         */
        static final int TRANSACTION_getApiLevel = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isSELinuxEnabled = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isSELinuxEnforced = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getPartitionInfos = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getDebugInfo = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getSecureBootStatus = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setDebugInterfacesEnabled = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, which is what
            // allows asInterface to skip the Proxy for in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISystemModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // This yields the local implementation only when the binder belongs to this process
            // and was attached with the same descriptor. Otherwise it is null, and the call falls
            // through to wrapping the binder in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ISystemModule) {
                return (ISystemModule) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches on the transaction code. Each handled case checks the interface token, runs
         * the local implementation, writes a no-exception header and then the int result, and
         * returns true. Unrecognised codes go to Binder's default handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query; no token is checked because the caller
                // is asking which interface this is.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getApiLevel: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_isSELinuxEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    // A fresh wrapper serves as the out-parameter; the implementation fills it,
                    // and it is sent back after the return code.
                    BooleanWrapper enable = new BooleanWrapper();
                    int ret = this.isSELinuxEnabled(enable);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // The 1 is a presence marker the proxy reads before deciding whether to unpack
                    // the wrapper. These cases write 1 unconditionally, so the object always
                    // follows.
                    reply.writeInt(1);
                    enable.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_isSELinuxEnforced: {
                    data.enforceInterface(DESCRIPTOR);
                    BooleanWrapper enable = new BooleanWrapper();
                    int ret = this.isSELinuxEnforced(enable);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    enable.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getPartitionInfos: {
                    data.enforceInterface(DESCRIPTOR);
                    // The implementation fills this empty list. writeTypedList then sends a count
                    // followed by the elements, so an empty list still produces a valid reply with
                    // count 0.
                    List<PartitionInfo> partitionInfos = new ArrayList<>();
                    int ret = this.getPartitionInfos(partitionInfos);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeTypedList(partitionInfos);
                    return true;
                }
                case TRANSACTION_getDebugInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    DebugInfo debugInfo = new DebugInfo();
                    int ret = this.getDebugInfo(debugInfo);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    debugInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getSecureBootStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    IntegerWrapper status = new IntegerWrapper();
                    int ret = this.getSecureBootStatus(status);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    status.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setDebugInterfacesEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int counts as true here, while the Proxy sends 1 or 0.
                    boolean enable = data.readInt() != 0;
                    int ret = this.setDebugInterfacesEnabled(enable);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ISystemModule {
            /**
             * The remote binder every transaction goes through; asBinder returns it so the proxy
             * can be handed back into Binder calls.
             */
            public IBinder remote;

            public Proxy(IBinder obj) {
                remote = obj;
            }

            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends only the token and reads back one int. Every Proxy method has this shape:
             * obtain two parcels, transact synchronously (flags 0), and let readException rethrow
             * any exception the remote side reported. It then reads the reply fields and recycles
             * both parcels in finally, even when transact or a read throws.
             */
            @Override
            public int getApiLevel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getApiLevel, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int isSELinuxEnabled(BooleanWrapper result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isSELinuxEnabled, _data, _reply, 0);
                    _reply.readException();
                    int ret = _reply.readInt();
                    // The wrapper is unpacked only when the stub's presence marker is nonzero. It
                    // is filled in place, so the caller must pass a non-null wrapper.
                    if (0 != _reply.readInt()) {
                        result.readFromParcel(_reply);
                    }
                    return ret;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int isSELinuxEnforced(BooleanWrapper result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isSELinuxEnforced, _data, _reply, 0);
                    _reply.readException();
                    int ret = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        result.readFromParcel(_reply);
                    }
                    return ret;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPartitionInfos(List<PartitionInfo> partitionInfos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getPartitionInfos, _data, _reply, 0);
                    _reply.readException();
                    int ret = _reply.readInt();
                    // Fills the caller's list using PartitionInfo.CREATOR for each element,
                    // matching the stub's writeTypedList. The int code is read first because the
                    // stub wrote it first.
                    _reply.readTypedList(partitionInfos, PartitionInfo.CREATOR);
                    return ret;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getDebugInfo(DebugInfo result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getDebugInfo, _data, _reply, 0);
                    _reply.readException();
                    int ret = _reply.readInt();
                    // Same marker-then-object layout as the SELinux calls.
                    // DebugInfo.readFromParcel consumes exactly the three ints the stub's
                    // writeToParcel produced.
                    if (0 != _reply.readInt()) {
                        result.readFromParcel(_reply);
                    }
                    return ret;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getSecureBootStatus(IntegerWrapper status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getSecureBootStatus, _data, _reply, 0);
                    _reply.readException();
                    int ret = _reply.readInt();
                    // status is updated in place only when the marker is nonzero. The method's
                    // return value is the separate int code read just before.
                    if (0 != _reply.readInt()) {
                        status.readFromParcel(_reply);
                    }
                    return ret;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setDebugInterfacesEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Booleans travel as 1 or 0. This must follow the token, because the stub
                    // calls enforceInterface before it reads this int.
                    _data.writeInt(enabled ? 1 : 0);
                    remote.transact(TRANSACTION_setDebugInterfacesEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
