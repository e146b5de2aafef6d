/* Stand-in of the device EMV kernel's transaction start data (type, amounts, date, time) (vendor device API, not served), for the card engine. */
package com.landicorp.android.eptapi.emv.data;

public class StartAppData implements java.io.Serializable {
    public byte transType;
    public int authAmount;
    public int otherAmount;
    public byte[] date;
    public byte[] time;

    public byte getTransType() {
        return transType;
    }

    public void setTransType(byte transType) {
        this.transType = transType;
    }

    public int getAuthAmount() {
        return authAmount;
    }

    public void setAuthAmount(int authAmount) {
        this.authAmount = authAmount;
    }

    public int getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(int otherAmount) {
        this.otherAmount = otherAmount;
    }

    public byte[] getDate() {
        return date;
    }

    public void setDate(byte[] date) {
        this.date = date;
    }

    public byte[] getTime() {
        return time;
    }

    public void setTime(byte[] time) {
        this.time = time;
    }
}
