/*
 * Mutable holder of nine String values, each with a getter and setter that store and return the
 * reference unchanged; nothing is validated or derived from another field.
 */
package com.telnora.lib.trade.bean;

public class OnlinePrepareOrderInfo {

    private String originClisn;
    /**
     * The accessors follow this field's spelling exactly, getOrginBusicd and setOrginBusicd, which
     * differs from the origin prefix used by the two fields around it.
     */
    private String orginBusicd;
    private String originTxdtm;
    /**
     * img_url is the only URL-named field here, compared with three in AlipayPrepareInfo, so
     * values moved between the two classes must be mapped by hand.
     */
    private String img_url;
    private String syssn;
    private String txamt;
    private String respcd;
    private String resperr;
    private String respmsg;

    public String getImg_url() {
        return img_url;
    }

    public String getOrginBusicd() {
        return orginBusicd;
    }

    public String getOriginClisn() {
        return originClisn;
    }

    public String getOriginTxdtm() {
        return originTxdtm;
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

    public String getTxamt() {
        return txamt;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setOrginBusicd(String orginBusicd) {
        this.orginBusicd = orginBusicd;
    }

    public void setOriginClisn(String originClisn) {
        this.originClisn = originClisn;
    }

    public void setOriginTxdtm(String originTxdtm) {
        this.originTxdtm = originTxdtm;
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

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }
}
