/*
 * Wraps a single int so a binder call can hand it back as a Parcelable out-parameter; CREATOR
 * builds an empty holder and readFromParcel fills it from the int that writeToParcel wrote.
 */
package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holder of one int that a service call fills in as an output parameter.
 */
public class IntValue implements Parcelable {
    /**
     * Stays 0 after the no-argument constructor until a call or setData sets it, so an unfilled
     * holder reads as 0.
     */
    public int data;

    public IntValue() {
    }

    public IntValue(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void readFromParcel(Parcel in) {
        data = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntValue> CREATOR = new Creator<IntValue>() {
        @Override
        public IntValue createFromParcel(Parcel in) {
            IntValue value = new IntValue();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public IntValue[] newArray(int size) {
            return new IntValue[size];
        }
    };
}
