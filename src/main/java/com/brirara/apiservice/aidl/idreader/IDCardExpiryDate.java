/*
 * Holds a start and an end value as strings and moves them through a Parcel; the strings pass
 * through as given, with no date parsing and no check that start comes before end.
 */
package com.brirara.apiservice.aidl.idreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 证件有效期
 */
public class IDCardExpiryDate implements Parcelable {

    //开始日期
    public String start;
    //结束日期
    public String end;

    public IDCardExpiryDate() {
    }

    public String getEnd() {
        return end;
    }

    public String getStart() {
        return start;
    }

    /**
     * Refills an existing instance in the same order the Parcel constructor uses, start then end,
     * so either path reads what writeToParcel wrote.
     */
    public void readFromParcel(Parcel in) {
        start = in.readString();
        end = in.readString();
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setStart(String start) {
        this.start = start;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(start);
        dest.writeString(end);
    }

    public IDCardExpiryDate(Parcel in) {
        start = in.readString();
        end = in.readString();
    }

    public static final Creator<IDCardExpiryDate> CREATOR = new Creator<IDCardExpiryDate>() {
        @Override
        public IDCardExpiryDate createFromParcel(Parcel in) {
            return new IDCardExpiryDate(in);
        }

        @Override
        public IDCardExpiryDate[] newArray(int size) {
            return new IDCardExpiryDate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
