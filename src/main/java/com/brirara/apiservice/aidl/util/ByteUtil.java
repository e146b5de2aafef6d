/*
 * Turns single numbers into big-endian byte arrays and joins such arrays into one.
 */
package com.brirara.apiservice.aidl.util;

/**
 * Big-endian byte forms of the key parameters sent to the pinpad.
 */
public class ByteUtil {

    public static byte[] getBytes(byte value) {
        return new byte[]{value};
    }

    public static byte[] getBytes(char value) {
        // Keeps only the low 8 bits of the char, so a char above 0xFF loses its high byte.
        return new byte[]{(byte) value};
    }

    public static byte[] getBytes(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] getBytes(int value) {
        // Example: 0x01020304 gives {0x01, 0x02, 0x03, 0x04}.
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** Joins the arrays in order. */
    public static byte[] merage(byte[]... parts) {
        int length = 0;
        // A null part throws NullPointerException here, before any copying.
        for (byte[] part : parts) length += part.length;
        byte[] out = new byte[length];
        int pos = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, pos, part.length);
            pos += part.length;
        }
        return out;
    }
}
