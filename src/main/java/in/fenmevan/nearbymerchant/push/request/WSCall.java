package in.fenmevan.nearbymerchant.push.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import in.fenmevan.nearbymerchant.push.proxy.connection.OkHttpWebSocketConnection;

/**
 * Sends a request on the order websocket. One that needs an answer waits in WSClient's requests
 * until the answer cancels it; when its timeout passes first, its timer handler is told (index -1
 * while it may be resent).
 */
public class WSCall {
    private static final Handler TIMER = new Handler(Looper.getMainLooper());

    private final Context context;
    private final SocketRequest request;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            WSClient.socketRequests.remove(request.getSequenceNumber());
            RequestParam param = request.getParam();
            if (param != null && param.getTimeHandler() != null) {
                param.getTimeHandler().timeoutHandle(context, request, request.isNeedResend() ? -1 : 0);
            }
        }
    };

    private WSCall(Context context, SocketRequest request) {
        this.context = context;
        this.request = request;
    }

    public static WSCall execute(Context context, SocketRequest request) {
        WSCall call = new WSCall(context, request);
        request.setHttp(call);
        if (request.isNeedRsp()) {
            WSClient.socketRequests.put(request.getSequenceNumber(), request);
            int timeout = request.getParam() == null ? 90 * 1000 : request.getParam().getTimeout();
            TIMER.postDelayed(call.timeout, timeout);
        }
        OkHttpWebSocketConnection.getInstance(context).sendMessage(request.getMessage().getBody());
        return call;
    }

    public void cancel() {
        TIMER.removeCallbacks(timeout);
        WSClient.socketRequests.remove(request.getSequenceNumber());
    }
}
