/*
 * Maps one JSON object onto private fields through Gson, where each @SerializedName ties a JSON
 * key to a Java name that often differs, for example busicd to businessCode or mchnt_coupon_amt to
 * shopCouponAmt. Values come in mixed types: allow_refund_amt, prepay_amt and txamt are longs,
 * allow_apply and cancel are ints, while trade_txamt, dcc_amt and both coupon amounts stay
 * strings, so code comparing them must convert first. Ten fields have a getter but no setter and
 * are written only by deserialization or reflection, and toString renders most fields as text.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import com.google.gson.annotations.SerializedName;

/**
 * Gson can build it through the implicit no-argument constructor; every String field then starts
 * null and every primitive at 0 or false, which is what an absent key leaves behind.
 */
public class TradeInfo {
    /**
     * Read through isAllowRefund, not a get-prefixed getter; an absent key leaves it false, the
     * same as an explicit false.
     */
    @SerializedName("allow_refund")
    private boolean allowRefund;

    /**
     * As a long, an absent key and an explicit 0 both read as 0, so callers cannot tell them
     * apart.
     */
    @SerializedName("allow_refund_amt")
    private long allowRefundAmt;

    /**
     * Keeps its key's underscore in the Java name; no setter exists, so only deserialization
     * writes it.
     */
    @SerializedName("allow_apply")
    private int allow_apply;

    @SerializedName("batchno")
    private String batchno;

    /**
     * The annotation string, not the Java name, decides the JSON key read and written, so
     * businessCode can be renamed freely but changing busicd changes the payload mapping.
     */
    @SerializedName("busicd")
    private String businessCode;

    @SerializedName("busitp")
    private String businessType;

    @SerializedName("cancel")
    private int cancel;

    /**
     * Key cardcd lands here; there is no setter, so it is filled only from JSON.
     */
    @SerializedName("cardcd")
    private String cardCode;

    @SerializedName("cardno")
    private String cardno;

    @SerializedName("cardscheme")
    private String cardscheme;

    @SerializedName("cardtype")
    private String cardtype;
    /**
     * 渠道流水
     */
    @SerializedName("chnlsn")
    private String channelSn;

    @SerializedName("clisn")
    private String clientSn;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("customer_source")
    private String customer_source;

    /**
     * Text while txAmt is a long; with dcc_currency below it has no setter and comes only from
     * JSON.
     */
    @SerializedName("dcc_amt")
    private String dccAmt;

    @SerializedName("dcc_currency")
    private String dccCurrency;

    @SerializedName("desc")
    private String description;

    @SerializedName("nickname")
    private String nickName;

    /**
     * No setter; filled only from JSON.
     */
    @SerializedName("note")
    private String note;

    @SerializedName("opuser")
    private String operator;

    /**
     * Key opuid; operator above holds key opuser, and both stay plain text.
     */
    @SerializedName("opuid")
    private String operatorId;

    @SerializedName("origbusicd")
    private String origbusicd;
    /**
     * 原交易流水号
     */
    @SerializedName("origssn")
    private String originSn;

    @SerializedName("out_trade_no")
    private String out_trade_no;

    @SerializedName("payer_account")
    private String payer_account;

    @SerializedName("payer_id")
    private String payer_id;

    /**
     * Long, so arithmetic with txAmt works directly, while the string amounts around it need
     * parsing first.
     */
    @SerializedName("prepay_amt")
    private long prepayAmt;

    @SerializedName("qf_coupon_amt")
    private String qfCouponAmt;

    @SerializedName("refno")
    private String refno;

    @SerializedName("refund_busicd")
    private String refundBusinessCode;

    @SerializedName("refund_src")
    private String refundSrc;
    /**
     * 应答码
     */
    @SerializedName("respcd")
    private String respCode;

    /**
     * Like refundSrc above, this has no setter and is written only during deserialization.
     */
    @SerializedName("server_time")
    private String serverTime;

    @SerializedName("settle_memo")
    private String settleMemo;

    /**
     * Key mchnt_coupon_amt is stored as shopCouponAmt, so a search for the key name will not find
     * the getter.
     */
    @SerializedName("mchnt_coupon_amt")
    private String shopCouponAmt;

