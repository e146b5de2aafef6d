/*
 * Parcelable enum of six padding constants, sent across a binder as name() and restored with
 * valueOf; the constant order can change freely because the ordinal is never written.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public enum  PaddingMode implements Parcelable {

    PADDING_NONE,
    PADDING_X923,
    PADDING_PKCS7,
    PADDING_7816_4,
    PADDING_9797_1,
    PADDING_FF;


    public static final Creator<PaddingMode> CREATOR = new Creator<PaddingMode>() {

        @Override
        public PaddingMode createFromParcel(Parcel source) {
            // A name missing from this enum makes valueOf throw IllegalArgumentException, so every
            // constant name must be identical on both ends.
            return PaddingMode.valueOf(source.readString());
        }

        @Override
        public PaddingMode[] newArray(int size) {
            return new PaddingMode[size];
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
