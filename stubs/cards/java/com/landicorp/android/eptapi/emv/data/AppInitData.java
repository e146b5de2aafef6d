/* Stand-in of the device EMV kernel's application parameters for a transaction (vendor device API, not served), for the card engine. */
package com.landicorp.android.eptapi.emv.data;

public class AppInitData implements java.io.Serializable {
    public byte[] appVersion;
    public byte[] DDOL;
    public byte[] TDOL;
    public byte[] floorLimit;
    public byte[] lmt;
    public byte[] maxPercent;
    public byte[] percent;
    public byte[] merchantID;
    public byte[] merchantNameAndLocation;
    public byte[] terminalID;
    public byte[] TACDefault;
    public byte[] TACDenial;
    public byte[] TACOnline;
    public byte riskManageCheckFlag;
    public byte transactionCategoryCode;

    public byte[] getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(byte[] appVersion) {
        this.appVersion = appVersion;
    }

    public byte[] getDDOL() {
        return DDOL;
    }

    public void setDDOL(byte[] DDOL) {
        this.DDOL = DDOL;
    }

    public byte[] getTDOL() {
        return TDOL;
    }

    public void setTDOL(byte[] TDOL) {
        this.TDOL = TDOL;
    }

    public byte[] getFloorLimit() {
        return floorLimit;
    }

    public void setFloorLimit(byte[] floorLimit) {
        this.floorLimit = floorLimit;
    }

    public byte[] getLmt() {
        return lmt;
    }

    public void setLmt(byte[] lmt) {
        this.lmt = lmt;
    }

    public byte[] getMaxPercent() {
        return maxPercent;
    }

    public void setMaxPercent(byte[] maxPercent) {
        this.maxPercent = maxPercent;
    }

    public byte[] getPercent() {
        return percent;
    }

    public void setPercent(byte[] percent) {
        this.percent = percent;
    }

    public byte[] getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(byte[] merchantID) {
        this.merchantID = merchantID;
    }

    public byte[] getMerchantNameAndLocation() {
        return merchantNameAndLocation;
    }

    public void setMerchantNameAndLocation(byte[] merchantNameAndLocation) {
        this.merchantNameAndLocation = merchantNameAndLocation;
    }

    public byte[] getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(byte[] terminalID) {
        this.terminalID = terminalID;
    }

    public byte[] getTACDefault() {
        return TACDefault;
    }

    public void setTACDefault(byte[] TACDefault) {
        this.TACDefault = TACDefault;
    }

    public byte[] getTACDenial() {
        return TACDenial;
    }

    public void setTACDenial(byte[] TACDenial) {
        this.TACDenial = TACDenial;
    }

    public byte[] getTACOnline() {
        return TACOnline;
    }

    public void setTACOnline(byte[] TACOnline) {
        this.TACOnline = TACOnline;
    }

    public byte getRiskManageCheckFlag() {
        return riskManageCheckFlag;
    }

    public void setRiskManageCheckFlag(byte riskManageCheckFlag) {
        this.riskManageCheckFlag = riskManageCheckFlag;
    }

    public byte getTransactionCategoryCode() {
        return transactionCategoryCode;
    }

    public void setTransactionCategoryCode(byte transactionCategoryCode) {
        this.transactionCategoryCode = transactionCategoryCode;
    }
}
