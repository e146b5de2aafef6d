/*
 * Defines a binder interface for network queries and control, along with its Stub and
 * NetworkManagerProxy. It covers the Wi-Fi SSID and switch state, open ports, keyword-filtered URL
 * history, PPP dial-up with a callback observer, and adding a capability to a NetworkRequest.
 * Stub.asInterface returns the local Stub inside the serving process and otherwise wraps the
 * remote IBinder in the proxy. Each proxy call writes the interface token and its arguments, sends
 * one transaction code, and reads an exception header and an int status, followed for getters by
 * either a marker plus one wrapper or a typed list. onTransact mirrors each sequence exactly, so
 * both sides must change together.
 */
package titan.android.systemfunction.net;

import android.net.NetworkRequest;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.BooleanWrapper;
import titan.android.common.IntegerWrapper;
import titan.android.common.StringWrapper;

/**
 * 网络信息模块
 */
public interface INetworkManager extends IInterface {
    /**
     * Like every method here, it returns an int; other outputs come back through wrapper or list
     * arguments.
     */
    int getApiLevel() throws RemoteException;


    /**
     * 获取ssid
     * @param ssid ssid
     * @return 错误码
     */
    int getWifiSSID(StringWrapper ssid) throws RemoteException;

    /**
     * 获取使用中的port
     * @param openedPorts 使用中的port
     * @return 错误码
     */
    int getOpenedPorts(List<IntegerWrapper> openedPorts) throws RemoteException;

    /**
     * 获取历史访问的经关键字过滤后的URL列表
     * @param key 关键字
     * @param urlList 历史访问的经关键字过滤后的URL列表
     */
    int getHistoricalAccessUrls(String key,List<AccessUrlInfo> urlList) throws RemoteException;


    /**
     * 通过PPP拨号连接网络
     * @param params 参数
     * @param observer 网络状态监听器
     * @return 错误码
     */
    int startPPP(Bundle params, IPPPConnectionObserver observer) throws RemoteException;

    /**
     * 通过PPP断开网络连接
     * @return 错误码
     */
    int stopPPP() throws RemoteException;

    /**
     * 添加网络请求的网络能力
     * @param req			网络请求
     * @param netCap		网络能力
     * @return 错误码
     */
    int addNetworkCapability(android.net.NetworkRequest req, int netCap) throws RemoteException;

    /** 启动或关闭WIFI
     *
     * @param enabled 			是否启动
     * @return 错误码
     */
    int setWifiEnabled(boolean enabled) throws RemoteException;

    /**
     * 获取wifi是否启用
     *
     * @param enabled 			是否启动
     * @return 错误码
     */
    int isWifiEnabled(BooleanWrapper  enabled) throws RemoteException;


    /**
     * Server base class: a concrete network service extends Stub, implements the interface
     * methods, and onTransact routes incoming codes to them.
     */
    abstract class Stub extends Binder implements INetworkManager
    {
        /**
         * Token checked by enforceInterface on every call except the descriptor query; proxy and
         * Stub must share it.
         */
        private static final String DESCRIPTOR = "titan.android.systemfunction.net.INetworkManager";
        /**
         * Transaction codes form the wire contract; they need not follow the declaration order of
         * the methods, but changing a value breaks peers using the old one.
         */
        private static final int FUNC_GET_API_LEVEL = 1;
        private static final int FUNC_GET_WIFI_SSID = 2;
        private static final int FUNC_GET_OPENED_PORTS = 3;
        private static final int FUNC_GET_HISTORICAL_ACCESS_URLS = 4;
        private static final int FUNC_ADD_NET_CAPBILITY = 5;
        private static final int FUNC_START_PPP = 6;
        private static final int FUNC_STOP_PPP = 7;
        private static final int FUNC_SET_WIFI_ENABLED = 8;
        private static final int FUNC_IS_WIFI_ENABLED = 9;

