/*
 * Holds the startup state of the main app process in static fields and runs its startup sequence.
 * The constructor stores the context in the static appContext, and initApplication then loads
 * spManager before calling the other init steps, which read both; calling those static steps
 * earlier leaves them with null fields. Server addresses come from a stored environment type plus
 * stored URL overrides, and then the network stack, push, share keys, statistics and Firebase are
 * set up in order. initInFirstActivity repeats part of that work, and clearResourceBeforeExitApp
 * removes the listener and stops the services.
 */
package in.fenmevan.nearbymerchant.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.cyrabex.clientstat.ClientStat;
import com.cyrabex.clientstat.config.StatConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.manager.LanguageManager;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.network.HErrorHandler;
import com.cyrabex.essential.network.HRetrofitCreator;
import com.cyrabex.essential.network.OkHttp3Creator;
import com.cyrabex.essential.network.OkHttpConnectHandler;
import com.cyrabex.essential.network.OkHttpCookieJar;
import com.cyrabex.essential.share.ShareKeys;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DeviceUtil;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.init.callback.InitCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.common.EnvType;
import in.fenmevan.nearbymerchant.data.database.DaoSession;
import in.fenmevan.nearbymerchant.data.database.DbProvider;
import in.fenmevan.nearbymerchant.data.network.MerchantNetErrListener;
import in.fenmevan.nearbymerchant.log.ClientLogService;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.outsidetrade.wlan.WlanService;
import in.fenmevan.nearbymerchant.pay.constant.PayConstant;
import in.fenmevan.nearbymerchant.pay.util.PaySdkUtil;
import in.fenmevan.nearbymerchant.service.PushManager;
import in.fenmevan.nearbymerchant.utils.GoogleServiceUtils;
import in.fenmevan.nearbymerchant.utils.NetWorkUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import timber.log.Timber;

public class MerchantEnvironment {

    /**
     * Set only by initApplication; every method that reads or writes preferences through it needs
     * that call first.
     */
    public static SpManager spManager;

    /**
     * Written by the constructor, so it holds the context of the most recently constructed
     * instance and is shared by all of them.
     */
    public static Context appContext;

    /**
     * Environment chosen by initServerApiUrl; it starts as online and is reset to online on each
     * call before the stored choice is read.
     */
    public static EnvType mEnvType = EnvType.ENV_TYPE_ONLINE;
    /**
     * Created once by initNetwork and kept so that clearResourceBeforeExitApp can remove the same
     * object from errorHandler.
     */
    public static MerchantNetErrListener netErrListener;
    /**
     * The handler from HRetrofitCreator, kept only when it is an HErrorHandler; otherwise it stays
     * null and the exit cleanup skips the listener.
     */
    public static HErrorHandler errorHandler;

    public MerchantEnvironment(Context appContext) {
        MerchantEnvironment.appContext = appContext;
    }

    public static void configCyrabexManager(String appKey, String sessionId, String deviceId, List<String> payTypes,
                                          InitCallBack callBack) {
        // 仅在A8pos国内设备上配置
        if (DeviceUtil.isA8posCnDevice()) {
            // Only A8pos devices in China configure the payment SDK. Elsewhere nothing happens and
            // callBack is never called. The session id is passed in cookie form, e.g. "abc"
            // becomes "sessionid=abc;". init gives the SDK its data engine (and the card engine on APOS).
            CyrabexManager.getInstance().init(appContext);
            // Both base URLs come from stored overrides with ConstValue defaults and get a
            // trailing slash, e.g. a stored value ending in "/api" is sent ending in "/api/".
            CyrabexManager.getInstance()
                    .sdkConfig(appContext, appKey, "sessionid=" + sessionId + ";",
                            SpManager.getInstance(appContext).getString("swipeCardUrl", ConstValue.SERVER_OPENAPI2_CYRABEX) + "/",
                            SpManager.getInstance(appContext).getString("payServerUrl", ConstValue.SERVER_API_CYRABEX) + "/",
                            deviceId, payTypes, callBack);
        }
    }

    public static void initFresco(Context context) {
        Fresco.initialize(context);
    }

    public static DaoSession getDaoSession(Context context) {
        return DbProvider.getDaoSession(context);
    }

