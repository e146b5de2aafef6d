/*
 * Drives the push session over the websocket. On open it sends a bind packet. It then uses each
 * incoming JSON frame's "pkg_type" to report bind and unbind results, forward push messages once
 * and acknowledge them, handle heartbeat replies, and answer anything else. One singleton holds
 * the shared state: a packet id counter, a set of up to 100 seen message ids, the heartbeat timer,
 * and a static reconnect flag. On close, that flag decides whether reconnect fetches a token and
 * asks WSManager to reconnect; unbind, unlogin, closePusHConnect and a missing token all clear it.
 * Status reaches the app through MessageHandleManger.
 */
package cyrabex.pushlibrary;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import cyrabex.pushlibrary.bean.TokenPropertity;
import cyrabex.pushlibrary.bean.WSInfo;

public class PushControlerIml {

    private static PushControlerIml mPushControl;
    private IInitResponseTokenListener mInitResponseListener;
    /**
     * Packet sequence number. Each outgoing packet takes incrementAndGet, so the first packet
     * after a reset to 0 carries 1.
     */
    private AtomicInteger id = new AtomicInteger(0);
    /**
     * Maps seen msg_id values to their raw JSON. isMsgExist uses it to drop repeated push
     * messages.
     */
    private HashMap<String, String> msgMap = new HashMap<>();
    /**
     * Static, so it is shared rather than held per instance. It is read on every close: true lets
     * the close start reconnect, and false stops it.
     */
    private static boolean RECONNECT_FLAG = true;
    private TimerIml heart_timer;
    private TimerIml rc_timer;
    /**
     * Time the last frame arrived. sendReturnInfo puts it into the acknowledgement for a push
     * message.
     */
    private long currentTimeMillis;

    private PushControlerIml() {

    }

    public static PushControlerIml getInstance() {

        if (mPushControl == null) {
            mPushControl = new PushControlerIml();
        }
        return mPushControl;
    }

    /*
     * 连接成功
     */
    public void onWebSocketOpen() {
        sendLoginData();
    }

