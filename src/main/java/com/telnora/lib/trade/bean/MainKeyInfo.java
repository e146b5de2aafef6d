/*
 * Plain holder of six String values, one getter and setter each, with no logic of its own. All
 * fields start null and are stored and returned by reference, so an unset field reads as null
 * rather than as empty text.
 */
package com.telnora.lib.trade.bean;

/**
 * 获取主密钥
 */
public class MainKeyInfo {

    private String busicd;
    private String tmk;
    /**
     * key_version is text as well, so comparing or ordering versions is left to the caller; this
     * class defines no ordering.
     */
    private String key_version;
    private String respcd;
    private String usercd;
    private String resperr;

    public String getBusicd() {
        return busicd;
    }

    public String getKey_version() {
        return key_version;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getTmk() {
        return tmk;
    }

    public String getUsercd() {
        return usercd;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setKey_version(String key_version) {
        this.key_version = key_version;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setTmk(String tmk) {
        this.tmk = tmk;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }
}
