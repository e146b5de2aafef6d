/*
 * Session teardown and background push control for the app. reLogin and clearAndReLogin optionally
 * show a toast. They then call clearAppCache, which wipes stored config, user data, WebView
 * cookies and outside-trade settings. Last, restartLoginActivity finishes open activities and
 * launches the login screen through an implicit URI intent limited to this package. Both
 * startPushService overloads funnel into startWebSocketService, which starts the WebSocket service
 * only for a logged-in user with a nonzero printer plan; stopPushService stops it by action. The
 * remaining helpers read the operator display name and open the system app-details settings page.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeConfig;
import in.fenmevan.nearbymerchant.push.WebSocketService;
import in.fenmevan.nearbymerchant.service.PushManager;

import java.io.Serializable;

import timber.log.Timber;

public class CommonUtils {
    /**
     * Extra key under which startWebSocketService stores the optional Serializable command for the
     * service.
     */
    public static final String COMMAND = "command";

    /**
     * reset the outside trade config.
     */
    public static void clearOutSideTradeConfig(Context context) {
        // Removes the two stored outside-trade preferences, then resets the static
        // OutSideTradeConfig fields to the values set here, with encryption switched back on, so
        // stored and in-memory settings are cleared together.
        SpManager.getInstance(context).remove("out_side_trade_pos_key");
        SpManager.getInstance(context).remove("flag_outside_trade_need_encrypt");
        OutSideTradeConfig.OUTSIDETRADE_AES_KEY = "YOUR_OUTSIDE_TRADE_AES_KEY";
        OutSideTradeConfig.IS_NEED_ENCRYPT = true;
    }

    /**
     * clear web view cookie.
     */
    public static void clearWebViewCookie(Context context) {
        Timber.v("clear web view cookie...");
        CookieSyncManager cookieSyncManager;
        // The instance is created on every version because the pre-Lollipop branch below needs it
        // for sync.
        cookieSyncManager = CookieSyncManager.createInstance(context);
        CookieManager cookieManager;
        cookieManager = CookieManager.getInstance();

        cookieManager.removeAllCookie();
        // From API 21 CookieManager.flush writes the removal to storage; older releases rely on
        // CookieSyncManager.sync instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            cookieSyncManager.sync();
        }
    }

    /**
     * restart login activity.
     */
    public static void restartLoginActivity(Context context) {
        // Activities tracked by AppManager are finished before the login screen is started.
        AppManager.finishAllActivity();
        Intent intent;
        intent = new Intent();
        intent.setData(Uri.parse("nearmcht://view-login"));
        // NEW_TASK lets this start from a non-Activity context such as the application context;
        // setPackage keeps the implicit URI intent from resolving to another app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            //If there is not an activity related to the intent.
            Timber.e(e, "restart login activity fail.");
        }
    }

    /**
     * show login page.
     */
    public static void reLogin(Context context, boolean shortDuration) {
        // A null context is ignored entirely, so nothing is cleared and no screen is started.
        if (context == null) {
            return;
        }

        // The flag only controls whether a short toast is shown; clearing and the restart run
        // either way.
        if (shortDuration) {
            ToastUtil.showShort(context, R.string.please_login_again);
        }
        clearAppCache(context);
        restartLoginActivity(context);
    }

    /**
     * show login page.
     */
    public static void clearAndReLogin(Context context) {
        // Defaults to showing the toast.
        clearAndReLogin(context, true);
    }

    /**
     * show login page.
     */
    public static void clearAndReLogin(Context context, boolean shortDuration) {
        if (context == null) {
            return;
        }

        // Here a true flag shows a long toast; apart from that this path matches reLogin.
        if (shortDuration) {
            ToastUtil.showLong(context, context.getString(R.string.please_login_again));
        }
        clearAppCache(context);
        restartLoginActivity(context);
    }

    /**
     * clear all cache of app include webview cookie.
     */
    public static void clearAppCache(Context context) {
        clearAppMainConfigCache(context);
        clearUserInfo(context);
        clearWebViewCookie(context);
        clearOutSideTradeConfig(context);
    }

    /**
     * clear app main config cache.
     */
    public static void clearAppMainConfigCache(Context context) {
        SpManager.getInstance(context).remove(SpKey.STRING_HOME_SERVICES);
        new AppConfigModelCache(context).clear();
    }

    /**
     * logout user.
     */
    public static void clearUserInfo(Context context) {
        // Releases logging resources and the user cache first, then clears the config and pay
        // caches and stops push through PushManager. It also drops the stored latest-message
        // timestamps and the last-settlement key, so the next session starts without them.
        CyrabexLogLibrary.getInstance().releaseRes(context);
        UserCache.getInstance(context).clear();
        new AppConfigModelCache(context).clear();
        new AcquirePayConfigEntityCache(context).clear();
        PushManager.getInstance(context).stopService();
        SpManager spManager = SpManager.getInstance(context);
        spManager.remove(SpKey.LONG_TIMESTAMP_LATEST_DATA_MSG);
        spManager.remove(SpKey.LONG_TIMESTAMP_LATEST_SYSTEM_MSG);
        spManager.remove("string_bea_last_settle");
    }

    /**
     * start push service.
     */
    public static void startPushService(Context context) {
        startPushService(context, null);
    }

    /**
     * stop push service.
     */
    public static void stopPushService(Context context) {
        // The intent is matched by action and limited to this package, the same action that
        // startWebSocketService sets on its start intent.
        Intent websocketIntent = new Intent("in.fenmevan.nearbymerchant.push.WebSocketService");
        websocketIntent.setPackage(context.getPackageName());
        context.stopService(websocketIntent);
    }

    /**
     * start push service with command.
     */
    public static void startPushService(Context context, Serializable command) {
        startWebSocketService(context, command, null);
    }

    /**
     * start web socket service.
     */
    public static void startWebSocketService(Context context, Serializable command, Bundle b) {
        try {
            // Both guards return silently: there is no service start without a logged-in user or
            // without a printer plan.
            if (!UserCache.getInstance(context).hasLogin()) {
                return;
            }
            if (!hasSetPrintPlan(context)) {
                return;
            }
            Intent intent = new Intent(context, WebSocketService.class);
            intent.setAction("in.fenmevan.nearbymerchant.push.WebSocketService");
            intent.setPackage(context.getPackageName());
            // A null command or bundle is simply left out of the intent; bundle extras are added
            // after the command, so a bundle key equal to COMMAND replaces it.
            if (command != null) {
                intent.putExtra(COMMAND, command);
            }

            if (b != null) {
                intent.putExtras(b);
            }
            // startService can throw, for example IllegalStateException when the app is in the
            // background on Android 8 and later; the catch logs it through NearLogger instead of
            // propagating it.
            context.startService(intent);
        } catch (Exception e) {
            NearLogger.log(e);
        }
    }

    /**
     * get op ui name.
     */
    public static String getOpUIName(Context context) {
        String name = UserCache.getInstance(context).getOpName();
        // A null or empty operator name falls back to the localized main-account label.
        if (TextUtils.isEmpty(name)) {
            name = context.getString(R.string.operator_main_account);
        }
        return name;
    }

    /**
     * has set print plan.
     */
    public static boolean hasSetPrintPlan(Context context) {
        // Any nonzero plan value counts as set; 0 means no plan.
        return (SettingConfigUtils.getPrinterPlan(context) != 0);
    }

    /**
     * 打开应用详情设置页面
     *
     * @param context this context
     */
    public static boolean startAppDetail(Context context) {

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // resolveActivity returns null when no activity handles the settings action, so the method
        // reports false without trying to start it.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Log.e("CommonUtils", "openIgnoreBatteryOptPage: con't find 'android.settings.APPLICATION_DETAILS_SETTINGS'");
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }
}
