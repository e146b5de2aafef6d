/*
 * Gathers device, network and app identity details, keeping most results in public static fields
 * so that later calls return the stored value instead of querying the system again.
 * getNetworkTypeCode reads the active connection, turns Wi-Fi, no connection or a telephony
 * network type into one number, and passes it through classifyNetworkType; getNetworkTypeName maps
 * that code to a label. getDeviceUuid derives a name-based UUID from the Android ID, and falls
 * back first to getImei and then to a random UUID. Permission checks come before each telephony or
 * connectivity query, and a denied permission yields a placeholder string or code 0.
 */
package com.cyrabex.clientstat.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfo2 {
    /**
     * Cache fields: null means the value has not been computed yet, and once a getter stores a
     * non-null value it returns that value without querying again.
     */
    public static String operatorName;
    public static String wifiMac;
    public static String imei;
    public static String deviceUuid;
    public static String networkTypeName;
    public static String appName;
    public static String versionName;

    static {
        new DecimalFormat("#.##");
    }

    /**
     * Reduces a TelephonyManager network type to a coarse code: 1, 2 or 3 for the grouped mobile
     * types, -1 and -101 passed through, and 0 for anything else. For example, NETWORK_TYPE_HSPA
     * gives 2 and NETWORK_TYPE_UNKNOWN (0) falls to the default and gives 0.
     */
    public static int classifyNetworkType(final int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_LTE: {
                return 3;
            }
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN: {
                return 1;
            }
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_UMTS: {
                return 2;
            }
            // -1 and -101 are not telephony constants. They are the markers getNetworkTypeCode
            // sets for no connection and for Wi-Fi, so they must pass through unchanged for
            // getNetworkTypeName to recognise them.
            case -1: {
                return -1;
            }
            case -101: {
                return -101;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * On NameNotFoundException it returns an empty string without storing it, so the next call
     * tries the lookup again.
     */
    public static String getAppName(final Context context) {
        if (DeviceInfo2.appName != null) {
            return DeviceInfo2.appName;
        }
        try {
            final PackageManager packageManager = context.getPackageManager();
            return DeviceInfo2.appName = packageManager.getApplicationLabel(packageManager
                    .getApplicationInfo(context.getPackageName(), 0)).toString();
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public static String getDeviceUuid(final Context context) {
        if (DeviceInfo2.deviceUuid != null) {
            return DeviceInfo2.deviceUuid;
        }
        // Read from secure settings by key. If it is null, getBytes below throws, and the catch
        // turns that into an empty result that is still cached.
        final String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        String uuidText;
        try {
            UUID uuid;
            // Any ID other than that fixed value is hashed by nameUUIDFromBytes, so the same ID
            // always produces the same UUID string.
            if (!"9774d56d682e549c".equals(androidId)) {
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
            } else {
                // The IMEI is used only when it is a real value, not one of the two placeholder
                // strings that getImei returns for a denied permission or a null device ID.
                final String imei2 = getImei(context);
                if (imei2 != null && !"no permission".equals(imei2)
                        && !"000000000000000".equals(imei2)) {
                    uuid = UUID.nameUUIDFromBytes(imei2.getBytes("utf8"));
                } else {
                    // A random UUID lives only in the static cache, so a new process gets a
                    // different one.
                    uuid = UUID.randomUUID();
                }
            }
            uuidText = uuid.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            uuidText = "";
        }
        // Stored even when it is the empty string from the catch, so a failure is not retried.
        return DeviceInfo2.deviceUuid = uuidText;
    }

    /**
     * A denied READ_PHONE_STATE returns "no permission" without caching it, so a later call made
     * after the permission is granted can still read the ID. A null device ID is replaced by a
     * fixed placeholder, which is cached and which getDeviceUuid filters out.
     */
    public static String getImei(final Context context) {
        if (DeviceInfo2.imei != null) {
            return DeviceInfo2.imei;
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED) {
            return "no permission";
        }
        String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .getDeviceId();
        if (deviceId == null) {
            deviceId = "000000000000000";
        }
        return DeviceInfo2.imei = deviceId;
    }

    /**
     * Maps the code from getNetworkTypeCode to a label: -101 gives "WIFI", and 1, 2 and 3 give
     * "2G", "3G" and "4G". 0 and any unlisted code share one escaped label, and -1 has its own.
     */
    public static String getNetworkTypeName(final Context context) {
        if (DeviceInfo2.networkTypeName != null) {
            return DeviceInfo2.networkTypeName;
        }
        String networkTypeName = null;
        switch (getNetworkTypeCode(context)) {
            default: {
                networkTypeName = "\u672a\u77e5";
                break;
            }
            case 0: {
                networkTypeName = "\u672a\u77e5";
                break;
            }
            case -1: {
                networkTypeName = "\u65e0";
                break;
            }
            case -101: {
                networkTypeName = "WIFI";
                break;
            }
            case 2: {
                networkTypeName = "3G";
                break;
            }
            case 1: {
                networkTypeName = "2G";
                break;
            }
            case 3: {
                networkTypeName = "4G";
                break;
            }
        }
        return networkTypeName;
    }

    /**
     * Returns 0 if network-state permission is denied. A connected, available Wi-Fi network
     * becomes -101 and a mobile network becomes the telephony type; when there is no usable
     * connection the result is -1. Other connection types keep 0. An exception keeps whatever
     * value was set before it. For example, mobile on LTE passes NETWORK_TYPE_LTE to
     * classifyNetworkType and gets 3.
     */
    public static int getNetworkTypeCode(final Context context) {
        int networkType = 0;
        try {
            if (ContextCompat.checkSelfPermission(context,
                    "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_DENIED) {
                return 0;
            }
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()
                    && activeNetworkInfo.isConnected()) {
                final int type = activeNetworkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    networkType = -101;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    networkType = ((TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
                }
            } else {
                networkType = -1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return classifyNetworkType(networkType);
    }

    /**
     * Starts from a default escaped label, which stays if nothing matches or an exception occurs;
     * that outcome is cached like a match. A denied permission returns "no permission" without
     * caching it.
     */
    public static String getOperatorName(final Context context) {
        if (DeviceInfo2.operatorName != null) {
            return DeviceInfo2.operatorName;
        }
        String operatorName = "\u672a\u77e5";
        try {
            if (ContextCompat.checkSelfPermission(context,
                    "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED) {
                return "no permission";
            }
            final TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            final String subscriberId = telephonyManager.getSubscriberId();
            // With no subscriber ID, it falls back to the SIM operator code, but only when the SIM
            // state is READY.
            if (subscriberId == null) {
                if (TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState()) {
                    final String simOperator = telephonyManager.getSimOperator();
                    if (simOperator != null) {
                        // The SIM operator code is compared by exact equality, while the
                        // subscriber ID further down is compared with startsWith because only its
                        // leading digits are checked.
                        if (simOperator.equals("46000") || simOperator.equals("46002")
                                || simOperator.equals("46007")) {
                            operatorName = "\u4e2d\u56fd\u79fb\u52a8";
                        } else if (simOperator.equals("46001")) {
                            operatorName = "\u4e2d\u56fd\u8054\u901a";
                        } else if (simOperator.equals("46003")) {
                            operatorName = "\u4e2d\u56fd\u7535\u4fe1";
                        }
                    }
                }
            } else if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")
                    || subscriberId.startsWith("46007")) {
                operatorName = "\u4e2d\u56fd\u79fb\u52a8";
            } else if (subscriberId.startsWith("46001")) {
                operatorName = "\u4e2d\u56fd\u8054\u901a";
            } else if (subscriberId.startsWith("46003")) {
                operatorName = "\u4e2d\u56fd\u7535\u4fe1";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return DeviceInfo2.operatorName = operatorName;
    }

    /**
     * Not cached: a null context or a null package name gives an empty string.
     */
    public static String getPackageName(final Context context) {
        if (context != null && context.getPackageName() != null) {
            return context.getPackageName();
        }
        return "";
    }

    /**
     * Any exception returns "1.0" without caching it. A null versionName is stored as null, so the
     * next call queries again.
     */
    public static String getVersionName(final Context context) {
        if (DeviceInfo2.versionName != null) {
            return DeviceInfo2.versionName;
        }
        try {
            return DeviceInfo2.versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "1.0";
        }
    }

    /**
     * A null context returns an empty string without caching it. When Wi-Fi is not the connected
     * network the empty string is cached, so later calls return it even after Wi-Fi connects. A
     * null from readWifiMac is stored as null, so that case is retried.
     */
    public static String getWifiMac(final Context context) {
        if (DeviceInfo2.wifiMac != null) {
            return DeviceInfo2.wifiMac;
        }
        String readWifiMac = "";
        if (context == null) {
            return "";
        }
        if (isWifiConnected(context)) {
            readWifiMac = readWifiMac(context);
        }
        if (readWifiMac != null && readWifiMac.length() > 0) {
            // Normalises to lowercase with dashes, for example "AA:BB:CC:DD:EE:FF" becomes
            // "aa-bb-cc-dd-ee-ff"; readWifiMac already applies the same form.
            readWifiMac = readWifiMac.replace(":", "-").toLowerCase(Locale.getDefault());
        }
        return DeviceInfo2.wifiMac = readWifiMac;
    }

    /**
     * The context must be non-null. Returns true only when the active network is connected and of
     * type Wi-Fi.
     */
    public static boolean isWifiConnected(final Context context) {
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected()
                && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Gets the WifiManager through the application context. Returns null when Wi-Fi is disabled,
     * when the MAC address is null, or when any exception is thrown.
     */
    public static String readWifiMac(final Context context) {
        try {
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (wifiManager.isWifiEnabled()) {
                final String macAddress = connectionInfo.getMacAddress();
                if (macAddress != null) {
                    return macAddress.replace(":", "-").toLowerCase(Locale.getDefault());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
