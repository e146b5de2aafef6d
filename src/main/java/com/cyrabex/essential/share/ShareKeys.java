package com.cyrabex.essential.share;

/**
 * The app ids the share and pay SDKs are registered with, set at start from the manifest.
 */
public class ShareKeys {

    private static String wxAppId;
    private static String qqAppid;
    private static String qqAppkey;

    public static String getWxAppId() {
        return wxAppId;
    }

    public static void setWxAppId(String id) {
        wxAppId = id;
    }

    public static String getQqAppid() {
        return qqAppid;
    }

    public static void setQqAppid(String id) {
        qqAppid = id;
    }

    public static String getQqAppkey() {
        return qqAppkey;
    }

    public static void setQqAppkey(String key) {
        qqAppkey = key;
    }
}
