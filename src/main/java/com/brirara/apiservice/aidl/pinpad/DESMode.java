/*
 * Holds two bytes, an encrypt-or-decrypt selector and an operating mode, and carries them across
 * Binder as a Parcelable; the named constants are the values offered for them. The fields are
 * public and the setters store any byte without checking. Both the Parcel constructor and
 * readFromParcel read the two bytes in the order writeToParcel writes them.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class DESMode implements Parcelable {
    public static final byte DM_ENC = 0x00;
    public static final byte DM_DEC = 0x01;
    public static final byte DM_OM_TECB = 0x00;
    public static final byte DM_OM_TCBC = 0x01;
    public static final byte DM_OM_OFB = 0x02;

    /**
     * Values in this group with the high bit set are negative as Java bytes: 0x80 is -128 and 0x81
     * is -127.
     */
    public static final byte DM_ENC_WITH_DUKPT_DATA_BOTH_REQ_KEY = 0x00;
    public static final byte DM_DEC_WITH_DUKPT_DATA_BOTH_REQ_KEY = 0x01;
    public static final byte DM_ENC_WITH_DUKPT_DATA_RSP_KEY = (byte) 0x80;
    public static final byte DM_DEC_WITH_DUKPT_DATA_RSP_KEY = (byte) 0x81;

    public byte encOrDec;
    public byte operateMode;

    public byte getEncOrDec() {
        return encOrDec;
    }

    public void setEncOrDec(byte encOrDec) {
        this.encOrDec = encOrDec;
    }

    public byte getOperateMode() {
        return operateMode;
    }

    public void setOperateMode(byte operateMode) {
        this.operateMode = operateMode;
    }

    public static final Parcelable.Creator<DESMode> CREATOR = new Parcelable.Creator<DESMode>() {
        public DESMode createFromParcel(Parcel in) {
            return new DESMode(in);
        }

        public DESMode[] newArray(int size) {
            return new DESMode[size];
        }
    };

    public DESMode() {
        // Both bytes default to 0, which equals DM_ENC and DM_OM_TECB.
        this((byte) 0, (byte) 0);
    }

    public DESMode(byte encOrDec, byte operateMode) {
        this.encOrDec = encOrDec;
        this.operateMode = operateMode;
    }

    public DESMode(Parcel in) {
        encOrDec = in.readByte();
        operateMode = in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites an existing instance from a Parcel, using the same read order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        encOrDec = in.readByte();
        operateMode = in.readByte();
    }

    /**
     * Prints the signed values, so an encOrDec of DM_ENC_WITH_DUKPT_DATA_RSP_KEY with operateMode
     * 0 shows as "-128, 0".
     */
    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder();
        ret.append((int) encOrDec);
        ret.append(", ");
        ret.append((int) operateMode);
        return ret.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(encOrDec);
        dest.writeByte(operateMode);
    }
}
