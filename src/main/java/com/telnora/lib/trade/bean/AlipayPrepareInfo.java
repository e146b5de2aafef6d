/*
 * Mutable holder of twenty String values, each with its own getter and setter and no other logic.
 * Every field starts null, a setter stores exactly the reference it is given (including null), and
 * a getter hands that same reference back. Nothing checks format, length or presence, so callers
 * must test for null or empty text themselves. Any conversion of numeric or date-like values
 * happens outside this class.
 */
package com.telnora.lib.trade.bean;

public class AlipayPrepareInfo {

    private String userid;
    private String txdtm;
    private String busicd;
    private String chnlid;
    private String trade_no;
    private String syssn;
    private String txcurrcd;
    /**
     * txamt is kept as text rather than a number, so no rounding or parsing happens here; a value
     * such as "100" is returned exactly as it was set.
     */
    private String txamt;
    private String mchntnm;
    private String usercd;
    private String clisn;
    private String timestamp;
    /**
     * The fields from qr_code to pic_url are independent of one another: setting one never fills,
     * clears or derives any of the others.
     */
    private String qr_code;
    private String small_pic_url;
    private String big_pic_url;
    private String pic_url;

    /**
     * The three resp* fields and sysdtm follow the same rule as every field here: they stay null
     * until their setter is called, and nothing links them to the values above.
     */
    private String respcd;
    private String resperr;
    private String respmsg;
    private String sysdtm;// 系统时间日期

    public String getBig_pic_url() {
        return big_pic_url;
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

    public String getMchntnm() {
        return mchntnm;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getQr_code() {
        return qr_code;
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

    public String getSmall_pic_url() {
        return small_pic_url;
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

    public void setBig_pic_url(String big_pic_url) {
        this.big_pic_url = big_pic_url;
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

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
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

    public void setSmall_pic_url(String small_pic_url) {
        this.small_pic_url = small_pic_url;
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

    /**
     * The txamt accessor pair sits after the others but behaves the same way: it stores and
     * returns the reference with no conversion.
     */
    public String getTxamt() {
        return txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }
}
