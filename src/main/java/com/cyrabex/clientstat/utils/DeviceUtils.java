/*
 * Maps each device field an event needs to one DeviceInfo2 getter and passes the context through
 * unchanged. The event model's field names thus stay separate from where the values come from.
 */
package com.cyrabex.clientstat.utils;

import android.content.Context;

/**
 * The device fields of an event, under the names the event model reads; the values come from
 * DeviceInfo2.
 */
public class DeviceUtils {

    /**
     * The app id is the package name.
     */
    public static String getAppId(Context context) {
        return DeviceInfo2.getPackageName(context);
    }

    public static String getNetEnv(Context context) {
        return DeviceInfo2.getNetworkTypeName(context);
    }

    public static String getAppName(Context context) {
        return DeviceInfo2.getAppName(context);
    }

    public static String getAppVer(Context context) {
        return DeviceInfo2.getVersionName(context);
    }

    public static String getOperator(Context context) {
        return DeviceInfo2.getOperatorName(context);
    }

    /**
     * The udid is DeviceInfo2's device UUID.
     */
    public static String getUdid(Context context) {
        return DeviceInfo2.getDeviceUuid(context);
    }

    public static String getMac(Context context) {
        return DeviceInfo2.getWifiMac(context);
    }

    public static String getImei(Context context) {
        return DeviceInfo2.getImei(context);
    }
}
