package com.cyrabex.essential.hybrid;

import android.content.Context;

import java.io.File;

/**
 * Where the downloaded H5 package lives and how its pages are addressed.
 */
public class HybridUpdateValue {

    private static final String HYBRID_DIR = "hybrid";

    /** The folder the H5 package is unpacked into (no trailing separator). */
    public static String getHybridPrefixUrlLocalPath(Context context) {
        return new File(context.getFilesDir(), HYBRID_DIR).getAbsolutePath();
    }

    /** The file:// prefix of pages in the unpacked package. */
    public static String getHybridPrefixUrl(Context context) {
        return "file://" + getHybridPrefixUrlLocalPath(context);
    }

    /** A page of the package shipped in the app's assets. */
    public static String getHybridPrefixAssetLocalPath(String url) {
        return "file:///android_asset/" + HYBRID_DIR + url;
    }

    /** A new file name for an image the page asks to save. */
    public static String getDownloadImageName() {
        return "img_" + System.currentTimeMillis() + ".jpg";
    }
}
