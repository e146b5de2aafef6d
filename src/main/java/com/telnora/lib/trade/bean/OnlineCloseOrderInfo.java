/*
 * Mutable holder of fifteen String values, with a plain getter and setter for each and no
 * validation, defaulting or conversion. Each setter overwrites its field with the given reference,
 * including null, and each getter returns it unchanged. The bean therefore always reflects exactly
 * the last values assigned.
 */
package com.telnora.lib.trade.bean;

public class OnlineCloseOrderInfo {

    private String userid;
    private String txdtm;
    private String busicd;
    private String sysdtm;
    private String syssn;
    private String txcurrcd;
    /**
     * The amount is kept as text, so a caller that needs arithmetic must parse it and handle a
     * null or non-numeric value itself.
     */
    private String txamt;
    private String usercd;
    private String clisn;
    private String mchntnm;
    /**
     * cardcd and customer_id appear in this class but not in OnlinePrepareOrderInfo or
     * OnlineRefoundInfo, so code copying values between these beans must set them explicitly.
     */
    private String cardcd;
    private String customer_id;
    /**
     * The respcd and resperr pair recurs with the same names and String type in several other
     * holders in this package; respmsg appears in only some of them.
     */
    private String respcd;
    private String resperr;
    private String respmsg;

    public String getBusicd() {
        return busicd;
    }

    public String getCardcd() {
        return cardcd;
    }

    public String getClisn() {
        return clisn;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getMchntnm() {
        return mchntnm;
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

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setCardcd(String cardcd) {
        this.cardcd = cardcd;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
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
