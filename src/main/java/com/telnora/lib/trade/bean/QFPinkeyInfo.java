/*
 * Holds one record as a mutable bean of six String fields and two int fields, with paired getters
 * and setters and no other logic. The String fields start null. userid and usercd are primitive
 * ints that start at 0, unlike the String fields of the same names in the sibling beans.
 */
package com.telnora.lib.trade.bean;

public class QFPinkeyInfo {

    private String busicd;
    private String respcd;
    private String resperr;
    private String terminalid;
    /**
     * Kept as an opaque String with no decoding or format check. Null until set.
     */
    private String pinkey;
    /**
     * Being primitive, these two fields can never be null. An unset value reads as 0, so it cannot
     * be told apart from an explicit 0.
     */
    private int userid;
    private int usercd;
    private String respmsg;

    public String getBusicd() {
        return busicd;
    }

    public String getPinkey() {
        return pinkey;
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

    public String getTerminalid() {
        return terminalid;
    }

    public int getUsercd() {
        return usercd;
    }

    public int getUserid() {
        return userid;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setPinkey(String pinkey) {
        this.pinkey = pinkey;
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

    public void setTerminalid(String terminalid) {
        this.terminalid = terminalid;
    }

    public void setUsercd(int usercd) {
        this.usercd = usercd;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
