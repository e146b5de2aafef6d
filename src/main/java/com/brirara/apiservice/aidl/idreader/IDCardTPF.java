/*
 * Carries two strings and two byte arrays, a fingerprint template and a portrait, through a
 * Parcel. The constructor and readFromParcel both read in the order writeToParcel writes:
 * startData, endData, fingerPrint, picture.
 */
package com.brirara.apiservice.aidl.idreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * TPF卡信息实体
 */
public class IDCardTPF implements Parcelable {

    //发卡日期
    public String startData;
    //有效期
    public String endData;
    //指纹模版
    public byte[] fingerPrint;
    //人像
    public byte[] picture;

    public IDCardTPF() {
    }

    public String getEndData() {
        return endData;
    }

    public byte[] getFingerPrint() {
        return fingerPrint;
    }

    public byte[] getPicture() {
        return picture;
    }

    public String getStartData() {
        return startData;
    }

    /**
     * Overwrites all four fields of an existing instance instead of creating a new one. It must
     * stay in step with both writeToParcel and the Parcel constructor, since all three encode one
     * layout.
     */
    public void readFromParcel(Parcel in) {
        startData = in.readString();
        endData = in.readString();
        fingerPrint = in.createByteArray();
        picture = in.createByteArray();
    }

    public void setEndData(String endData) {
        this.endData = endData;
    }

    public void setFingerPrint(byte[] fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public void setStartData(String startData) {
        this.startData = startData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startData);
        dest.writeString(endData);
        // Each byte array is written with its length first, so it is read back whole; a null array
        // comes back as null rather than as an empty array.
        dest.writeByteArray(fingerPrint);
        dest.writeByteArray(picture);
    }

    public IDCardTPF(Parcel in) {
        startData = in.readString();
        endData = in.readString();
        fingerPrint = in.createByteArray();
        picture = in.createByteArray();
    }

    public static final Creator<IDCardTPF> CREATOR = new Creator<IDCardTPF>() {
        @Override
        public IDCardTPF createFromParcel(Parcel in) {
            return new IDCardTPF(in);
        }

        @Override
        public IDCardTPF[] newArray(int size) {
            return new IDCardTPF[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
