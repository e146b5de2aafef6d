/*
 * Carries a CID state code and a signature between processes. isValidCID treats state 0xa0 (160)
 * as valid. writeToParcel and readFromParcel keep the order cidState then signature.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class SignOut implements Parcelable {

    public int cidState;
    public byte[] signature;

    public SignOut() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCIDState() {
        return cidState;
    }

    public byte[] getSignature() {
        return signature;
    }

    public boolean isValidCID() {
        return cidState == 0xa0;
    }

    public void readFromParcel(Parcel in) {
        cidState = in.readInt();
        signature = in.createByteArray();
    }

    public void setCIDState(int cidState) {
        // Keeps only the low byte, so -96 (0xFFFFFFA0) is stored as 160 and passes isValidCID.
        // Values read from a Parcel are not masked.
        this.cidState = cidState & 0xff;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cidState);
        dest.writeByteArray(signature);
    }

    public SignOut(Parcel in) {
        readFromParcel(in);
    }

    public final static Creator<SignOut> CREATOR = new Creator<SignOut>() {
        @Override
        public SignOut createFromParcel(Parcel source) {
            return new SignOut(source);
        }

        @Override
        public SignOut[] newArray(int size) {
            return new SignOut[size];
        }
    };
}
