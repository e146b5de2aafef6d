/*
 * Mutable holder of ten String values, one getter and setter each, with no logic: setters
 * overwrite the field, and getters return the stored reference, which is null until it is
 * assigned.
 */
package com.telnora.lib.trade.bean;

public class QFActiveInfo {

    private String userid;
    /**
     * need_update is text here, as in LoginResultInfo, so any check on it must compare strings and
     * handle null.
     */
    private String need_update;
    private String busicd;
    private String resperr;
    private String respcd;
    private String tck;
    private String usercd;
    /**
     * psam_type and usertype are free text; this class enforces no set of allowed values.
     */
    private String psam_type;
    private String usertype;
    private String appid;

    public String getAppid() {
        return appid;
    }

    public String getBusicd() {
        return busicd;
    }

    public String getNeed_update() {
        return need_update;
    }

    public String getPsam_type() {
        return psam_type;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getTck() {
        return tck;
    }

    public String getUsercd() {
        return usercd;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setNeed_update(String need_update) {
        this.need_update = need_update;
    }

    public void setPsam_type(String psam_type) {
        this.psam_type = psam_type;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setTck(String tck) {
        this.tck = tck;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
