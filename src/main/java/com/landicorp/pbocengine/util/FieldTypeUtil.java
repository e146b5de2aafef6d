package com.landicorp.pbocengine.util;

/**
 * Fixed-length fields of the engine's messages.
 */
public class FieldTypeUtil {
    /**
     * Pads value with pad up to length, on the left when left is set ("12", true, '0', 8 gives
     * "00000012"); a longer value is returned unchanged.
     */
    public static String addPadding(String value, boolean left, char pad, int length) {
        StringBuilder sb = new StringBuilder(value == null ? "" : value);
        while (sb.length() < length) {
            if (left) sb.insert(0, pad);
            else sb.append(pad);
        }
        return sb.toString();
    }
}
