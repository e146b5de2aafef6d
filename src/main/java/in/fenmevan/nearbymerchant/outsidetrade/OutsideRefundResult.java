/*
 * Carries a refund answer that setRefundResultToECR fills from a RefundResultModel and that Gson
 * turns into the data text of the register response. Gson uses the field names as JSON keys, so
 * originTxamt keeps its camel case while the other keys use lowercase or underscores.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

public class OutsideRefundResult {
    public String chnlsn;
    public String orig_syssn;
    /**
     * Copied from getOriginTxamt, next to txamt from getTxamt, so both values travel in one
     * answer.
     */
    public String originTxamt;
    public String out_trade_no;
    public String paydtm;
    /**
     * reserr and resmsg hold the same origin error and message that setRefundResultToECR also puts
     * into the envelope's resperr and respmsg.
     */
    public String reserr;
    public String resmsg;
    public String respcd;
    public String sysdtm;
    public String syssn;
    public String txamt;
    public String txcurrcd;
    public String txdtm;

    public String getChnlsn() {
        return chnlsn;
    }

    public String getOrig_syssn() {
        return orig_syssn;
    }

    public String getOriginTxamt() {
        return originTxamt;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPaydtm() {
        return paydtm;
    }

    public String getReserr() {
        return reserr;
    }

    public String getResmsg() {
        return resmsg;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getSysdtm() {
        return sysdtm;
    }

    public String getSyssn() {
        return syssn;
    }

    public String getTxamt() {
        return txamt;
    }

    public String getTxcurrcd() {
        return txcurrcd;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setChnlsn(String chnlsn) {
        this.chnlsn = chnlsn;
    }

    public void setOrig_syssn(String orig_syssn) {
        this.orig_syssn = orig_syssn;
    }

    public void setOriginTxamt(String originTxamt) {
        this.originTxamt = originTxamt;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPaydtm(String paydtm) {
        this.paydtm = paydtm;
    }

    public void setReserr(String reserr) {
        this.reserr = reserr;
    }

    public void setResmsg(String resmsg) {
        this.resmsg = resmsg;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setSysdtm(String sysdtm) {
        this.sysdtm = sysdtm;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }
}
