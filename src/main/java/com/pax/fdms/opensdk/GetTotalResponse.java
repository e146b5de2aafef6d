/*
 * Holds the merchant, terminal and batch details returned for a totals query, plus sale,
 * sale-void, refund and refund-void totals. parseBundle first fills the base code, message and app
 * id, then reads each field from its own bundle key through the setters, so a subclass that
 * overrides a setter also sees parsed values. The class is abstract but has no abstract methods;
 * GetTotalMsg.Response is the concrete type built from a result bundle.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

public abstract class GetTotalResponse extends BaseResponse {
    /**
     * These fields are public as well as exposed through getters and setters, so callers can write
     * them directly without going through parseBundle.
     */
    public String merchantName;
    public String merchantId;
    public String terminalId;

    public String acquirerName;
    public long batchNo;

    /**
     * Kept as the raw string from the trans-time key; no parsing or format check is done.
     */
    public String dateTime;

    /**
     * Each total comes as an amount and a count, both longs read from separate keys; the amounts
     * are stored as given, with no unit conversion.
     */
    public long saleTotalAmt;
    public long saleTotalNum;

    public long saleVoidTotalAmt;
    public long saleVoidTotalNum;

    public long refundTotalAmt;
    public long refundTotalNum;
    public long refundVoidTotalAmt;
    public long refundVoidTotalNum;

    public String settleMsg;

    @Override
    public void parseBundle(Bundle data) {
        // Fills rspCode, rspMsg and appId before any field of this class is read.
        super.parseBundle(data);

        // Strings are read with readString and counters with readLong. Every setter is always
        // called, so a key missing from the bundle overwrites the field with whatever BundleReader
        // returns rather than keeping the previous value.
        setMerchantName(BundleReader.readString(data, "_fdms_response_merchant_name"));
        setMerchantId(BundleReader.readString(data, "_fdms_response_merchant_id"));
        setTerminalId(BundleReader.readString(data, "_fdms_response_terminal_id"));

        setBatchNo(BundleReader.readLong(data, "_fdms_response_batch_no"));

        setDateTime(BundleReader.readString(data, "_fdms_response_trans_time"));

        // The acquirer name comes from the response key _fdms_response_acquirer_name, which
        // differs from the request key _fdms_request_acquirer that GetTotalMsg writes.
        setAcquirerName(BundleReader.readString(data, "_fdms_response_acquirer_name"));
        setSaleTotalAmt(BundleReader.readLong(data, "_fdms_response_sale_total_amount"));
        setSaleTotalNum(BundleReader.readLong(data, "_fdms_response_sale_total_num"));
        setSaleVoidTotalAmt(BundleReader.readLong(data, "_fdms_response_sale_void_total_amount"));
        setSaleVoidTotalNum(BundleReader.readLong(data, "_fdms_response_sale_void_total_num"));
        setRefundTotalAmt(BundleReader.readLong(data, "_fdms_response_refund_total_amount"));
        setRefundTotalNum(BundleReader.readLong(data, "_fdms_response_refund_total_num"));
        setRefundVoidTotalAmt(BundleReader.readLong(data, "_fdms_response_refund_void_total_amount"));
        setRefundVoidTotalNum(BundleReader.readLong(data, "_fdms_response_refund_void_total_num"));
        setSettleMsg(BundleReader.readString(data, "_fdms_response_settle_msg"));
    }


    public String getAcquirerName() {
        return acquirerName;
    }

    public long getBatchNo() {
        return batchNo;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public long getRefundTotalAmt() {
        return refundTotalAmt;
    }

    public long getRefundTotalNum() {
        return refundTotalNum;
    }

    public long getRefundVoidTotalAmt() {
        return refundVoidTotalAmt;
    }

    public long getRefundVoidTotalNum() {
        return refundVoidTotalNum;
    }

    public long getSaleTotalAmt() {
        return saleTotalAmt;
    }

    public long getSaleTotalNum() {
        return saleTotalNum;
    }

    public long getSaleVoidTotalAmt() {
        return saleVoidTotalAmt;
    }

    public long getSaleVoidTotalNum() {
        return saleVoidTotalNum;
    }

    public String getSettleMsg() {
        return settleMsg;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setAcquirerName(String acquirerName) {
        this.acquirerName = acquirerName;
    }

    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setRefundTotalAmt(long refundTotalAmt) {
        this.refundTotalAmt = refundTotalAmt;
    }

    public void setRefundTotalNum(long refundTotalNum) {
        this.refundTotalNum = refundTotalNum;
    }

    public void setRefundVoidTotalAmt(long refundVoidTotalAmt) {
        this.refundVoidTotalAmt = refundVoidTotalAmt;
    }

    public void setRefundVoidTotalNum(long refundVoidTotalNum) {
        this.refundVoidTotalNum = refundVoidTotalNum;
    }

    public void setSaleTotalAmt(long saleTotalAmt) {
        this.saleTotalAmt = saleTotalAmt;
    }

    public void setSaleTotalNum(long saleTotalNum) {
        this.saleTotalNum = saleTotalNum;
    }

    public void setSaleVoidTotalAmt(long saleVoidTotalAmt) {
        this.saleVoidTotalAmt = saleVoidTotalAmt;
    }

    public void setSaleVoidTotalNum(long saleVoidTotalNum) {
        this.saleVoidTotalNum = saleVoidTotalNum;
    }

    public void setSettleMsg(String settleMsg) {
        this.settleMsg = settleMsg;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    @Override
    public String toString() {
        // Joins the base fields, then these fields in declaration order, mostly with single
        // spaces, but acquirerName is preceded by two. For example, merchant M, id 1, terminal T
        // and acquirer A give "... M 1 T  A ..."; null strings print as null.
        return super.toString()
                + " "
                + merchantName
                + " "
                + merchantId
                + " "
                + terminalId
                + "  "
                + acquirerName
                + " " + batchNo
                + " "
                + dateTime
                + " "
                + saleTotalAmt
                + " "
                + saleTotalNum
                + " "
                + saleVoidTotalAmt
                + " "
                + saleVoidTotalNum
                + " "
                + refundTotalAmt
                + " "
                + refundTotalNum
                + " "
                + refundVoidTotalAmt
                + " "
                + refundVoidTotalNum
                + " "
                + settleMsg
                ;

    }
}
