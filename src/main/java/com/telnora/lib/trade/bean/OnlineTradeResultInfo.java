/*
 * Mutable holder of fourteen String values with plain getters and setters. Each accessor pair
 * stores or returns its field's reference with no checks, so any field that was never set reads as
 * null.
 */
package com.telnora.lib.trade.bean;

public class OnlineTradeResultInfo {

    private String userid;
    private String txdtm;
    private String busicd;
    private String sysdtm;
    private String syssn;
    private String txamt;
    private String clisn;
    private String respcd;
    private String resperr;
    private String respmsg;
    /**
     * origclisn, origdtm and origbusicd are separate from clisn, txdtm and busicd; nothing copies
     * values between the two groups.
     */
    private String origclisn;
    private String origdtm;
    private String origbusicd;
    /**
     * cancel is a String rather than a boolean, so any yes/no meaning is decided by comparing text
     * outside this class, and null stays distinct from empty.
     */
    private String cancel; // 撤销交易成功

    public String getBusicd() {
        return busicd;
    }

    public String getClisn() {
        return clisn;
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

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public String getSysdtm() {
        return sysdtm;
    }

    public String getSyssn() {
        return syssn;
    }

    public String getTxamt() {
        return txamt;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public String getUserid() {
        return userid;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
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

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

    public void setSysdtm(String sysdtm) {
        this.sysdtm = sysdtm;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The cancel accessors come after the rest but follow the same store-and-return pattern as
     * every other pair.
     */
    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }
}
