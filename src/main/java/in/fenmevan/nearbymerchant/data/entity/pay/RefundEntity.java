/*
 * Carries a flat set of string fields, one untyped refund_channel value and a list of strings,
 * with plain setters and getters that store and return each value unchanged, so every field is
 * null until set. It also implements BasePayEntity, which exposes respcd, resperr and respmsg a
 * second time under interface method names; code typed as BasePayEntity reads them only that way,
 * while code holding a RefundEntity can use either getter. Field names mirror snake_case keys such
 * as buyer_logon_id with no @SerializedName, so a Gson-style mapper needs them unchanged.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

public class RefundEntity implements BasePayEntity {
    private String busicd;
    private String buyer_logon_id;
    private String buyer_user_id;
    private String chnlsn;
    private String clisn;
    /**
     * Text like txamt, so numeric use needs parsing by the caller, including a null check.
     */
    private String dcc_amt;
    private String dcc_currency;
    private String mchntnm;
    private String out_trade_no;
    private String paydtm;
    /**
     * Typed Object, so any value is kept as-is; when Gson fills it from JSON it becomes a String,
     * Double, Boolean, List or Map according to the JSON's shape, and readers must test the type
     * before casting.
     */
    private Object refund_channel;
    private String respcd;
    private String resperr;
    private String respmsg;
    private String sysdtm;
    private String syssn;
    private String timestamp;
    private String trackdata;
    private String trade_no;
    private String txamt;
    private String txcurrcd;
    private String txdtm;
    private String usercd;
    private String userid;
    /**
     * The list reference passed to the setter is kept and returned as is, not copied.
     */
    private List<String> lnglat;

    public String getBusicd() {
        return busicd;
    }

    public String getBuyer_logon_id() {
        return buyer_logon_id;
    }

    public String getBuyer_user_id() {
        return buyer_user_id;
    }

    public String getChnlsn() {
        return chnlsn;
    }

    public String getClisn() {
        return clisn;
    }

    public String getDcc_amt() {
        return dcc_amt;
    }

    public String getDcc_currency() {
        return dcc_currency;
    }

    public List<String> getLnglat() {
        return lnglat;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPaydtm() {
        return paydtm;
    }

    public Object getRefund_channel() {
        return refund_channel;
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

    /**
     * getRespondCode, getRespondError and getRespondMsg return the same fields as getRespcd,
     * getResperr and getRespmsg, so setRespcd, setResperr and setRespmsg change what both sets
     * report; the interface side has no setters of its own here.
     */
    @Override
    public String getRespondCode() {
        return respcd;
    }

    @Override
    public String getRespondError() {
        return resperr;
    }

    @Override
    public String getRespondMsg() {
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

    public String getTrackdata() {
        return trackdata;
    }

    public String getTrade_no() {
        return trade_no;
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

    public void setBuyer_logon_id(String buyer_logon_id) {
        this.buyer_logon_id = buyer_logon_id;
    }

    public void setBuyer_user_id(String buyer_user_id) {
        this.buyer_user_id = buyer_user_id;
    }

    public void setChnlsn(String chnlsn) {
        this.chnlsn = chnlsn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setDcc_amt(String dcc_amt) {
        this.dcc_amt = dcc_amt;
    }

    public void setDcc_currency(String dcc_currency) {
        this.dcc_currency = dcc_currency;
    }

    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPaydtm(String paydtm) {
        this.paydtm = paydtm;
    }

    /**
     * Accepts any object, so code building a RefundEntity by hand chooses its shape and readers
     * must not assume one.
     */
    public void setRefund_channel(Object refund_channel) {
        this.refund_channel = refund_channel;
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

    public void setTrackdata(String trackdata) {
        this.trackdata = trackdata;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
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
