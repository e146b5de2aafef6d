/*
 * Parcelable enum of three block modes that crosses a binder as its constant name: writeToParcel
 * writes name() and CREATOR maps it back with valueOf.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public enum BlockMode implements Parcelable {
    ECB, CBC, OFB;

    public static final Creator<BlockMode> CREATOR = new Creator<BlockMode>() {

        @Override
        public BlockMode createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name this enum lacks, so renaming a
            // constant breaks exchange with a peer; reordering is harmless because the ordinal is
            // never sent.
            return BlockMode.valueOf(source.readString());
        }

        @Override
        public BlockMode[] newArray(int size) {
            return new BlockMode[size];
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
