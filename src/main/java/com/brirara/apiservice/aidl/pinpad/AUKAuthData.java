/*
 * Carries two byte arrays, variant and encryptedData, across Binder as a Parcelable and can reduce
 * them to a short fingerprint. writeToParcel and the Parcel constructor handle the arrays in the
 * same fixed order. getBytes builds its 16 bytes from each array's length and content hash,
 * encoded by intToBytes and joined by concatBytes.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AUKAuthData implements Parcelable {

    public byte[] variant;
    public byte[] encryptedData;

    public AUKAuthData() {
    }

    public AUKAuthData(byte[] variant, byte[] encryptedData) {
        this.variant = variant;
        this.encryptedData = encryptedData;
    }

    /**
     * Builds 16 bytes as four little-endian ints: variant length and hash, then encryptedData
     * length and hash. A null array contributes zeros. The hash is Arrays.hashCode, so equal
     * contents give equal values.
     */
    public byte[] getBytes() {
        List<byte[]> ll = new ArrayList<byte[]>();
        int len = 0;
        int hashCode = 0;
        if (variant != null) {
            len = variant.length;
            hashCode = Arrays.hashCode(variant);
        }
        ll.add(intToBytes(len));
        ll.add(intToBytes(hashCode));

        // Reset here so that a null encryptedData yields zeros, not the values left over from
        // variant.
        len = 0;
        hashCode = 0;

        if (encryptedData != null) {
            len = encryptedData.length;
            hashCode = Arrays.hashCode(encryptedData);
        }

        ll.add(intToBytes(len));
        ll.add(intToBytes(hashCode));

        return concatBytes(ll);
    }

    public byte[] getEncryptedData() {
        return encryptedData;
    }

    public byte[] getVariant() {
        return variant;
    }

    public void setEncryptedData(byte[] encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setVariant(byte[] variant) {
        this.variant = variant;
    }

    public static final Creator<AUKAuthData> CREATOR = new Creator<AUKAuthData>() {

        public AUKAuthData createFromParcel(Parcel parcelIn) {
            return new AUKAuthData(parcelIn);
        }

        public AUKAuthData[] newArray(int size) {
            return new AUKAuthData[size];
        }
    };

    /**
     * Reads the arrays in the order writeToParcel wrote them; an array written as null comes back
     * as null.
     */
    public AUKAuthData(Parcel parcel) {
        variant = parcel.createByteArray();
        encryptedData = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(variant);
        dest.writeByteArray(encryptedData);
    }

    /**
     * Sums the lengths first so that one array of exact size is allocated, then copies each part
     * at a running offset. Every list element must be non-null. For example, four 4-byte parts
     * give a 16-byte result.
     */
    public static byte[] concatBytes(List<byte[]> l) {
        int totalSize = 0;
        for (byte[] b : l) {
            totalSize += b.length;
        }
        byte[] b = new byte[totalSize];
        int index = 0;
        for (byte[] n : l) {
            System.arraycopy(n, 0, b, index, n.length);
            index += n.length;
        }
        return b;
    }

    /**
     * Little-endian: the lowest byte goes to index 0. For example, 0x12345678 gives {0x78, 0x56,
     * 0x34, 0x12}, and -1 gives four 0xFF bytes; the trailing & 0xff keeps one byte after the
     * sign-extending shift.
     */
    public static byte[] intToBytes(final int n) {
        byte[] arr = new byte[4];

        arr[3] = (byte) ((n & 0xff000000) >> 24 & 0xff);
        arr[2] = (byte) ((n & 0x00ff0000) >> 16 & 0xff);
        arr[1] = (byte) ((n & 0x0000ff00) >> 8 & 0xff);
        arr[0] = (byte) ((n & 0x000000ff) >> 0 & 0xff);
        return arr;
    }
}
