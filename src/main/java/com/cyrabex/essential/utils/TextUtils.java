/*
 * Null-safe text checks: null or zero length counts as empty, and equals hands off to the
 * platform's TextUtils.equals.
 */
package com.cyrabex.essential.utils;

public class TextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return android.text.TextUtils.equals(a, b);
    }
}
