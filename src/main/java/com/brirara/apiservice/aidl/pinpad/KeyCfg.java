/*
 * Describes a key's attributes as five small fields (usage, algorithm, mode of use, version and
 * exportability) and serialises them in two ways. getBytes lays the fields out in declaration
 * order through ByteUtil and appends three zero bytes. For Binder, the two char fields travel as
 * one-character strings between single bytes, and the Parcel constructor reads everything back in
 * the order writeToParcel wrote it.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtil;

public class KeyCfg implements Parcelable {
    public byte keyUsage;
    public char keyAlgorithm;
    public char modeOfUse;
    public byte versionNumber;
    public byte exportability;

    public KeyCfg() {
    }

    public KeyCfg(byte keyUsage, char keyAlgorithm, char modeOfUse,
                  byte versionNumber, byte exportability) {
        this.keyUsage = keyUsage;
        this.keyAlgorithm = keyAlgorithm;
        this.modeOfUse = modeOfUse;
        this.versionNumber = versionNumber;
        this.exportability = exportability;
    }

    /**
     * Shorter form: the caller supplies usage and mode of use, and the rest is fixed at algorithm
     * 'T', version 0 and exportability 78.
     */
    public KeyCfg(byte keyUsage, char modeOfUse) {
        this.keyUsage = keyUsage;
        this.modeOfUse = modeOfUse;
        this.keyAlgorithm = 'T';
        this.versionNumber = 0x00;
        this.exportability = 78;
    }

    /**
     * The order of arguments here fixes the byte layout; the three zero bytes always follow
     * exportability.
     */
    public byte[] getBytes() {
        return ByteUtil.merage(ByteUtil.getBytes(keyUsage),
                ByteUtil.getBytes(keyAlgorithm),
                ByteUtil.getBytes(modeOfUse),
                ByteUtil.getBytes(versionNumber),
                ByteUtil.getBytes(exportability), new byte[]{0x00, 0x00, 0x00});
    }

    public byte getExportability() {
        return exportability;
    }

    public char getKeyAlgorithm() {
        return keyAlgorithm;
    }

    public byte getKeyUsage() {
        return keyUsage;
    }

    public char getModeOfUse() {
        return modeOfUse;
    }

    public byte getVersionNumber() {
        return versionNumber;
    }

    public void setExportability(byte exportability) {
        this.exportability = exportability;
    }

    public void setKeyAlgorithm(char keyAlgorithm) {
        this.keyAlgorithm = keyAlgorithm;
    }

    public void setKeyUsage(byte keyUsage) {
        this.keyUsage = keyUsage;
    }

    public void setModeOfUse(char modeOfUse) {
        this.modeOfUse = modeOfUse;
    }

    public void setVersionNumber(byte versionNumber) {
        this.versionNumber = versionNumber;
    }

    public static final Creator<KeyCfg> CREATOR = new Creator<KeyCfg>() {

        public KeyCfg createFromParcel(Parcel parcelIn) {
            return new KeyCfg(parcelIn);
        }

        public KeyCfg[] newArray(int size) {
            return new KeyCfg[size];
        }
    };

    public KeyCfg(Parcel parcel) {
        keyUsage = parcel.readByte();
        // charAt(0) needs a non-empty string; writeToParcel always writes one character through
        // String.valueOf, so a Parcel it produced reads back without error.
        keyAlgorithm = parcel.readString().charAt(0);
        modeOfUse = parcel.readString().charAt(0);
        versionNumber = parcel.readByte();
        exportability = parcel.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Chars are written as strings rather than bytes, so any char value survives the round
        // trip.
        dest.writeByte(keyUsage);
        dest.writeString(String.valueOf(keyAlgorithm));
        dest.writeString(String.valueOf(modeOfUse));
        dest.writeByte(versionNumber);
        dest.writeByte(exportability);
    }
}
