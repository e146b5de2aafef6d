/*
 * Holds one record as a mutable bean of twenty-two String fields and one List, with a paired
 * getter and setter for each and no other behaviour. Fields start null and are stored and returned
 * exactly as passed, with no copying or validation. Several values exist in two forms, a current
 * one and one prefixed orig. The class keeps the two forms independent, so the caller must fill
 * both.
 */
package com.telnora.lib.trade.bean;

import java.util.List;

public class QFBlueReversalInfo {

    private String respcd;
    private String busicd;
    private String resperr;
    private String clisn;
    private String syssn;
    private String trackdata;
    private String txamt;
    private String chnlid;
    /**
     * origclisn is a separate field from clisn, just as origdtm is from txdtm and origbusicd from
     * busicd. Setting one of a pair never updates the other, and nothing checks that they differ
     * or match.
     */
    private String origclisn;
    private String psamid;
    private String terminalid;
    private String txcurrcd;
    private String usercd;
    private String userid;
    /**
     * Like the other fields, this is kept as text with no format check. Comparing or ordering
     * these values needs parsing by the caller.
     */
    private String origdtm;
    private String timestamp;
    private String iccdata;
    private String origbusicd;
    private String txdtm;
    private String appid;
    private String mchntnm;
    /**
     * Nothing checks the list's size or contents. It may be null, or empty, or any length.
     */
    private List<String> lnglat;
    private String respmsg;

    public String getAppid() {
        return appid;
    }

    public String getBusicd() {
        return busicd;
    }

    public String getChnlid() {
        return chnlid;
    }

    public String getClisn() {
        return clisn;
    }

    public String getIccdata() {
        return iccdata;
    }

    /**
     * Returns the live list rather than a copy. Changes made through the result change this
     * object.
     */
    public List<String> getLnglat() {
        return lnglat;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public String getOrigbusicd() {
        return origbusicd;
    }

    public String getOrigclisn() {
        return origclisn;
    }

    public String getOrigdtm() {
        return origdtm;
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

    public String getTxcurrcd() {
        return txcurrcd;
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

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setChnlid(String chnlid) {
        this.chnlid = chnlid;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setIccdata(String iccdata) {
        this.iccdata = iccdata;
    }

    /**
     * Stores the caller's reference, so later changes to that list show here. Null is accepted and
     * clears the field.
     */
    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setOrigbusicd(String origbusicd) {
        this.origbusicd = origbusicd;
    }

    public void setOrigclisn(String origclisn) {
        this.origclisn = origclisn;
    }

    public void setOrigdtm(String origdtm) {
        this.origdtm = origdtm;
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

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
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
