/*
 * Holds one trade as plain mutable data. The order id is fixed by the constructor. Every other
 * field is filled through its setter and read back through its getter, with no checks or
 * conversion in between.
 */
package com.cyrabex.fenmevan.model;

/**
 * A trade as the merchant app reports it to a third-party app (pay, refund, detail and list
 * answers). Amounts are in the currency's smallest unit.
 */
public class Transaction {

    private String orderId;
    private String confirmCode;
    private String operatorAccount;
    private String mchtName;
    private String channel;
    private String type;
    /**
     * Reads 0 until setStatus is called. The class gives the numbers no meaning, so the code that
     * writes and reads them must agree on them.
     */
    private int status;
    /**
     * Kept as a long in the smallest unit, so 12.34 in a two-decimal currency is held as 1234. It
     * reads 0 when unset.
     */
    private long amt;
    /**
     * Kept as text; this class neither checks nor parses its format.
     */
    private String time;
    /**
     * The snake_case name carries into the accessors, so callers must use getOut_trade_no and
     * setOut_trade_no exactly as spelled.
     */
    private String out_trade_no;
    private String cardscheme;
    private String originId;
    private String remarks;
    private String appCode;

    /**
     * orderId has no setter, so the id given here stays for the object's life. The other strings
     * start as null and the numbers as 0.
     */
    public Transaction(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    public String getOperatorAccount() {
        return operatorAccount;
    }

    public void setOperatorAccount(String operatorAccount) {
        this.operatorAccount = operatorAccount;
    }

    public String getMchtName() {
        return mchtName;
    }

    public void setMchtName(String mchtName) {
        this.mchtName = mchtName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAmt() {
        return amt;
    }

    public void setAmt(long amt) {
        this.amt = amt;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getCardscheme() {
        return cardscheme;
    }

    public void setCardscheme(String cardscheme) {
        this.cardscheme = cardscheme;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
