package com.telnora.lib.trade.bean;

import java.io.Serializable;

/**
 * The original trade to undo (its serial number, client serial, business code and time) and the amount.
 */
public class RefundInfo implements Serializable {
    public String syssn;
    public String clisn;
    public String txamt;
    public String txdtm;
    public String originBusicd;
    public String originClisn;
    public String orignTxdtm;
    public String respcd;
    public String resperr;

    public String getSyssn() {
        return syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getClisn() {
        return clisn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public String getTxamt() {
        return txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public String getOriginBusicd() {
        return originBusicd;
    }

    public void setOriginBusicd(String originBusicd) {
        this.originBusicd = originBusicd;
    }

    public String getOriginClisn() {
        return originClisn;
    }

    public void setOriginClisn(String originClisn) {
        this.originClisn = originClisn;
    }

    public String getOrignTxdtm() {
        return orignTxdtm;
    }

    public void setOrignTxdtm(String orignTxdtm) {
        this.orignTxdtm = orignTxdtm;
    }

    public String getRespcd() {
        return respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }
}
