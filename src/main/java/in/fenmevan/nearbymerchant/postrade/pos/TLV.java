package in.fenmevan.nearbymerchant.postrade.pos;

/**
 * One BER-TLV data object of the EMV kernel: a hex tag and its value. toString gives tag, length
 * and value as hex, the form the kernel's TLV lists take.
 */
public class TLV {
    public final String tag;
    public final byte[] value;

    public TLV(String tag, byte[] value) {
        this.tag = tag.toUpperCase();
        this.value = value;
    }

    /** Null when the tag is not hex or the value is missing. */
    public static TLV fromData(String tag, byte[] value) {
        if (tag == null || value == null || tag.isEmpty() || !tag.matches("([0-9A-Fa-f]{2})+")) {
            return null;
        }
        return new TLV(tag, value);
    }

    public byte[] getBytesValue() {
        return value;
    }

    public byte getByteValue() {
        return value[0];
    }

    /** The value as it is held, packed BCD digits (e.g. a date 20241231 as 20 24 12 31). */
    public byte[] getBCDValue() {
        return value;
    }

    /** Length in BER form: one byte below 128, else 0x81 or 0x82 and the length bytes. */
    public static String lengthHex(int length) {
        if (length < 0x80) return String.format("%02X", length);
        if (length <= 0xFF) return String.format("81%02X", length);
        return String.format("82%04X", length);
    }

    @Override
    public String toString() {
        return tag + lengthHex(value.length) + BytesUtil.bytes2HexString(value);
    }
}
