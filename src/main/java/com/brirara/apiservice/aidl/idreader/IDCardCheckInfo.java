/*
 * Packs three nullable strings, id, name and DN, into a Parcel for transfer through Binder and
 * rebuilds them on the other side.
 */
package com.brirara.apiservice.aidl.idreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 证件验证数据项
 */
public class IDCardCheckInfo implements Parcelable {

    // 校验身份证号码
    public String id;
    // 校验姓名
    public String name;
    public String DN;

    public IDCardCheckInfo() {
    }

    public String getDN() {
        return DN;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setDN(String DN) {
        this.DN = DN;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, DN must match the read order in the Parcel constructor; a null
        // string is written as a marker and read back as null.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(DN);
    }

    public IDCardCheckInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        DN = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances, so it must stay
     * public, static and named exactly CREATOR.
     */
    public static final Creator<IDCardCheckInfo> CREATOR = new Creator<IDCardCheckInfo>() {
        @Override
        public IDCardCheckInfo createFromParcel(Parcel in) {
            return new IDCardCheckInfo(in);
        }

        @Override
        public IDCardCheckInfo[] newArray(int size) {
            return new IDCardCheckInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