        /**
         * Returns null for a null binder, the local object when queryLocalInterface finds one
         * registered under DESCRIPTOR, and otherwise a new proxy.
         */
        public static INetworkManager asInterface(IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof INetworkManager))) {
                return ((INetworkManager)iin);
            }
            return new NetworkManagerProxy(obj);
        }
        public Stub()
        {
            // Registering under DESCRIPTOR is what makes queryLocalInterface find this object in
            // its own process.
            this.attachInterface(this, DESCRIPTOR);
        }
        @Override
        public IBinder asBinder()
        {
            return this;
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                // Answers the descriptor query without a token check.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case FUNC_GET_API_LEVEL:
                {
                    // Rejects a transaction whose token is not DESCRIPTOR by throwing
                    // SecurityException before the service method runs.
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case FUNC_GET_WIFI_SSID:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // The SSID is gathered into a server-side wrapper and then serialized; nothing
                    // from the caller's wrapper is sent.
                    StringWrapper ssid = new StringWrapper();
                    int _result = this.getWifiSSID(ssid);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Marker 1 means a wrapper follows; the proxy reads the SSID only when it sees
                    // a nonzero marker here.
                    reply.writeInt(1);
                    ssid.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case FUNC_GET_OPENED_PORTS:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // The server fills its own list, and writeTypedList sends its size and then
                    // each entry.
                    List<IntegerWrapper> _ports = new ArrayList<IntegerWrapper>();
                    int _result = this.getOpenedPorts(_ports);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeTypedList(_ports);
                    return true;
                }

                case FUNC_GET_HISTORICAL_ACCESS_URLS:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // The key is read in the same position the proxy wrote it, straight after the
                    // token.
                    String key = data.readString();
                    List<AccessUrlInfo> _urls = new ArrayList<AccessUrlInfo>();
                    int _result = this.getHistoricalAccessUrls(key,_urls);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeTypedList(_urls);
                    return true;
                }

                case FUNC_START_PPP:
                {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle params;
                    // A 0 flag means the caller passed no Bundle, so the service receives null
                    // params.
                    if (0 != data.readInt()) {
                        params = Bundle.CREATOR.createFromParcel(data);
                    }else {
                        params = null;
                    }
                    // The observer arrives as a binder and is wrapped through
                    // IPPPConnectionObserver.Stub.asInterface so the service can call back into
                    // the caller.
                    IPPPConnectionObserver observer = IPPPConnectionObserver.Stub.asInterface(data.readStrongBinder());
                    int _result = this.startPPP(params,observer);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case FUNC_STOP_PPP:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.stopPPP();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case FUNC_ADD_NET_CAPBILITY:
                {
                    data.enforceInterface(DESCRIPTOR);
                    NetworkRequest req;
                    // The presence flag comes first; the NetworkRequest is rebuilt through its
                    // CREATOR only when the flag is nonzero.
                    if (0 != data.readInt()) {
                        req = NetworkRequest.CREATOR.createFromParcel(data);
                    }else {
                        req = null;
                    }
                    // netCap is read after the optional request, matching the order the proxy
                    // writes them.
                    int netCap = data.readInt();
                    int _result = this.addNetworkCapability(req,netCap);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case FUNC_SET_WIFI_ENABLED:
                {

                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int means enabled, matching the proxy's 1 or 0.
                    boolean enabled = data.readInt() != 0;
                    int _result = this.setWifiEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case FUNC_IS_WIFI_ENABLED:
                {
                    data.enforceInterface(DESCRIPTOR);
                    BooleanWrapper enabled = new BooleanWrapper();
                    int _result = this.isWifiEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Same marker-then-wrapper layout as the SSID reply, read back by the proxy's
                    // isWifiEnabled.
                    reply.writeInt(1);
                    enabled.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
        /**
         * Client-side implementation; each method performs one blocking transaction on remote and
         * recycles both parcels in finally, even on failure.
         */
        public static class NetworkManagerProxy implements INetworkManager {
            public IBinder remote;
            public NetworkManagerProxy(IBinder remote) {
                this.remote = remote;
            }
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            @Override
            public int getApiLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call two-way, so the reply is complete before
                    // readException and readInt.
                    remote.transact(FUNC_GET_API_LEVEL, data, reply, 0);
                    // Rethrows any exception the serving side wrote, before the status is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public int getWifiSSID(StringWrapper ssid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(FUNC_GET_WIFI_SSID, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    // Reads status first, then the marker, e.g. status 0 and marker 1 lead to
                    // ssid.readFromParcel; marker 0 leaves the caller's wrapper as it was.
                    if (0 != reply.readInt()) {
                        ssid.readFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getOpenedPorts(List<IntegerWrapper> openedPorts) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(FUNC_GET_OPENED_PORTS, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    // Fills the caller-supplied list with entries rebuilt by
                    // IntegerWrapper.CREATOR from the typed list the Stub wrote.
                    reply.readTypedList(openedPorts, IntegerWrapper.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getHistoricalAccessUrls(String key,List<AccessUrlInfo> urls) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    // The key is written right after the token because onTransact reads it first.
                    data.writeString(key);
                    remote.transact(FUNC_GET_HISTORICAL_ACCESS_URLS, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    // Entries are rebuilt with AccessUrlInfo.CREATOR, which expects the
                    // string-then-long layout that AccessUrlInfo writes.
                    reply.readTypedList(urls, AccessUrlInfo.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public int startPPP(Bundle params, IPPPConnectionObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    // A 1 or 0 presence flag precedes the Bundle so the Stub knows whether to
                    // rebuild it.
                    if (null != params) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    }else {
                        data.writeInt(0);
                    }
                    // A null observer is sent as a null binder, and the observer always follows
                    // params in the parcel.
                    data.writeStrongBinder((IBinder)((observer != null)?(observer.asBinder()):(null)));
                    remote.transact(FUNC_START_PPP, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public int stopPPP() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(FUNC_STOP_PPP, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public int addNetworkCapability(NetworkRequest req, int netCap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same presence-flag scheme as startPPP, here for the NetworkRequest.
                    if (null != req) {
                        data.writeInt(1);
                        req.writeToParcel(data, 0);
                    }else {
                        data.writeInt(0);
                    }
                    // netCap is written last, in the position onTransact reads it.
                    data.writeInt(netCap);
                    remote.transact(FUNC_ADD_NET_CAPBILITY, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public int setWifiEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is sent as 1 or 0 and decoded on the serving side as nonzero
                    // means true.
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(FUNC_SET_WIFI_ENABLED, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public int isWifiEnabled(BooleanWrapper enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(FUNC_IS_WIFI_ENABLED, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    // The Stub always writes marker 1 before the wrapper, so for replies from that
                    // Stub the caller's wrapper is always filled.
                    if (0 != reply.readInt()) {
                        enabled.readFromParcel(reply);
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
