/*
 * Holds the merchant, card, trace and EMV details that a finished transaction returns; the
 * pre-auth, void, refund, sale and review replies all share it. parseBundle first lets
 * BaseResponse read its own keys, then copies each of this class's fields out of the reply Bundle
 * through BundleReader. The getters and setters then read or replace those public fields, and
 * toString prints a summary of them after the base text. Amounts, times and EMV values are kept as
 * the strings received, while trace, batch and invoice numbers are kept as longs.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;

/**
 * 响应类
 * AbsTransResponse
 */
public abstract class TransResponse extends BaseResponse {

    /**
     * The getters and setters below only read or replace the public fields; setting a value does
     * not change the bundle it was parsed from.
     */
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

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Trace, batch and invoice numbers are longs here. The 1 to 999999 range on these fields is a
     * lint annotation and is not checked when parsing or setting.
     */
    public long getTraceNo() {
        return traceNo;
    }

    /**
     * Accepts any long, since the annotated range is not enforced.
     */
    public void setTraceNo(long traceNo) {
        this.traceNo = traceNo;
    }

    public long getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Returns a long, although the request setInvoiceNo methods take an int from 0 to 999999, so a
     * caller comparing the two widens the int.
     */
    public long getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(long invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public String getAcquirerName() {
        return acquirerName;
    }

    public void setAcquirerName(String acquirerName) {
        this.acquirerName = acquirerName;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    /**
     * The amount comes back as the string found in the reply, not the long the requests send. A
     * caller needing arithmetic must parse it, and its format is whatever the reply holds.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * Returns the stored array itself, so any change a caller makes to it shows up in this
     * response.
     */
    public byte[] getCardholderSignature() {
        return cardholderSignature;
    }

    /**
     * Keeps the caller's array reference as given.
     */
    public void setCardholderSignature(byte[] cardholderSignature) {
        this.cardholderSignature = cardholderSignature;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public String getTvr() {
        return tvr;
    }

    public void setTvr(String tvr) {
        this.tvr = tvr;
    }

    public String getTsi() {
        return tsi;
    }

    public void setTsi(String tsi) {
        this.tsi = tsi;
    }

    public String getAtc() {
        return atc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public String getEnterMode() {
        return enterMode;
    }

    public void setEnterMode(String enterMode) {
        this.enterMode = enterMode;
    }

    public String getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    /**
     * Returns the value read from the foreign-amount key, a string like the base amount.
     */
    public String getDccTransAmt() {
        return dccTransAmt;
    }

    public void setDccTransAmt(String dccTransAmt) {
        this.dccTransAmt = dccTransAmt;
    }

    public String getFxRate() {
        return fxRate;
    }

    public void setFxRate(String fxRate) {
        this.fxRate = fxRate;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    /**
     * Returns the value read from the transaction currency-code key.
     */
    public String getLocalCurrCode() {
        return localCurrCode;
    }

    public void setLocalCurrCode(String localCurrCode) {
        this.localCurrCode = localCurrCode;
    }

    public String getCardholderCode() {
        return cardholderCode;
    }

    public void setCardholderCode(String cardholderCode) {
        this.cardholderCode = cardholderCode;
    }

    public String getTenure() {
        return tenure;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getInterestAmt() {
        return interestAmt;
    }

    public void setInterestAmt(String interestAmt) {
        this.interestAmt = interestAmt;
    }

    /**
     * Returns the value read from the instalment monthly-amount key.
     */
    public String getEmiPerMonth() {
        return emiPerMonth;
    }

    public void setEmiPerMonth(String emiPerMonth) {
        this.emiPerMonth = emiPerMonth;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public boolean isSignFree() {
        return signFree;
    }

    public void setSignFree(boolean signFree) {
        this.signFree = signFree;
    }


    /**
     * Every field declared in this class is reassigned here, so reusing one response for a second
     * bundle leaves none of the first bundle's values in these fields. What an absent key yields
     * depends on BundleReader. Each key fills exactly one field, so the order of the reads does
     * not change the result.
     */
    @Override
    public void parseBundle(Bundle bundle) {
        // Runs first so the base class fills its fields from the same bundle before this class
        // adds its own.
        super.parseBundle(bundle);
        this.merchantName = BundleReader.getString(bundle, "_fdms_response_merchant_name");
        this.merchantId = BundleReader.getString(bundle, "_fdms_response_merchant_id");
        this.terminalId = BundleReader.getString(bundle, "_fdms_response_terminal_id");
        this.cardNo = BundleReader.getString(bundle, "_fdms_response_card_no");
        this.traceNo = BundleReader.getLong(bundle, "_fdms_response_trace_no");
        this.invoiceNo = BundleReader.getLong(bundle, "_fdms_response_invoice_no");
        this.batchNo = BundleReader.getLong(bundle, "_fdms_response_batch_no");
        this.issuerName = BundleReader.getString(bundle, "_fdms_response_issuer_name");
        this.acquirerName = BundleReader.getString(bundle, "_fdms_response_acquirer_name");
        this.refNo = BundleReader.getString(bundle, "_fdms_response_ref_no");
        // The transaction time is kept as the reply's string and is not parsed into a date type.
        this.transTime = BundleReader.getString(bundle, "_fdms_response_trans_time");
        this.amount = BundleReader.getString(bundle, "_fdms_response_amount");
        this.tipAmount = BundleReader.getString(bundle, "_fdms_response_tip_amount");
        this.appCode = BundleReader.getString(bundle, "_fdms_response_app_code");
        // The signature is the only byte-array field.
        this.cardholderSignature = BundleReader.getByteArray(bundle, "_fdms_response_cardholder_signature");
        // AID, TC, TVR, TSI and ATC are kept as strings, in whatever form the reply uses.
        this.aid = BundleReader.getString(bundle, "_fdms_response_aid");
        this.tc = BundleReader.getString(bundle, "_fdms_response_tc");
        this.tvr = BundleReader.getString(bundle, "_fdms_response_tvr");
        this.tsi = BundleReader.getString(bundle, "_fdms_response_tsi");
        this.atc = BundleReader.getString(bundle, "_fdms_response_atc");
        this.enterMode = BundleReader.getString(bundle, "_fdms_response_enter_mode");
        this.fxRate = BundleReader.getString(bundle, "_fdms_response_fx_rate");
        // These fields use key names that differ from the field names. dccTransAmt comes from the
        // foreign-amount key, and localCurrCode comes from the transaction currency-code key.
        this.dccTransAmt = BundleReader.getString(bundle, "_fdms_response_foreign_amount");
        this.app = BundleReader.getString(bundle, "_fdms_response_app");
        this.localCurrCode = BundleReader.getString(bundle, "_fdms_response_txn_curr_code");
        this.cardholderCode = BundleReader.getString(bundle, "_fdms_response_cardholder_code");
        // The installment fields come from keys marked instal: tenure, product code, interest,
        // monthly amount (stored as emiPerMonth) and discount.
        this.tenure = BundleReader.getString(bundle, "_fdms_response_instal_tenure");
        this.productCode = BundleReader.getString(bundle, "_fdms_response_instal_product_code");
        this.interestAmt = BundleReader.getString(bundle, "_fdms_response_instal_interest_amt");
        this.emiPerMonth = BundleReader.getString(bundle, "_fdms_response_instal_monthly_amt");
        this.discountAmt = BundleReader.getString(bundle, "_fdms_response_instal_discount_amt");
        this.staffId = BundleReader.getString(bundle, "_fdms_response_staff_id");
        // signFree is the only boolean field read here.
        this.signFree = BundleReader.getBoolean(bundle, "_fdms_response_sign_free");
    }


    /**
     * 商户名
     * Merchant name
     */
    public String merchantName;

    /**
     * 商家号
     * Merchant No
     */
    public String merchantId;

    /**
     * 终端号
     * Terminal no
     */
    public String terminalId;

    /**
     * 交易凭证中卡号
     * The card number in the transaction credential
     */
    public String cardNo;

    /**
     * 交易流水号
     * The serial number of the transaction
     */
    @IntRange(from = 1,to = 999999)
    public long traceNo;

    /**
     * 批次号
     * Batch number
     */
    @IntRange(from = 1,to = 999999)
    public long batchNo;

    /**
     * 票据号
     * Invoice number
     */
    @IntRange(from = 1,to = 999999)
    public long invoiceNo;

    /**
     * 发卡行别名
     * Aliases for issuing banks
     */
    public String issuerName;

    /**
     * 收单行别名
     * Aliases for the acquirer
     */
    public String acquirerName;

    /**
     * refNo
     * 交易参考号
     * Transaction reference number
     */
    public String refNo;

    /**
     * 交易时间
     * Transaction Time
     */
    public String transTime;

    /**
     * 交易金额
     * Transaction amount
     */
    public String amount;

    /**
     * 授权码
     *  Authorization code
     */
    public String appCode;

    /**
     * 签名数据
     * signature data
     */
    public byte[] cardholderSignature;

    /**
     * AID
     */
    public String aid;

    /**
     * TC
     */
    public String tc;

    /**
     * TVR
     */
    public String tvr;

    /**
     * TSI
     */
    public String tsi;

    /**
     * ATC
     */
    public String atc;

    /**
     * 读卡方式
     */
    public String enterMode;

    /**
     * 小费金额
     * Amount of tip
     */
    public String tipAmount;

    /**
     * 交易币种代码
     * Transaction currency code
     */
    public String localCurrCode;

    /**
     * 持卡人代码
     * Cardholder code
     */
    public String cardholderCode;

    /**
     * dcc交易后的外币金额
     * Foreign currency amount after DCC transaction
     */
    public String dccTransAmt;

    /**
     * 汇率
     * Exchange rate
     */
    public String fxRate;

    /**
     * 交易使用的app
     */
    public String app;

    /**
     * signature free
     */
    public boolean signFree;

    /**
     * 分期期数
     * Installment periods
     */
    public String tenure;

    /**
     * 产品编号
     * Product number
     */
    public String productCode;

    /**
     * 分期利息
     * Installment interest
     */
    public String interestAmt;

    /**
     * 分期月供
     * Instalment Monthly Payment
     */
    public String emiPerMonth;

    /**
     * 折扣金额
     * Discount amount
     */
    public String discountAmt;

    /**
     * 员工号
     * Employee Number
     */
    public String staffId;

    /**
     * Only the base text and twelve fields are printed, each after a single space. invoiceNo, the
     * tip, the signature, the EMV, DCC and installment values, and the staff and sign-free fields
     * are left out. An unset string field shows as null, so a fresh response prints null for
     * merchant name, merchant id, terminal id and card number, then 0 and 0 for trace and batch.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Trace and batch print as plain numbers, so traceNo 15 and batchNo 3 appear as "15 3".
        return sb.append(super.toString())
                .append(" ")
                .append(merchantName)
                .append(" ")
                .append(merchantId)
                .append(" ")
                .append(terminalId)
                .append(" ")
                .append(cardNo)
                .append(" ")
                .append(traceNo)
                .append(" ")
                .append(batchNo)
                .append(" ")
                .append(issuerName)
                .append(" ")
                .append(acquirerName)
                .append(" ")
                .append(refNo)
                .append(" ")
                .append(transTime)
                .append(" ")
                .append(amount)
                .append(" ")
                .append(appCode).toString();
    }
}
