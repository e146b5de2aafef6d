/*
 * Carries two byte arrays, variant and keyData, across processes and can reduce them to a fixed
 * 16-byte summary. Both Parcel methods use the order variant then keyData, which is also the
 * constructor's argument order, although the fields are declared the other way round. getBytes
 * builds the summary from the lengths and Arrays.hashCode values through intToBytes and
 * concatBytes. The array contents themselves therefore never appear in its output.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 获取远程key信息
 */
public class RemoteKeyData implements Parcelable {

    public byte[] keyData;
    public byte[] variant;

    public RemoteKeyData() {
    }

    public RemoteKeyData(byte[] variant, byte[] keyData) {
        this.variant = variant;
        this.keyData = keyData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] getKeyData() {
        return keyData;
    }

    public byte[] getVariant() {
        return variant;
    }

    public void setKeyData(byte[] keyData) {
        this.keyData = keyData;
    }

    public void setVariant(byte[] variant) {
        this.variant = variant;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(variant);
        dest.writeByteArray(keyData);
    }

    /** Little-endian 4-byte encoding. */
    public static byte[] intToBytes(int value) {
        // Example: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}. For the top byte the shift is
        // signed, but the byte cast keeps only the low 8 bits, so 0x80000000 still yields 0x80.
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (value & 0xff);
        bytes[1] = (byte) ((value & 0xff00) >> 8);
        bytes[2] = (byte) ((value & 0xff0000) >> 16);
        bytes[3] = (byte) ((value & 0xff000000) >> 24);
        return bytes;
    }

    public static byte[] concatBytes(List<byte[]> bytesList) {
        int len = 0;
        // Sums the lengths first so that one array of exact size can be allocated. An empty list
        // gives a zero-length array, and a null element throws NullPointerException.
        for (byte[] bytes : bytesList) {
            len += bytes.length;
        }
        int i = 0;
        byte[] bytes = new byte[len];
        for (byte[] src : bytesList) {
            System.arraycopy(src, 0, bytes, i, src.length);
            i += src.length;
        }

        return bytes;
    }

    public RemoteKeyData(Parcel in) {
        variant = in.createByteArray();
        keyData = in.createByteArray();
    }

    public final static Creator<RemoteKeyData> CREATOR = new Creator<RemoteKeyData>() {
        @Override
        public RemoteKeyData createFromParcel(Parcel source) {
            return new RemoteKeyData(source);
        }

        @Override
        public RemoteKeyData[] newArray(int size) {
            return new RemoteKeyData[size];
        }
    };

    /**
     * Returns 16 bytes: variant length, Arrays.hashCode(variant), keyData length, Arrays.hashCode(keyData).
     * Each is 4 bytes little-endian. A null array contributes length 0 and hash 0.
     */
    public byte[] getBytes() {
        List<byte[]> items = new ArrayList<byte[]>();
        int variantLength = 0, variantHash = 0, keyDataLen = 0, keyDataHash = 0;
        if (variant != null) {
            variantLength = variant.length;
            variantHash = Arrays.hashCode(variant);
        }
        // Example: variant {1} has length 1 and hash 31 * 1 + 1 = 32, so these first eight bytes
        // are 01 00 00 00 20 00 00 00.
        items.add(intToBytes(variantLength));
        items.add(intToBytes(variantHash));
        if (keyData != null) {
            keyDataLen = keyData.length;
            keyDataHash = Arrays.hashCode(keyData);
        }
        items.add(intToBytes(keyDataLen));
        items.add(intToBytes(keyDataHash));
        return concatBytes(items);
    }
}
