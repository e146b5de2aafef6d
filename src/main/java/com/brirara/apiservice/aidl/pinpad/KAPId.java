/*
 * Holds two ints, regionId and kapNum, both marked deprecated, and carries them across Binder as a
 * Parcelable. The Parcel form keeps each value as a full int, while getBytes packs each one as a
 * short through ByteUtil.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtil;

public class KAPId implements Parcelable {

    @Deprecated
    public int regionId;
    @Deprecated
    public int kapNum;

    public KAPId() {
    }

    public KAPId(int regionId, int kapNum) {
        this.regionId = regionId;
        this.kapNum = kapNum;
    }


    /**
     * Each value is narrowed to short before encoding, so only the low 16 bits survive: a regionId
     * of 70000 becomes 4464 here, while the Parcel still carries 70000.
     */
    public byte[] getBytes() {
        return ByteUtil.merage(ByteUtil.getBytes((short) regionId), ByteUtil.getBytes((short) kapNum));
    }

    public int getKapNum() {
        return kapNum;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setKapNum(int kapNum) {
        this.kapNum = kapNum;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public static final Creator<KAPId> CREATOR = new Creator<KAPId>() {

        public KAPId createFromParcel(Parcel parcelIn) {
            return new KAPId(parcelIn);
        }

        public KAPId[] newArray(int size) {
            return new KAPId[size];
        }
    };

    /**
     * Reads regionId, then kapNum, matching writeToParcel.
     */
    public KAPId(Parcel parcel) {
        regionId = parcel.readInt();
        kapNum = parcel.readInt();
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(regionId);
        dest.writeInt(kapNum);
    }
}
