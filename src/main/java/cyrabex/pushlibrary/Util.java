/*
 * Static helpers that read device and app details from Build, PackageManager and the wlan0
 * interface file. Most getters start from UNKONW and keep it when the lookup throws or gives an
 * empty value. getDeviceIDString joins a caller-supplied id, the Wi-Fi MAC and the build serial
 * with hyphens.
 */
package cyrabex.pushlibrary;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

/**
 * 手机信息获取工具类
 */
public class Util {
    /**
     * 获取包名
     *
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        // A null context or a failed package lookup returns UNKONW.
        String result = "UNKONW";
        try {
            if (context != null)
                result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取应用版本
     *
     * @param context
     * @return
     */
    public static String getVersion(Context context) {
        // Returns versionName, which is null for a package that declares none, and UNKONW for a
        // null context or a failed lookup.
        String result = "UNKONW";
        try {
            if (context != null)
                result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取设备类型
     *
     * @return
     */
    public static String getAppMobileModel() {
        String result = "UNKONW";

        try {
            // Model and release joined by an underscore, e.g. model X and release 13 give X_13;
            // there is no empty check here.
            result = android.os.Build.MODEL + "_" + android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * 获取生产商
     *
     * @return
     */
    public static String getManufacturer() {
        String tmpStr = "UNKONW";
        try {
            tmpStr = android.os.Build.MANUFACTURER;
            // An empty manufacturer is replaced by UNKONW; the same check appears in the getters
            // below.
            if (TextUtils.isEmpty(tmpStr))
                tmpStr = "UNKONW";
        } catch (Exception ex) {

        }
        return tmpStr;
    }

    /**
     * 获取设备型号
     *
     * @return
     */
    public static String getModel() {
        String tmpStr = "UNKONW";
        try {
            tmpStr = android.os.Build.MODEL;
            if (TextUtils.isEmpty(tmpStr))
                tmpStr = "UNKONW";
        } catch (Exception ex) {

        }
        return tmpStr;
    }

    /**
     * 获取android系统
     *
     * @return
     */
    public static String getplatform() {
        String tmpStr = "UNKONW";
        try {
            // Model and release are concatenated without a separator, e.g. X and 13 give X13.
            tmpStr = android.os.Build.MODEL + android.os.Build.VERSION.RELEASE;
            if (TextUtils.isEmpty(tmpStr))
                tmpStr = "UNKONW";
        } catch (Exception e) {
        }
        return tmpStr;
    }

    /**
     * 获取手机品牌
     *
     * @return
     */
    public static String getBrandName() {
        String tmpStr = "UNKONW";
        try {
            tmpStr = android.os.Build.BRAND;
            if (TextUtils.isEmpty(tmpStr))
                tmpStr = "UNKONW";
        } catch (Exception ex) {

        }
        return tmpStr;
    }

    /**
     * 获取系统版本
     *
     * @return
     */
    public static String getplatform_version() {
        String tmpStr = "UNKONW";
        try {
            tmpStr = android.os.Build.VERSION.RELEASE;
            if (TextUtils.isEmpty(tmpStr))
                tmpStr = "UNKONW";
        } catch (Exception ex) {

        }
        return tmpStr;
    }


    /**
     * 设备唯一标识
     *
     * @param uniquedeviceid
     * @return
     */
    public static String getDeviceIDString(String uniquedeviceid) {
        // For example, id abc gives abc-<mac>-<serial>, each part supplied by the two methods
        // below, which never return an empty string.
        return uniquedeviceid + "-"
                + getLocalMac() + "-"
                + getSerialNum();

    }

    public static String getLocalMac() {
        String str = "";
        String macSerial = "";
        Process pp = null;
        try {
            // Reads the MAC through a shell cat of the wlan0 address file; a failure to start or
            // read only prints the trace.
            pp = Runtime.getRuntime().exec(
                    "cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // Stops at the first line read, trimmed, or at end of stream with nothing read.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (pp != null) {
                // Destroying the process in finally frees it even when reading fails.
                pp.destroy();
            }
        }
        // An empty result, including a failed read, is replaced by a fixed default so the device
        // ID never has an empty part.
        if (TextUtils.isEmpty(macSerial)) {
            macSerial = "000000000000";
        }
        return macSerial;
    }

    public static String getSerialNum() {
        String serialNum = android.os.Build.SERIAL;
        // An empty serial likewise falls back to a fixed default.
        if (TextUtils.isEmpty(serialNum)) {
            serialNum = "0000000000000000";
        }
        return serialNum;
    }




}
