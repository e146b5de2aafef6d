/*
 * Groups a modulus size, a public exponent, a KeyCfg, a KeyHandle and a timeout, and offers two
 * encodings of them. The Parcel form is for crossing processes; getBytes produces a flat byte
 * array. Both encodings use the field order modulusBits, exponent, keyCfg, keyHandle, timeout, and
 * the Parcel constructor reads in that order too.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtil;

public class RsaMaterial implements Parcelable {

    public int modulusBits = 2048;         /* 密钥模长*/
    public int exponent = 65537;
    public KeyCfg keyCfg;
    public KeyHandle keyHandle;
    public int timeout = 30;

    public RsaMaterial(int modulusBits, int exponent, KeyCfg keyCfg, KeyHandle keyHandle, int timeout) {
        this.modulusBits = modulusBits;
        this.exponent = exponent;
        this.keyCfg = keyCfg;
        this.keyHandle = keyHandle;
        this.timeout = timeout;
    }

    /**
     * Concatenates the parts through ByteUtil in field order. keyCfg and keyHandle are
     * dereferenced here, so either being null throws NullPointerException, whereas writeParcelable
     * accepts null objects.
     */
    public byte[] getBytes() {
        return ByteUtil.merage(ByteUtil.getBytes(modulusBits), ByteUtil.getBytes(exponent), keyCfg.getBytes(),
                keyHandle.getBytes(), ByteUtil.getBytes(timeout));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getExponent() {
        return exponent;
    }

    public KeyCfg getKeyCfg() {
        return keyCfg;
    }

    public KeyHandle getKeyHandle() {
        return keyHandle;
    }

    public int getModulusBits() {
        return modulusBits;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setExponent(int exponent) {
        this.exponent = exponent;
    }

    public void setKeyCfg(KeyCfg keyCfg) {
        this.keyCfg = keyCfg;
    }

    public void setKeyHandle(KeyHandle keyHandle) {
        this.keyHandle = keyHandle;
    }

    public void setModulusBits(int modulusBits) {
        this.modulusBits = modulusBits;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(modulusBits);
        dest.writeInt(exponent);
        dest.writeParcelable(keyCfg, flags);
        dest.writeParcelable(keyHandle, flags);
        dest.writeInt(timeout);
    }

    public RsaMaterial(Parcel in) {
        modulusBits = in.readInt();
        exponent = in.readInt();
        // Each nested object is read with its own class's loader so that its CREATOR can be found.
        // These reads must stay in writeToParcel's order.
        keyCfg = in.readParcelable(KeyCfg.class.getClassLoader());
        keyHandle = in.readParcelable(KeyHandle.class.getClassLoader());
        timeout = in.readInt();
    }

    public final static Creator<RsaMaterial> CREATOR = new Creator<RsaMaterial>() {
        @Override
        public RsaMaterial createFromParcel(Parcel source) {
            return new RsaMaterial(source);
        }

        @Override
        public RsaMaterial[] newArray(int size) {
            return new RsaMaterial[size];
        }
    };
}
