/*
 * Pairs an integer tag with a string value so the pair can travel through a Parcel. The parcel
 * constructor reads the int first and then the string, the same order writeToParcel writes them,
 * and CREATOR rebuilds instances from that layout.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class TagValue implements Parcelable {
    public int tag;
    public String value;

    public TagValue() {
    }

    public TagValue(Parcel in) {
        tag = in.readInt();
        value = in.readString();
    }

    public static final Creator<TagValue> CREATOR = new Creator<TagValue>() {
        @Override
        public TagValue createFromParcel(Parcel in) {
            return new TagValue(in);
        }

        @Override
        public TagValue[] newArray(int size) {
            return new TagValue[size];
        }
    };

    public int getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public TagValue(int tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int must precede the string to match the read order in the parcel constructor.
        dest.writeInt(tag);
        dest.writeString(value);
    }
}
