/*
 * Wraps a single String so a binder call can return text, such as the kernel version or checksum
 * that UEMV fills in, as a Parcelable out-parameter; CREATOR rebuilds it through readFromParcel.
 */
package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holder of one String that a service call fills in as an output parameter.
 */
public class StringValue implements Parcelable {
    public String data;

    public StringValue() {
    }

    public StringValue(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Must mirror writeToParcel: one string, which may be null, read from the same position.
     */
    public void readFromParcel(Parcel in) {
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StringValue> CREATOR = new Creator<StringValue>() {
        @Override
        public StringValue createFromParcel(Parcel in) {
            StringValue value = new StringValue();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public StringValue[] newArray(int size) {
            return new StringValue[size];
        }
    };
}
