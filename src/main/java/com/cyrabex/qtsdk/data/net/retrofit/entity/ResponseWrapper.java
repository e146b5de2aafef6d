package com.cyrabex.qtsdk.data.net.retrofit.entity;

/**
 * The status part of every answer of the trade server: respcd "0000" is success.
 */
public class ResponseWrapper {
    private String respcd;
    private String respmsg;
    private String resperr;

    public String getRespcd() {
        return respcd;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public String getResperr() {
        return resperr;
    }

    public boolean isSuccess() {
        return "0000".equals(respcd);
    }
}
