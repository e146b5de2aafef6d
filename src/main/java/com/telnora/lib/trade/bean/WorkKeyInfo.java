package com.telnora.lib.trade.bean;

import java.io.Serializable;

/**
 * Reply of the sign-on: the working keys (PIN, MAC and data keys) under the terminal master key.
 */
public class WorkKeyInfo implements Serializable {
    public String respcd;
    public String resperr;
    public String pinkey;
    public String mackey;
    public String deskey;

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

    public String getPinkey() {
        return pinkey;
    }

    public void setPinkey(String pinkey) {
        this.pinkey = pinkey;
    }

    public String getMackey() {
        return mackey;
    }

    public void setMackey(String mackey) {
        this.mackey = mackey;
    }

    public String getDeskey() {
        return deskey;
    }

    public void setDeskey(String deskey) {
        this.deskey = deskey;
    }
}
