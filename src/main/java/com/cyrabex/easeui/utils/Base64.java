package com.cyrabex.easeui.utils;

/**
 * Base64 text of the signature image; flags as in android.util.Base64 (2 = no line wraps).
 */
public class Base64 {
    public static String encodeToString(byte[] data, int flags) {
        return android.util.Base64.encodeToString(data, flags);
    }
}
