package com.pax.globalpay.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;

/**
 * Common fields of every transaction response from the GlobalPay app. Subclasses fill them through
 * parseBundle. All fields are public, so code can also set them directly without going through the
 * setters.
 */
public abstract class TransResponse extends BaseResponse {

    /** Merchant name */
    public String     merchantName;

    /** Merchant id */
    public String     merchantId;

    /** Terminal id */
    public String     terminalId;

    /** Card number */
    public String     cardNo;

    /** Card type */
    public String     cardType;

    /** Trace no */
    @IntRange(from = 1, to = 999999)
    public long traceNo;

    /** Batch no */
    @IntRange(from = 1, to = 999999)
    public long       batchNo;

    /** Issuer name */
    public String     issuerName;

    /** Acquirer name */
    public String     acquirerName;

    /** Ref no */
    public String     refNo;

    /** Trans time */
    public String     transTime;

    /** Amount */
    public String     amount;

    /** App code */
    public String     appCode;

    /** Cardholder signature */
    public byte[]     cardholderSignature;

    /** Cardholder name */
    public String     cardholderName;

    /** Tip amount */
    public String     tipAmount;

    /** App */
    public String     app;

    /** Aid */
    public String     aid;

    /** Tc */
    public String     tc;

    /** Tvr */
    public String     tvr;

    /** Tsi */
    public String     tsi;

    /** Atc */
    public String     atc;

    /** Stt */
    public String     stt;

    /**
     * Entry mode, currency code, cardholder code, rate and foreign amount are kept exactly as the
     * app sends them. Nothing in this class parses or formats them.
     */
    public String     enterMode;

    public String     txnCurrCode;

    public String     cardholderCode;

    /**
     * The rate is a String, so no rounding or conversion happens here. Callers must parse it
     * themselves.
     */
    public String     fxRate;

    /**
     * The field and its bundle key say foreignAmount, but the accessors are named getForeignAmt
     * and setForeignAmt.
     */
    public String     foreignAmount;

    /**
     * Get the merchant name
     * 
     * @return String
     */
    public String getMerchantName() {
        return merchantName;
    }

    /**
     * Get the merchant id
     * 
     * @return String
     */
    public String getMerchantId() {
        return merchantId;
    }

    /**
     * Get the terminal id
     * 
     * @return String
     */
    public String getTerminalId() {
        return terminalId;
    }

    /**
     * Get the card number
     * 
     * @return String
     */
    public String getCardNo() {
        return cardNo;
    }

    /**
     * Get the card type
     * 
     * @return String
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * Get the trace no
     * 
     * @return long
     */
    public long getTraceNo() {
        // @IntRange on traceNo is only a lint hint. Nothing at runtime keeps the value within 1 to
        // 999999.
        return traceNo;
    }

    /**
     * Get the batch no
     * 
     * @return long
     */
    public long getBatchNo() {
        // Same as traceNo: the 1 to 999999 range is declared but not enforced.
        return batchNo;
    }

    /**
     * Get the issuer name
     * 
     * @return String
     */
    public String getIssuerName() {
        return issuerName;
    }

    /**
     * Get the acquirer name
     * 
     * @return String
     */
    public String getAcquirerName() {
        return acquirerName;
    }

    /**
     * Get the ref no
     * 
     * @return String
     */
    public String getRefNo() {
        return refNo;
    }

    /**
     * Get the trans time
     * 
     * @return String
     */
    public String getTransTime() {
        return transTime;
    }

    /**
     * Get the amount
     * 
     * @return String
     */
    public String getAmount() {
        // Amount is kept as the received String. No numeric value or currency scale is applied
        // here.
        return amount;
    }

    /**
     * Get the app code
     * 
     * @return String
     */
    public String getAppCode() {
        return appCode;
    }

    /**
     * Get the cardholder signature
     * 
     * @return byte[]
     */
    public byte[] getCardholderSignature() {
        // This returns the stored array itself, so a caller that changes its bytes changes this
        // response too.
        return cardholderSignature;
    }

    /**
     * Get the cardholder name
     * 
     * @return String
     */
    public String getCardholderName() {
        return cardholderName;
    }

    /**
     * Get the tip amount
     * 
     * @return String
     */
    public String getTipAmount() {
        return tipAmount;
    }

    /**
     * Get the app
     * 
     * @return String
     */
    public String getApp() {
        return app;
    }

    /**
     * Get the aid
     * 
     * @return String
     */
    public String getAid() {
        return aid;
    }

    /**
     * Get the tc
     * 
     * @return String
     */
    public String getTc() {
        return tc;
    }

