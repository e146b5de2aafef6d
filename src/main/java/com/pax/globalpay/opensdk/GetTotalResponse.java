/*
 * Holds the totals reported for one acquirer batch: merchant and terminal identity, batch number,
 * time, and counts and amounts for sales, refunds and their voids. fillFromBundle first lets
 * BaseResponse read its own fields. It then copies each value from its response key through
 * BundleValueReader into the matching setter. It is the base of GetTotalMsg.Response, which
 * SettlementResponseList also uses for every acquirer entry, so a key change here affects both the
 * totals reply and the settlement list.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

/**
 * Get total response message
 */

public abstract class GetTotalResponse extends BaseResponse {

    /* Merchant name*/
    public String merchantName;

    /* Merchant id*/
    public String merchantId;

    /* Terminal id*/
    public String terminalId;

    /* Acquirer name*/
    public String acquirerName;

    /* Batch no*/
    public long batchNo;

    /* Date time*/
    public String dateTime;

    /* Sale total amount*/
    public long saleTotalAmt;

    /* Sale total quantity*/
    public long saleTotalNum;

    /* Sale void total amount*/
    public long saleVoidTotalAmt;

    /* Sale void total quantity*/
    public long saleVoidTotalNum;

    /* Refund total amount*/
    public long refundTotalAmt;

    /* Refund total quantity*/
    public long refundTotalNum;

    /* Refund void total amount*/
    public long refundVoidTotalAmt;

    /* Refund void total quantity*/
    public long refundVoidTotalNum;

    /* Settle message*/
    public String settleMsg;


    @Override
    public void fillFromBundle(Bundle bundle) {
        // BaseResponse fields are read first. Dropping this call would leave them unset while the
        // totals below still fill.
        super.fillFromBundle(bundle);
        setMerchantName(BundleValueReader.readString(bundle, "_globalpay_response_merchant_name"));
        setMerchantId(BundleValueReader.readString(bundle, "_globalpay_response_merchant_id"));
        setTerminalId(BundleValueReader.readString(bundle, "_globalpay_response_terminal_id"));
        // The batch number and all totals are read as long through BundleValueReader; what a
        // missing key yields is decided there.
        setBatchNo(BundleValueReader.readLong(bundle, "_globalpay_response_batch_no"));
        // The date-time field is read from the transaction-time key, not a key named after the
        // field, so a sender must use _globalpay_response_trans_time.
        setDateTime(BundleValueReader.readString(bundle, "_globalpay_response_trans_time"));
        setAcquirerName(BundleValueReader.readString(bundle, "_globalpay_response_acquirer_name"));
        // Amounts and quantities come in pairs for each of four categories: sales, sale voids,
        // refunds and refund voids. Eight long values are read in all.
        setSaleTotalAmt(BundleValueReader.readLong(bundle, "_globalpay_response_sale_total_amount"));
        setSaleTotalNum(BundleValueReader.readLong(bundle, "_globalpay_response_sale_total_num"));
        setSaleVoidTotalAmt(BundleValueReader.readLong(bundle, "_globalpay_response_sale_void_total_amount"));
        setSaleVoidTotalNum(BundleValueReader.readLong(bundle, "_globalpay_response_sale_void_total_num"));
        setRefundTotalAmt(BundleValueReader.readLong(bundle, "_globalpay_response_refund_total_amount"));
        setRefundTotalNum(BundleValueReader.readLong(bundle, "_globalpay_response_refund_total_num"));
        setRefundVoidTotalAmt(BundleValueReader.readLong(bundle, "_globalpay_response_refund_void_total_amount"));
        setRefundVoidTotalNum(BundleValueReader.readLong(bundle, "_globalpay_response_refund_void_total_num"));
        // The settlement message is read last and is a string, unlike the numeric totals.
        setSettleMsg(BundleValueReader.readString(bundle, "_globalpay_response_settle_msg"));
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

    /**
     * Setters store values as given, with no checks. fillFromBundle goes through them, so any
     * logic added to a setter also runs while parsing.
     */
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
        // Joins the base text with every field, separated by single spaces except two spaces
        // before the acquirer name. The order is identity fields, batch number, time, the eight
        // totals, then the settle message. A null string prints as null.
        return super.toString() +
                " " +
                merchantName +
                " " +
                merchantId +
                " " +
                terminalId +
                "  " +
                acquirerName +
                " " +
                batchNo +
                " " +
                dateTime +
                " " +
                saleTotalAmt +
                " " +
                saleTotalNum +
                " " +
                saleVoidTotalAmt +
                " " +
                saleVoidTotalNum +
                " " +
                refundTotalAmt +
                " " +
                refundTotalNum +
                " " +
                refundVoidTotalAmt +
                " " +
                refundVoidTotalNum +
                " " +
                settleMsg;
    }
}
