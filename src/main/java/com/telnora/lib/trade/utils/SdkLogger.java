package com.telnora.lib.trade.utils;

/**
 * The SDK's info log, written through T.
 */
public class SdkLogger {
    public static void info(String tag, String msg) {
        T.i(tag, msg);
    }
}
