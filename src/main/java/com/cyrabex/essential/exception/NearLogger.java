/*
 * Writes to Android Log or standard output only while the global debugEnabled flag is true, and
 * setDebug flips that flag for every caller at once. Each method checks the flag on every call, so
 * turning it off silences later messages without any change to callers.
 */
package com.cyrabex.essential.exception;

import android.util.Log;

/**
 * 错误信息输出类
 */
public class NearLogger {
    /**
     * 是否输出 debug 信息，默认为 true
     */
    public static boolean debugEnabled = true;

    /**
     * 设置是否输出 debug 信息
     * @param enableDebug 是否输出 debug 信息
     */
    public static void setDebug(boolean enableDebug) {
        debugEnabled = enableDebug;
    }

    public static void e(String tag, String message) {
        if (debugEnabled) {
            Log.e(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (debugEnabled) {
            Log.w(tag, message);
        }
    }
    public static void i(String tag, String message) {
        if (debugEnabled) {
            Log.i(tag, message);
        }
    }

    /**
     * The stack trace goes to standard error through printStackTrace, not through Log.
     */
    public static void log(Throwable e) {
        if (debugEnabled) {
            e.printStackTrace();
        }
    }

    public static void print(String message) {
        if (debugEnabled) {
            System.out.println(message);
        }
    }

}
