/*
 * Bundles a KeyHandle, a KeyCfg and a key length for passing across Binder; only getters are
 * offered, so changes go through the public fields. writeToParcel nests both objects and then
 * writes the length, and the Parcel constructor reads them back in that order using each class's
 * loader.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyInfo implements Parcelable {

    public KeyHandle keyHandle;
    public KeyCfg keyCfg;
    public int keyLength;

    /**
     * Leaves keyCfg null and keyLength 0; writeParcelable accepts a null keyCfg, and the receiving
     * side reads it back as null.
     */
    public KeyInfo(KeyHandle keyHandle) {
        this.keyHandle = keyHandle;
    }

    public KeyInfo(KeyHandle keyHandle, KeyCfg keyCfg, int keyLength) {
        this.keyHandle = keyHandle;
        this.keyCfg = keyCfg;
        this.keyLength = keyLength;
    }

    public KeyCfg getKeyCfg() {
        return keyCfg;
    }

    public KeyHandle getKeyHandle() {
        return keyHandle;
    }

    public int getKeyLength() {
        return keyLength;
    }

    public static final Creator<KeyInfo> CREATOR = new Creator<KeyInfo>() {

        public KeyInfo createFromParcel(Parcel parcelIn) {
            return new KeyInfo(parcelIn);
        }

        public KeyInfo[] newArray(int size) {
            return new KeyInfo[size];
        }
    };

    public KeyInfo(Parcel parcel) {
        keyHandle = parcel.readParcelable(KeyHandle.class.getClassLoader());
        keyCfg = parcel.readParcelable(KeyCfg.class.getClassLoader());
        keyLength = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(keyHandle, flags);
        dest.writeParcelable(keyCfg, flags);
        dest.writeInt(keyLength);
    }

}
