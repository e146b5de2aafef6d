package com.telnora.lib.trade.bean;

import java.io.Serializable;

/**
 * The trade being sent from the card reader: amount, time, card track and chip data, PIN block, MAC and, for undoing, the original trade.
 */
public class TradeInfo implements Serializable {
    public String txamt;
    public String txdtm;
    public String clisn;
    public String trackData;
    public String iccdata;
    public String icccondcode;
    public String cardseqnum;
    public String pinBlock;
    public String macString;
    public String psamID;
    public String terminalID;
    public String signature;
    public String originSyssn;
    public String originClisn;
    public String originBusicd;
    public String originTxdtm;

    public String getTxamt() {
        return txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public String getClisn() {
        return clisn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public String getTrackData() {
        return trackData;
    }

    public void setTrackData(String trackData) {
        this.trackData = trackData;
    }

    public String getIccdata() {
        return iccdata;
    }

    public void setIccdata(String iccdata) {
        this.iccdata = iccdata;
    }

    public String getIcccondcode() {
        return icccondcode;
    }

    public void setIcccondcode(String icccondcode) {
        this.icccondcode = icccondcode;
    }

    public String getCardseqnum() {
        return cardseqnum;
    }

    public void setCardseqnum(String cardseqnum) {
        this.cardseqnum = cardseqnum;
    }

    public String getPinBlock() {
        return pinBlock;
    }

    public void setPinBlock(String pinBlock) {
        this.pinBlock = pinBlock;
    }

    public String getMacString() {
        return macString;
    }

    public void setMacString(String macString) {
        this.macString = macString;
    }

    public String getPsamID() {
        return psamID;
    }

    public void setPsamID(String psamID) {
        this.psamID = psamID;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getOriginSyssn() {
        return originSyssn;
    }

    public void setOriginSyssn(String originSyssn) {
        this.originSyssn = originSyssn;
    }

    public String getOriginClisn() {
        return originClisn;
    }

    public void setOriginClisn(String originClisn) {
        this.originClisn = originClisn;
    }

    public String getOriginBusicd() {
        return originBusicd;
    }

    public void setOriginBusicd(String originBusicd) {
        this.originBusicd = originBusicd;
    }

    public String getOriginTxdtm() {
        return originTxdtm;
    }

    public void setOriginTxdtm(String originTxdtm) {
        this.originTxdtm = originTxdtm;
    }
}
