/* Stand-in of the device API's byte helpers (vendor library, not served), for the card engine and the A8 trade SDK. */
package com.landicorp.android.eptapi.utils;

public class BytesUtil {
    public static String bytes2HexString(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    public static byte[] hexString2Bytes(String hex) {
        if (hex == null) return new byte[0];
        if (hex.length() % 2 == 1) hex = "0" + hex;
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    public static byte[] subBytes(byte[] data, int start, int length) {
        byte[] out = new byte[length];
        System.arraycopy(data, start, out, 0, length);
        return out;
    }

    /** Big-endian: {0x01, 0x00} gives 256. */
    public static int bytesToInt(byte[] data) {
        int v = 0;
        for (byte b : data) v = (v << 8) | (b & 0xFF);
        return v;
    }
}
