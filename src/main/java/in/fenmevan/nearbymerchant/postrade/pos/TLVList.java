package in.fenmevan.nearbymerchant.postrade.pos;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The data objects of a BER-TLV block, looked up by tag.
 */
public class TLVList {
    public final Map<String, TLV> tlvs = new LinkedHashMap<>();

    public static TLVList fromBinary(String hex) {
        return fromBinary(BytesUtil.hexString2Bytes(hex));
    }

    /**
     * Multi-byte tags continue while the first byte's low five bits are all set and, after it,
     * while a byte has its top bit set. A block cut short ends the list.
     */
    public static TLVList fromBinary(byte[] data) {
        TLVList list = new TLVList();
        int pos = 0;
        while (pos < data.length) {
            int tagStart = pos;
            if ((data[pos++] & 0x1F) == 0x1F) {
                while (pos < data.length && (data[pos++] & 0x80) == 0x80) {
                }
            }
            if (pos >= data.length) break;
            String tag = BytesUtil.bytes2HexString(BytesUtil.subBytes(data, tagStart, pos - tagStart));
            int length = data[pos++] & 0xFF;
            if (length > 0x80) {
                int count = length & 0x7F;
                length = 0;
                for (int i = 0; i < count && pos < data.length; i++) {
                    length = (length << 8) | (data[pos++] & 0xFF);
                }
            }
            if (pos + length > data.length) break;
            list.tlvs.put(tag, new TLV(tag, BytesUtil.subBytes(data, pos, length)));
            pos += length;
        }
        return list;
    }

    public TLV getTLV(String tag) {
        return tlvs.get(tag.toUpperCase());
    }

    public boolean contains(String tag) {
        return tlvs.containsKey(tag.toUpperCase());
    }
}
