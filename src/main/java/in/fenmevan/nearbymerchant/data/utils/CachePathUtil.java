/*
 * Builds the string paths of the app's cache folders. Each folder sits under one of two roots: an
 * app folder on shared external storage, or an app-specific external files directory taken from a
 * Context. Only path strings are returned; nothing here creates or checks a directory.
 */
package in.fenmevan.nearbymerchant.data.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CachePathUtil {

    public static final String DOWNLOAD_APK_PATH = "apk";

    public static String getImageCacheDir() {
        return rootCacheDir() + File.separator + "image";
    }

    public static String getImageCacheDir(Context context) {
        return rootCacheDir(context) + File.separator + "image";
    }

    /**
     * With "/" as the separator, the result is the shared root followed by
     * "/image/merchantqrcode".
     */
    public static String getMerchantQrcodeImageCachePath() {
        return getImageCacheDir() + File.separator + "merchantqrcode";
    }

    public static String getMerchantQrcodeImageCachePath(Context context) {
        return getImageCacheDir(context) + File.separator + "merchantqrcode";
    }

    public static String getAPKDir() {
        return rootCacheDir() + File.separator + DOWNLOAD_APK_PATH;
    }

    public static String getLogDir() {
        return rootCacheDir()+File.separator+"log";
    }

    /**
     * This is the shared-storage root that every no-argument getter builds on.
     */
    public static String rootCacheDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "nearMerchant";
    }

    /**
     * This is the Context-based root used by the overloads that take a Context, so their paths
     * differ from the shared-storage ones.
     */
    public static String rootCacheDir(Context context) {
        return context.getExternalFilesDir("nearMerchant").getPath();
    }

    public static String getCerDir() {
        return rootCacheDir() + File.separator + "cer";
    }

    public static final String COUPON_RECEIVE_GUIDE_VIDEO_NAME = "coupon.mp4";

    public static final String USER_QRCODE_BG_NAMR = "qrcodebg.png";

    public static String getVideoCacheDir() {
        return rootCacheDir() + File.separator + "video";
    }

    public static String getPrintDir() {
        return rootCacheDir() + File.separator + "print";
    }
}
