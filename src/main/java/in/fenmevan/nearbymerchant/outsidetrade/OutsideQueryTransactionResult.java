/*
 * Holds the query answer that setQueryResultToECR fills from a TradeInfo and that Gson serializes
 * into the data field of the register response. Gson reads the private fields directly, so each
 * field name, underscores included, is the JSON key. Renaming a field changes what the register
 * receives.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

public class OutsideQueryTransactionResult {
    private String sysdtm;
    private String txcurrcd;
    private String txamt;
    private String busicd;
    /**
     * Filled with the TradeInfo value joined to "", so it always holds text. prepay_amt,
     * allow_refund_amt and txamt are filled the same way.
     */
    private String cancel;
    private String origssn;
    private String syssn;
    private String clisn;
    /**
     * Filled from getTradeStatus, while syssn comes from getTradeCode, so the key names here do
     * not follow the TradeInfo getter names.
     */
    private String tradetp;
    private String respcd;
    private String chnlsn;
    private String server_time;
    private String allow_refund_amt;
    private String origbusicd;
    private String desc;
    private String nickname;
    /**
     * opuid is filled from getOperatorId and opuser from getOperator.
     */
    private String opuid;
    private String opuser;
    private String prepay_amt;
    private String cardscheme;
    private String out_trade_no;

    public String getCardscheme() {
        return cardscheme;
    }

    public void setCardscheme(String cardscheme) {
        this.cardscheme = cardscheme;
    }

    /**
     * The object starts with every field null. setQueryResultToECR then sets all of them except
     * customer_source.
     */
    public OutsideQueryTransactionResult() {
    }

    public String getAllow_refund_amt() {
        return allow_refund_amt;
    }

    public void setAllow_refund_amt(String allow_refund_amt) {
        this.allow_refund_amt = allow_refund_amt;
    }

    public String getBusicd() {
        return busicd;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getChnlsn() {
        return chnlsn;
    }

    public void setChnlsn(String chnlsn) {
        this.chnlsn = chnlsn;
    }

    public String getClisn() {
        return clisn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpuid() {
        return opuid;
    }

    public void setOpuid(String opuid) {
        this.opuid = opuid;
    }

    public String getOpuser() {
        return opuser;
    }

    public void setOpuser(String opuser) {
        this.opuser = opuser;
    }

    public String getOrigbusicd() {
        return origbusicd;
    }

    public void setOrigbusicd(String origbusicd) {
        this.origbusicd = origbusicd;
    }

    public String getOrigssn() {
        return origssn;
    }

    public void setOrigssn(String origssn) {
        this.origssn = origssn;
    }

    public String getPrepay_amt() {
        return prepay_amt;
    }

    public void setPrepay_amt(String prepay_amt) {
        this.prepay_amt = prepay_amt;
    }

    public String getRespcd() {
        return respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public String getSysdtm() {
        return sysdtm;
    }

    public void setSysdtm(String sysdtm) {
        this.sysdtm = sysdtm;
    }

    public String getSyssn() {
        return syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getTradetp() {
        return tradetp;
    }

    public void setTradetp(String tradetp) {
        this.tradetp = tradetp;
    }

    public String getTxamt() {
        return txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public String getTxcurrcd() {
        return txcurrcd;
    }

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    /**
     * setQueryResultToECR never calls this setter, so in that answer the key is written as null
     * through serializeNulls.
     */
    public String getCustomer_source() {
        return customer_source;
    }

    public void setCustomer_source(String customer_source) {
        this.customer_source = customer_source;
    }

    /**
     * Placing the field below the methods does not affect access, and it is still a key in the
     * serialized output.
     */
    private String customer_source;
}
