/*
 * Declares a Binder contract for process tasks: reading an API level, clearing recent tasks with
 * or without exceptions, sending a broadcast by action string, and listing processes in two forms.
 * A Stub dispatches incoming calls and ProcessModuleProxy issues them. asInterface returns the
 * same-process object when one is registered, and otherwise a proxy around the binder. Every call
 * writes the interface token, then its arguments, and reads back an exception marker and an int,
 * while the two listing calls also return a typed list written after that int. Codes, argument
 * order and the int-before-list order must match on both sides.
 */
package titan.android.systemfunction.process;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface IProcessModule extends IInterface {
    int getApiLevel() throws RemoteException;

    int clearRecentTasks() throws RemoteException;

    int sendProtectedBroadcast(String actionString) throws RemoteException;

    int clearRecentTasksExcept(List<String> exceptPackageNameList) throws RemoteException;

    int getRunningProcesses(List<RunningProcessInfo> processInformationList) throws RemoteException;

    int getAllProcessDescs(List<ProcessDesc> descList) throws RemoteException;

    abstract class Stub extends Binder implements IProcessModule {
        private static final String DESCRIPTOR = "titan.android.systemfunction.process.IProcessModule";

        /**
         * These codes do not follow the order in which the methods are declared:
         * clearRecentTasksExcept is 3 and sendProtectedBroadcast is 4, so match them by name, not
         * position.
         */
        static final int TRANSACTION_getApiLevel = 1;
        static final int TRANSACTION_clearRecentTasks = 2;
        static final int TRANSACTION_clearRecentTasksExcept = 3;
        static final int TRANSACTION_sendProtectedBroadcast = 4;
        static final int TRANSACTION_getRunningProcesses = 5;
        static final int TRANSACTION_getAllProcessDescs = 6;

        public static IProcessModule asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // Same-process callers get the Stub object directly, so list arguments are then the
            // caller's own objects, not lists rebuilt from a Parcel.
            if (iin != null && (iin instanceof IProcessModule)) {
                return (IProcessModule) iin;
            }
            return new ProcessModuleProxy(binder);
        }

        public Stub() {
            // This registration is what lets queryLocalInterface in asInterface find this object.
            this.attachInterface(this, DESCRIPTOR);
        }


        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case TRANSACTION_getApiLevel: {
                    // Rejects any call whose Parcel does not start with this descriptor's token.
                    data.enforceInterface(descriptor);
                    int result = this.getApiLevel();
                    // Written before the result because the proxy reads the exception marker
                    // first.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_clearRecentTasks: {
                    data.enforceInterface(descriptor);
                    int result = this.clearRecentTasks();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_clearRecentTasksExcept: {
                    data.enforceInterface(descriptor);
                    List<String> _arg0;
                    // Reads the list written by writeStringList in the proxy, and a null list sent
                    // by the proxy arrives here as null rather than empty.
                    _arg0 = data.createStringArrayList();
                    int result = this.clearRecentTasksExcept(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_sendProtectedBroadcast: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // The action string is the only argument and is passed on unchanged.
                    _arg0 = data.readString();
                    int result = this.sendProtectedBroadcast(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getRunningProcesses: {
                    data.enforceInterface(descriptor);
                    List<RunningProcessInfo> _arg0;
                    // The list argument is output only: the proxy sends nothing for it, so the
                    // stub builds an empty list for the implementation to fill.
                    _arg0 = new ArrayList<>();
                    int result = this.getRunningProcesses(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // The filled list follows the result int, matching the proxy, which reads the
                    // int first and the list second.
                    reply.writeTypedList(_arg0);
                    return true;
                }
                case TRANSACTION_getAllProcessDescs: {
                    data.enforceInterface(descriptor);
                    List<ProcessDesc> _arg0;
                    // Same output-only pattern as getRunningProcesses, with ProcessDesc entries.
                    _arg0 = new ArrayList<>();
                    int result = this.getAllProcessDescs(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeTypedList(_arg0);
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    // Replies with the descriptor itself when the framework asks which interface
                    // this binder implements.
                    reply.writeString(descriptor);
                    return true;
                }
            }
            // Any other code goes to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }


        public static class ProcessModuleProxy implements IProcessModule {
            public IBinder remote;

            public ProcessModuleProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                // The Parcels are pooled and recycled in finally even when the transaction throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call block until the service has filled the reply.
                    remote.transact(TRANSACTION_getApiLevel, data, reply, 0);
                    // Rethrows any exception the service wrote in place of the no-exception
                    // marker.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int clearRecentTasks() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_clearRecentTasks, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int clearRecentTasksExcept(List<String> exceptPackageNameList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the package names to keep, and the stub rebuilds them with
                    // createStringArrayList.
                    data.writeStringList(exceptPackageNameList);
                    remote.transact(TRANSACTION_clearRecentTasksExcept, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int sendProtectedBroadcast(String actionString) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The action string is the only argument written after the token.
                    data.writeString(actionString);
                    remote.transact(TRANSACTION_sendProtectedBroadcast, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getAllProcessDescs(List<ProcessDesc> descList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Nothing is written for descList; the caller's list is only filled from the
                    // reply.
                    remote.transact(TRANSACTION_getAllProcessDescs, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    // This must come after readInt because the stub writes the result before the
                    // list, and ProcessDesc.CREATOR rebuilds each entry in the field order of
                    // writeToParcel.
                    reply.readTypedList(descList, ProcessDesc.CREATOR);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public int getRunningProcesses(List<RunningProcessInfo> processInformationList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getRunningProcesses, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    // Same layout as getAllProcessDescs: the int result comes first, then the
                    // RunningProcessInfo entries are read into the caller's list.
                    reply.readTypedList(processInformationList, RunningProcessInfo.CREATOR);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }
}
