/*
 * Holds a trade answer that two setResultToECR overloads fill and that Gson turns into the data
 * text of the register response. The card trade response overload sets every field. The
 * TradeBaseModel overload skips cardscheme and udid, which serializeNulls then writes as null. The
 * JSON keys are the field names, so resmsg and reserr here differ from respmsg and resperr in the
 * outer OutsideResponse envelope.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

public class OutsideTradeResult {
    public String respcd;     //响应码
    public String resmsg;     //提示信息
    public String reserr;     //錯誤信息
    public String out_trade_no;
    public String mchntnm;     //商户名称
    /**
     * In the TradeBaseModel overload, sysdtm and paydtm both hold getOrderTime, so the two keys
     * carry the same value there.
     */
    public String sysdtm;      //系统时间
    public String userid;      //顾客标识
    /**
     * The TradeBaseModel overload fills busicd from getPayTypeId.
     */
    public String busicd;      //交易类型
    /**
     * Filled from getTxamt for card trade responses and from getActualMoney for TradeBaseModel
     * results.
     */
    public String txamt;       //交易金额
    public String txcurrcd;    //交易币种
    public String cardscheme;     //银行卡类型
    public String chnlsn;      //渠道交易序列号
    public String paydtm;      //交易时间
    /**
     * Set only from the card trade response.
     */
    public String udid;
    public String syssn;       //平台交易号
    public String clisn;       //客户端交易号

    public String getBusicd() {
        return busicd;
    }

    public String getCardscheme() {
        return cardscheme;
    }

    public String getChnlsn() {
        return chnlsn;
    }

    public String getClisn() {
        return clisn;
    }

    public String getMchntnm() {
        return mchntnm;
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

    public String getUdid() {
        return udid;
    }

    public String getUserid() {
        return userid;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setCardscheme(String cardscheme) {
        this.cardscheme = cardscheme;
    }

    public void setChnlsn(String chnlsn) {
        this.chnlsn = chnlsn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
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

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
