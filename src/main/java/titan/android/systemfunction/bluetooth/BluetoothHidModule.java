/*
 * Exposes HID device operations through a module. Each public operation wraps the current hidProxy
 * and its arguments in an action object, runs it through the inherited invoke, and turns a failed
 * response into a thrown exception. hidProxy is shared state: the constructor sets it, and
 * updateProxy replaces it from an ISystemFunction or clears it to null, so actions built
 * afterwards use the new value. getServiceApiLevel calls the same proxy directly instead of going
 * through an action. The listener given to registerApp is passed into its action along with the
 * SDP and QoS settings.
 */
package titan.android.systemfunction.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ApiLevel;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.systemfunction.bluetooth.ConnectAction;
import titan.android.core.action.systemfunction.bluetooth.DisconnectAction;
import titan.android.core.action.systemfunction.bluetooth.RegisterAppAction;
import titan.android.core.action.systemfunction.bluetooth.ReplyReportAction;
import titan.android.core.action.systemfunction.bluetooth.ReportErrorAction;
import titan.android.core.action.systemfunction.bluetooth.SendReportAction;
import titan.android.core.action.systemfunction.bluetooth.UnPlugAction;
import titan.android.core.action.systemfunction.bluetooth.UnRegisterAppAction;
import titan.android.systemfunction.ISystemFunction;

/**
 * 蓝牙Hid模块
 */
@ApiLevel(3)
public class BluetoothHidModule  extends TitanModule<ISystemFunction, IBluetoothHidModule> {

    /** 已注册，一次只能注册一个应用 */
    public static final int ERR_OCCUPIED = 167938;
    /** 不支持 */
    public static final int ERR_UNSUPPORTED = 167937;
    /** 没有连接目标 */
    public static final int ERR_DEVICE_NULL = 167939;
    /** 注册失败 */
    public static final int ERR_REGISTER_APP_FAIL = 167940;
    /** 发送数据报失败 */
    public static final int ERR_SEND_REPORT_FAIL = 167941;
    /** 回复数据报失败 */
    public static final int ERR_REPLY_REPORT_FAIL = 167942;
    /** 回复错误reporter失败 */
    public static final int ERR_REPORT_ERROR_FAIL = 167943;
    /** 拔掉,取消与设备的连接失败 */
    public static final int ERR_UNPLUG_FAIL = 167944;
    /** 连接失败 */
    public static final int ERR_CONNECT_FAIL = 167945;

    /**
     * Read at the moment each action is built, so an action created before updateProxy keeps the
     * proxy that was current then. The field is null after updateProxy receives null.
     */
    public IBluetoothHidModule hidProxy;

    public BluetoothHidModule(IBluetoothHidModule hidProxy) {
        this.hidProxy = hidProxy;
    }

