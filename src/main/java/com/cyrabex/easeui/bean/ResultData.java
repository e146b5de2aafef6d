/*
 * Serializable record of one result: seven public fields, each also reachable through a plain
 * getter and setter, so callers can read or write it either way. Values are stored exactly as
 * given, with no checks or conversion.
 */
package com.cyrabex.easeui.bean;

import java.io.Serializable;

public class ResultData implements Serializable {
    public String merchant;
    /**
     * The only numeric field, so an unset record reads 0 here while every String field reads null.
     */
    public int operate_id;
    public String respcd;
    public String resperr;
    public String syssn;
    public String txamt;
    public String txdtm;

    public String getMerchant() {
        return merchant;
    }

    public int getOperate_id() {
        return operate_id;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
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

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public void setOperate_id(int operate_id) {
        this.operate_id = operate_id;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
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
}
