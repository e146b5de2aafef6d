/*
 * Forwards to android.util.Log at four levels, but only while the public static isShow is true;
 * clearing it silences every call process-wide.
 */
package com.telnora.lib.trade.utils;

import android.util.Log;

/**
 * Log调试类
 */
public class MLog {

    public static boolean isShow = true;

    public static void d(String tag, String mess) {
        if (isShow)
            Log.d(tag, mess);
    }

    public static void v(String tag, String mess) {

        if (isShow)
            Log.v(tag, mess);
    }

    public static void i(String tag, String mess) {
        if (isShow)
            Log.i(tag, mess);
    }

    public static void e(String tag, String mess) {
        if (isShow)
            Log.e(tag, mess);
    }

}
