/*
 * Reports facts about the device: which POS terminal family it is, judged from the upper-cased
 * Build.MODEL and Build.MANUFACTURER, which features those families have, the OS version, the
 * network type and the keep-screen-on flag. The id helpers chain together: getAccountBindDeviceId
 * uses the serial number on card-reading or SUNMI terminals, and otherwise falls back to
 * getUniqueDeviceId. That method uses ANDROID_ID, or a random id that is created once and stored
 * through SpManager.
 */
package com.cyrabex.essential.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.cyrabex.essential.manager.SpManager;

import java.util.Locale;
import java.util.UUID;

/**
 * Device facts. The POS models are told apart by Build.MANUFACTURER and Build.MODEL, read on every
 * call.
 */
public class DeviceUtil {

    /**
     * The SpManager key for the random fallback id. Renaming it would make existing installs
     * generate a new id.
     */
    private static final String SP_UDID = "string_unique_device_id";

    private static String model() {
        // Null-safe and upper-cased with a fixed locale, so model checks ignore case and don't
        // depend on the default locale.
        return Build.MODEL == null ? "" : Build.MODEL.toUpperCase(Locale.ENGLISH);
    }

    private static String maker() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase(Locale.ENGLISH);
    }

    public static boolean isA8posDevice() {
        // "APOS A8" doesn't start with "A8", so the new model needs its own exact check.
        return model().startsWith("A8") || isNewA8posDevice();
    }

    public static boolean isNewA8posDevice() {
        return model().equals("APOS A8");
    }

    /** The overseas build of the A8 terminal. */
    public static boolean isA8posOvsDevice() {
        // Only A8 models whose model string contains "OVS" count as overseas; every other A8
        // counts as the CN build.
        return isA8posDevice() && model().contains("OVS");
    }

    public static boolean isA8posCnDevice() {
        return isA8posDevice() && !isA8posOvsDevice();
    }

    public static boolean isPaxDevice() {
        return maker().contains("PAX");
    }

    public static boolean isSummiDevice() {
        return maker().contains("SUNMI");
    }

    public static boolean isCastlesDevice() {
        return maker().contains("CASTLES");
    }

    public static boolean isWelberaDevice() {
        return maker().contains("WELBERA");
    }

    public static boolean isI9100Device() {
        return model().contains("I9100");
    }

    /** Terminals with a built-in card reader. */
    public static boolean isSupportSwipeCard() {
        // SUNMI is not in this list; getAccountBindDeviceId adds it separately.
        return isA8posDevice() || isPaxDevice() || isCastlesDevice() || isWelberaDevice() || isI9100Device();
    }

    /** Terminals that take trades from an ECR (cash register) app. */
    public static boolean isSupportECRSystem() {
        return isA8posDevice() || isPaxDevice() || isCastlesDevice();
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersionStr() {
        return Build.VERSION.RELEASE;
    }

    @SuppressLint("HardwareIds")
    public static String getSNNum() {
        String sn = Build.SERIAL;
        // The platform's UNKNOWN placeholder is treated the same as no serial and becomes "".
        return sn == null || Build.UNKNOWN.equals(sn) ? "" : sn;
    }

    /**
     * A stable id of this install: ANDROID_ID, or a random id kept in the settings when there is
     * none.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SpManager spManager = SpManager.getInstance(context);
        id = spManager.getString(SP_UDID, "");
        if (TextUtils.isEmpty(id)) {
            // A random UUID with the dashes removed is 32 hex characters. It is saved once and
            // reused by every later call on this install.
            id = UUID.randomUUID().toString().replace("-", "");
            spManager.save(SP_UDID, id);
        }
        return id;
    }

    /**
     * The id an account is bound to: the terminal serial number on POS devices, otherwise the
     * unique device id.
     */
    public static String getAccountBindDeviceId(Context context) {
        String sn = getSNNum();
        // A POS terminal whose serial number is empty still falls back to the unique device id.
        if ((isSupportSwipeCard() || isSummiDevice()) && !TextUtils.isEmpty(sn)) {
            return sn;
        }
        return getUniqueDeviceId(context);
    }

    /**
     * "wifi", "mobile" or "none".
     */
    public static String getNetworkAccessMode(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // "none" covers a missing ConnectivityManager, no active network, or a network that is not
        // connected yet.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static void setIsScreenStayLight(Activity activity, boolean stayLight) {
        if (activity == null) {
            return;
        }
        if (stayLight) {
            // FLAG_KEEP_SCREEN_ON only applies while this window is visible; clearing it lets the
            // normal screen timeout apply again.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
