/*
 * Names one key of the secure module by key system and index, and moves it across binder calls as
 * two ints.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key of the secure module: its key system and index.
 */
public class KeyId implements Parcelable {
    /**
     * Both fields stay 0 after the empty constructor until they are set.
     */
    public int keySystem;
    public int keyIndex;

    public KeyId() {
    }

    public KeyId(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads keySystem and then keyIndex, the order writeToParcel writes them; swapping the order
     * on either side would silently exchange the two values.
     */
    public void readFromParcel(Parcel in) {
        keySystem = in.readInt();
        keyIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(keySystem);
        dest.writeInt(keyIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyId> CREATOR = new Creator<KeyId>() {
        @Override
        public KeyId createFromParcel(Parcel in) {
            return new KeyId(in);
        }

        @Override
        public KeyId[] newArray(int size) {
            return new KeyId[size];
        }
    };
}
