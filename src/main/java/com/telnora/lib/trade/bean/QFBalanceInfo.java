/*
 * Mutable holder of twenty-five values, each with a plain getter and setter and no validation or
 * conversion: twenty-four are Strings and one is a List of Strings. Fields start null, setters
 * replace the reference they are given, and getters return it unchanged. The lnglat list is stored
 * and returned as the same object, so edits made through the getter, or by the code that passed
 * the list in, change what this bean holds.
 */
package com.telnora.lib.trade.bean;

import java.util.List;

/**
 * 查询余额
 */
public class QFBalanceInfo {

    private String syssn;
    private String authid;
    private String mchntnm;
    private String psamid;
    private String clisn;
    private String busicd;
    private String txdtm;
    private String cardseqnum;
    private String timestamp;
    /**
     * txamt is stored as text like the other fields; no numeric parsing, rounding or range check
     * happens here.
     */
    private String txamt;
    private String respcd;
    private String resperr;
    /**
     * iccdata and trackdata are plain Strings with no length or encoding rule, and whatever text
     * is set is returned as is.
     */
    private String iccdata;
    private String userid;
    private String respmsg;
    private String cardtp;
    private String trackdata;
    private String appid;
    private String usercd;
    /**
     * This class fixes neither the list's size nor its element order, so a caller reading it must
     * handle null, an empty list or fewer elements than expected before indexing into it.
     */
    private List<String> lnglat;
    /**
     * chnlsn and chnlid are independent fields; setting one does not fill the other.
     */
    private String chnlsn;
    private String chnlid;
    private String icccondcode;
    private String issuerbank;
    /**
     * terminalid holds a single String, while LoginResultInfo keeps a list named terminalids, so
     * code moving values between them must choose an element itself.
     */
    private String terminalid;

    public String getAppid() {
        return appid;
    }

    public String getAuthid() {
        return authid;
    }

    public String getBusicd() {
        return busicd;
    }

    public String getCardseqnum() {
        return cardseqnum;
    }

    public String getCardtp() {
        return cardtp;
    }

    public String getChnlid() {
        return chnlid;
    }

    public String getChnlsn() {
        return chnlsn;
    }

    public String getClisn() {
        return clisn;
    }

    public String getIcccondcode() {
        return icccondcode;
    }

    public String getIccdata() {
        return iccdata;
    }

    public String getIssuerbank() {
        return issuerbank;
    }

    public List<String> getLnglat() {
        return lnglat;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public String getPsamid() {
        return psamid;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public String getSyssn() {
        return syssn;
    }

    public String getTerminalid() {
        return terminalid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTrackdata() {
        return trackdata;
    }

    public String getTxamt() {
        return txamt;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public String getUsercd() {
        return usercd;
    }

    public String getUserid() {
        return userid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAuthid(String authid) {
        this.authid = authid;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setCardseqnum(String cardseqnum) {
        this.cardseqnum = cardseqnum;
    }

    public void setCardtp(String cardtp) {
        this.cardtp = cardtp;
    }

    public void setChnlid(String chnlid) {
        this.chnlid = chnlid;
    }

    public void setChnlsn(String chnlsn) {
        this.chnlsn = chnlsn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setIcccondcode(String icccondcode) {
        this.icccondcode = icccondcode;
    }

    public void setIccdata(String iccdata) {
        this.iccdata = iccdata;
    }

    public void setIssuerbank(String issuerbank) {
        this.issuerbank = issuerbank;
    }

    /**
     * The setter keeps the caller's list object itself rather than a copy, so later changes to
     * that list show up through getLnglat.
     */
    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setPsamid(String psamid) {
        this.psamid = psamid;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public void setTerminalid(String terminalid) {
        this.terminalid = terminalid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTrackdata(String trackdata) {
        this.trackdata = trackdata;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
