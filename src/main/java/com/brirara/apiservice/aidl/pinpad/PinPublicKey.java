/*
 * Holds the parts of a public key (index, RID, modulus, exponent, expiry, hash, and a
 * hash-presence byte) and moves them across processes as a Parcelable. writeToParcel and the
 * Parcel constructor use one fixed field order, and CREATOR builds instances through that
 * constructor.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class PinPublicKey implements Parcelable {
    /**
     * Bit length of the modulus
     */
    public static final int PEUK_MOD_MAX_BIT_LEN = 2048;
    /**
     * Minimum Bit length of the modulus
     */
    public static final int PEUK_MOD_MIN_BIT_LEN = 508;
    /**
     * byte length of the modulus
     */
    public static final int PEUK_MOD_BYTE_LEN = PEUK_MOD_MAX_BIT_LEN / 8;
    /**
     * Bit length of the exponent
     */
    public static final int PEUK_EXP_MAX_BIT_LEN = 1024;
    /**
     * Byte length of the exponent
     */
    public static final int PEUK_EXP_BYTE_LEN = PEUK_EXP_MAX_BIT_LEN / 8;
    /**
     * Byte length of the hash
     */
    public static final int PEUK_HASH_BYTE_LEN = 20;
    /**
     * Byte length of the RID
     */
    public static final int PEUK_RID_BYTE_LEN = 5;
    /**
     * Byte length of the expired date
     */
    public static final int PEUK_EXPIRED_DATA_LEN = 4;

    /**
     * The accessors below read and write these fields directly, so both routes see the same state.
     */
    @Deprecated
    public byte mIndex;// KEY INDEX
    @Deprecated
    public byte[] mRid;// RID
    @Deprecated
    public byte[] mMod; // MODULUS
    @Deprecated
    public byte[] mExp; // EXPONENT
    @Deprecated
    public byte[] mExpiredDate;// expired date
    @Deprecated
    public byte[] mHash;// hash
    @Deprecated
    public byte mHasHash; // hash presence flag

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes show up in this
     * object and in what writeToParcel sends later.
     */
    public byte[] getExp() {
        return mExp;
    }

    public byte[] getExpiredDate() {
        return mExpiredDate;
    }

    public byte getHasHash() {
        return mHasHash;
    }

    public byte[] getHash() {
        return mHash;
    }

    public byte getIndex() {
        return mIndex;
    }

    public byte[] getMod() {
        return mMod;
    }

    public byte[] getRid() {
        return mRid;
    }

    /**
     * Keeps the caller's array reference as given, so later changes to that array change this key.
     */
    public void setExp(byte[] mExp) {
        this.mExp = mExp;
    }

    public void setExpiredDate(byte[] mExpiredDate) {
        this.mExpiredDate = mExpiredDate;
    }

    public void setHasHash(byte mHasHash) {
        this.mHasHash = mHasHash;
    }

    public void setHash(byte[] mHash) {
        this.mHash = mHash;
    }

    public void setIndex(byte mIndex) {
        this.mIndex = mIndex;
    }

    public void setMod(byte[] mMod) {
        this.mMod = mMod;
    }

    public void setRid(byte[] mRid) {
        this.mRid = mRid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {

        // Write order is index, RID, modulus, exponent, expiry, hash, then hash flag. The Parcel
        // constructor must read in exactly this order, or the fields shift.
        _aidl_parcel.writeByte(mIndex);
        // writeByteArray writes a length before the bytes, so arrays of any size round-trip, and a
        // null array comes back as null from createByteArray.
        _aidl_parcel.writeByteArray(mRid);
        _aidl_parcel.writeByteArray(mMod);
        _aidl_parcel.writeByteArray(mExp);
        _aidl_parcel.writeByteArray(mExpiredDate);
        _aidl_parcel.writeByteArray(mHash);
        _aidl_parcel.writeByte(mHasHash);

    }

    /**
     * Leaves every array null and both byte fields zero until they are set.
     */
    public PinPublicKey() {

    }

    public PinPublicKey(Parcel in) {
        mIndex = in.readByte();
        mRid = in.createByteArray();
        mMod = in.createByteArray();
        mExp = in.createByteArray();
        mExpiredDate = in.createByteArray();
        mHash = in.createByteArray();
        mHasHash = in.readByte();
    }

    /**
     * Parcel readers use this to rebuild a key through the Parcel constructor.
     */
    public final static Creator<PinPublicKey> CREATOR = new Parcelable.Creator<PinPublicKey>() {
        @Override
        public PinPublicKey createFromParcel(Parcel in) {
            return new PinPublicKey(in);
        }

        @Override
        public PinPublicKey[] newArray(int size) {
            return new PinPublicKey[size];
        }
    };
}
