/*
 * Identifies a key by a KAPId plus key system and key id numbers, and passes across Binder as a
 * Parcelable. getBytes puts the KAPId's bytes first, then keySystem and keyId each narrowed to
 * short, all joined by ByteUtil.merage. The nested KAPId is written with writeParcelable and
 * rebuilt with its own class's loader.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtil;

public class KeyHandle implements Parcelable {


    public KAPId kapId;
    public int keySystem;
    public int keyId;

    /**
     * getBytes requires kapId to be non-null; this constructor and the two-int one supply a fresh
     * KAPId whose values are both 0.
     */
    public KeyHandle() {
        this.kapId = new KAPId();
        this.keySystem = 0;
        this.keyId = 0;
    }

    public KeyHandle(int keySystem, int keyId) {
        this.kapId = new KAPId();
        this.keySystem = keySystem;
        this.keyId = keyId;
    }

    public KeyHandle(KAPId kapId, int keySystem, int keyId) {
        this.kapId = kapId;
        this.keySystem = keySystem;
        this.keyId = keyId;
    }

    /**
     * keySystem and keyId keep only their low 16 bits here; for example, 65537 is encoded as 1.
     */
    public byte[] getBytes() {
        return ByteUtil.merage(kapId.getBytes(), ByteUtil.getBytes((short) keySystem),
                ByteUtil.getBytes((short) keyId));
    }

    public KAPId getKapId() {
        return kapId;
    }

    public int getKeyId() {
        return keyId;
    }

    public int getKeySystem() {
        return keySystem;
    }

    public void setKapId(KAPId kapId) {
        this.kapId = kapId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public void setKeySystem(int keySystem) {
        this.keySystem = keySystem;
    }

    public static final Creator<KeyHandle> CREATOR = new Creator<KeyHandle>() {

        public KeyHandle createFromParcel(Parcel parcelIn) {
            return new KeyHandle(parcelIn);
        }

        public KeyHandle[] newArray(int size) {
            return new KeyHandle[size];
        }
    };

    /**
     * The order must match writeToParcel: nested KAPId, then keySystem, then keyId.
     */
    public KeyHandle(Parcel parcel) {
        kapId = parcel.readParcelable(KAPId.class.getClassLoader());
        keySystem = parcel.readInt();
        keyId = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(kapId, flags);
        dest.writeInt(keySystem);
        dest.writeInt(keyId);
    }
}