    /*
	 * 连接错误
	 */
    public void onWebSocketError(WSInfo message) {
        // Only an error that carries an exception is reported. The calling thread then sleeps 3000
        // ms before returning, which delays the caller.
        if (message.getE() != null) {
            LogUtils.showLogInfo("PSDK_LOG", message.getE().toString());
            LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getExceptionInfo("-1031", "Error", message.getE().toString()));
            MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext, BuildSendDataUtils.getExceptionInfo("-1031", "onWebSocketError", message.getE().toString()));
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 关闭时重连
     */
    public void onWebSocketclose(WSInfo message) {
        // The id is reset so that the next session's packets restart at 1.
        id.set(0);
        LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCloseInfo("-1030", "close", message.getCode(), message.getReason(), message.getRemote()));
        MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext, BuildSendDataUtils.getCloseInfo("-1030", "close", message.getCode(), message.getReason(), message.getRemote()));
        // The heartbeat stops before any reconnect, so no keep-alive goes out on the closed
        // socket. Clearing the field also lets startHeartBeed create a new timer later.
        stopHeartBeed();
        LogUtils.showLogInfo("PSDK_LOG", "onWebSocketclose---->" + RECONNECT_FLAG);
        if (RECONNECT_FLAG) {
            reconnect();
        }
    }

    /*
     * 消息回调
     */
    public void onWebSocketMessage(WSInfo message) {
        currentTimeMillis = System.currentTimeMillis();
        disPatchMsg(message.getMessage());
    }

    /*
     * Unbind
     */
    public void unbind(String mCurrentToken, String merchantid) {
        // The flag is cleared first, so the close caused by closeConnect does not lead to a
        // reconnect.
        setReconnectFlag(false);
        // The unbind packet is sent only while connected. Otherwise the app gets a not-connected
        // notice and nothing is sent.
        if (WSManager.getInstance().getConnectState()) {
            String data = BuildSendDataUtils.getUnbindData(DataManager.getInstance().getapptype(WSManager.mContext), merchantid, mCurrentToken, "android", "pushcore", id.incrementAndGet(), "08", PushConstant.SDK_VERSION, Util.getVersion(WSManager.mContext), NetTypeUtil.getNetType(WSManager.mContext), Util.getAppMobileModel(), Util.getPackageName(WSManager.mContext));
            LogUtils.showLogInfo("PSDK_LOG", "unbind data ----->"+data);
            sendData(data);
            closeConnect();
        } else {
            LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1006", "未连接"));
            MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext, BuildSendDataUtils.getCommonInfo("-1036", "未连接"));
        }
    }

    /*
	 * 退出登录
	 */
    public void unlogin() {
        setReconnectFlag(false);
        if (WSManager.getInstance().getConnectState()) {
            closeConnect();
        } else {
            LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1037", "未连接"));
            MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext, BuildSendDataUtils.getCommonInfo("-1037", "未连接"));
        }
    }

    /*
     * 关闭连接
     */
    public void closeConnect() {
        LogUtils.showLogInfo("PSDK_LOG", "to close socket ");
        /**为空的处理**/
        if (WebSocketClientImpl.getInstance().getWebSocketClient() != null) {
            WebSocketClientImpl.getInstance().getWebSocketClient().close();
        }
    }

    /*
	 * 解绑成功通知
	 */
    public  void uninit() {
        LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("0001", "解绑成功"));
        MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext, BuildSendDataUtils.getCommonInfo("0001", "解绑成功"));
    }

    public void closePusHConnect() {
        setReconnectFlag(false);
        closeConnect();
    }

    public void setInitResponseToken(IInitResponseTokenListener listener) {

        this.mInitResponseListener = listener;

    }

    public void setReconnectFlag(boolean reconnectFlag) {
        this.RECONNECT_FLAG = reconnectFlag;
    }

    public boolean getUnbindState() {
        return this.RECONNECT_FLAG;
    }

    public void reconnect() {
        id.set(0);
        LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1002", "reconnect"));
        // A push token is requested first. The reconnect itself runs in the callback, whether a
        // token came back or not.
        getTokenUtil.getPushTK(WSManager.mContext, WSManager.APP_TYPE, WSManager.KEY, new IGetTokenResponse() {
            @Override
            public void onResponse(String token, String errorMsg) {
                if (!TextUtils.isEmpty(token)) {
                    LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1002", "重连token:" + token));
                    String localToken = getTokenUtil.getTokenDetail(WSManager.mContext);
                    String tokenProperty;
                    // The second argument is false when the new token equals the stored one and
                    // true otherwise. An empty result is reported to the app instead of being
                    // saved.
                    if (!TextUtils.isEmpty(localToken) && localToken.equals(token)) {
                        tokenProperty = getTokenUtil.BuildTokenProperty(token, false);
                    } else {
                        tokenProperty = getTokenUtil.BuildTokenProperty(token, true);
                    }
                    if (TextUtils.isEmpty(tokenProperty)) {
                        MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext, BuildSendDataUtils.getCommonInfo("-1034", "token build exception  "));
                    } else {
                        DataManager.getInstance().saveSDKTokenInfo(WSManager.mContext, tokenProperty);
                    }
                } else {
                    MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext, BuildSendDataUtils.getCommonInfo("-1035", errorMsg));
                }
                // reconne_state is set to "-1" before doreconnect. sendLoginData copies this value
                // into the next bind packet.
                WSManager.reconne_state = "-1";
                WSManager.getInstance().doreconnect();
            }
        });
    }

    public void startHeartBeed() {
        // At most one heartbeat timer runs: a call while one exists does nothing. The timer
        // receives 1000 and PushConstant.KEEP_ALIVE_TIME as its scheduling values.
        if (heart_timer == null) {
            heart_timer = new TimerIml();
            heart_timer.startTimerSchedule(new HeartBeedTimerTask(), 1000, PushConstant.KEEP_ALIVE_TIME);
        }
    }

    public void stopHeartBeed() {
        if (heart_timer != null) {
            heart_timer.stopTimer();
            heart_timer = null;
        }
    }

    private void dealPushMessage(String msg) {

        if (!TextUtils.isEmpty(msg)) {

            // A duplicate id is dropped here, so the app sees each message once while its id stays
            // in msgMap.
            if (isMsgExist(msg)) {
                return;
            }
            MessageHandleManger.getInstance().handlePushMessage(WSManager.mContext, msg);
        }
    }

    private void disPatchMsg(String str) {

        LogUtils.showLogInfo("PSDK_LOG", "msg:" + str);

        // An empty frame is not dispatched. It is answered with a one-off keep-alive packet that
        // carries a note.
        if (TextUtils.isEmpty(str)) {
            sendOtherInfo("获取消息为空");
            return;
        }

        try {

            int resCode;
            String pkg_type;

            JSONObject obj = new JSONObject(str);

            // Frames without "pkg_type" are ignored without any reply.
            if (obj.has("pkg_type")) {

                pkg_type = obj.getString("pkg_type");
            } else {

                return;
            }

            // A missing "respcd" becomes -1, which fails every check for 0 below.
            if (obj.has("respcd")) {
                resCode = obj.getInt("respcd");
            } else {
                resCode = -1;
            }

            switch (pkg_type) {

                // "01" frames need no action.
                case "01":
                    break;
                case "06":// push 消息

                    // The acknowledgement below is sent even when dealPushMessage drops the
                    // message as a duplicate, so every delivery gets a reply.
                    dealPushMessage(obj.toString());

                    sendReturnInfo(obj);

                    break;
                case "09":// unbind 回应
                    if (resCode == 0) {
                        uninit();
                    }
                    break;
                case "05":// bind 回应
                    // Bind success is reported and the heartbeat started only for respcd 0.
                    // Any other respcd is reported to the app as a bind failure.
                    if (resCode == 0) {
                        MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext, BuildSendDataUtils.getCommonInfo("0000", "绑定成功"));
                        LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("0000", "绑定成功"));
                        startHeartBeed();
                    } else {
                        LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1032", "信息异常，请重新绑定"));
                        MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext, BuildSendDataUtils.getCommonInfo("-1032", "信息异常，请重新绑定"));
                    }
                    break;
                case "11":// 心跳回应
                    // When an init listener is waiting, it receives the stored token once and is
                    // cleared. Later heartbeat replies then forward the token to the app only when
                    // isChanged is true.
                    String mTokentProperty = DataManager.getInstance().getSdkTokenInfo(WSManager.mContext);
                    TokenPropertity tokenProperty = getTokenUtil.getTokenPropertyInfo(mTokentProperty);
                    if (mInitResponseListener != null) {
                        mInitResponseListener.ResponseTokenByInit(tokenProperty.getToken());
                        mInitResponseListener = null;
                    } else {
                        if (tokenProperty.isChanged()) {
                            MessageHandleManger.getInstance().handlePushToken(WSManager.mContext, tokenProperty.getToken());
                        }
                    }
					/*code 0 代表token 正确*/
                    if (resCode == 0) {
                        // Harmless when the heartbeat is already running, because startHeartBeed
                        // does nothing then.
                        startHeartBeed();
                    }
                    break;
                default:// 其他
                    sendOtherInfo("pkg_type没有匹配项:" + str);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sendOtherInfo("数据解析异常:" + e.toString());
        }
    }

    /**
     * Each run builds a keep-alive packet with the stored token and a fresh packet id, then sends
     * it.
     */
    public class HeartBeedTimerTask extends TimerTask {
        @Override
        public void run() {
            String token = getTokenUtil.getTokenDetail(WSManager.mContext);
            String data = BuildParamsUtil.getKeepAliveData(DataManager.getInstance().getapptype(WSManager.mContext), String.valueOf(id.incrementAndGet()), "00", PushConstant.SDK_VERSION, Util.getVersion(WSManager.mContext), NetTypeUtil.getNetType(WSManager.mContext), Util.getAppMobileModel(), "", Util.getPackageName(WSManager.mContext), token);
            LogUtils.showLogInfo("PSDK_LOG", "心跳包---->" + data);
            sendData(data);
        }
    }

    /**
     * Reconnects without fetching a token first. It resets the id, tells the app, and marks
     * reconne_state before calling doreconnect.
     */
    public class ReconnectTimerTask extends TimerTask {
        @Override
        public void run() {
            id.set(0);
            MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext, BuildSendDataUtils.getCommonInfo("-1033", "正在重连"));
            LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1033", "正在重连"));
            WSManager.reconne_state = "-1";
            WSManager.getInstance().doreconnect();
        }
    }

    private void sendReturnInfo(JSONObject obj) {
        try {
            String mCurrentToken = getTokenUtil.getTokenDetail(WSManager.mContext);
            // getString throws if "pkg_id" or "msg_id" is missing. In that case no acknowledgement
            // is sent and the error is only printed.
            String pkg_id = obj.getString("pkg_id");
            String msg_id = obj.getString("msg_id");
            String data = BuildParamsUtil.getPushReturnData(DataManager.getInstance().getapptype(WSManager.mContext), pkg_id, msg_id, id.incrementAndGet(), currentTimeMillis, NetTypeUtil.getNetType(WSManager.mContext), PushConstant.SDK_VERSION, Util.getVersion(WSManager.mContext), Util.getAppMobileModel(), "", Util.getPackageName(WSManager.mContext), mCurrentToken);
            LogUtils.showLogInfo("PSDK_LOG", "message return----->" + data);
            sendData(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean isMsgExist(String str) {

        try {
            if (msgMap == null) {
                msgMap = new HashMap<>();
            }

            // Once 100 ids are stored, the whole map is emptied before the check. So the 101st
            // distinct message starts a fresh map, and any id seen before that reset is forwarded
            // again.
            if (msgMap.size() == 100) {
                msgMap.clear();
            }

            JSONObject obj = new JSONObject(str);
            String msg_id = obj.getString("msg_id");
            // An empty msg_id is never stored, so such messages are never treated as duplicates. A
            // missing msg_id throws and also returns false.
            if (!TextUtils.isEmpty(msg_id)) {
                if (!TextUtils.isEmpty(msgMap.get(msg_id))) {
                    return true;
                }
                msgMap.put(msg_id, str);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    private void sendOtherInfo(String str) {
        String data = BuildSendDataUtils.getOnceKeepAliveData(DataManager.getInstance().getapptype(WSManager.mContext), id.incrementAndGet() + "", "00", PushConstant.SDK_VERSION, str, Util.getVersion(WSManager.mContext), NetTypeUtil.getNetType(WSManager.mContext), Util.getAppMobileModel(), DataManager.getInstance().getdeviceid(WSManager.mContext), Util.getPackageName(WSManager.mContext));
        LogUtils.showLogInfo("PSDK_LOG", "send single message----->" + data);
        sendData(data);
    }

    private void sendData(String data) {
        WebSocketClientImpl.getInstance().sendData(data);
    }


    private void sendLoginData() {
        // The id is reset so that the bind packet carries id 1.
        id.set(0);
        String mCurrentToken = getTokenUtil.getTokenDetail(WSManager.mContext);
        // Without a token the session cannot bind. The flag is cleared so the close below does not
        // loop into reconnect, and the app is told -1032.
        if (TextUtils.isEmpty(mCurrentToken)) {
            setReconnectFlag(false);
            LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1032", "信息异常，请重新绑定"));
            MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext, BuildSendDataUtils.getCommonInfo("-1032", "信息异常，请重新绑定"));
            if (WebSocketClientImpl.getInstance().getWebSocketClient() != null) {
                WebSocketClientImpl.getInstance().getWebSocketClient().close();
            }
            return;
        }
        // reconne_state tells the server whether this bind follows a reconnect path, which sets it
        // to "-1".
        String data = BuildParamsUtil.getBindData(DataManager.getInstance().getapptype(WSManager.mContext), "", String.valueOf(id.incrementAndGet()), "10", DataManager.getInstance().getUserid(WSManager.mContext), "android", WSManager.plarform_ver, WSManager.sdk, PushConstant.SDK_VERSION, Util.getVersion(WSManager.mContext), NetTypeUtil.getNetType(WSManager.mContext), Util.getAppMobileModel(), WSManager.reconne_state, Util.getPackageName(WSManager.mContext), Util.getBrandName(), Util.getModel(), Util.getManufacturer(), mCurrentToken);
        sendData(data);
    }


}