    /**
     * Get the tvr
     * 
     * @return String
     */
    public String getTvr() {
        return tvr;
    }

    /**
     * Get the tsi
     * 
     * @return String
     */
    public String getTsi() {
        return tsi;
    }

    /**
     * Get the atc
     * 
     * @return String
     */
    public String getAtc() {
        return atc;
    }

    /**
     * Get the stt
     * 
     * @return String
     */
    public String getStt() {
        return stt;
    }

    /**
     * Get the enter mode
     * 
     * @return String
     */
    public String getEnterMode() {
        return enterMode;
    }

    /**
     * Get the txn curr code
     * 
     * @return String
     */
    public String getTxnCurrCode() {
        return txnCurrCode;
    }

    /**
     * Get the cardholder code
     * 
     * @return String
     */
    public String getCardholderCode() {
        return cardholderCode;
    }

    /**
     * Get the fx rate
     * 
     * @return String
     */
    public String getFxRate() {
        return fxRate;
    }

    /**
     * Get the foreign amt
     * 
     * @return String
     */
    public String getForeignAmt() {
        return foreignAmount;
    }

    /**
     * Set the merchant name
     * 
     * @param merchantName Merchant name
     */
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Set the merchant id
     * 
     * @param merchantId Merchant id
     */
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Set the terminal id
     * 
     * @param terminalId Terminal id
     */
    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    /**
     * Set the card no
     * 
     * @param cardNo Card no
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Set the card type
     * 
     * @param cardType Card type
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Set the trace no
     * 
     * @param traceNo Trace no
     */
    public void setTraceNo(long traceNo) {
        // There is no range check. Any long, including 0 or a negative value, is stored as given.
        this.traceNo = traceNo;
    }

    /**
     * Set the batch no
     * 
     * @param batchNo Batch no
     */
    public void setBatchNo(long batchNo) {
        // Stored as given, with no check against the declared 1 to 999999 range.
        this.batchNo = batchNo;
    }

    /**
     * Set the issuer name
     * 
     * @param issuerName Issuer name
     */
    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    /**
     * Set the acquirer name
     * 
     * @param acquirerName Acquirer name
     */
    public void setAcquirerName(String acquirerName) {
        this.acquirerName = acquirerName;
    }

    /**
     * Set the ref no
     * 
     * @param refNo Ref no
     */
    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    /**
     * Set the trans time
     * 
     * @param transTime Trans time
     */
    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    /**
     * Set the amount
     * 
     * @param amount Amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Set the app code
     * 
     * @param appCode App code
     */
    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * Set the cardholder signature
     * 
     * @param cardholderSignature Cardholder signature
     */
    public void setCardholderSignature(byte[] cardholderSignature) {
        // This keeps the caller's array reference. Later writes to that array show up in this
        // response.
        this.cardholderSignature = cardholderSignature;
    }

    /**
     * Set the cardholder name
     * 
     * @param cardholderName Cardholder name
     */
    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    /**
     * Set the tip amount
     * 
     * @param tipAmount Tip amount
     */
    public void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    /**
     * Set the app
     * 
     * @param app App
     */
    public void setApp(String app) {
        this.app = app;
    }

    /**
     * Set the aid
     * 
     * @param aid Aid
     */
    public void setAid(String aid) {
        this.aid = aid;
    }

    /**
     * Set the tc
     * 
     * @param tc Tc
     */
    public void setTc(String tc) {
        this.tc = tc;
    }

    /**
     * Set the tvr
     * 
     * @param tvr Tvr
     */
    public void setTvr(String tvr) {
        this.tvr = tvr;
    }

    /**
     * Set the tsi
     * 
     * @param tsi Tsi
     */
    public void setTsi(String tsi) {
        this.tsi = tsi;
    }

    /**
     * Set the atc
     * 
     * @param atc Atc
     */
    public void setAtc(String atc) {
        this.atc = atc;
    }

    /**
     * Set the stt
     * 
     * @param stt Stt
     */
    public void setStt(String stt) {
        this.stt = stt;
    }

    /**
     * Set the enter mode
     *
     * @param enterMode enterMode
     */
    public void setEnterMode(String enterMode) {
        this.enterMode = enterMode;
    }

    /**
     * set the txn curr code
     *
     * @param txnCurrCode txnCurrCode
     */
    public void setTxnCurrCode(String txnCurrCode) {
        this.txnCurrCode = txnCurrCode;
    }

    /**
     * set the card holder code
     *
     * @param cardholderCode cardholderCode
     */
    public void setCardholderCode(String cardholderCode) {
        this.cardholderCode = cardholderCode;
    }

