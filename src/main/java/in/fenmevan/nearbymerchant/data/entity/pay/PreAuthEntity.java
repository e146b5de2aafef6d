/*
 * Carries a flat set of string fields plus one list of strings, set and read through plain setters
 * and getters with no logic between them, so every value stays exactly as stored and every field
 * is null until set. The field names use snake_case such as customer_id and carry no
 * @SerializedName, so a Gson-style mapper matches JSON keys to these names verbatim, and renaming
 * a field changes which key fills it. Unlike RefundEntity it does not implement BasePayEntity, so
 * code typed against that interface cannot read its respcd, resperr or respmsg.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled one
 * setter or one reflective write at a time.
 */
public class PreAuthEntity {
    private String busicd;
    private String cardcd;
    private String chnlsn;
    private String clisn;
    private String customer_id;
    private String mchntnm;
    private String respcd;
    private String resperr;
    private String respmsg;
    private String sysdtm;
    private String syssn;
    private String txamt;
    private String txcurrcd;
    private String txdtm;
    private String udid;
    private String usercd;
    private String userid;
    /**
     * setLnglat keeps the caller's list reference and getLnglat returns that same reference, so a
     * change made through either side shows in both; null until set.
     */
    private List<String> lnglat;

    public String getBusicd() {
        return busicd;
    }

    public String getCardcd() {
        return cardcd;
    }

    public String getChnlsn() {
        return chnlsn;
    }

    public String getClisn() {
        return clisn;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public List<String> getLnglat() {
        return lnglat;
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

    /**
     * Returned as raw text; any arithmetic needs parsing by the caller, who must handle null and
     * non-numeric values.
     */
    public String getTxamt() {
        return txamt;
    }

    public String getTxcurrcd() {
        return txcurrcd;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public String getUdid() {
        return udid;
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

    public void setChnlsn(String chnlsn) {
        this.chnlsn = chnlsn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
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

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
