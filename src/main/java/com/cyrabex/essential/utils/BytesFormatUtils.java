/*
 * Converts a hex string into bytes, two digits per byte; null gives an empty array.
 */
package com.cyrabex.essential.utils;

public class BytesFormatUtils {

    public static byte[] toByteArray(String hexString) {
        if (hexString == null) return new byte[]{};

        byte[] bytes;
        hexString = hexString.toLowerCase();
        // An odd trailing digit is dropped: "a3f" gives length 1, and "a3" yields high 10, low 3,
        // so the byte is 0xa3.
        final int len = hexString.length() / 2;
        bytes = new byte[len];
        int cur = 0;
        for (int i = 0; i < len; i++) {
            byte high = (byte) (Character.digit(hexString.charAt(cur), 16) & 0xff);
            byte low = (byte) (Character.digit(hexString.charAt(cur + 1), 16) & 0xff);
            byte value = (byte) (high << 4 | low);
            cur += 2;
            bytes[i] = value;
        }
        return bytes;
    }

}
