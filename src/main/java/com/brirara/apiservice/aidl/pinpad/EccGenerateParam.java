/*
 * Groups a KeyHandle, a KeyCfg and an int group id for passing across Binder and for flattening
 * into bytes. getBytes joins the handle's bytes, the configuration's bytes and the group id's
 * bytes in that order through ByteUtil.merage. The Parcel form nests both objects with
 * writeParcelable and appends the id, and the Parcel constructor reads them back in that order.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtil;

public class EccGenerateParam implements Parcelable {

    public KeyHandle keyHandle;
    public KeyCfg keyCfg;
    public int groupId;

    public static final Parcelable.Creator<EccGenerateParam> CREATOR = new Parcelable.Creator<EccGenerateParam>() {
        public EccGenerateParam createFromParcel(Parcel in) {
            return new EccGenerateParam(in);
        }

        public EccGenerateParam[] newArray(int size) {
            return new EccGenerateParam[size];
        }
    };

    public EccGenerateParam(KeyHandle keyHandle,
                            KeyCfg keyCfg, int groupId) {
        this.keyHandle = keyHandle;
        this.keyCfg = keyCfg;
        this.groupId = groupId;
    }

    /**
     * Calls getBytes on both nested objects, so keyHandle and keyCfg must be non-null here.
     */
    public byte[] getBytes() {
        return ByteUtil.merage(keyHandle.getBytes(), keyCfg.getBytes(), ByteUtil.getBytes(groupId));
    }

    public int getGroupId() {
        return groupId;
    }

    public KeyCfg getKeyCfg() {
        return keyCfg;
    }

    public KeyHandle getKeyHandle() {
        return keyHandle;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setKeyCfg(KeyCfg keyCfg) {
        this.keyCfg = keyCfg;
    }

    public void setKeyHandle(KeyHandle keyHandle) {
        this.keyHandle = keyHandle;
    }

    /**
     * Reads each nested object with its own class's loader so the receiving process can rebuild
     * it; the order must match writeToParcel.
     */
    public EccGenerateParam(Parcel parcel) {
        keyHandle = parcel.readParcelable(KeyHandle.class.getClassLoader());
        keyCfg = parcel.readParcelable(KeyCfg.class.getClassLoader());
        groupId = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(keyHandle, flags);
        dest.writeParcelable(keyCfg, flags);
        dest.writeInt(groupId);
    }
}
