/*
 * Parcelable enum of five algorithm constants, sent across a binder as the constant name and read
 * back with valueOf, so the ordinal plays no part.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public enum  EncryptionAlgorithm implements Parcelable {

    ALGO_TDES_16,
    ALGO_TDES_24,
    ALGO_AES_128,
    ALGO_AES_192,
    ALGO_AES_256;

    public static final Creator<EncryptionAlgorithm> CREATOR = new Creator<EncryptionAlgorithm>() {

        @Override
        public EncryptionAlgorithm createFromParcel(Parcel source) {
            // A name unknown to this enum makes valueOf throw IllegalArgumentException, so both
            // ends need matching constant names.
            return EncryptionAlgorithm.valueOf(source.readString());
        }

        @Override
        public EncryptionAlgorithm[] newArray(int size) {
            return new EncryptionAlgorithm[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name());
    }
}
