package com.cyrabex.ecrcompluginlib.utils;

/**
 * Byte conversions of the ECR message format (big-endian numbers, hex text for logs and digests).
 */
public class NumberUtil {

    /** Two bytes, high byte first, as 0..65535. */
    public static int byte2ToUnsignedShort(byte[] bytes) {
        return ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
    }

    /** Four bytes, high byte first. */
    public static byte[] intToByte4(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** Lower-case hex, two digits a byte; "" for null. */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
