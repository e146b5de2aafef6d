/*
 * Defines the status-bar Binder interface together with its server Stub and client proxy.
 * StatusBarModuleProxy packs each call into a Parcel headed by the interface token and sends it
 * with a transaction code from 1 to 6. Stub.onTransact checks the token, runs the matching method
 * on the local implementation, and replies with the no-exception marker, an int result code and,
 * for output parameters, the filled object. asInterface uses the local object when the binder
 * belongs to the same process and otherwise wraps the binder in the proxy. Both sides share the
 * codes and the reply layout, so they must change together.
 */
package titan.android.systemfunction.statusbar;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.BooleanWrapper;

/*****************************************************************
 * 状态栏服务接口类
 ******************************************************************/
public interface IStatusBarModule extends IInterface {
    
    /**
     * 获取当前接口API Level
     * @return API Level
     * @throws RemoteException 远程调用失败
     */
    public int getApiLevel() throws RemoteException;
    
    /**
     * 获取下拉状态栏是否可用，此函数为同步调用
     * @param wrapper
     * @return 结果码
     * @throws RemoteException 远程调用失败
     */
    public int isPanelExpandEnabled(BooleanWrapper wrapper) throws RemoteException;
    
    /**
     * 设置下拉状态栏是否可用，此函数为同步调用
     * @param enabled
     * @return 结果码
     * @throws RemoteException 远程调用失败
     */
    public int setPanelExpandEnabled(boolean enabled) throws RemoteException;

    /**
     * 获取下拉状态栏设置状态的最近更新记录
     * @param record
     * @return 结果码
     * @throws RemoteException 远程调用失败
     */
    public int getLastPanelSettingRecord(PanelSettingRecord record) throws RemoteException;

    /**
     * 获取当前底部快捷设置按钮状态，此函数为同步调用
     * @param infoList 信息列表
     * @return 结果码
     * @throws RemoteException 远程调用失败
     */
    public int getQuickSettingTiles(List<QuickSettingTileInfo> infoList) throws RemoteException;
    
    /**
     * 显示当前系统电量百分比，此函数为同步调用
     * @param show true: 显示, false: 不显示
     * @return 结果码
     * @throws RemoteException 远程调用失败
     */
    public int showBatteryPercent(boolean show) throws RemoteException;

    /**
     * Server base class: an implementation extends it and supplies the six interface methods.
     * attachInterface registers the descriptor, so queryLocalInterface on this binder returns the
     * object itself.
     */
    abstract class Stub extends Binder implements IStatusBarModule {
        public Stub() {
            attachInterface(this, "titan.android.systemfunction.statusbar.IStatusBarModule");
        }

        /**
         * A null binder gives null. A binder whose local interface is an IStatusBarModule is
         * returned directly, with no parceling. Any other binder is wrapped in a new proxy on
         * every call.
         */
        public static IStatusBarModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface("titan.android.systemfunction.statusbar.IStatusBarModule");
            if (iface != null && iface instanceof IStatusBarModule) {
                return (IStatusBarModule) iface;
            }
            return new StatusBarModuleProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads its arguments in the order the proxy wrote them, and writes its reply in
         * the order the proxy reads it.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Standard Binder descriptor query, answered without checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("titan.android.systemfunction.statusbar.IStatusBarModule");
                    return true;
                }
                case 1: {
                    // Consumes the interface token the proxy wrote first, and throws
                    // SecurityException if it does not match.
                    data.enforceInterface("titan.android.systemfunction.statusbar.IStatusBarModule");
                    int ret = getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 2: {
                    data.enforceInterface("titan.android.systemfunction.statusbar.IStatusBarModule");
                    // The output object is created on this side and filled by the implementation,
                    // then written back in the reply; the caller's own wrapper object does not
                    // travel here.
                    BooleanWrapper wrapper = new BooleanWrapper();
                    int ret = isPanelExpandEnabled(wrapper);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // The 1 tells the proxy that a parcelable follows. The proxy reads the wrapper
                    // only after it sees a non-zero value, so removing this write would misalign
                    // the reply.
                    reply.writeInt(1);
                    wrapper.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 3: {
                    data.enforceInterface("titan.android.systemfunction.statusbar.IStatusBarModule");
                    // Any non-zero int counts as true. The proxy sends 1 or 0, so true becomes 1,
                    // which becomes true again here.
                    int ret = setPanelExpandEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 4: {
                    data.enforceInterface("titan.android.systemfunction.statusbar.IStatusBarModule");
                    // Same output-parameter pattern as case 2: the marker 1 comes first, then the
                    // record's lastSetter and state.
                    PanelSettingRecord record = new PanelSettingRecord();
                    int ret = getLastPanelSettingRecord(record);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    record.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 5: {
                    data.enforceInterface("titan.android.systemfunction.statusbar.IStatusBarModule");
                    List<QuickSettingTileInfo> infoList = new ArrayList<QuickSettingTileInfo>(); 
                    int ret = getQuickSettingTiles(infoList);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // The typed list carries its own length and per-item markers, so no separate
                    // marker is written before it.
                    reply.writeTypedList(infoList);
                    return true;
                }
                case 6: {
                    data.enforceInterface("titan.android.systemfunction.statusbar.IStatusBarModule");
                    // Reads the show flag with the same non-zero rule as case 3.
                    int ret = showBatteryPercent(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                default: {
                    // Codes this switch does not handle fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side: holds the remote binder and turns each call into one synchronous transact
         * with flags 0. Every method obtains two Parcels and recycles them in finally, so they are
         * released even when transact or readException throws.
         */
        public static class StatusBarModuleProxy implements IStatusBarModule {
            public IBinder remote;
            public StatusBarModuleProxy(IBinder remote) {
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
                    data.writeInterfaceToken("titan.android.systemfunction.statusbar.IStatusBarModule");
                    // Code 1 must match the getApiLevel case in onTransact.
                    remote.transact(1, data, reply, 0);
                    // If the remote side wrote an exception into the reply, it is rethrown here
                    // before any result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            

            @Override
            public int isPanelExpandEnabled(BooleanWrapper wrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.statusbar.IStatusBarModule");
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // The caller's wrapper is filled in place only when the marker is non-zero,
                    // and otherwise keeps its earlier value. The int returned is the result code,
                    // not the panel state.
                    if (reply.readInt() != 0) {
                        wrapper.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setPanelExpandEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.statusbar.IStatusBarModule");
                    // Sends true as 1 and false as 0, for code 3 in the stub.
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getLastPanelSettingRecord(PanelSettingRecord record) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.statusbar.IStatusBarModule");
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // Same marker check as isPanelExpandEnabled: when it is set, the caller's
                    // record receives lastSetter and then state, in place.
                    if (reply.readInt() != 0) {
                        record.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getQuickSettingTiles(List<QuickSettingTileInfo> infoList)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.statusbar.IStatusBarModule");
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    // The result code comes before the list because the stub wrote it first.
                    int ret = reply.readInt();
                    // Builds each item through QuickSettingTileInfo.CREATOR and places them in the
                    // list the caller passed in.
                    reply.readTypedList(infoList, QuickSettingTileInfo.CREATOR);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int showBatteryPercent(boolean show) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("titan.android.systemfunction.statusbar.IStatusBarModule");
                    // Sends the flag as 1 or 0 under code 6, which the stub decodes with its
                    // non-zero test.
                    data.writeInt(show ? 1 : 0);
                    remote.transact(6, data, reply, 0);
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
