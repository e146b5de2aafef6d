/*
 * Static helpers that cut fields out of a track-2 string around its separator, which is '=' or, if
 * there is none, 'D'. For "1234567890123456=2512101..." the card number is "1234567890123456", the
 * expiry is "2512" and the service code is "101".
 */
package com.landicorp.pbocengine.reader;

public final class TrackUtil {
    private TrackUtil() {}

    /**
     * Returns -1 for null or empty input; '=' wins when both characters are present.
     */
    private static int findCardSeparator(String track) {
        if (track == null || track.isEmpty()) {
            return -1;
        }
        int ret = track.indexOf('=');
        if (ret < 0) {
            ret = track.indexOf('D');
        }
        return ret;
    }

    public static String getCardNo(String track) {
        int idx = findCardSeparator(track);
        String ret = "";
        if (idx != -1) {
            ret = track.substring(0, idx);
        }
        return ret;
    }

    /**
     * Only a two-character value is padded with one leading zero, so "01" becomes "001"; other
     * lengths and null pass through unchanged.
     */
    public static String getCardSN(String sn) {
        if (sn != null && sn.length() == 2) {
            sn = "0" + sn;
        }
        return sn;
    }

    public static String getExpireDate(String track) {
        String ret = "";
        // Adding 1 first turns a missing separator into 0, which is what the test below checks for
        // instead of -1.
        int idx = findCardSeparator(track) + 1;
        if (idx != 0) {
            int end = idx + 4;
            if (end <= track.length()) {
                ret = track.substring(idx, end);
            }
        }
        return ret;
    }

    public static String getServiceCode(String track) {
        int idx = findCardSeparator(track);

        if (idx == -1) {
            return "";
        }

        // skip separator and the 4-digit expiry date
        idx += 5;
        // e.g. a separator at 16 gives idx 21 and end 24; a track shorter than 24 characters
        // returns "".
        int end = idx + 3;
        if (end > track.length()) {
            return "";
        }
        return track.substring(idx, end);
    }

    public static boolean isValidCard(String track2) {
        int idx = findCardSeparator(track2);
        return idx != -1;
    }
}
