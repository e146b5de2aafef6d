/*
 * Carries a one-byte check selector and a byte-array parameter across a Binder boundary as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, attr then
 * param, or the receiver reads misaligned data.
 */
package com.brirara.apiservice.aidl.idreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IDCard checking attributions
 */
public class IDCardCheckAttr implements Parcelable {

    /**
     * Checking gender item
     */
    public static final byte CHECK_GENDER = 0x02;
    /**
     * Checking birthday item
     */
    public static final byte CHECK_BIRTHDAY = 0x04;

    /**
     * Any byte value round-trips unchanged, because the class does not check it against the CHECK_
     * constants.
     */
    public byte attr;
    public byte[] param;

    public IDCardCheckAttr() {
    }

    public byte getAttr() {
        return attr;
    }

    public byte[] getParam() {
        return param;
    }

    public void setAttr(byte attr) {
        this.attr = attr;
    }

    public void setParam(byte[] param) {
        this.param = param;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(attr);
        dest.writeByteArray(param);
    }

    public IDCardCheckAttr(Parcel in) {
        attr = in.readByte();
        // createByteArray returns null when writeByteArray was given null, so a missing param
        // survives the round trip as null rather than as an empty array.
        param = in.createByteArray();
    }

    public static final Creator<IDCardCheckAttr> CREATOR = new Creator<IDCardCheckAttr>() {
        @Override
        public IDCardCheckAttr createFromParcel(Parcel in) {
            return new IDCardCheckAttr(in);
        }

        @Override
        public IDCardCheckAttr[] newArray(int size) {
            return new IDCardCheckAttr[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
