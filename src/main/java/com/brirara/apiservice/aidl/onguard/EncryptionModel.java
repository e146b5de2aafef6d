/*
 * Parcelable enum of three model constants, transmitted as name() and restored with valueOf; it is
 * used as a field of E2EEConfig and KSNConfig.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public enum  EncryptionModel implements Parcelable {
    MODEL_2009,
    MODEL_2017_COMPATIBLE,
    MODEL_2017;

    public static final Creator<EncryptionModel> CREATOR = new Creator<EncryptionModel>() {

        @Override
        public EncryptionModel createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name missing here, so renaming a
            // constant breaks decoding of parcels from a peer.
            return EncryptionModel.valueOf(source.readString());
        }

        @Override
        public EncryptionModel[] newArray(int size) {
            return new EncryptionModel[size];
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
