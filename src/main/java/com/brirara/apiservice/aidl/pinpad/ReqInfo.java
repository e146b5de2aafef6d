/*
 * Carries three byte arrays, r1, terminalCrt and terminalCrtE, across processes as a Parcelable.
 * readFromParcel is shared by the Parcel constructor and reads the arrays in the order
 * writeToParcel writes them. A field added to one must therefore be added to the other at the same
 * position.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取pinpad证书
 */
public class ReqInfo implements Parcelable {

    public byte[] r1;
    public byte[] terminalCrt;
    public byte[] terminalCrtE;

    public ReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] getR1() {
        return r1;
    }

    public byte[] getTerminalCrt() {
        return terminalCrt;
    }

    /**
     * The accessor names carry an underscore (getTerminalCrt_E, setTerminalCrt_E), but they work
     * on the field terminalCrtE.
     */
    public byte[] getTerminalCrt_E() {
        return terminalCrtE;
    }

    /**
     * Overwrites all three fields, so it can also refill an existing instance.
     */
    public void readFromParcel(Parcel in) {
        r1 = in.createByteArray();
        terminalCrt = in.createByteArray();
        terminalCrtE = in.createByteArray();
    }

    public void setR1(byte[] r1) {
        this.r1 = r1;
    }

    public void setTerminalCrt(byte[] terminalCrt) {
        this.terminalCrt = terminalCrt;
    }

    public void setTerminalCrt_E(byte[] terminalCrtE) {
        this.terminalCrtE = terminalCrtE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(r1);
        dest.writeByteArray(terminalCrt);
        dest.writeByteArray(terminalCrtE);
    }

    public ReqInfo(Parcel in) {
        readFromParcel(in);
    }

    public final static Creator<ReqInfo> CREATOR = new Creator<ReqInfo>() {
        @Override
        public ReqInfo createFromParcel(Parcel source) {
            return new ReqInfo(source);
        }

        @Override
        public ReqInfo[] newArray(int size) {
            return new ReqInfo[size];
        }
    };
}
