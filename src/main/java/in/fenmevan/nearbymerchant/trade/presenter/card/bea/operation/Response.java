/*
 * Lists the extra keys read from result intents and the three answers every response gives:
 * success, error text and ECR reference number. CommonResponse answers all three from a single
 * intent. The parsers read the data keys below as single strings for one trade, or as string
 * arrays with one entry per record for a transaction list.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Response {

    /**
     * This extra is read as an int; CommonResponse treats 0 as success and a missing value, read
     * as -1, as failure.
     */
    String EXTRA_ERROR_CODE = "ERROR_CODE";
    String EXTRA_ERROR_DESC = "ERROR_DESC";
    String EXTRA_ECR_REF_NO = "ECR_REF_NO";
    String EXTRA_ACQUIRER_NAME = "ACQUIRER_NAME";

    String EXTRA_SALE_AMOUNT = "SALE_AMOUNT";
    String EXTRA_SALE_VOID_AMOUNT = "SALE_VOID_AMOUNT";
    String EXTRA_REFUND_AMOUNT = "REFUND_AMOUNT";
    String EXTRA_REFUND_VOID_AMOUNT = "REFUND_VOID_AMOUNT";
    String EXTRA_OFFLINE_SALE_AMOUNT = "OFFLINE_SALE_AMOUNT";
    String EXTRA_TIP_AMOUNT = "TIP_AMOUNT";
    String EXTRA_AUTH_AMOUNT = "AUTH_AMOUNT";
    String EXTRA_VOID_AMOUNT = "VOID_AMOUNT";

    String EXTRA_SALE_COUNT = "SALE_COUNT";
    String EXTRA_SALE_VOID_COUNT = "SALE_VOID_COUNT";
    String EXTRA_REFUND_COUNT = "REFUND_COUNT";
    String EXTRA_REFUND_VOID_COUNT = "REFUND_VOID_COUNT";
    String EXTRA_OFFLINE_SALE_COUNT = "OFFLINE_SALE_COUNT";
    String EXTRA_TIP_COUNT = "TIP_COUNT";
    String EXTRA_AUTH_COUNT = "AUTH_COUNT";
    String EXTRA_VOID_COUNT = "VOID_COUNT";

    /**
     * AMOUNT and TRACE_NO are also written by the request builders, so the same key names both the
     * outgoing value and the returned one.
     */
    String EXTRA_AMOUNT = "AMOUNT";
    String EXTRA_TRADE_TIME = "DATE_TIME";
    String EXTRA_TRANSACTION_STATUS = "STATUS";
    String EXTRA_TRANSACTION_TYPE = "TRANS_TYPE";
    String EXTRA_TRACE_NO = "TRACE_NO";
    String EXTRA_CARD_NO = "CARD_NO";
    String EXTRA_EXPIRY_DATE = "EXPIRY_DATE";
    String EXTRA_BATCH_NO = "BATCH_NO";
    String EXTRA_REF_NO = "REF_NO";
    String EXTRA_APP_CODE = "APP_CODE";
    String EXTRA_ARQC = "ARQC";
    String EXTRA_ATC = "ATC";
    String EXTRA_TC = "TC";
    String EXTRA_APP_LABEL = "APP_LABEL";
    String EXTRA_AID = "AID";
    String EXTRA_MERCHANT_ID = "MERCHANT_ID";
    String EXTRA_MERCHANT_NAME = "MERCHANT_NAME";
    String EXTRA_MERCHANT_ADDR = "MERCHANT_ADDR";
    String EXTRA_TERMINAL_ID = "TERMINAL_ID";
    String EXTRA_ISSUER = "ISSUER";
    String EXTRA_ISSUER_NAME = "ISSUER_NAME";
    String EXTRA_ENTRY_MODEL = "ENTRY_MODE";
    /**
     * When SIGNATURE is empty, AdjustResponse falls back to SIGNATUREMSG.
     */
    String EXTRA_SIGNATURE = "SIGNATURE";
    String EXTRA_SIGNATURE_MSG = "SIGNATUREMSG";

    String EXTRA_RETURN_MSG = "RETURN_MSG";

    /**
     * @return true means success otherwise false.
     */
    boolean isSuccess();

    /**
     * call back error description.
     *
     * @return error string message.
     */
    String getErrorDesc();

    /**
     * @return the returned ECR reference number.
     */
    String getRefNo();

    /**
     * Its marker annotation has SOURCE retention, so it is dropped at compile time and adds
     * nothing at run time.
     */
    class ErrorCode {

        @Retention(RetentionPolicy.SOURCE)
        public @interface ErrorCodeDef {
        }
    }

}
