package com.cyrabex.fenmevan.model;

/**
 * The totals of one acquirer in a card settlement: sales, voided sales, refunds and voided refunds
 * (amounts as text, counts), with the batch and terminal they belong to.
 */
public class SettleData {

    private String acquirerName;
    private String merchantName;
    private String merchantId;
    private String terminalId;
    private String transTime;
    private String batchNo;
    private String traceNo;
    private String saleAmt;
    private int saleCount;
    private String saleVoidAmt;
    private int saleVoidCount;
    private String refundAmt;
    private int refundCount;
    private String refundVoidAmt;
    private int refundVoidCount;

    public String getAcquirerName() {
        return acquirerName;
    }

    public void setAcquirerName(String acquirerName) {
        this.acquirerName = acquirerName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    public String getSaleAmt() {
        return saleAmt;
    }

    public void setSaleAmt(String saleAmt) {
        this.saleAmt = saleAmt;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public String getSaleVoidAmt() {
        return saleVoidAmt;
    }

    public void setSaleVoidAmt(String saleVoidAmt) {
        this.saleVoidAmt = saleVoidAmt;
    }

    public int getSaleVoidCount() {
        return saleVoidCount;
    }

    public void setSaleVoidCount(int saleVoidCount) {
        this.saleVoidCount = saleVoidCount;
    }

    public String getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(String refundAmt) {
        this.refundAmt = refundAmt;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public String getRefundVoidAmt() {
        return refundVoidAmt;
    }

    public void setRefundVoidAmt(String refundVoidAmt) {
        this.refundVoidAmt = refundVoidAmt;
    }

    public int getRefundVoidCount() {
        return refundVoidCount;
    }

    public void setRefundVoidCount(int refundVoidCount) {
        this.refundVoidCount = refundVoidCount;
    }
}