    /**
     * set the exchange rate
     *
     * @param fxRate exchange rate
     */
    public void setFxRate(String fxRate) {
        this.fxRate = fxRate;
    }

    /**
     * set the foreign amount
     *
     * @param foreignAmount foreignAmount
     */
    public void setForeignAmt(String foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    /**
     * Fills every field of this class from the bundle, one key per field. Every setter runs on
     * each call, so parsing a second bundle replaces all values from the first. Because the
     * setters are used, a subclass that overrides one also sees the parsed value.
     */
    @Override
    public void parseBundle(Bundle bundle) {
        // The base fields are read first. The keys below cover only this class's fields.
        super.parseBundle(bundle);

        // Each key must match the name the GlobalPay app writes into its result. A misspelled key
        // leaves that field with whatever the reader returns for an absent key.
        setMerchantName(BundleValueReader.getString(bundle, "_globalpay_response_merchant_name"));
        setMerchantId(BundleValueReader.getString(bundle, "_globalpay_response_merchant_id"));
        setTerminalId(BundleValueReader.getString(bundle, "_globalpay_response_terminal_id"));
        setCardNo(BundleValueReader.getString(bundle, "_globalpay_response_card_no"));
        setCardType(BundleValueReader.getString(bundle, "_globalpay_response_card_type"));
        // Trace and batch numbers are read as longs. The void request sends its trace number as an
        // int.
        setTraceNo(BundleValueReader.getLong(bundle, "_globalpay_response_trace_no"));
        setBatchNo(BundleValueReader.getLong(bundle, "_globalpay_response_batch_no"));
        setIssuerName(BundleValueReader.getString(bundle, "_globalpay_response_issuer_name"));
        setAcquirerName(BundleValueReader.getString(bundle, "_globalpay_response_acquirer_name"));
        setRefNo(BundleValueReader.getString(bundle, "_globalpay_response_ref_no"));
        setTransTime(BundleValueReader.getString(bundle, "_globalpay_response_trans_time"));
        setAmount(BundleValueReader.getString(bundle, "_globalpay_response_amount"));
        setAppCode(BundleValueReader.getString(bundle, "_globalpay_response_app_code"));
        // The signature is the only byte array read here. Every other field except the two longs
        // is read as a String.
        setCardholderSignature(BundleValueReader.getByteArray(bundle, "_globalpay_response_cardholder_signature"));
        setCardholderName(BundleValueReader.getString(bundle, "_globalpay_response_cardholder_name"));
        setTipAmount(BundleValueReader.getString(bundle, "_globalpay_response_tip_amount"));
        setApp(BundleValueReader.getString(bundle, "_globalpay_response_app"));
        setAid(BundleValueReader.getString(bundle, "_globalpay_response_aid"));
        setTc(BundleValueReader.getString(bundle, "_globalpay_response_tc"));
        setTvr(BundleValueReader.getString(bundle, "_globalpay_response_tvr"));
        setTsi(BundleValueReader.getString(bundle, "_globalpay_response_tsi"));
        setAtc(BundleValueReader.getString(bundle, "_globalpay_response_atc"));
        setStt(BundleValueReader.getString(bundle, "_globalpay_response_stt"));
        setEnterMode(BundleValueReader.getString(bundle, "_globalpay_response_enter_mode"));
        setTxnCurrCode(BundleValueReader.getString(bundle, "_globalpay_response_txn_curr_code"));
        setCardholderCode(BundleValueReader.getString(bundle, "_globalpay_response_cardholder_code"));
        setFxRate(BundleValueReader.getString(bundle, "_globalpay_response_fx_rate"));
        // The key ends in foreign_amount, while the setter is named setForeignAmt.
        setForeignAmt(BundleValueReader.getString(bundle, "_globalpay_response_foreign_amount"));
    }

    @Override
    public String toString() {
        // The output is space-separated values with no labels, so fields can be told apart only by
        // position. cardType and cardholderSignature are left out, and a null field prints as
        // "null".
        return super.toString() + " " + merchantName + " " + merchantId + " " + terminalId + " "
                + cardNo + " " + traceNo + " " + batchNo + " " + issuerName + " " + acquirerName
                + " " + refNo + " " + transTime + " " + amount + " " + appCode + " "
                + cardholderName + " " + tipAmount + " " + app + " " + aid + " " + tc + " " + tvr
                + " " + tsi + " " + atc + " " + stt + " " + enterMode + " " + txnCurrCode + " " +
                cardholderCode + " " + fxRate + " " + foreignAmount;
    }
}
