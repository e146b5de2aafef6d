package com.cyrabex.qtsdk.common.util;

/**
 * String checks of the SDK.
 */
public class StringUtils2 {

    /** True for null, "" and text of white space only. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