    @SerializedName("storeno")
    private String storeno;

    @SerializedName("sysdtm")
    private String systemTime;

    @SerializedName("termno")
    private String termno;
    /**
     * 系统流水
     */
    @SerializedName("syssn")
    private String tradeCode;

    /**
     * Key tradetp feeds tradeStatus; values are kept as raw text with no check against a known
     * set.
     */
    @SerializedName("tradetp")
    private String tradeStatus;

    @SerializedName("trade_busicd")
    private String trade_busicd;

    /**
     * This and trade_syssn below have no setter and are read only from JSON.
     */
    @SerializedName("trade_paydtm")
    private String trade_paydtm;

    @SerializedName("trade_syssn")
    private String trade_syssn;

    /**
     * A String, whereas txAmt below is a long; a JSON number 100 becomes the text "100" here but
     * the long 100 under txamt.
     */
    @SerializedName("trade_txamt")
    private String trade_txamt;

    /**
     * Parsed into a long by Gson; a fractional or out-of-range JSON value fails the whole parse
     * rather than being rounded.
     */
    @SerializedName("txamt")
    private long txAmt;

    @SerializedName("txcurrcd")
    private String txcurrcd;

    /**
     * Key userid; holds text even if the JSON sends a number, since Gson reads numbers into String
     * fields as text.
     */
    @SerializedName("userid")
    private String userId;

    public long getAllowRefundAmt() {
        return allowRefundAmt;
    }

    public int getAllow_apply() {
        return allow_apply;
    }

