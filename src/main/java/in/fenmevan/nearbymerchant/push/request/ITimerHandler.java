package in.fenmevan.nearbymerchant.push.request;

import android.content.Context;

/**
 * Told when a request got no answer in time; index -1 means it may be sent again.
 */
public interface ITimerHandler {
    void timeoutHandle(Context context, SocketRequest socketRequest, int index);
}
