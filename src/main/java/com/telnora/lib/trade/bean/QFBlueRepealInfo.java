/*
 * Holds one record as a mutable bean of thirty String fields and one List, with a getter and
 * setter per field and no other logic. Every field starts null, because the class declares no
 * constructor and so gets only the implicit no-argument one. Setters store the argument as given,
 * with no validation, trimming or copying, and getters return that same reference. No invariant
 * links any two fields, so callers must check each value for null and for format themselves.
 */
package com.telnora.lib.trade.bean;

import java.util.List;

public class QFBlueRepealInfo {

    /**
     * All values stay text, even ones that hold digits. A caller that needs a number must parse
     * the value itself and handle null or malformed input, because parsing throws on both.
     */
    private String busicd;
    private String respcd;
    private String resperr;
    private String respmsg;
    private String clisn;
    private String syssn;
    private String trackdata;
    private String contact;
    private String txamt;
    private String chnlid;
    private String chnlsn;
    private String psamid;
    private String terminalid;
    private String txcurrcd;
    private String cardseqnum;
    private String chnluserid;
    private String authid;
    private String txdtm;
    private String timestamp;
    private String iccdata;
    private String icccondcode;
    private String userid;
    private String usercd;
    private String mchntnm;
    private String chnltermid;
    private String cardexpire;
    private String appid;
    private String mac;
    private String chnlusernm;
    private String issuerbank;
    /**
     * Nothing here checks the size or the element contents of this list. A caller that reads by
     * index should first check for null and then check size().
     */
    private List<String> lnglat;

    /**
     * Like every getter in this class, it returns null until the matching setter has stored a
     * value.
     */
    public String getAppid() {
        return appid;
    }

    public String getAuthid() {
        return authid;
    }

    public String getBusicd() {
        return busicd;
    }

    public String getCardexpire() {
        return cardexpire;
    }

    public String getCardseqnum() {
        return cardseqnum;
    }

    public String getChnlid() {
        return chnlid;
    }

    public String getChnlsn() {
        return chnlsn;
    }

    public String getChnltermid() {
        return chnltermid;
    }

    public String getChnluserid() {
        return chnluserid;
    }

    public String getChnlusernm() {
        return chnlusernm;
    }

    public String getClisn() {
        return clisn;
    }

    public String getContact() {
        return contact;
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

    /**
     * Returns the stored list itself rather than a copy. Adding or removing elements through the
     * result changes this object's state.
     */
    public List<String> getLnglat() {
        return lnglat;
    }

    public String getMac() {
        return mac;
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

    /**
     * Like every setter here, it overwrites the previous value without checks. Passing null clears
     * the field.
     */
    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAuthid(String authid) {
        this.authid = authid;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setCardexpire(String cardexpire) {
        this.cardexpire = cardexpire;
    }

    public void setCardseqnum(String cardseqnum) {
        this.cardseqnum = cardseqnum;
    }

    public void setChnlid(String chnlid) {
        this.chnlid = chnlid;
    }

    public void setChnlsn(String chnlsn) {
        this.chnlsn = chnlsn;
    }

    public void setChnltermid(String chnltermid) {
        this.chnltermid = chnltermid;
    }

    public void setChnluserid(String chnluserid) {
        this.chnluserid = chnluserid;
    }

    public void setChnlusernm(String chnlusernm) {
        this.chnlusernm = chnlusernm;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setContact(String contact) {
        this.contact = contact;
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
     * Keeps the caller's list reference. Later changes the caller makes to that list show through
     * getLnglat.
     */
    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
    }

    public void setMac(String mac) {
        this.mac = mac;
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