    /** 连接设备 */
    public void connect() throws ServiceNotRunningException, RemoteExecuteException {
        // Relies on every non-success response being an ExecuteFailResponse; the exception it
        // carries is rethrown to the caller unchanged.
        ExecuteResponse response = invoke(new ConnectAction(hidProxy));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /** 断开连接 */
    public void disconnect() throws ServiceNotRunningException, RemoteExecuteException {
        // Uses the same success check as connect, and every operation below follows this pattern.
        ExecuteResponse response = invoke(new DisconnectAction(hidProxy));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    @Override
    public int getServiceApiLevel() {
        try {
            // Copies the field to a local so the null check and the remote call see the same
            // proxy, even if updateProxy replaces the field in between.
            IBluetoothHidModule hidProxy = this.hidProxy;
            if (hidProxy != null) {
                return hidProxy.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returns 0 both when no proxy is set and when the remote call throws RemoteException, so
        // callers cannot tell these cases apart from the value alone.
        return 0;
    }

    /**
     * 注册指定的App，只允许注册一个应用
     *
     * @param settingsWrapper sdp设置
     * @param qosOutboundWrapper qosOutbound
     * @param qosInboundWrapper qosInbound
     * @param listener 监听回调
     */
    public void registerApp(BluetoothHidDeviceAppSdpSettingsWrapper settingsWrapper, BluetoothHidDeviceAppQosSettingsWrapper qosOutboundWrapper, BluetoothHidDeviceAppQosSettingsWrapper qosInboundWrapper, BluetoothHidDeviceEventListener listener) throws ServiceNotRunningException, RemoteExecuteException {
        // The current hidProxy reference is captured here together with the listener and the three
        // settings objects.
        ExecuteResponse response = invoke(new RegisterAppAction(hidProxy, settingsWrapper, qosOutboundWrapper, qosInboundWrapper, listener));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * @param type 原样返回接受到的reportType
     * @param id 主机设备请求的reportId
     * @param data 作为数据关联结果消息传回主机的数据
     */
    public void replyReport(byte type, byte id, byte[] data) throws ServiceNotRunningException, RemoteExecuteException {
        // Passes type and id through as bytes without any checks; data goes to the action as
        // given.
        ExecuteResponse response = invoke(new ReplyReportAction(hidProxy, type, id, data));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * 把指定的错误应答发送到主机设备
     *
     * @param error the parameter code that is being reported
     */
    public void reportError(byte error) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new ReportErrorAction(hidProxy, error));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }


    public void sendReport(int id, byte[] data) throws ServiceNotRunningException, RemoteExecuteException {
        // Here id is an int, unlike the byte ids used by replyReport and the listener callbacks.
        ExecuteResponse response = invoke(new SendReportAction(hidProxy, id, data));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public void unplug() throws ServiceNotRunningException, RemoteExecuteException {
        // Like connect and disconnect, this action carries only the proxy and no arguments.
        ExecuteResponse response = invoke(new UnPlugAction(hidProxy));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /** 取消注册设备 */
    public void unregisterApp() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new UnRegisterAppAction(hidProxy));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    @Override
    public void updateProxy(ISystemFunction systemFunction) throws RemoteException {
        // A null argument clears the proxy, after which getServiceApiLevel returns 0 and new
        // actions are built with a null proxy. If getBluetoothHidModule throws RemoteException,
        // the exception propagates and the previous proxy stays in place.
        if (systemFunction != null) {
            this.hidProxy = systemFunction.getBluetoothHidModule();
        } else {
            this.hidProxy = null;
        }
    }

    /**
     * Callbacks for events from the host side; an implementation is given to registerApp, which
     * passes it into RegisterAppAction.
     */
    public interface BluetoothHidDeviceEventListener {

        /** 注册App后的监听回调 */
        void onAppStatusChanged(BluetoothDevice pluggedDevice, BluetoothHidDeviceAppConfigurationWrapper config, boolean registered);

        /** 主机设备连接尝试成功或连接状态改变时会调用此回调 */
        void onConnectionStateChanged(BluetoothDevice device, int state);

        /**
         * 当接收到来自主机设备的GET_REPORT请求时，会调用此回调
         *
         * @param type 报告的类型
         * @param id 报告请求的id
         * @param bufferSize 为报告类型和报告id提供匹配的缓冲区大小
         */
        void onGetReport(byte type, byte id, int bufferSize);


        /**
         * 收到主机设备发来的 INTR 信息时会调用此回调
         *
         * @param reportId 报告的id
         * @param data 数据
         */
        void onIntrData(byte reportId, byte[] data);

        /**
         * 当接收到来自主机设备的SET_PROTOCOL请求时，会调用此回调
         *
         * @param protocol 不是boot mode 就是 report mode
         */
        void onSetProtocol(byte protocol);

        /**
         * 当接收到来自主机设备的SET_REPORT请求时，会调用此回调
         *
         * @param type 报告的类型
         * @param id 报告请求的id
         * @param data 设置相关数据
         */
        void onSetReport(byte type, byte id, byte[] data);

        /**
         * 当主机设备发来UNPLUG时，该回调被调用
         */
        void onVirtualCableUnplug();

    }
}
