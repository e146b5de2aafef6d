/*
 * Parcelable enum of two key-type constants; writeToParcel sends name() and CREATOR restores the
 * constant with valueOf, so only the names must match across the binder.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public enum KeyType implements Parcelable {
    DATA_ENCRYPTION_BOTH_WAYS_KEY,
    DATA_ENCRYPTION_ENCRYPT_KEY;

    public static final Creator<KeyType> CREATOR = new Creator<KeyType>() {

        @Override
        public KeyType createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name this enum lacks, so renaming a
            // constant breaks reading parcels from a peer.
            return KeyType.valueOf(source.readString());
        }

        @Override
        public KeyType[] newArray(int size) {
            return new KeyType[size];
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
