/*
 * Static entry point a host app calls to start, restart and stop the push service. init checks the
 * domain, stores the context and target class, reads push settings from the app's manifest
 * meta-data, then starts QFPushService with an Intent carrying all of them as extras. Config and
 * setLogFlag only change what the next start sends, so they belong before init. resetPushUrl
 * reuses the context and class kept by an earlier init, stopping the service and running init
 * again. Failures become coded info strings handed to MessageHandleManger instead of being thrown,
 * and a ServiceConnection keeps the bound service's AIDL proxy in a static field.
 */
package cyrabex.pushlibrary;

import aidl.IPSAidlInterface;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

/**
 * 推送入口管理类
 */
public class QFPushManager {

    /**
     * Set by init after the domain check passes and reused by every later call; resetPushUrl
     * refuses to run while it is still null.
     */
    private static Context mcontext;
    /**
     * Class given to init, sent to the service as the user_intent_class extra and reused by
     * resetPushUrl.
     */
    private static Class mClazz;
    //icon 灰色通知id
    private static int mForeground_id = -1;
    /**
     * Set only through Config; when non-null on API 26 or later it makes startpushservice use
     * startForegroundService.
     */
    private static Notification mNotification;
    //跟踪app  key
    private static String KEY = "";

    private static String APP_TYPE = "";
    //pushLibarary  后台启动
    private static String PUSH_SERVIE_TYPE = "Background";
    //是否开启日志调试开关：true 为打开
    private static boolean LOG_FLAG;
    //pushlibarary所在后台通知 标题，内容
    private static String PUSH_SERVICE_NOTIFY_TITLE;

    private static String PUSH_SERVICE_NOTIFY_CONTENT;
    //设备唯一标志
    private static String szImei;

    /**
     * Cleared to an empty string on every init that passes the domain check.
     */
    private static String mUser_id;

    private static String mToken;

    private static Handler handler1;

    /**
     * Domain from init or resetPushUrl, forwarded to the service as the push_domain extra.
     */
    private static String mPushDomain = "";

    /**
     * The parameters shadow the static fields, hence the class-qualified assignments; the values
     * take effect only on the next startpushservice, that is the next init or resetPushUrl.
     */
    public static void  Config(int mForeground_id, Notification mNotification){
        QFPushManager.mNotification = mNotification;
        QFPushManager.mForeground_id = mForeground_id;
    }

    /**
     * aidl interface
     */
    private static IPSAidlInterface remoteService;

    private static IPSAidlInterface getRemoteService() {
        return remoteService;
    }

