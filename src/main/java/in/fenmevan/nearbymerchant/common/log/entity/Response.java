/*
 * Mutable holder for the log server's answer to an upload, with one getter and one setter for each
 * of the five string fields.
 */
package in.fenmevan.nearbymerchant.common.log.entity;

/**
 * The log server's answer to an upload.
 */
public class Response {
    private String respcd;
    private String respmsg;
    private String resperr;
    private String succ;
    private String fail;

    /**
     * This is true only when respcd is exactly "0000". A null respcd or any other code, such as
     * "0" or " 0000", counts as a failure, and succ, fail, respmsg and resperr play no part.
     */
    public boolean isUploadSuccess() {
        return "0000".equals(respcd);
    }

    public String getRespcd() {
        return respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

    public String getResperr() {
        return resperr;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public String getSucc() {
        return succ;
    }

    public void setSucc(String succ) {
        this.succ = succ;
    }

    public String getFail() {
        return fail;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }
}
