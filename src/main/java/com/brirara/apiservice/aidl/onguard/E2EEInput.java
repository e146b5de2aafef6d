/*
 * Carries the plain bytes to be protected by format-preserving encryption across a binder call;
 * CREATOR builds each instance through the Parcel constructor, which reads the one byte array that
 * writeToParcel wrote.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data to protect with format-preserving encryption.
 */
public class E2EEInput implements Parcelable {
    /**
     * May be null; a null array survives the parcel round trip as null.
     */
    public byte[] data;

    public E2EEInput() {
    }

    public E2EEInput(Parcel in) {
        readFromParcel(in);
    }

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

    public static final Creator<E2EEInput> CREATOR = new Creator<E2EEInput>() {
        @Override
        public E2EEInput createFromParcel(Parcel in) {
            return new E2EEInput(in);
        }

        @Override
        public E2EEInput[] newArray(int size) {
            return new E2EEInput[size];
        }
    };
}
