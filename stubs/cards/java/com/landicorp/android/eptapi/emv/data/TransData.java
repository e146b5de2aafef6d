/* Stand-in of the device EMV kernel's transaction results (cryptogram and its data) (vendor device API, not served), for the card engine. */
package com.landicorp.android.eptapi.emv.data;

public class TransData implements java.io.Serializable {
    public byte[] AC;
    public byte[] AIP;
    public byte[] ARC;
    public byte[] ATC;
    public byte CID;
    public int CIDFlag;
    public byte[] CVMR;
    public byte[] issAppDt;
    public byte[] issSrptRslt;
    public int numIssSrptRslt;
    public byte[] TSI;
    public byte[] TVR;
    public byte[] unpreNumber;

    public byte[] getAC() {
        return AC;
    }

    public void setAC(byte[] AC) {
        this.AC = AC;
    }

    public byte[] getAIP() {
        return AIP;
    }

    public void setAIP(byte[] AIP) {
        this.AIP = AIP;
    }

    public byte[] getARC() {
        return ARC;
    }

    public void setARC(byte[] ARC) {
        this.ARC = ARC;
    }

    public byte[] getATC() {
        return ATC;
    }

    public void setATC(byte[] ATC) {
        this.ATC = ATC;
    }

    public byte getCID() {
        return CID;
    }

    public void setCID(byte CID) {
        this.CID = CID;
    }

    public int getCIDFlag() {
        return CIDFlag;
    }

    public void setCIDFlag(int CIDFlag) {
        this.CIDFlag = CIDFlag;
    }

    public byte[] getCVMR() {
        return CVMR;
    }

    public void setCVMR(byte[] CVMR) {
        this.CVMR = CVMR;
    }

    public byte[] getIssAppDt() {
        return issAppDt;
    }

    public void setIssAppDt(byte[] issAppDt) {
        this.issAppDt = issAppDt;
    }

    public byte[] getIssSrptRslt() {
        return issSrptRslt;
    }

    public void setIssSrptRslt(byte[] issSrptRslt) {
        this.issSrptRslt = issSrptRslt;
    }

    public int getNumIssSrptRslt() {
        return numIssSrptRslt;
    }

    public void setNumIssSrptRslt(int numIssSrptRslt) {
        this.numIssSrptRslt = numIssSrptRslt;
    }

    public byte[] getTSI() {
        return TSI;
    }

    public void setTSI(byte[] TSI) {
        this.TSI = TSI;
    }

    public byte[] getTVR() {
        return TVR;
    }

    public void setTVR(byte[] TVR) {
        this.TVR = TVR;
    }

    public byte[] getUnpreNumber() {
        return unpreNumber;
    }

    public void setUnpreNumber(byte[] unpreNumber) {
        this.unpreNumber = unpreNumber;
    }
}
