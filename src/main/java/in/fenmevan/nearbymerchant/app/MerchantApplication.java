/*
 * Application class that picks a per-process initializer in onCreate and runs it, and keeps the
 * Dagger component and a static handle to itself. The process name found by getProcessName drives
 * AppInitFactory, and attachBaseContext wraps the base context through LanguageManager before
 * onCreate runs.
 */
package in.fenmevan.nearbymerchant.app;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import androidx.multidex.MultiDexApplication;

import com.cyrabex.essential.manager.LanguageManager;

import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;

import java.util.List;

import timber.log.Timber;

/**
 * 应用实例
 */
public class MerchantApplication extends MultiDexApplication {

    /**
     * Assigned at the end of onCreate, so it is not yet this application while the initializer
     * runs.
     */
    public static MerchantApplication instance;
    /**
     * Set by MainProcessInitialization.initComponent; stays null in processes where AppInitFactory
     * returns no initializer.
     */
    public ApplicationComponent applicationComponent;

    /**
     * 获取应用实例
     *
     * @return 当前应用实例
     */
    public static MerchantApplication getInstance() {
        return instance;
    }

    public final String getProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        // Returns null when the process list is unavailable and an empty string when no entry
        // matches this pid; AppInitFactory sends both cases to the main initializer.
        if (processInfoList == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }

    @Override
    public void attachBaseContext(Context base) {
        Timber.d("application----7.0系统随着界面动态设置语言");
        super.attachBaseContext(LanguageManager.attachBaseContext(base));
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public void setApplicationComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化各个进程
        AppInitialization appInitialization = AppInitFactory.getAppInitialization(getProcessName(this));
        if (appInitialization != null) {
            appInitialization.onAppCreate(this);
        }


        instance = this;
    }
}