    /**
     * 根据保存的环境类型和配置初始化服务端地址
     */
    public static void initServerApiUrl() {
        // The reset means a missing or empty "evn_type" always ends in the online environment.
        mEnvType = EnvType.ENV_TYPE_ONLINE;
        String typename = spManager.getString("evn_type", "");
        if (!TextUtils.isEmpty(typename)) {
            // A stored name that is not an EnvType constant makes valueOf throw
            // IllegalArgumentException.
            mEnvType = EnvType.valueOf(typename);
        }
        // Each known type sets the pay debug flag (false only for online) and switches ConstValue
        // to that environment before any overrides are applied.
        switch (mEnvType) {
            case ENV_TYPE_ONLINE:
                PayConstant.DEBUG = false;
                ConstValue.changeEvnToOnline();
                break;
            case ENV_TYPE_ONLINE_TEST:
                PayConstant.DEBUG = true;
                ConstValue.changeEvnToOnlineTest();
                break;
            case ENV_TYPE_QA:
                PayConstant.DEBUG = true;
                ConstValue.changeEnvToQA();
                break;
            case ENV_TYPE_OFFLINE:
                PayConstant.DEBUG = true;
                ConstValue.changeEnvToOffLine();
                break;
            default:
                break;
        }
        // Called first with ten empty strings and then with the ten stored overrides, each read
        // with an empty default; the second call's argument order must match the first's.
        ConstValue.changeUrlByConfig("", "", "", "", "", "", "", "", "", "");
        ConstValue.changeUrlByConfig(spManager.getString("fenmevanServerUrl", ""),
                spManager.getString("qtServerUrl", ""), spManager.getString("payServerUrl", ""),
                spManager.getString("payQueryServerUrl", ""), spManager.getString("bigMerchantServerUrl",
                        ""), spManager.getString("specialSaleUrl", ""), spManager.getString("swipeCardUrl",
                        ""), spManager.getString("initUrl", ""), spManager.getString("globalUrl", ""),
                spManager.getString("pushURL", ""));
        try {
            // Uses the host of SERVER_O_CYRABEX as it stands after the environment switch and the
            // URL overrides above, so this must run last. A malformed URL leaves the previous
            // value in place.
            OkHttpCookieJar.DOMAIN_ILLEGAL = new URL(ConstValue.SERVER_O_CYRABEX).getHost();
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        }
    }

    public static void initNetwork(Context context) {
        NetWorkUtil.initNetWork(context, UserCache.getInstance(context).getSessionId());
        // The handler initNetWork installed gets the app's listener; clearResourceBeforeExitApp
        // removes it again.
        if (HRetrofitCreator.errorHandler instanceof HErrorHandler) {
            errorHandler = (HErrorHandler) HRetrofitCreator.errorHandler;
            // The listener is made once and reused, so a repeated call, as from
            // initInFirstActivity, hands the same object to addNetErrorListener.
            if (netErrListener == null) {
                netErrListener = new MerchantNetErrListener();
            }
            errorHandler.addNetErrorListener(netErrListener);
        }
        OkHttpUtils.getInstance().setOkHttpClient(OkHttp3Creator.instance(context).getOkHttp3Client());
        UpdateManager.getUpdateManager().init(context);
        // 设置本次会话的初始化分享信息
        spManager.save("app_share_info",
                "{\n  \"link\": \"http://www.merchant-pay.example\",\n  \"title\": \"示例商户-支付即会员，一步完成收款和推广！\",\n  \"desc\": \"零成本开通微信支付、支付宝\",\n  \"imgUrl\": \"https://near.merchant-pay.example/op_upload/12/146520507436.png\"\n}");
    }

    public static void initLogTools(Context context) {
        new CyrabexLogLibrary.Builder().build().init(context);
    }

    public static void initCyrabex(Context context) {
        StatConfig config = StatConfig.getInstance();
        // Client statistics events are written under a "clientstat" folder in the app's private
        // files directory.
        config.setEventFilePath(new File(context.getFilesDir(), "clientstat").getPath());
        ClientStat.initWithConfig(config);
    }

    public static void initPrinter(Context context) {
        // Only turns print support on for the listed device types; on other devices the setting is
        // left as it was and never cleared here.
        if (DeviceUtil.isA8posDevice() || DeviceUtil.isSummiDevice()
                || DeviceUtil.isCastlesDevice() || DeviceUtil.isWelberaDevice() || DeviceUtil.isPaxDevice() || DeviceUtil.isI9100Device()) {
            SettingConfigUtils.setSupportPrint(context, true);
        }
    }

    public static void initStatistic(Context context) {
        NearStatistic.setDebugMode(ConstValue.DEBUG_MODE);
    }

    /**
     * 每次App更新时，清除几个关键缓存的地方
     */
    public final void clearAppCache() {
        // Only these two keys are removed on an update; all other preferences survive.
        String cacheAppConfigKey = "cacheAppConfig_4_3_1";
        String cacheAppInitKey = "cache_app_init_notify_change";

        // 在App更新时，把这两个地方的缓存清掉
        Timber.i("App update, try to clear app cache {'%s' '%s'}.", cacheAppConfigKey, cacheAppInitKey);

        spManager.remove(cacheAppConfigKey);
        spManager.remove(cacheAppInitKey);

        // The logs read the keys back, so after the removes they show the empty default.
        Timber.i("the cache of app config info is '%s' after clear.",
                spManager.getString(cacheAppConfigKey, ""));
        Timber.i("the cache of app init info is '%s' after clear.",
                spManager.getString(cacheAppInitKey, ""));
    }

    public final void stopClientLogService() {
        Intent mIntent = new Intent();
        mIntent.setClass(appContext, ClientLogService.class);
        appContext.stopService(mIntent);
    }

    public final void stopWlanService() {
        Intent mIntent = new Intent();
        mIntent.setClass(appContext, WlanService.class);
        appContext.stopService(mIntent);
    }

