/*
 * Drives request traffic over an IConnection. It builds bind, heartbeat and push-acknowledgment
 * messages, wraps them in TcpMessage and SocketRequest, and dispatches them through WSCall.
 * Pending requests are kept in a static map keyed by sequence number, shared by every instance.
 * Two callbacks run on the shared ScheduleTaskService: the client itself sends heartbeats, and
 * reBindTask retries binding. startHeartBeat/stopHeartBeat and startReBindClient/stopReBindClient
 * control them.
 */
package in.fenmevan.nearbymerchant.push.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.push.PrinterConfigUtils;
import in.fenmevan.nearbymerchant.push.common.Constant;
import in.fenmevan.nearbymerchant.push.entity.BindRequest;
import in.fenmevan.nearbymerchant.push.entity.HeartbeatRequest;
import in.fenmevan.nearbymerchant.push.entity.PushResponse;
import in.fenmevan.nearbymerchant.push.entity.WSBaseRequest;
import in.fenmevan.nearbymerchant.push.proxy.connection.IConnection;
import in.fenmevan.nearbymerchant.push.scheduletask.ScheduleTask;
import in.fenmevan.nearbymerchant.push.scheduletask.ScheduleTaskService;

import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class WSClient implements ScheduleTask.Callback {

    /**
     * Static, so the map is shared by all WSClient instances, not kept per connection.
     */
    public static ConcurrentHashMap<String, SocketRequest> socketRequests = new ConcurrentHashMap<String, SocketRequest>();
    public IConnection connection;
    public TimeoutHandler timeoutHandler;
    public Context context;
    public Gson gson = new Gson();
    /**
     * Counts bind retries. Only stopReBindClient resets it to zero.
     */
    public int reconnectCount = 0;
    public ScheduleTask.Callback reBindTask = new ScheduleTask.Callback() {
        @Override
        public long doSchedule() {
            ++reconnectCount;
            Timber.d("重新绑定打印机次数 " + reconnectCount);
            startBindClient();
            int count = PrinterConfigUtils.getReConnectPrinterCount(context);
            // With a configured limit of 3, attempts 1 and 2 return the reconnect interval and
            // attempt 3 returns 0. The bind is sent before the check, so the final attempt still
            // goes out.
            return reconnectCount >= count ? 0 : PrinterConfigUtils.getReconnectInterval(context);
        }
    };

    public WSClient(Context context, IConnection connection) {
        this.context = context;
        timeoutHandler = new TimeoutHandler();
        this.connection = connection;
    }

    public static WSClient create(Context context, IConnection connection) {
        return new WSClient(context, connection);
    }

    public void addSocketRequest(SocketRequest request) {
        if (request == null || socketRequests == null) return;

        // A request with a sequence number already present replaces the earlier entry.
        socketRequests.put(request.getSequenceNumber(), request);
    }

    public void cancelAllRequest() {
        Timber.d("cancelAllRequest");

        if (isSocketRequestsEmpty()) return;

        // ConcurrentHashMap enumeration is weakly consistent, so requests added or removed during
        // the loop neither throw nor are guaranteed to be seen.
        Enumeration<SocketRequest> requests = socketRequests.elements();
        while (requests.hasMoreElements()) {
            SocketRequest request = requests.nextElement();
            if (request == null) continue;

            WSCall http = request.getHttp();
            if (http != null) {
                http.cancel();
            }
        }

        // 清除所有的请求项
        clearSocketRequests();
    }

    public final void clearSocketRequests() {
        if (isSocketRequestsEmpty()) return;

        socketRequests.clear();
    }

    public void delSocketRequest(SocketRequest socketRequest) {
        if (socketRequest == null) return;

        removeSocketRequest(socketRequest.getSequenceNumber());
    }

    @Override
    public long doSchedule() {
        // When disconnected, no heartbeat is sent and 0 is returned instead of the interval.
        if (!connection.isConnected()) return 0;

        sendHeartBeatRequest();
        return getHeartbeatInterval();
    }

    public final void removeSocketRequest(String sequence) {
        // A null or empty sequence is ignored.
        if (isSocketRequestsEmpty() || TextUtils.isEmpty(sequence)) return;

        socketRequests.remove(sequence);
    }

    public final long getHeartbeatInterval() {
        return PrinterConfigUtils.getHeartbeatInterval();
    }

    public final boolean isSocketRequestsEmpty() {
        return socketRequests == null || socketRequests.isEmpty();
    }

    public String getBindDeviceId() {
        return PrinterConfigUtils.getBindDeviceId(context);
    }

    public SocketRequest getSocketRequest(String sequence) {
        if (isSocketRequestsEmpty() || TextUtils.isEmpty(sequence)) return null;

        return socketRequests.get(sequence);
    }

    public void sendHeartBeatRequest() {
        Timber.d("------->sendHeartBeatRequest");
        try {
            HeartbeatRequest request = new HeartbeatRequest();
            request.setApptype(Constant.app_type);
            String sign = request.getSign();
            request.setSign(sign);
            // Heartbeats pass needResponse false, so they are neither awaited nor resent. Any
            // exception is printed and swallowed.
            sendRequest(request, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean sendMessage(String msgBody) {
        boolean result = connection.sendMessage(msgBody);
        return result;
    }

    public boolean sendPushResponse(JSONObject json) throws JSONException {
        PushResponse response = new PushResponse();
        // Throws JSONException if msg_id is absent. The acknowledgment goes straight to the
        // connection, bypassing WSCall, so it is never tracked or resent.
        response.setMsgid(json.getString("msg_id"));
        response.setApptype(Constant.app_type);
        String sign = response.getSign();
        response.setSign(sign);
        String msgBody = gson.toJson(response);
        return sendMessage(msgBody);
    }

    public WSCall sendRequest(TcpMessage tcpMessage, boolean needResponse) {
        // Returns null when disconnected or when building or executing the call throws.
        if (!connection.isConnected()) {
            return null;
        }
        WSCall call = null;
        try {
            SocketRequest socketRequest;
            RequestParam requestParam = new RequestParam();

            requestParam.setTimeout(PrinterConfigUtils.getMsgTimeout(context));
            requestParam.setTimeHandler(timeoutHandler);
            socketRequest = new SocketRequest(requestParam, tcpMessage);
            socketRequest.setNeedRsp(needResponse);
            // needResponse drives both flags. On timeout, TimeoutHandler resends once with resend
            // disabled.
            socketRequest.setNeedResend(needResponse);
            call = WSCall.execute(context, socketRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return call;
    }

    public WSCall sendRequest(WSBaseRequest msg, boolean needResponse) {
        // The connection is checked before serializing, which skips the JSON work when offline.
        if (!connection.isConnected()) return null;

        TcpMessage message = new TcpMessage();
        message.setRequest(msg);

        return sendRequest(message, needResponse);
    }

    public void startBindClient() {
        String uid = PrinterConfigUtils.getUserId(context);
        BindRequest bindRequest = new BindRequest();
        bindRequest.setUserid(uid);
        bindRequest.setApptype(Constant.app_type);
        final String bindDeviceId = getBindDeviceId();
        // Without a bound device id, the connection is closed and no bind is sent.
        if (TextUtils.isEmpty(bindDeviceId)) {
            Timber.e("the bind printer id is %s, just close the websocket.",
                    bindDeviceId);
            connection.disConnect(false);
            return;
        }
        bindRequest.setDeviceid(bindDeviceId);
        bindRequest.setSign(bindRequest.getSign());
        // A bind expects a reply, so it is tracked and may be resent once on timeout.
        sendRequest(bindRequest, true);
    }

    public void startHeartBeat() {
        ScheduleTaskService
                .getInstance()
                .getScheduleTaskManager()
                .startSchedule(this, getHeartbeatInterval());
    }

    public void startReBindClient() {
        Timber.d("startReBindClient()");
        int count = PrinterConfigUtils.getReConnectPrinterCount(context);
        // Once the limit is reached, later calls schedule nothing until stopReBindClient resets
        // the count.
        if (reconnectCount >= count) return;
        ScheduleTaskService.getInstance().getScheduleTaskManager().startSchedule(reBindTask, PrinterConfigUtils.getReconnectInterval(context));
    }

    public void stopHeartBeat() {
        ScheduleTaskService.getInstance().getScheduleTaskManager().stopSchedule(this);
        Timber.d("Stop HeartBeat...leave");
    }

    public void stopReBindClient() {
        // The count is reset so the next startReBindClient gets the full number of attempts again.
        reconnectCount = 0;
        ScheduleTaskService.getInstance().getScheduleTaskManager().stopSchedule(reBindTask);
        Timber.d("Stop stopReBindClient...leave");
    }

}
