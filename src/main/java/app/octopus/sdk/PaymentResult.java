/*
 * Holds the outcome of a framework-app flow: a ResultCode and, when built from a result Intent,
 * the transaction details copied from its string extras. The getters return the public fields
 * unchanged.
 */
package app.octopus.sdk;

import android.content.Intent;
import app.octopus.sdk.CardSdk.ResultCode;

/**
 * Result Wrapper Class for transaction result:
 * the result code and, on success, the transaction details.
 **/
public class PaymentResult {

    /**
     * Payment Reference.
     **/
    public String reference;

    /**
     * Card No.
     **/
    public String cardNo;

    /**
     * Old Card No.
     **/
    public String oldCardNo;

    /**
     * Account ID.
     **/
    public String accountId;

    /**
     * The Transaction Amount.
     **/
    public String transactionAmount;

    /**
     * The remaining value after transaction.
     **/
    public String remainingValue;

    /**
     * The Payment Result Code.
     **/
    public ResultCode resultCode;
    /**
     * Copied as text from the paymentTime extra; no parsing is done.
     */
    public String paymentTime;

    /**
     * Used for every outcome other than success in CardSdkImpl.handleResult, which leaves all
     * detail fields null.
     */
    public PaymentResult(ResultCode resultCode){
        this.resultCode = resultCode;
    }

    /**
     * A null data leaves every detail field null. Any missing extra does the same, since
     * getStringExtra returns null for absent keys. The two card number fields read extras whose
     * keys differ from the field names.
     */
    public PaymentResult(ResultCode resultCode, Intent data){
        this(resultCode);
        if(data != null) {
            this.reference = data.getStringExtra("reference");
            this.cardNo = data.getStringExtra("octopusNo");
            this.transactionAmount = data.getStringExtra("transactionAmount");
            this.remainingValue = data.getStringExtra("remainingValue");
            this.paymentTime = data.getStringExtra("paymentTime");
            this.accountId = data.getStringExtra("accountId");
            this.oldCardNo = data.getStringExtra("oldOctopusNo");
        }
    }

    public String getAccountId() {
        return accountId;
    }

    public String getOctopusNo() {
        return cardNo;
    }

    public String getOldOctopusNo() {
        return oldCardNo;
    }


    public String getPaymentTime() {
        return paymentTime;
    }

    public String getReference() {
        return reference;
    }

    public String getRemainingValue() {
        return remainingValue;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

}
