/*
 * Holds one record of six String fields as a mutable bean with paired getters and setters. Each
 * field starts null and is stored and returned unchanged.
 */
package com.telnora.lib.trade.bean;

public class QFUpdateTCKInfo {

    private String respcd;
    /**
     * digital_envelope, key_version and tck are held as opaque text. Nothing in this class decodes
     * them, checks their format or links them to one another.
     */
    private String digital_envelope;
    private String busicd;
    private String resperr;
    private String key_version;
    private String tck;

    public String getBusicd() {
        return busicd;
    }

    public String getDigital_envelope() {
        return digital_envelope;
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

    public String getTck() {
        return tck;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setDigital_envelope(String digital_envelope) {
        this.digital_envelope = digital_envelope;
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

    public void setTck(String tck) {
        this.tck = tck;
    }
}
