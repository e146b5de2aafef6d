/*
 * Holds the result of one identity-card read, an error code, text fields, fingerprint and photo
 * bytes and two flags, and moves it through a Parcel for Binder transfer. writeToParcel emits the
 * fourteen fields in declaration order, and the Parcel constructor reads them back in that same
 * order, so any added, removed or reordered field must be changed in both places together. No
 * checking is done here: empty, null or inconsistent values pass through as given.
 */
package com.brirara.apiservice.aidl.idreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 证件阅读信息
 */
public class IDCardInfo implements Parcelable {

    /**
     * Written first as a plain int and read back first; its meaning is not interpreted in this
     * class.
     */
    public int errorCode;
    public String address;
    public String birthday;
    public String department;
    public String expiredDate;
    /**
     * fingerPrint and hasFingerPrint are separate fields with separate setters, so a reader has to
     * check each one on its own.
     */
    public byte[] fingerPrint;
    public String id;
    public String name;
    public String nation;
    public byte[] picture;
    public String sex;
    public String signDate;
    public boolean hasFingerPrint;
    public boolean valid;

    public IDCardInfo() {
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDepartment() {
        return department;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes to it show up in
     * this object.
     */
    public byte[] getFingerPrint() {
        return fingerPrint;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public byte[] getPicture() {
        return picture;
    }

    public String getSex() {
        return sex;
    }

    public String getSignDate() {
        return signDate;
    }

    public boolean isHasFingerPrint() {
        return hasFingerPrint;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setFingerPrint(byte[] fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public void setHasFingerPrint(boolean hasFingerPrint) {
        this.hasFingerPrint = hasFingerPrint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
        dest.writeString(this.address);
        dest.writeString(this.birthday);
        dest.writeString(this.department);
        dest.writeString(this.expiredDate);
        // A null array is written as a length marker and comes back as null from createByteArray,
        // not as an empty array.
        dest.writeByteArray(this.fingerPrint);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nation);
        dest.writeByteArray(this.picture);
        dest.writeString(this.sex);
        dest.writeString(this.signDate);
        // Each flag travels as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.hasFingerPrint ? (byte) 1 : (byte) 0);
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
    }

    public IDCardInfo(Parcel in) {
        // Reads must follow writeToParcel exactly. For example, swapping the address and birthday
        // reads would quietly put the birthday string into address, because both are strings and
        // the Parcel carries no field names.
        this.errorCode = in.readInt();
        this.address = in.readString();
        this.birthday = in.readString();
        this.department = in.readString();
        this.expiredDate = in.readString();
        this.fingerPrint = in.createByteArray();
        this.id = in.readString();
        this.name = in.readString();
        this.nation = in.readString();
        this.picture = in.createByteArray();
        this.sex = in.readString();
        this.signDate = in.readString();
        this.hasFingerPrint = in.readByte() != 0;
        this.valid = in.readByte() != 0;
    }

    public static final Creator<IDCardInfo> CREATOR = new Creator<IDCardInfo>() {
        @Override
        public IDCardInfo createFromParcel(Parcel source) {
            return new IDCardInfo(source);
        }

        @Override
        public IDCardInfo[] newArray(int size) {
            return new IDCardInfo[size];
        }
    };
}