    /**
     * The listener is removed only when initNetwork set both fields; the two services are stopped
     * whether or not they were started.
     */
    public void clearResourceBeforeExitApp() {
        if (null != errorHandler && null != netErrListener) {
            errorHandler.removeNetErrorListener(netErrListener);
        }
        OkHttpConnectHandler.getInstance().clear();
        stopWlanService();
        stopClientLogService();
    }

    /**
     * 更新版本记录，如果是新的版本，就做清理缓存等工作
     */
    public final void updateVersionRecord() {
        String appVersionKey = "app_version";

        // 如果版本有变化，则认为是新的版本，清除缓存
        if (isAppVersionChanged()) {
            // Must run before the save below, because isAppVersionChanged compares against the
            // value that the save overwrites.
            clearAppCache();
        }

        // 记录当前的版本
        spManager.save(appVersionKey, ApkUtil.getVersionName(appContext));
    }

    public final void startClientLogService() {
        ClientLogUtil.init(appContext);
        Intent mIntent = new Intent();
        mIntent.setClass(appContext, ClientLogService.class);
        appContext.startService(mIntent);
    }

    /**
     * On a system locale change it reapplies the language that LanguageManager has recorded, so
     * the app keeps its own choice; registerLocaleReceiver registers it.
     */
    public BroadcastReceiver localeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                Timber.d("系统切换了语言-----重新设置应用语言");
                LanguageManager.getInstance(context).setRecordedLanguage();
            }
        }
    };

    public void initApplication(Application context) {
        GoogleServiceUtils.googleServiceCheck(context);
        NearLogger.i("MerchantEnvironment", "appInit in application onCreate");
        // Must be set before the steps below, since updateVersionRecord, initServerApiUrl and
        // initNetwork all use it.
        spManager = SpManager.getInstance(appContext);

        initLogTools(appContext);
        //初始化日志工具

        registerLocaleReceiver();
        updateVersionRecord();

        // Chooses the server addresses before the network stack and the SDKs below are set up.
        initServerApiUrl();
        //启动推送
        startPushService(appContext);
        initNetwork(appContext);
        initFresco(appContext);

        initStatistic(appContext);
        initPrinter(appContext);
        initShareKeys();
        // initShareKeys has to run first, because this reads the WeChat app id it stores.
        PaySdkUtil.init(ShareKeys.getWxAppId());
        initCyrabex(appContext);
        //初始化Firebase
        initFirebase();

        //初始化Firebase之后再启动
        startClientLogService();
    }

    public final void registerLocaleReceiver() {
        //初始化设置语言
        LanguageManager.getInstance(appContext).setRecordedLanguage();
        appContext.registerReceiver(localeChangeReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    public void initInFirstActivity() {
        Timber.v("appInit in first activity");
        // A null appContext means no MerchantEnvironment has been constructed yet; then this
        // throws instead of setting anything up.
        if (null != appContext) {
            startPushService(appContext);
            initNetwork(appContext);
            boolean mDebug = ConstValue.DEBUG_MODE;
            // Debug mode is only ever switched on here, never off.
            if (mDebug) {
                NearStatistic.setDebugMode(mDebug);
            }
            initShareKeys();
        } else {
            throw new RuntimeException("you should call initInApplication() method in Application onCreate method");
        }
    }

    public final void startPushService(Context context) {
        //启动推送
        PushManager.getInstance(context).startService();
    }

    public final void initShareKeys() {
        ShareKeys.setWxAppId(ApkUtil.getMetaValue(appContext, "WX_APP_ID"));
        // QQ_APP_ID is read as an int meta value and turned into a string, e.g. 1234 becomes
        // "1234".
        String qqAppId = String.valueOf(ApkUtil.getMetaValueInt(appContext, "QQ_APP_ID"));
        String qqAppKey = ApkUtil.getMetaValue(appContext, "QQ_APP_KEY");
        ShareKeys.setQqAppid(qqAppId);
        ShareKeys.setQqAppkey(qqAppKey);
    }

    public final boolean isAppVersionChanged() {
        // 如果跟上次的版本不一样，则认为是更新过
        String appVersionKey = "app_version";
        String localSaveVersion = spManager.getString(appVersionKey, "");
        String curEnvVersion = ApkUtil.getVersionName(appContext);

        // True when no version was saved yet, as on a first run, or when the current name is
        // non-empty and differs ignoring case; e.g. saved "4.32.10" with current "4.32.11" gives
        // true, while an empty current name gives false.
        return TextUtils.isEmpty(localSaveVersion) ||
                (!TextUtils.isEmpty(curEnvVersion) && !localSaveVersion.equalsIgnoreCase(curEnvVersion));
    }

    public final void initFirebase() {
        // Runs only when GoogleServiceUtils reports Google services usable; any exception from the
        // Firebase setup is printed and swallowed, so startup goes on.
        if (GoogleServiceUtils.googleServiceUsable) {
            Timber.d("开始初始化Firebase");
            try {
                FirebaseApp.initializeApp(appContext);
                FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