    /**
     * Receives the result of bindservice asynchronously: remoteService is null until
     * onServiceConnected runs and is cleared again when the service connection is lost.
     */
    private static ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service){
            try {
                LogUtils.showLogInfo(PushConstant.TAG, "onServiceConnected:");
                remoteService = IPSAidlInterface.Stub.asInterface(service);
            }catch (Exception ex){
                ex.printStackTrace();
                // Failures while wrapping the binder are reported with code -1008 rather than
                // thrown back into the system callback.
                String info= BuildSendDataUtils.getCommonInfo("-1008", "onServiceConnected 异常：" + ex.getMessage());
                MessageHandleManger.getInstance().handleOtherMessage(mcontext, info);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The disconnection is reported to the host with code -1009 before the proxy is
            // dropped.
            String info= BuildSendDataUtils.getCommonInfo("-1009", "onServiceDisconnected");
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, info);
            LogUtils.showLogInfo(PushConstant.TAG, "onServiceDisconnected:");
            remoteService = null;
        }

    };

    /**
     * Steps run in a fixed order: settings and meta-data must be stored before startpushservice,
     * because the Intent extras are read from these static fields at that moment.
     */
    public static void init(Context context, String pushDomain, Class clz) {

        try {
            // A null or empty domain is reported with code -1011 and returns before any field
            // changes, so state from an earlier init is kept.
            if (TextUtils.isEmpty(pushDomain)) {
                String info= BuildSendDataUtils.getCommonInfo("-1011", "cyrabex push url not be null ");
                MessageHandleManger.getInstance().handleOtherMessage(context, info);
                return;
            }
            mPushDomain = pushDomain;
            mUser_id = "";
            mcontext = context;
            mClazz = clz;
            initKey(context);
            startpushservice();
        } catch (Exception ex) {
            // Any exception from meta-data parsing or starting the service ends up here as code
            // -1001.
            String info= BuildSendDataUtils.getCommonInfo("-1001", "startService 启动异常:" + ex.getMessage());
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, info);
        }
    }


    /**
     * Copies five optional meta-data entries into static fields. A present Integer value is turned
     * into its decimal string, so meta-data 5 for QF_PUSH_KEY becomes "5"; absent entries leave
     * the field as it was (KEY empty and PUSH_SERVIE_TYPE "Background" by default). Any other
     * non-string type fails the String cast, and that ClassCastException reaches the catch in
     * init.
     */
    private static void initKey(Context context){
       if (context==null){
          return;
       }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {

                Object obj = info.metaData.get("QF_PUSH_KEY");
                if (obj != null) {
                    if (obj instanceof Integer) {
                        obj= String.valueOf(obj);
                    }
                    KEY = (String) obj;
                }
                Object obj1 = info.metaData.get("PUSH_APP_TYPE");
                if (obj1 != null) {
                    if (obj1 instanceof Integer) {
                        obj1=String.valueOf(obj1);
                    }
                    APP_TYPE = (String) obj1;
                }

                Object obj2 = info.metaData.get("PUSH_SERVICE_TYPE");
                if (obj2 != null) {
                    if (obj2 instanceof Integer) {
                        obj2=String.valueOf(obj2);
                    }
                    PUSH_SERVIE_TYPE = (String) obj2;
                }
                Object obj3 = info.metaData.get("PUSH_SERVICE_NOTIFY_TITLE");
                if (obj3 != null) {
                    if (obj3 instanceof Integer) {
                        obj3=String.valueOf(obj3);
                    }
                    PUSH_SERVICE_NOTIFY_TITLE = (String) obj3;
                }

                Object obj4 = info.metaData.get("PUSH_SERVICE_NOTIFY_CONTENT");
                if (obj4 != null) {
                    if (obj4 instanceof Integer) {
                        obj4=String.valueOf(obj4);
                    }
                    PUSH_SERVICE_NOTIFY_CONTENT = (String) obj4;
                }


            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package only prints the trace; all fields keep their previous values.
            e.printStackTrace();
        }
    }

    private static void bindservice() {
        try {
            Intent it = new Intent();
            it.setClass(mcontext, QFPushService.class);
            // BIND_AUTO_CREATE creates the service if it is not running; failures are reported
            // with code -1002.
            mcontext.bindService(it, conn, Context.BIND_AUTO_CREATE);
        } catch (Exception ex) {
            String info= BuildSendDataUtils.getCommonInfo("-1002", "bindservice 绑定异常:"+ex.getMessage());
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, info);
        }

    }

    /**
     * Returns true when no SDK token is stored or the stored one equals token, and false on a
     * mismatch or any exception; for example, stored "a" with token "b" gives false. The stored
     * value is looked up through WSManager.mContext, not the context argument.
     */
    private static boolean ValidateToken(Context context, String token) {
        try {
            String auth_key = DataManager.getInstance().getSdkTokenInfo(WSManager.mContext);
            if (TextUtils.isEmpty(auth_key)) {
                return true;
            }
            if (auth_key.equals(token)) {
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Checks run in order: a missing context only logs, an empty url reports -1011 and a missing
     * class reports -1077; each returns without touching the running service.
     */
    public static void resetPushUrl(String url) {

        if (mcontext==null){
            Log.i("qfpush","resetPushUrl==Context  not be null");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            String info= BuildSendDataUtils.getCommonInfo("-1011", "cyrabex push ResetPushUrl  url  not be null ");
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, info);
            return;
        }

        if (mClazz==null){
            String info= BuildSendDataUtils.getCommonInfo("-1077", "reset push url error,Context or Clazz not be null");
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, info);
            return;
        }
        mPushDomain = url;
        // Stopping first matters: a service that keeps running keeps hasInit true, and its
        // initPush would ignore the new domain.
        closeSDK();
        init(mcontext,url,mClazz);
    }



    /**
     * Read only when startpushservice builds its Intent, so a change reaches the service on the
     * next init or resetPushUrl.
     */
    public static void setLogFlag(boolean LOG_FLAG) {
        QFPushManager.LOG_FLAG=LOG_FLAG;


    }

    /**
     * 开始启动 pushservice
     */
    private static void startpushservice() {
        // The extra keys must match the ones QFPushService reads back in onStartCommand, initPush
        // and toStartForeground.
        Intent intent = new Intent();
        intent.setClass(mcontext, QFPushService.class);
        // Class is Serializable, so it travels through the Serializable overload and is read back
        // with getSerializableExtra.
        intent.putExtra("user_intent_class", mClazz);
        // Sends -1 when Config was never called.
        intent.putExtra("foreground_id", mForeground_id);
        intent.putExtra("notifycation", mNotification);
        intent.putExtra("appkey", KEY);
        intent.putExtra("apptype", APP_TYPE);
        intent.putExtra("push_servie_type", PUSH_SERVIE_TYPE);
        intent.putExtra("push_domain", mPushDomain);
        intent.putExtra("log_flag", LOG_FLAG);
        // On API 26 and later a foreground start obliges the service to call startForeground soon
        // after, which toStartForeground does with this same notification; without a notification
        // a plain startService is used.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O && mNotification != null){
            mcontext.startForegroundService(intent);
        }else {
            mcontext.startService(intent);
        }
    }

    private static void stopPushService() {
        try {
            Intent intent = new Intent();
            intent.setClass(mcontext, QFPushService.class);
            mcontext.stopService(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Stop failures are reported with code -1016.
            String info= BuildSendDataUtils.getCommonInfo("-1016", "stopPushService 异常："+ex.getMessage());
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, info);
        }


    }

    /**
     * Stops the service, whose onDestroy releases its wake lock and may log out; stopPushService
     * already reports its own errors with -1016, so -1015 only covers anything escaping it.
     */
    public static void closeSDK() {
        try {
            stopPushService();
        } catch (Exception e) {
            String info= BuildSendDataUtils.getCommonInfo("-1015", "closeSDK 异常："+e.getMessage());
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, info);

        }


    }


}
