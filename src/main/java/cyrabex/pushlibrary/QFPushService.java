/*
 * Long-running Service that QFPushManager starts with its settings as Intent extras. Each start
 * command installs the crash handler, applies the log flag, on API 26+ goes to the foreground with
 * the supplied notification, and on the first start per instance hands the domain, key, app type
 * and target class to WSManager and asks it for a push token. A partial wake lock is taken on the
 * first start and held until onDestroy, which also drops the foreground state, resets hasInit and
 * may log out through PushControlerIml.
 */
package cyrabex.pushlibrary;

import aidl.IPSAidlInterface;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public class QFPushService extends Service {

    /**
     * Foreground id used when the start Intent carries no foreground_id extra.
     */
    private static final int GRAY_SERVICE_ID = 1001;
    private PowerManager.WakeLock wakeLock;

    private final String SERVICE_TYPE_FORE = "Foreground";

    private final String SERVICE_TYPE_BACK = "Background";

    private Class clazz;

    /**
     * Logs out only when PushControlerIml reports its unbind state as true.
     */
    private void closeSDK() {
        boolean ss = PushControlerIml.getInstance().getUnbindState();
        if (ss) {
            PushControlerIml.getInstance().unlogin();
        }
    }

    /*
    获取webSokcet 必须的信息。包括token 等
     */

    public boolean hasInit = false;

     /**
      * Given to WSManager in initPush; any message it receives, whatever its content, makes
      * WSManager fetch the push token again.
      */
     public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WSManager.getInstance().getPushTK();
        }
    };

    private void initPush(Intent intent) {
        LogUtils.showLogInfo( "PSDK_LOG", "QFPushService  initPus  hasInith:"+hasInit);
         // hasInit belongs to the instance and is reset in onDestroy, so only the first start
         // after creation configures WSManager.
         if (hasInit){
            return;
        }
        Class clazz = (Class) intent.getSerializableExtra("user_intent_class");
        String appkey = intent.getStringExtra("appkey");
        String apptype = intent.getStringExtra("apptype");
        String url=intent.getStringExtra("push_domain");
        WSManager.getInstance().setdomain(url);
        WSManager.getInstance().setContext(this);
        WSManager.getInstance().setHandler(handler);
        WSManager.getInstance().setkey(appkey, apptype);
        WSManager.getInstance().setIntentService(clazz);
        WSManager.getInstance().getPushTK();
        // Set last, so an exception in the calls above leaves it false and the next start tries
        // again.
        hasInit=true;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;

    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.showLogInfo( "PSDK_LOG", "QFPushService:onCreate");
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    @Override
    public void onDestroy() {
        // Passing true also removes the foreground notification.
        stopForeground(true);
        hasInit=false;
        // Releasing a lock that is not held throws, hence the isHeld check.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
        closeSDK();
        LogUtils.showLogInfo(PushConstant.TAG, "QFPushServiceonDestroy");
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.showLogInfo( "PSDK_LOG", "QFPushService:onStartCommand");
        CrashHandler.getInstance().setCustomCrashHanler(this);
        // A null intent comes from the system restarting the service after its process was killed;
        // then only the wake lock step runs.
        if (intent != null) {
            boolean log_Flag=intent.getBooleanExtra("log_flag",false);
            LogUtils.PrintLogFlag(log_Flag);
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                toStartForeground( intent);

            }

            initPush(intent);
        }
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (wakeLock == null) {
            // PARTIAL_WAKE_LOCK keeps the CPU running with the screen off; acquired without a
            // timeout, it stays held until onDestroy.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PushSdk:MyWakeLock");
            wakeLock.acquire();
        }
        return super.onStartCommand(intent, flags, startId);
    }



  /*
  通过notifyCation 做前台服务
   */

    public void toStartForeground(Intent intent) {

        Notification notify = intent.getParcelableExtra("notifycation");
        int foregrund_id = intent.getIntExtra("foreground_id", GRAY_SERVICE_ID);
        // Without a notification the service stays in the background even after
        // startForegroundService.
        if (notify == null) {
            LogUtils.showLogInfo("PSDK_LOG", "QFPushService:toStartForeground notifycation is null ");
            return;
        }
        startForeground(foregrund_id, notify);
    }



    private final IPSAidlInterface.Stub mBinder = new IPSAidlInterface.Stub() {

        @Override
        public void closeSdk() throws RemoteException {

        }
    };

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
       LogUtils.showLogInfo(PushConstant.TAG, "unbindService");
    }


}
