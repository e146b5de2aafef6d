/*
 * Wraps android.util.Log so that every call is silent unless the shared static isTesting flag is
 * true; it starts false, so callers must set it to see output. Calls that pass a className log
 * under the tag plus "--->[className]:  ", while single-argument calls use the bare tag.
 */
package com.telnora.lib.trade.utils;

import android.util.Log;

public class T {

    public static String tag;
    public static Boolean isTesting;

    static {
        // Defaults are a fixed tag with logging switched off.
        T.tag = "android_pay_sdk";
        T.isTesting = false;
    }

    public static void d(final String className, final String msg) {
        if (T.isTesting) {
            Log.d(T.tag + "--->[" + className + "]:  ", msg);
        }
    }

    public static void e(final String className, final String msg) {
        if (T.isTesting) {
            Log.e(T.tag + "--->[" + className + "]:  ", msg);
        }
    }

    public static void i(final String className, final String msg) {
        if (T.isTesting) {
            Log.i(T.tag + "--->[" + className + "]:  ", msg);
        }
    }

    public static void i(final String msg) {
        if (T.isTesting) {
            Log.i(T.tag, msg);
        }
    }

    public static void v(final String className, final String msg) {
        if (T.isTesting) {
            Log.v(T.tag + "--->[" + className + "]:  ", msg);
        }
    }

    public static void w(final String className, final String msg) {
        if (T.isTesting) {
            Log.w(T.tag + "--->[" + className + "]:  ", msg);
        }
    }

    public static void w(final String msg) {
        if (T.isTesting) {
            Log.w(T.tag, msg);
        }
    }

}
