/*
 * Holds one record as a mutable bean of seven String fields and a data list, with getters and
 * setters and no other logic. Each field starts null, and values are stored and returned
 * unchanged.
 */
package com.telnora.lib.trade.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class QueryTradeResultInfo {

    private String clisn;
    private String respcd;
    /**
     * Declared as the concrete ArrayList and HashMap types, so a setter caller must pass exactly
     * those classes or subclasses of them. Map values are typed Object, so a reader must cast each
     * value and handle null or unexpected types.
     */
    private ArrayList<HashMap<String, Object>> data;
    private String txamt;
    private String mchntnm;
    private String resperr;
    /**
     * cancel is a String, not a boolean, so callers compare its text and must handle null.
     */
    private String cancel;
    private String txdtm;

    public String getCancel() {
        return cancel;
    }

    public String getClisn() {
        return clisn;
    }

    /**
     * Returns the stored list itself. Edits made to it or to its maps change this object's data.
     */
    public ArrayList<HashMap<String, Object>> getData() {
        return data;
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

    public String getTxamt() {
        return txamt;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setData(ArrayList<HashMap<String, Object>> data) {
        this.data = data;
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

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }
}
