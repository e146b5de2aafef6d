/*
 * Timeout callback that resends a timed-out request once more when the index is -1.
 */
package in.fenmevan.nearbymerchant.push.request;

import android.content.Context;

public class TimeoutHandler implements ITimerHandler {
    @Override
    public void timeoutHandle(Context context, SocketRequest socketRequest, int index) {
        if (socketRequest == null) return;
        // Any other index is ignored. A request with no RequestParam is also dropped without
        // resending.
        if (-1 == index) {
            RequestParam param = socketRequest.getParam();
            if (param == null) return;

            // Send the request once more without further resends
            socketRequest.setNeedResend(false);
            WSCall.execute(context, socketRequest);
        }
    }
}
