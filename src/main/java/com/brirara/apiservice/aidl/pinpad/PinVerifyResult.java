/*
 * Carries three result bytes, apduRet, sw1 and sw2, across processes as a Parcelable; writing and
 * both reading paths use that same order.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class PinVerifyResult implements Parcelable {
    /**
     * All three start at 0, which is also what a default-constructed result sends.
     */
    public byte apduRet = 0;
    public byte sw1 = 0;
    public byte sw2 = 0;

    public static final Parcelable.Creator<PinVerifyResult> CREATOR = new Creator<PinVerifyResult>() {

        @Override
        public PinVerifyResult createFromParcel(Parcel source) {
            return new PinVerifyResult(source);
        }

        @Override
        public PinVerifyResult[] newArray(int size) {
            return new PinVerifyResult[size];
        }
    };

    public byte getAPDURet() {
        return apduRet;
    }

    public byte getSW1() {
        return sw1;
    }

    public byte getSW2() {
        return sw2;
    }

    public void setAPDURet(byte apduRet) {
        this.apduRet = apduRet;
    }

    public void setSW1(byte SW1) {
        this.sw1 = SW1;
    }

    public void setSW2(byte SW2) {
        this.sw2 = SW2;
    }

    /**
     * Overwrites this object's fields in place from the parcel, in the same order writeToParcel
     * used.
     */
    public void readFromParcel(Parcel source) {
        apduRet = source.readByte();
        sw1 = source.readByte();
        sw2 = source.readByte();

    }

    public PinVerifyResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcelDest, int flags) {
        parcelDest.writeByte(apduRet);
        parcelDest.writeByte(sw1);
        parcelDest.writeByte(sw2);

    }

    /**
     * Reads the same three bytes as readFromParcel; CREATOR uses this constructor to rebuild a
     * result.
     */
    public PinVerifyResult(Parcel parcelDest) {
        apduRet = parcelDest.readByte();
        sw1 = parcelDest.readByte();
        sw2 = parcelDest.readByte();
    }
}
