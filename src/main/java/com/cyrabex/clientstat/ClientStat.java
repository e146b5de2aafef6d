package com.cyrabex.clientstat;

import android.content.Context;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.utils.Logger;

import java.util.Map;

/**
 * This class provides a collection of "helper" methods for capturing statistic
 * data. Every call is passed on to {@link StatProxy}, which builds the event
 * together with the device info and hands it to its event handler.
 * <p/>
 * For timed events call onEventBegin to begin count, do something and call
 * onEventEnd to finish.
 * <ul>
 * <li>ClientStat.onEvent(this, "1")
 * <li>ClientStat.onEventBegin(this, "1")
 * <li>ClientStat.onEventEnd(this, "1")
 * <li>ClientStat.initWithConfig(new MyStatConfig())
 * </ul>
 */

public class ClientStat {
    /**
     * This is the StatConfig singleton until initWithConfig replaces it along with the proxy's
     * config, so the user, location and time-diff setters below write to the config the proxy
     * holds.
     */
    public static StatConfig config = StatConfig.getInstance();
    public static StatProxy proxy = StatProxy.getInstance();

    /**
     * init with some config, such as AppID, you may not need to use this method
     * @param config see {@link StatConfig} , set AppID here
     */
    public static void initWithConfig(StatConfig config) {
        // A null config is ignored and the current one is kept.
        if (config != null) {
            proxy.setConfig(config);
            ClientStat.config = config;
        }
    }

    /**
     * call statProxy to log event.
     * @param context
     * @param eventKey
     */
    public static void onEvent(Context context, String eventKey) {
        // Passes a null parameter map.
        onEvent(context, eventKey, null);
    }

    /**
     * call statProxy to log event
     * @param context
     * @param eventKey
     * @param parameter
     */
    public static void onEvent(Context context, String eventKey,
                               Map<String, String> parameter) {

        if (context == null) {
            Logger.e("ClientStat", "unexpected null context in onEvent");
            return;
        }

        proxy.onEvent(context, eventKey, parameter);
    }

    /**
     * call statProxy to begin count event.
     * @param context
     * @param eventKey
     */
    public static void onEventBegin(Context context, String eventKey) {

        if (context == null) {
            Logger.e("ClientStat",
                    "unexpected null context in onEventBegin");
            return;
        }

        proxy.onEventBegin(context, eventKey);
    }

    /**
     * call onEventEnd to finish.
     * @param context
     * @param eventKey
     */

    public static void onEventEnd(Context context, String eventKey) {
        // There is no null-context check on this path; the context goes straight to the proxy.
        onEventEnd(context, eventKey, null);
    }

    /**
     * finish a timed event and log its duration
     * @param context
     * @param eventKey
     * @param parameter
     */
    public static void onEventEnd(Context context, String eventKey,
                                  Map<String, String> parameter) {
        proxy.onEventEnd(context, eventKey, parameter);
    }

    /**
     * log an event with the given value
     * @param context
     * @param eventKey
     * @param parameter
     * @param value
     */
    public static void onEventValue(Context context, String eventKey,
                                    Map<String, String> parameter, int value) {
        // Logged as event type 2 with the given value, and with no null-context check.
        proxy.onEventValue(context, eventKey, parameter, value);
    }

    /**
     * onPause
     * @param context
     */
    public static void onPause(Context context) {

        // StatProxy.onPause has an empty body, so this records nothing. The same holds for
        // onResume.
        proxy.onPause(context);
    }

    /**
     * onResume
     * @param context
     */
    public static void onResume(Context context) {
        proxy.onResume(context);
    }

    /**
     * sign in then fill userId to config.
     * @param userId
     */
    public static void onUserSignIn(String userId) {
        config.setUserId(userId);
    }

    /**
     * onSignOff
     */
    public static void onUserSignOff() {
        // Stores an empty string, not null.
        config.setUserId("");
    }

    /**
     * set location of current user,
     * <p/>
     * stored in the config as "x,y"
     * @param x The x coordinate
     * @param y The y coordinate
     */
    public static void setLocation(double x, double y) {
        // Uses the default double-to-string form, so (116.3, 39.9) becomes "116.3,39.9".
        config.setLnglat(x + "," + y);
    }

    /**
     * set timediff of current user
     * @param timeDiff The timeDiff value
     */
    public static void setTimeDiff(int timeDiff) {
        config.setTimeDiff(timeDiff);
    }

    /**
     * 获取统计配置
     * @return 返回调用的统计配置
     */
    public StatConfig getStatConfig() {
        return config;
    }
}
