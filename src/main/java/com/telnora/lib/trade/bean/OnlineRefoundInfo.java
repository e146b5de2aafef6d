/*
 * Mutable holder of thirteen String values, with a getter and setter for each and no other
 * behaviour. Fields start null and keep whatever reference was last set, including null or empty
 * text.
 */
package com.telnora.lib.trade.bean;

public class OnlineRefoundInfo {

    private String userid;
    private String txdtm;
    private String busicd;
    /**
     * trade_no and timestamp appear here and in AlipayPrepareInfo but not in OnlineCloseOrderInfo,
     * so the field sets of these classes are not interchangeable.
     */
    private String trade_no;
    private String syssn;
    private String mchntnm;
    private String clisn;
    private String timestamp;
    private String respcd;
    private String resperr;
    private String respmsg;
    /**
     * sysdtm and txdtm are separate fields; setting one never touches the other.
     */
    private String sysdtm;
    /**
     * No sign, unit or format rule is enforced on txamt, so the stored value is whatever text the
     * caller supplied.
     */
    private String txamt;

    public String getBusicd() {
        return busicd;
    }

    public String getClisn() {
        return clisn;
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

    public String getTimestamp() {
        return timestamp;
    }

    public String getTrade_no() {
        return trade_no;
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

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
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
}
