package com.landicorp.pbocengine.util;

/**
 * One BER-TLV data object: a hex tag and its value bytes. toString gives tag, length and value in
 * hex.
 */
public class TLVData {
    public final String tag;
    public final byte[] value;

    public TLVData(String tag, byte[] value) {
        this.tag = tag == null ? "" : tag.toUpperCase();
        this.value = value == null ? new byte[0] : value;
    }

    public static TLVData fromData(String tag, byte[] value) {
        return new TLVData(tag, value);
    }

    public String getTag() {
        return tag;
    }

    /** A data object with a tag and a value. */
    public boolean isValid() {
        return !tag.isEmpty() && value.length > 0;
    }

    /** The value in hex. */
    public String getValue() {
        return ByteUtil.bytes2HexString(value);
    }

    public byte[] getBytesValue() {
        return value;
    }

    public byte getByteValue() {
        return value.length == 0 ? 0 : value[0];
    }

    /** The value as held: packed BCD digits, e.g. a date 20241231 as 20 24 12 31. */
    public byte[] getBCDValue() {
        return value;
    }

    /** A numeric (BCD) value as its digits in GBK text: 00 00 01 00 gives "00000100". */
    public byte[] getGBKNumberValue() {
        return ByteUtil.toGBK(ByteUtil.bytes2HexString(value));
    }

    public static String lengthHex(int length) {
        if (length < 0x80) return String.format("%02X", length);
        if (length <= 0xFF) return String.format("81%02X", length);
        return String.format("82%04X", length);
    }

    @Override
    public String toString() {
        return tag + lengthHex(value.length) + ByteUtil.bytes2HexString(value);
    }
}
