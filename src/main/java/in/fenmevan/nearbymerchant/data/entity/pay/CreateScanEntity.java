/*
 * Response to a scan payment, holding the trade result fields, the currency pair dccCurrency and
 * dccAmt, and a nested Note with payer details. Code, error and message are reachable both through
 * BasePayEntity and through plain getters. Amounts and times are kept as strings exactly as
 * received, so any arithmetic or date handling is left to callers. toString lists thirteen fields
 * and leaves out out_trade_no, txcurrcd, userid, chnlsn and clisn.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

public class CreateScanEntity implements BasePayEntity{

    /**
     * resperr : success
     * txdtm : 2015-11-29 12:43:18
     * txamt : 404
     * busicd : 4080
     * respmsg : 交易成功
     * sysdtm : 2015-11-29 12:43:22
     * syssn : 2015112912431772215
     * respcd : A000
     * cancel : N
     * dccCurrency : EUR
     * dccAmt : 44
     * mchntnm : <merchant name>
     * note : {"payer_id":"<payer id>","payer_account":"<payer account>"}
     */

    private String resperr;
    private String txdtm;
    /**
     * Amount as text; the sample value 404 has no unit or decimal point, so parsing and scaling
     * belong to the caller.
     */
    private String txamt;
    private String busicd;
    private String respmsg;
    /**
     * txdtm and sysdtm use the yyyy-MM-dd HH:mm:ss form in the sample, where sysdtm is four
     * seconds after txdtm.
     */
    private String sysdtm;
    private String syssn;
    private String respcd;
    /**
     * Sample value N; kept as text rather than a boolean.
     */
    private String cancel;
    /**
     * dccCurrency and dccAmt are null when the response omits them; in the sample they are EUR and
     * 44.
     */
    private String dccCurrency;
    private String dccAmt;
    private String mchntnm;
    /**
     * Nested object that stays null when the response has no note.
     */
    private Note note;
    private String out_trade_no;
    private String txcurrcd;
    private String userid;
    private String chnlsn;
    private String clisn;

    /**
     * Returns the same field as getRespcd, so a change to respcd shows in both getters.
     */
    public  String getRespondCode(){
        return respcd;
    }

    public String getRespondError(){
        return resperr;
    }

    public  String getRespondMsg(){
        return respmsg;
    }

    public String getBusicd() {
        return busicd;
    }

    public String getCancel() {
        return cancel;
    }

    public String getChnlsn() {
        return chnlsn;
    }


    public String getClisn() {
        return clisn;
    }

    public String getDccAmt() {
        return dccAmt;
    }

    public String getDccCurrency() {
        return dccCurrency;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public Note getNote() {
        return note;
    }

    public String getOut_trade_no() {
        return out_trade_no;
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

    public String getUserid() {
        return userid;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setChnlsn(String chnlsn) {
        this.chnlsn = chnlsn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setDccAmt(String dccAmt) {
        this.dccAmt = dccAmt;
    }

    public void setDccCurrency(String dccCurrency) {
        this.dccCurrency = dccCurrency;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setNote(Note note) {
        this.note = note;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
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

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "CreateScanEntity{" +
                "resperr='" + resperr + '\'' +
                ", txdtm='" + txdtm + '\'' +
                ", txamt='" + txamt + '\'' +
                ", busicd='" + busicd + '\'' +
                ", respmsg='" + respmsg + '\'' +
                ", sysdtm='" + sysdtm + '\'' +
                ", syssn='" + syssn + '\'' +
                ", respcd='" + respcd + '\'' +
                ", cancel='" + cancel + '\'' +
                ", dccCurrency='" + dccCurrency + '\'' +
                ", dccAmt='" + dccAmt + '\'' +
                ", mchntnm='" + mchntnm + '\'' +
                ", note=" + note +
                '}';
    }

    /**
     * Inner non-static class whose public fields are read directly; its toString prints
     * payer_account before payer_id.
     */
    public class Note{
        public String payer_id;
        public String payer_account;

        @Override
        public String toString() {
            return "Note{" +
                    "payer_account='" + payer_account + '\'' +
                    ", payer_id='" + payer_id + '\'' +
                    '}';
        }
    }
}
