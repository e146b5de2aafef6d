/*
 * Sends printf-style messages to logcat under the tag of one shared static config. debug (and log,
 * which forwards to it) prints only when the config reports debug; info, warn and error always
 * print. setConfig may replace the config at any time and affects every later call.
 */
package com.cyrabex.qtsdk.common.util;

import android.util.Log;

import com.cyrabex.qtsdk.ui.common.LogConfig2;

/**
 * The SDK's log: printf-style messages to logcat under one tag, debug lines only when the config
 * asks for them.
 */
public class Logger2 {

    private static LogConfig2 sConfig = LogConfig2.createConfig(false);

    public static void setConfig(LogConfig2 config) {
        // A null config is ignored, so sConfig is never null and the log methods never fail on it.
        if (config != null) {
            sConfig = config;
        }
    }

    public static void log(String format, Object... args) {
        debug(format, args);
    }

    public static void debug(String format, Object... args) {
        // The check comes before formatting, so no String.format work is done when debug lines are
        // off.
        if (sConfig.isDebug()) {
            Log.d(sConfig.getTag(), format(format, args));
        }
    }

    public static void debug(Throwable tr, String format, Object... args) {
        if (sConfig.isDebug()) {
            Log.d(sConfig.getTag(), format(format, args), tr);
        }
    }

    public static void info(String format, Object... args) {
        Log.i(sConfig.getTag(), format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(sConfig.getTag(), format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(sConfig.getTag(), format(format, args));
    }

    public static void error(Throwable tr, String format, Object... args) {
        Log.e(sConfig.getTag(), format(format, args), tr);
    }

    private static String format(String format, Object... args) {
        // A null format prints the text "null" and does not throw.
        if (format == null) {
            return "null";
        }
        // With no args the format is logged as is, so text holding a literal % such as "100%" does
        // not throw. With args, a bad pattern throws from String.format.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
