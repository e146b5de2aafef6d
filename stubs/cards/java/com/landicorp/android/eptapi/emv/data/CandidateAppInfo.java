/* Stand-in of the device EMV kernel's candidate application (AID, label, preferred name) (vendor device API, not served), for the card engine. */
package com.landicorp.android.eptapi.emv.data;

public class CandidateAppInfo implements java.io.Serializable {
    public byte[] AID;
    public byte[] appLabel;
    public byte[] APN;
    public byte priority;
    public int issCTIndexFlag;

    public byte[] getAID() {
        return AID;
    }

    public void setAID(byte[] AID) {
        this.AID = AID;
    }

    public byte[] getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(byte[] appLabel) {
        this.appLabel = appLabel;
    }

    public byte[] getAPN() {
        return APN;
    }

    public void setAPN(byte[] APN) {
        this.APN = APN;
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public int getIssCTIndexFlag() {
        return issCTIndexFlag;
    }

    public void setIssCTIndexFlag(int issCTIndexFlag) {
        this.issCTIndexFlag = issCTIndexFlag;
    }
}
