/* Stand-in of the device API's output buffer (vendor library, not served), for the card engine: a kernel call fills it. */
package com.landicorp.android.eptapi.utils;

public class BytesBuffer {
    public byte[] data = new byte[0];

    public BytesBuffer() {
    }

    public BytesBuffer(byte[] data) {
        setData(data);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public BytesBuffer subBytes(int start, int length) {
        return new BytesBuffer(BytesUtil.subBytes(data, start, Math.min(length, data.length - start)));
    }

    public boolean contains(byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return true;
        }
        return false;
    }

    public String toHexString() {
        return BytesUtil.bytes2HexString(data);
    }
}
