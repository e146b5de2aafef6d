/*
 * Static entry points that pass events, timed events and pause/resume calls on to ClientStat, plus
 * a stored clock offset. setTimeDiff saves local minus server time in milliseconds through
 * SpManager and gives ClientStat the same offset in seconds. getTimeDiff reads the saved value
 * back, and it is 0 until it has been set once. Every onEvent and onSdkEvent overload ends in
 * onSdkEvent(context, key, params), which also logs the event while debugMode is on.
 */
package in.fenmevan.nearbymerchant.manager;

import android.content.Context;

import com.cyrabex.clientstat.ClientStat;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.UserCache;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * The app's statistics entry: hands events on to ClientStat and keeps the difference between the
 * local clock and the server's (ms, local minus server).
 */
public class NearStatistic {

    private static final String SP_TIME_DIFF = "stat_server_time_diff";

    /**
     * Process-wide and off until setDebugMode(true); it only controls the Timber log in
     * onSdkEvent.
     */
    private static boolean debugMode = false;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setUserId(Context context, String userId) {
        ClientStat.onUserSignIn(userId);
    }

    /** @param serverTime the server's time in seconds */
    public static void setTimeDiff(Context context, long serverTime) {
        // serverTime is in seconds, so it is scaled to ms first: local 10,500 ms and server 8 s
        // give diff 2,500 ms.
        long diff = System.currentTimeMillis() - serverTime * 1000;
        SpManager.getInstance(context).save(SP_TIME_DIFF, diff);
        // The division truncates toward zero before the int cast, so 2,500 ms becomes 2 s for
        // ClientStat while the full milliseconds stay stored.
        ClientStat.setTimeDiff((int) (diff / 1000));
    }

    public static long getTimeDiff(Context context) {
        return SpManager.getInstance(context).getLong(SP_TIME_DIFF, 0);
    }

    public static void onEvent(Context context, String eventKey) {
        onSdkEvent(context, eventKey, null);
    }

    public static void onEvent(Context context, String eventKey, String label) {
        Map<String, String> params = new HashMap<>(1);
        // A null label is still put into the map under "label", because HashMap accepts null
        // values.
        params.put("label", label);
        onSdkEvent(context, eventKey, params);
    }

    public static void onSdkEvent(Context context, String eventKey) {
        onSdkEvent(context, eventKey, null);
    }

    public static void onSdkEvent(Context context, String eventKey, Map<String, String> params) {
        if (debugMode) {
            Timber.d("event %s %s", eventKey, params);
        }
        ClientStat.onEvent(context, eventKey, params);
    }

    /** Adds whether a merchant or one of its operators did it. */
    public static void onSdkEventWithAccountRole(Context context, String eventKey) {
        Map<String, String> params = new HashMap<>(1);
        // The role text comes from UserCache as it stands at the time of the call.
        params.put("role", UserCache.getInstance(context).getMerchantRole());
        onSdkEvent(context, eventKey, params);
    }

    public static void onSdkEventValue(Context context, String eventKey, int value, Map<String, String> params) {
        // Unlike the other wrappers, these go straight to ClientStat and skip the debug log.
        ClientStat.onEventValue(context, eventKey, params, value);
    }

    public static void onSdkEventBegin(Context context, String eventKey) {
        ClientStat.onEventBegin(context, eventKey);
    }

    public static void onSdkEventEnd(Context context, String eventKey, Map<String, String> params) {
        ClientStat.onEventEnd(context, eventKey, params);
    }

    public static void onPause(Context context) {
        ClientStat.onPause(context);
    }

    public static void onResume(Context context) {
        ClientStat.onResume(context);
    }
}
