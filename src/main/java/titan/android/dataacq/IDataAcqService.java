/*
 * Defines a binder interface for a data-collection service, with a hand-written stub and proxy
 * pair. A caller gets an IDataAcqService from Stub.asInterface. Across processes,
 * DataAcqServiceProxy packs each call into a Parcel and sends it under a numeric code, and
 * Stub.onTransact unpacks it and runs the service's implementation. The stub then writes the int
 * result and any out data back in the order the proxy reads them. Every method returns an int, and
 * the list and info arguments are out parameters that the reply fills.
 */
package titan.android.dataacq;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础数据采集服务接口类: statistics, status lists, app usage and event listening.
 */
public interface IDataAcqService extends IInterface {
    /**
     * Takes no arguments beyond the interface token and returns the int the service reports.
     */
    int getApiLevel() throws RemoteException;

    /**
     * Sends the client's binder itself, so the service side holds a live reference to an object in
     * the caller's process.
     */
    int registerClient(IBinder client) throws RemoteException;

    /**
     * info is an out parameter: the caller passes an instance and the proxy overwrites it from the
     * reply. infoType and infoIndex go over as two ints, in that order.
     */
    int getStatisticsInfo(int infoType, int infoIndex, StatisticsInfo info) throws RemoteException;

    /**
     * The passed list is filled from the reply, not sent; the call carries no arguments.
     */
    int getAllStatisticsInfos(List<StatisticsInfo> infos) throws RemoteException;

    /**
     * Same shape as getAllStatisticsInfos, under its own code.
     */
    int getStatisticsList(List<StatisticsInfo> infos) throws RemoteException;

    /**
     * Same shape again: no arguments, with the caller's list filled from the reply.
     */
    int getStatusList(List<StatisticsInfo> infos) throws RemoteException;

    /**
     * usages is filled with strings from the reply.
     */
    int getAppUsage(List<String> usages) throws RemoteException;

    /**
     * The callback's binder is sent, so the service can call into this process.
     */
    int registerEventCallback(IDataacqEventCallback callback) throws RemoteException;

    /**
     * eventType then eventId are sent as two ints.
     */
    int listenEvent(int eventType, int eventId) throws RemoteException;

    /**
     * Same arguments and order as listenEvent, under its own code.
     */
    int unlistenEvent(int eventType, int eventId) throws RemoteException;

    /**
     * Server side. Codes 1 to 10 are the wire contract with DataAcqServiceProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements IDataAcqService {
        /**
         * The interface token: proxy calls write it first and each onTransact case checks it, so
         * it must be the same on both sides.
         */
        public static final String DESCRIPTOR = "titan.android.dataacq.IDataAcqService";

        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface find it when
         * the caller is in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static IDataAcqService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds only an object registered under DESCRIPTOR, as the
            // constructor does; the instanceof check guards the cast.
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IDataAcqService) {
                return (IDataAcqService) iface;
            }
            return new DataAcqServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, which is what a proxy in another process is built
            // around.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case reads its arguments in the exact order the matching proxy method wrote
            // them and calls the implementation. It then writes the no-exception marker before its
            // results, so the proxy's readException finds it first.
            switch (code) {
                // Answers a query for the interface name with DESCRIPTOR, without checking a
                // token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    // enforceInterface rejects a parcel whose leading token is not DESCRIPTOR,
                    // throwing instead of calling the method.
                    data.enforceInterface(DESCRIPTOR);
                    int ret = getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder client = data.readStrongBinder();
                    int ret = registerClient(client);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    int infoType = data.readInt();
                    int infoIndex = data.readInt();
                    // A fresh empty object is handed to the implementation to fill; nothing of the
                    // caller's instance crosses to the service.
                    StatisticsInfo info = new StatisticsInfo();
                    int ret = getStatisticsInfo(infoType, infoIndex, info);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // The 1 marks that an object follows; the proxy reads the object only when
                    // this flag is non-zero.
                    reply.writeInt(1);
                    // The flag tells the parcelable it is being written as a return value.
                    info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    // The list starts empty and is written back whole with writeTypedList, which
                    // the proxy reads with readTypedList.
                    List<StatisticsInfo> infos = new ArrayList<StatisticsInfo>();
                    int ret = getAllStatisticsInfos(infos);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeTypedList(infos);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    List<StatisticsInfo> infos = new ArrayList<StatisticsInfo>();
                    int ret = getStatisticsList(infos);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeTypedList(infos);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    List<StatisticsInfo> infos = new ArrayList<StatisticsInfo>();
                    int ret = getStatusList(infos);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeTypedList(infos);
                    return true;
                }
                // Strings are written with writeStringList to match readStringList on the proxy
                // side.
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> usages = new ArrayList<String>();
                    int ret = getAppUsage(usages);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeStringList(usages);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    // The received binder is wrapped by IDataacqEventCallback.Stub.asInterface
                    // before it reaches the implementation.
                    IDataacqEventCallback callback = IDataacqEventCallback.Stub.asInterface(data.readStrongBinder());
                    int ret = registerEventCallback(callback);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                // Codes 9 and 10 read the same two ints and differ only in the method they call.
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    int eventType = data.readInt();
                    int eventId = data.readInt();
                    int ret = listenEvent(eventType, eventId);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    int eventType = data.readInt();
                    int eventId = data.readInt();
                    int ret = unlistenEvent(eventType, eventId);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call blocks until the reply arrives.
         */
        public static class DataAcqServiceProxy implements IDataAcqService {
            /**
             * The service's binder: every call transacts on it, and asBinder returns it.
             */
            public IBinder remote;

            public DataAcqServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                // Parcels come from a shared pool and go back in the finally block even when the
                // call throws, with the reply recycled first.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a two-way call that waits for the reply.
                    remote.transact(1, data, reply, 0);
                    // Rethrows in this process an exception the service recorded in the reply;
                    // otherwise it consumes the no-exception marker so the int can be read next.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int registerClient(IBinder client) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The client binder goes over as a strong reference, matching readStrongBinder
                    // on the service side.
                    data.writeStrongBinder(client);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getStatisticsInfo(int infoType, int infoIndex, StatisticsInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(infoType);
                    data.writeInt(infoIndex);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // Reads the flag written before the object; when it is 0, the caller's info
                    // keeps its old contents.
                    if (reply.readInt() != 0) {
                        // info.readFromParcel must read fields in the order
                        // StatisticsInfo.writeToParcel wrote them on the service side.
                        info.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getAllStatisticsInfos(List<StatisticsInfo> infos) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // Items are created with StatisticsInfo.CREATOR into the caller's list,
                    // matching writeTypedList on the service side.
                    reply.readTypedList(infos, StatisticsInfo.CREATOR);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getStatisticsList(List<StatisticsInfo> infos) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    reply.readTypedList(infos, StatisticsInfo.CREATOR);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getStatusList(List<StatisticsInfo> infos) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    reply.readTypedList(infos, StatisticsInfo.CREATOR);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getAppUsage(List<String> usages) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // Strings from the reply go into the caller's usages list.
                    reply.readStringList(usages);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int registerEventCallback(IDataacqEventCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder rather than dereferenced.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int listenEvent(int eventType, int eventId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(eventType);
                    data.writeInt(eventId);
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int unlistenEvent(int eventType, int eventId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(eventType);
                    data.writeInt(eventId);
                    remote.transact(10, data, reply, 0);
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
