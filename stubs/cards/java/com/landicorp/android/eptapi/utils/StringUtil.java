/* Stand-in of the device API's text helpers (vendor library, not served), for the card engine. */
package com.landicorp.android.eptapi.utils;

import java.nio.charset.Charset;

public class StringUtil {
    public static String fromGBK(byte[] data) {
        return data == null ? "" : new String(data, Charset.forName("GBK")).trim();
    }
}
