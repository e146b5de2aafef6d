package com.landicorp.pbocengine.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A BER-TLV list in order; lookups by tag take the first match.
 */
public class TLVDataList {
    public final List<TLVData> list = new ArrayList<>();

    public static TLVDataList fromBinary(String hex) {
        return fromBinary(ByteUtil.hexString2Bytes(hex));
    }

    /**
     * A tag continues past its first byte while that byte's low five bits are all set, and past
     * each following byte while its top bit is set; a block cut short ends the list.
     */
    public static TLVDataList fromBinary(byte[] data) {
        TLVDataList out = new TLVDataList();
        int pos = 0;
        while (data != null && pos < data.length) {
            int start = pos;
            if ((data[pos++] & 0x1F) == 0x1F) {
                while (pos < data.length && (data[pos++] & 0x80) != 0) {
                }
            }
            if (pos >= data.length) break;
            byte[] tag = new byte[pos - start];
            System.arraycopy(data, start, tag, 0, tag.length);
            int length = data[pos++] & 0xFF;
            if (length > 0x80) {
                int n = length & 0x7F;
                length = 0;
                for (int i = 0; i < n && pos < data.length; i++) length = (length << 8) | (data[pos++] & 0xFF);
            }
            if (pos + length > data.length) break;
            byte[] value = new byte[length];
            System.arraycopy(data, pos, value, 0, length);
            out.addTLV(new TLVData(ByteUtil.bytes2HexString(tag), value));
            pos += length;
        }
        return out;
    }

    public void addTLV(TLVData tlv) {
        if (tlv != null) list.add(tlv);
    }

    public int size() {
        return list.size();
    }

    public TLVData getTLV(int index) {
        return list.get(index);
    }

    public TLVData getTLV(String tag) {
        for (TLVData t : list) {
            if (t.tag.equalsIgnoreCase(tag)) return t;
        }
        return null;
    }

    public boolean contains(String tag) {
        return getTLV(tag) != null;
    }

    public void remove(String tag) {
        list.removeIf(t -> t.tag.equalsIgnoreCase(tag));
    }

    /** The objects with any of the tags, in list order. */
    public TLVDataList getTLVs(String... tags) {
        TLVDataList out = new TLVDataList();
        for (TLVData t : list) {
            for (String tag : tags) {
                if (t.tag.equalsIgnoreCase(tag)) {
                    out.addTLV(t);
                    break;
                }
            }
        }
        return out;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (TLVData t : list) sb.append(t);
        return sb.toString();
    }
}
