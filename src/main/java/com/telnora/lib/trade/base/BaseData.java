/*
 * Keeps process-wide mutable static state for the trade library: identity strings, timeout limits,
 * key material, a terminal ID list, a timestamp and a cookie. Any class can read or reassign these
 * fields.
 */
package com.telnora.lib.trade.base;

import java.util.List;

public class BaseData {
    public static String userid = "";
    public static String groupid = "0";
    public static String appid = "0";
    public static String opuid = "0";

    public static final int INIT_TIME_OUT = 15;
    public static final int SEND_RECEIPT_TIME_OUT = 20;
    public static final int LOGIN_TIME_OUT = 30;
    public static final int TRADE_LIST_TIME_OUT = 15;

    /**
     * Not final, unlike the limits above, so other code can change them at runtime.
     */
    public static int OFFINE_TIMEOUT = 20;
    public static int ONLINE_TIMEOUT = 50;
    public static int REVERSAL_TIMES = 0;

    public static byte[] DES_KEY = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static byte[] ENCRYKEY = null;
    public static String DEFAULT_KEY = "ffffffffffffffffffffffffffffffff";
    public static List<String> terminalIDs;
    public static long timeStamp = 0;
    public static final String sdk_version = "sdk_version_1.0.13";

    public static String COOKIE = "";
}
