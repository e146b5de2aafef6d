/*
 * Carries the encrypted bytes back from format-preserving encryption across a binder call; the
 * Parcel constructor and readFromParcel read the single byte array that writeToParcel writes, so
 * both sides must keep that layout.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Encrypted data returned by format-preserving encryption.
 */
public class E2EEOutput implements Parcelable {
    public byte[] data;

    public E2EEOutput() {
    }

    /**
     * Delegates to readFromParcel so that CREATOR and in-place reads share one layout.
     */
    public E2EEOutput(Parcel in) {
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

    public static final Creator<E2EEOutput> CREATOR = new Creator<E2EEOutput>() {
        @Override
        public E2EEOutput createFromParcel(Parcel in) {
            return new E2EEOutput(in);
        }

        @Override
        public E2EEOutput[] newArray(int size) {
            return new E2EEOutput[size];
        }
    };
}