    public String getBatchno() {
        return batchno;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public int getCancel() {
        return cancel;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCardno() {
        return cardno;
    }

    public String getCardscheme() {
        return cardscheme;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getChannelSn() {
        return channelSn;
    }

    public String getClientSn() {
        return clientSn;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomer_source() {
        return customer_source;
    }

    public String getDccAmt() {
        return dccAmt;
    }

    public String getDccCurrency() {
        return dccCurrency;
    }

    public String getDescription() {
        return description;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNote() {
        return note;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOrigbusicd() {
        return origbusicd;
    }

    public String getOriginSn() {
        return originSn;
    }

    /**
     * Second spelling of getOriginSn; both read originSn, and setOriginSn and setOrignSn both
     * write it, so the last call of either setter wins.
     */
    public String getOrignSn() {
        return originSn;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPayer_account() {
        return payer_account;
    }

    public String getPayer_id() {
        return payer_id;
    }

    public long getPrepayAmt() {
        return prepayAmt;
    }

    public String getQfCouponAmt() {
        return qfCouponAmt;
    }

    public String getRefno() {
        return refno;
    }

    public String getRefundBusinessCode() {
        return refundBusinessCode;
    }

    public String getRefundSrc() {
        return refundSrc;
    }

    /**
     * Raw value of key respcd; the class gives no success test, so callers compare it themselves.
     */
    public String getRespCode() {
        return respCode;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getSettleMemo() {
        return settleMemo;
    }

    public String getShopCouponAmt() {
        return shopCouponAmt;
    }

    public String getStoreno() {
        return storeno;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public String getTermno() {
        return termno;
    }

    /**
     * Returns the value of key syssn, not of tradetp, which lives in tradeStatus.
     */
    public String getTradeCode() {
        return tradeCode;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getTrade_busicd() {
        return trade_busicd;
    }

    public String getTrade_paydtm() {
        return trade_paydtm;
    }

    public String getTrade_syssn() {
        return trade_syssn;
    }

    public String getTrade_txamt() {
        return trade_txamt;
    }

    public long getTxAmt() {
        return txAmt;
    }

    public String getTxcurrcd() {
        return txcurrcd;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAllowRefund() {
        return allowRefund;
    }

    public void setAllowRefund(boolean allowRefund) {
        this.allowRefund = allowRefund;
    }

    /**
     * Takes any long, negative included; nothing here bounds it against txAmt.
     */
    public void setAllowRefundAmt(long allowRefundAmt) {
        this.allowRefundAmt = allowRefundAmt;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setCardscheme(String cardscheme) {
        this.cardscheme = cardscheme;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public void setChannelSn(String channelSn) {
        this.channelSn = channelSn;
    }

    public void setClientSn(String clientSn) {
        this.clientSn = clientSn;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomer_source(String customer_source) {
        this.customer_source = customer_source;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOrigbusicd(String origbusicd) {
        this.origbusicd = origbusicd;
    }

    public void setOriginSn(String originSn) {
        this.originSn = originSn;
    }

    public void setOrignSn(String originSn) {
        this.originSn = originSn;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPayer_account(String payer_account) {
        this.payer_account = payer_account;
    }

    public void setPrepayAmt(long prepayAmt) {
        this.prepayAmt = prepayAmt;
    }

    public void setQfCouponAmt(String qfCouponAmt) {
        this.qfCouponAmt = qfCouponAmt;
    }

    public void setRefno(String refno) {
        this.refno = refno;
    }

    public void setRefundBusinessCode(String refundBusinessCode) {
        this.refundBusinessCode = refundBusinessCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setSettleMemo(String settleMemo) {
        this.settleMemo = settleMemo;
    }

    public void setShopCouponAmt(String shopCouponAmt) {
        this.shopCouponAmt = shopCouponAmt;
    }

    public void setStoreno(String storeno) {
        this.storeno = storeno;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public void setTermno(String termno) {
        this.termno = termno;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setTrade_busicd(String trade_busicd) {
        this.trade_busicd = trade_busicd;
    }

    public void setTrade_txamt(String trade_txamt) {
        this.trade_txamt = trade_txamt;
    }

    /**
     * Changes only this long; trade_txamt is a separate string and is not kept in step.
     */
    public void setTxAmt(long txAmt) {
        this.txAmt = txAmt;
    }

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds the text by concatenation in a fixed order, wrapping String fields in single quotes
     * and leaving longs, ints and the boolean bare; a null String prints as respCode='null', which
     * looks the same as the text null. Seven fields are left out of the output, batchno, cardno,
     * cardscheme, cardtype, refno, storeno and termno, so they never appear in this text.
     */
    @Override
    public String toString() {
        return "TradeInfo{" +
                "respCode='" + respCode + '\'' +
                ", businessCode='" + businessCode + '\'' +
                ", businessType='" + businessType + '\'' +
                ", systemTime='" + systemTime + '\'' +
                ", tradeCode='" + tradeCode + '\'' +
                ", customerId='" + customerId + '\'' +
                ", txAmt=" + txAmt +
                ", cancel=" + cancel +
                ", prepayAmt=" + prepayAmt +
                ", userId='" + userId + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", operator='" + operator + '\'' +
                ", allowRefund=" + allowRefund +
                ", refundBusinessCode='" + refundBusinessCode + '\'' +
                ", description='" + description + '\'' +
                ", shopCouponAmt='" + shopCouponAmt + '\'' +
                ", qfCouponAmt='" + qfCouponAmt + '\'' +
                ", settleMemo='" + settleMemo + '\'' +
                ", clientSn='" + clientSn + '\'' +
                ", channelSn='" + channelSn + '\'' +
                ", originSn='" + originSn + '\'' +
                ", allowRefundAmt=" + allowRefundAmt +
                ", tradeStatus='" + tradeStatus + '\'' +
                ", serverTime='" + serverTime + '\'' +
                ", note='" + note + '\'' +
                ", allow_apply=" + allow_apply +
                ", trade_syssn='" + trade_syssn + '\'' +
                ", trade_paydtm='" + trade_paydtm + '\'' +
                ", trade_busicd='" + trade_busicd + '\'' +
                ", trade_txamt='" + trade_txamt + '\'' +
                ", customer_source='" + customer_source + '\'' +
                ", payer_id='" + payer_id + '\'' +
                ", payer_account='" + payer_account + '\'' +
                ", cardCode='" + cardCode + '\'' +
                ", dccAmt='" + dccAmt + '\'' +
                ", dccCurrency='" + dccCurrency + '\'' +
                ", refundSrc='" + refundSrc + '\'' +
                ", txcurrcd='" + txcurrcd + '\'' +
                ", origbusicd='" + origbusicd + '\'' +
                ", out_trade_no='" + out_trade_no + '\'' +
                '}';
    }
}
