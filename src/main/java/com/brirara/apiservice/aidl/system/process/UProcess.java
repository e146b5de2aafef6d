/*
 * Exposes process operations over Binder: removing packages from the recent task list and
 * collecting running process information. Stub receives transactions in the service and dispatches
 * each code to the abstract methods. Proxy, returned by asInterface for a binder owned by another
 * process, writes the arguments into a Parcel, sends them under the same code and reads the reply.
 * Both sides must agree on DESCRIPTOR, the transaction numbers and the field order of each parcel.
 * A static fallback held in Proxy.defaultImpl answers a call that the remote side does not handle.
 */
package com.brirara.apiservice.aidl.system.process;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Process operations, such as getting the running process information and
 * clearing applications from the recent task list.
 *
 */
public interface UProcess extends IInterface {
    /**
     * Clears the target applications from the recent task list.
     *
     * @param packageName            The package names of the applications to be cleared from the recent task list.
     * @return the result code
     */
    int clearRecentTasks(List<String> packageName) throws RemoteException;

    /**
     * Gets the running process information.
     *
     * @param processList            the list that receives the running process information.
     * @return the result code
     */
    int getRunningProcessInfos(List<RunningProcessInfo> processList) throws RemoteException;

    /**
     * Local-side IPC abstraction.
     */
    public static abstract class Stub extends Binder implements UProcess {

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub()
        {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it when the
            // binder is used inside its own process, so asInterface can hand it back directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an UProcess interface,
         * generating a proxy if needed.
         */
        public static UProcess asInterface(android.os.IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            // A binder from this process yields the local Stub, so calls skip parceling; any other
            // binder yields null here and is wrapped in a Proxy below.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof UProcess))) {
                return ((UProcess) iin);
            }
            return new Proxy(obj);
        }

        /** @hide */
        public static UProcess getDefaultImpl() {
            return UProcess.Stub.Proxy.defaultImpl;
        }

        /** @hide */
        public static boolean setDefaultImpl(final UProcess impl) {
            // Only the first non-null implementation is kept; later calls, and any call with null,
            // return false and leave the stored fallback as it is.
            if (UProcess.Stub.Proxy.defaultImpl == null && impl != null) {
                UProcess.Stub.Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_clearRecentTasks:
                {
                    // Checks the token the Proxy wrote with writeInterfaceToken and rejects a
                    // parcel meant for another interface before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    List<String> packageName = data.createStringArrayList();
                    int result = this.clearRecentTasks(packageName);
                    // The reply holds the no-exception marker and then the result int, the order
                    // in which the Proxy calls readException and readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getRunningProcessInfos:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // Nothing from the caller's list is sent; the service fills a fresh empty
                    // list, which is written after the result code as a typed list.
                    java.util.List<RunningProcessInfo> processList = new ArrayList<>();
                    int result = this.getRunningProcessInfos(processList);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeTypedList(processList);
                    return true;
                }
                default:
                {
                    // Codes not listed above go to Binder's own handling, which covers the system
                    // codes and otherwise returns false, the signal a Proxy uses to try its
                    // fallback.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements UProcess
        {
            public android.os.IBinder remote;
            public Proxy(android.os.IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder()
            {
                return remote;
            }

            @Override
            public int getRunningProcessInfos(java.util.List<RunningProcessInfo> processList) throws android.os.RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous: this thread waits until the service has
                    // written its reply.
                    boolean _status = remote.transact(Stub.TRANSACTION_getRunningProcessInfos, data, reply, 0);
                    // A false status means the remote side did not handle this code; if a fallback
                    // is set, it answers with the same caller list.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getRunningProcessInfos(processList);
                    }
                    reply.readException();
                    _result = reply.readInt();
                    // Must come after readInt because the Stub wrote the result before the list;
                    // each element is rebuilt with RunningProcessInfo.CREATOR into the list the
                    // caller passed in.
                    reply.readTypedList(processList, RunningProcessInfo.CREATOR);
                } finally {
                    // Parcels come from a shared pool through obtain, so both are handed back in
                    // finally, even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int clearRecentTasks(List<String> packageName) throws android.os.RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(packageName);
                    boolean _status = remote.transact(Stub.TRANSACTION_clearRecentTasks, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().clearRecentTasks(packageName);
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
            /** @hide */
            public static UProcess defaultImpl;
        }

        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.process.UProcess";

        /**
         * clearRecentTasks uses the first call code and getRunningProcessInfos the next one; a
         * peer built against this interface must use the same numbers.
         */
        static final int TRANSACTION_getRunningProcessInfos = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_clearRecentTasks = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
    }

    /** @hide */
    public static class Default implements UProcess
    {
        /**
         * Every method here does nothing and returns 0, and asBinder is null because no binder
         * backs the object; it can be given to setDefaultImpl as the fallback.
         */
        @Override
        public int getRunningProcessInfos(List<RunningProcessInfo> processList) throws RemoteException {
            return 0;
        }

        @Override
        public int clearRecentTasks(List<String> packageName) throws RemoteException {
            return 0;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

}
