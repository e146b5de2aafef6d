/* Stand-in of the device EMV kernel's terminal capabilities and options (vendor device API, not served), for the card engine. */
package com.landicorp.android.eptapi.emv.data;

public class TerminalConfiguration implements java.io.Serializable {
    public byte[] POSEntryMode;
    public byte[] tmCap;
    public byte[] tmCapAd;
    public byte tmType;
    public byte tmRmCheckFlag;
    public byte supAdvice;
    public byte supAppConfirm;
    public byte supAppDispOrder;
    public byte supBatchCollect;
    public byte supBypassPIN;
    public byte supCardVoiceRef;
    public byte supDDOLFlag;
    public byte supFlrLmtCheck;
    public byte supForceAccept;
    public byte supForceOnline;
    public byte supIssCertCheck;
    public byte supMulLang;
    public byte supOnlineCollect;
    public byte supPSESelect;
    public byte supRndOnlineSlt;
    public byte supTDOLFlag;
    public byte supTmActionCode;
    public byte supTransLog;
    public byte supVeloCheck;

    public byte[] getPOSEntryMode() {
        return POSEntryMode;
    }

    public void setPOSEntryMode(byte[] POSEntryMode) {
        this.POSEntryMode = POSEntryMode;
    }

    public byte[] getTmCap() {
        return tmCap;
    }

    public void setTmCap(byte[] tmCap) {
        this.tmCap = tmCap;
    }

    public byte[] getTmCapAd() {
        return tmCapAd;
    }

    public void setTmCapAd(byte[] tmCapAd) {
        this.tmCapAd = tmCapAd;
    }

    public byte getTmType() {
        return tmType;
    }

    public void setTmType(byte tmType) {
        this.tmType = tmType;
    }

    public byte getTmRmCheckFlag() {
        return tmRmCheckFlag;
    }

    public void setTmRmCheckFlag(byte tmRmCheckFlag) {
        this.tmRmCheckFlag = tmRmCheckFlag;
    }

    public byte getSupAdvice() {
        return supAdvice;
    }

    public void setSupAdvice(byte supAdvice) {
        this.supAdvice = supAdvice;
    }

    public byte getSupAppConfirm() {
        return supAppConfirm;
    }

    public void setSupAppConfirm(byte supAppConfirm) {
        this.supAppConfirm = supAppConfirm;
    }

    public byte getSupAppDispOrder() {
        return supAppDispOrder;
    }

    public void setSupAppDispOrder(byte supAppDispOrder) {
        this.supAppDispOrder = supAppDispOrder;
    }

    public byte getSupBatchCollect() {
        return supBatchCollect;
    }

    public void setSupBatchCollect(byte supBatchCollect) {
        this.supBatchCollect = supBatchCollect;
    }

    public byte getSupBypassPIN() {
        return supBypassPIN;
    }

    public void setSupBypassPIN(byte supBypassPIN) {
        this.supBypassPIN = supBypassPIN;
    }

    public byte getSupCardVoiceRef() {
        return supCardVoiceRef;
    }

    public void setSupCardVoiceRef(byte supCardVoiceRef) {
        this.supCardVoiceRef = supCardVoiceRef;
    }

    public byte getSupDDOLFlag() {
        return supDDOLFlag;
    }

    public void setSupDDOLFlag(byte supDDOLFlag) {
        this.supDDOLFlag = supDDOLFlag;
    }

    public byte getSupFlrLmtCheck() {
        return supFlrLmtCheck;
    }

    public void setSupFlrLmtCheck(byte supFlrLmtCheck) {
        this.supFlrLmtCheck = supFlrLmtCheck;
    }

    public byte getSupForceAccept() {
        return supForceAccept;
    }

    public void setSupForceAccept(byte supForceAccept) {
        this.supForceAccept = supForceAccept;
    }

    public byte getSupForceOnline() {
        return supForceOnline;
    }

    public void setSupForceOnline(byte supForceOnline) {
        this.supForceOnline = supForceOnline;
    }

    public byte getSupIssCertCheck() {
        return supIssCertCheck;
    }

    public void setSupIssCertCheck(byte supIssCertCheck) {
        this.supIssCertCheck = supIssCertCheck;
    }

    public byte getSupMulLang() {
        return supMulLang;
    }

    public void setSupMulLang(byte supMulLang) {
        this.supMulLang = supMulLang;
    }

    public byte getSupOnlineCollect() {
        return supOnlineCollect;
    }

    public void setSupOnlineCollect(byte supOnlineCollect) {
        this.supOnlineCollect = supOnlineCollect;
    }

    public byte getSupPSESelect() {
        return supPSESelect;
    }

    public void setSupPSESelect(byte supPSESelect) {
        this.supPSESelect = supPSESelect;
    }

    public byte getSupRndOnlineSlt() {
        return supRndOnlineSlt;
    }

    public void setSupRndOnlineSlt(byte supRndOnlineSlt) {
        this.supRndOnlineSlt = supRndOnlineSlt;
    }

    public byte getSupTDOLFlag() {
        return supTDOLFlag;
    }

    public void setSupTDOLFlag(byte supTDOLFlag) {
        this.supTDOLFlag = supTDOLFlag;
    }

    public byte getSupTmActionCode() {
        return supTmActionCode;
    }

    public void setSupTmActionCode(byte supTmActionCode) {
        this.supTmActionCode = supTmActionCode;
    }

    public byte getSupTransLog() {
        return supTransLog;
    }

    public void setSupTransLog(byte supTransLog) {
        this.supTransLog = supTransLog;
    }

    public byte getSupVeloCheck() {
        return supVeloCheck;
    }

    public void setSupVeloCheck(byte supVeloCheck) {
        this.supVeloCheck = supVeloCheck;
    }
}
