package com.cyrabex.essential.utils;

import android.content.Context;

import java.util.regex.Pattern;

public class ValidateUtil {

    /** Mainland mobile numbers: 11 digits starting with 1. */
    public static boolean isMobile(String str) {
        return str != null && Pattern.matches("^1[3-9]\\d{9}$", str);
    }

    /**
     * A mobile number for the app's region: mainland numbers in the main package, 6 to 15 digits
     * elsewhere.
     */
    public static boolean isMobileNum(Context context, String str) {
        if (str == null) {
            return false;
        }
        if (ApkUtil.isPackageMain(context)) {
            return isMobile(str);
        }
        return Pattern.matches("^\\d{6,15}$", str);
    }

    /** A phone number, where one may be left out: empty, or digits, optionally with dashes or a leading +, 6 to 20 long. */
    public static boolean isPhone(String str) {
        return str != null && (str.isEmpty() || Pattern.matches("^\\+?[\\d-]{6,20}$", str));
    }

    /** Passwords are 6 to 20 letters, digits or symbols without blanks. */
    public static boolean isLeaglePasswd(String str) {
        return str != null && Pattern.matches("^\\S{6,20}$", str);
    }

    public static boolean isInteger(String str) {
        return str != null && Pattern.matches("^-?\\d+$", str);
    }

    public static boolean isNumeric(String str) {
        return str != null && Pattern.matches("^-?\\d+(\\.\\d+)?$", str);
    }
}
