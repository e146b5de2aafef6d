/*
 * Reads facts about the running app from the Android package manager and activity manager:
 * manifest meta-data, label, version code and name, and the distribution channel. It also checks
 * whether the app is in the foreground or has a task. From Android M upward these checks use this
 * process's importance or the app's own task list, and below M they use the running-task list. The
 * isPackage checks compare the manifest's PACKAGE_NAME meta-data with fixed names. The remaining
 * calls kill the app's processes or record through SpManager that the first launch has happened.
 */
package com.cyrabex.essential.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import com.meituan.android.walle.WalleChannelReader;
import com.cyrabex.essential.manager.SpManager;

import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * 与APK相关的Utils
 */
public class ApkUtil {

    /**
     * 获取APP的类型
     */
    public static int getAppType(Context context) {
        // -1 is returned only when the package lookup fails; an absent app_type key reads as 0
        // from Bundle.getInt.
        int appType = -1;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appType = appInfo.metaData.getInt("app_type");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appType;
    }

    /**
     * 获取应用的名字
     */
    public static String getApplicationName(Context context) {
        PackageManager packageManager;
        ApplicationInfo applicationInfo;

        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty label is the fallback when the package manager cannot find this package.
            return "";
        }
    }

    /**
     * 当前apk对应的渠道来源
     */
    public static String getChannel(Context context) {
        String channel = WalleChannelReader.getChannel(context);
        // When the Walle reader finds no channel, whether null or empty, "google" is used.
        if (TextUtils.isEmpty(channel)) {
            channel = "google";
        }
        return channel;
    }

    /**
     * <application ...>
     * <meta-data android:name="user" android:value="value"></meta-data>
     * </application>
     */
    public static String getMetaValue(Context context, String metaKey) {
        AssertUtil.checkNotNull(context, "context can not be null");
        Bundle metaData = null;
        // A failed lookup, missing meta-data or absent key all give an empty string rather than
        // null.
        String apiKey = "";
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = ai.metaData;
            if (null != metaData) {
                apiKey = metaData.getString(metaKey, "");
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return apiKey;
    }

    public static int getMetaValueInt(Context context, String metaKey) {
        AssertUtil.checkNotNull(context, "context can not be null");
        Bundle metaData = null;
        // A missing key, missing meta-data or failed lookup all give 0, so callers cannot tell
        // these apart from a stored 0.
        int apiKey = 0;
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = ai.metaData;
            if (null != metaData) {
                apiKey = metaData.getInt(metaKey, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return apiKey;
    }

    public static int getSecretKey(Context context) {
        // -1 marks a failed package lookup; as in getAppType, a missing secret_key entry reads as
        // 0.
        int secrentKey = -1;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            secrentKey = appInfo.metaData.getInt("secret_key");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return secrentKey;
    }

    public static int getVersionCode(Context context) {
        AssertUtil.checkNotNull(context, "context can not be null");
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        AssertUtil.checkNotNull(context, "context can not be null");
        // "1.0" is kept only if the lookup throws; a manifest without a version name leaves
        // versionName null, and that null is returned as is.
        String versionName = "1.0";
        try {
            PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 判断是否在前台显示
     */
    public static boolean isAppForeground(Context context) {
        if (context == null) {
            Timber.e("context is null, please conform.");
            return false;
        }

        String packageName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }

        try {
            // From M upward, the foreground state comes from the importance of this process, found
            // by matching its pid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
                if (processList == null) {
                    return false;
                }

                for (ActivityManager.RunningAppProcessInfo processInfo : processList) {
                    if (processInfo.pid == Process.myPid()) {
                        // Returns on the first pid match; if no entry matches, the loop ends and
                        // the final false is returned.
                        return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    }
                }
            } else {
                // Below M, the first entry in the list is taken as the front task, and the app
                // counts as foreground when that task's top activity belongs to this package.
                List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
                if (taskList == null) {
                    return false;
                }

                if (taskList.size() <= 0) {
                    return false;
                }

                ComponentName componentName = taskList.get(0).topActivity;
                if (componentName != null && componentName.getPackageName().equals(packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while querying is logged and turns into a false result.
            Timber.e("isAppForeground(): error : " + e.getMessage());
        }

        return false;
    }

    /**
     * 判断apk是否在运行
     *
     * @return 是否启动
     */
    public static boolean isAppStarted(Context context) {
        if (context == null) {
            Timber.e("context is null, please confirm.");
            return false;
        }
        String pkgName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Unlike isAppForeground, nothing here is caught, so a failure from the activity manager
        // reaches the caller. From M upward, only this app's own tasks are scanned, and any task
        // whose top activity is in this package counts as started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            for (ActivityManager.AppTask appTask : appTasks) {
                ComponentName componentName = appTask.getTaskInfo().topActivity;
                if (componentName != null && componentName.getPackageName().equals(pkgName)) {
                    return true;
                }
            }
        } else {
            // Below M, up to 100 running tasks are scanned for one whose top activity is in this
            // package.
            List<ActivityManager.RunningTaskInfo> recentTasks = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo recentTask : recentTasks) {
                ComponentName componentName = recentTask.topActivity;
                if (componentName != null && componentName.getPackageName().equals(pkgName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isPackageDoku(Context context) {
        String aPackageName = "com.fenmevan.doku";

        // The fixed name is the receiver, so the empty default from getMetaValue simply compares
        // false.
        return aPackageName.equalsIgnoreCase(getMetaValue(context, "PACKAGE_NAME"));
    }

    public static boolean isPackageMain(Context context) {
        String aPackageName = "in.fenmevan.nearbymerchant";

        return aPackageName.equalsIgnoreCase(getMetaValue(context, "PACKAGE_NAME"));
    }

    public static boolean isPackageOversea(Context context) {
        String aPackageName = "in.fenmevan.nearbymerchant.oversea";

        return aPackageName.equalsIgnoreCase(getMetaValue(context, "PACKAGE_NAME"));
    }

    /**
     * Each check is an exact case-insensitive match, so a name that extends another, as this one
     * extends the oversea name, satisfies only its own check.
     */
    public static boolean isPackageOverseaQR(Context context) {
        String aPackageName = "in.fenmevan.nearbymerchant.oversea.qr";

        return aPackageName.equalsIgnoreCase(getMetaValue(context, "PACKAGE_NAME"));
    }

    /**
     * 杀掉进程
     */
    public static void killAllProcess(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null)
            return;
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return;
        // Every process sharing this app's uid is killed, which can include the calling process,
        // so code after this call may not run.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.uid == Process.myUid()) {
                Process.killProcess(appProcess.pid);
            }
        }
    }

    public static void setAlreadyInstalled(Context context) {
        AssertUtil.checkNotNull(context, "context can not be null");
        // Writes is_first_launch as false through a new SpManager on each call.
        SpManager spManager = new SpManager(context);
        spManager.save("is_first_launch", false);
    }
}
