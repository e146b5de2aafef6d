/*
 * Wraps a single byte array so a binder call can hand it back as a Parcelable out-parameter. The
 * service fills data and writeToParcel writes it. On the caller's side, CREATOR builds an empty
 * holder and readFromParcel refills it.
 */
package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holder of one byte[] that a service call fills in as an output parameter.
 */
public class BytesValue implements Parcelable {
    public byte[] data;

    public BytesValue() {
    }

    public BytesValue(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Reads exactly the one array that writeToParcel wrote, so the two must keep the same layout;
     * a null array written on one side comes back as null.
     */
    public void readFromParcel(Parcel in) {
        data = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BytesValue> CREATOR = new Creator<BytesValue>() {
        @Override
        public BytesValue createFromParcel(Parcel in) {
            BytesValue value = new BytesValue();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public BytesValue[] newArray(int size) {
            return new BytesValue[size];
        }
    };
}
