/*
 * Turns the result intent of an adjustment into one CardTradeRecordEntity by reading single string
 * extras, using the Response keys it inherits through CommonResponse. Parsing stops with
 * ParseDomainDataException at the first required field that is null or empty, checked in this
 * order: amount, trace number, batch number, app code, merchant id, terminal id. All other fields
 * are copied as read and may be null. parse() does not call isSuccess() itself, so the error code
 * is not consulted here.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;

public class AdjustResponse extends CommonResponse {

    public AdjustResponse(Intent resultIntent) {
        super(resultIntent);
    }

    /**
     * A new record is created on every call, so calling parse twice yields two separate records
     * holding the same values.
     */
    public CardTradeRecordEntity parse() throws ParseDomainDataException {
        CardTradeRecordEntity record = new CardTradeRecordEntity();
        String amount = resultIntent.getStringExtra(EXTRA_AMOUNT);
        // A missing amount fails before any other extra is read, so the exception names only the
        // first gap found, not all of them.
        if (TextUtils.isEmpty(amount)) {
            throw new ParseDomainDataException("trade amount is empty.");
        }
        String tradeTime = resultIntent.getStringExtra(Response.EXTRA_TRADE_TIME);//yyyyMMddHHmmss
        String cardNo = resultIntent.getStringExtra(EXTRA_CARD_NO);
        String entryModel = resultIntent.getStringExtra(EXTRA_ENTRY_MODEL);
        String issuer = resultIntent.getStringExtra(EXTRA_ISSUER);
        String expiryDate = resultIntent.getStringExtra(EXTRA_EXPIRY_DATE);
        String traceNo = resultIntent.getStringExtra(Response.EXTRA_TRACE_NO);
        if (TextUtils.isEmpty(traceNo)) {
            throw new ParseDomainDataException("trace no is empty.");
        }
        String batchNo = resultIntent.getStringExtra(EXTRA_BATCH_NO);
        if (TextUtils.isEmpty(batchNo)) {
            throw new ParseDomainDataException("batch no is empty.");
        }
        String refNo = resultIntent.getStringExtra(Response.EXTRA_REF_NO);
        String appCode = resultIntent.getStringExtra(Response.EXTRA_APP_CODE);
        if (TextUtils.isEmpty(appCode)) {
            throw new ParseDomainDataException("app code is empty.");
        }
        String arqc = resultIntent.getStringExtra(Response.EXTRA_ARQC);
        String atc = resultIntent.getStringExtra(Response.EXTRA_ATC);
        String tc = resultIntent.getStringExtra(Response.EXTRA_TC);
        String appLabel = resultIntent.getStringExtra(Response.EXTRA_APP_LABEL);
        String appid = resultIntent.getStringExtra(Response.EXTRA_AID);
        String merchantId = resultIntent.getStringExtra(Response.EXTRA_MERCHANT_ID);
        if (TextUtils.isEmpty(merchantId)) {
            throw new ParseDomainDataException("merchant id is empty.");
        }
        String merchantName = resultIntent.getStringExtra(Response.EXTRA_MERCHANT_NAME);
        String merchantAddress = resultIntent.getStringExtra(Response.EXTRA_MERCHANT_ADDR);
        String terminalId = resultIntent.getStringExtra(Response.EXTRA_TERMINAL_ID);
        if (TextUtils.isEmpty(terminalId)) {
            throw new ParseDomainDataException("terminal id is empty.");
        }
        String acquirerName = resultIntent.getStringExtra(Response.EXTRA_ACQUIRER_NAME);
        String signature = resultIntent.getStringExtra(Response.EXTRA_SIGNATURE);
        String signatureMsg = resultIntent.getStringExtra(Response.EXTRA_SIGNATURE_MSG);
        String voidTag = resultIntent.getStringExtra(Response.EXTRA_TRANSACTION_STATUS);
        record.setTotal_amount(amount);
        record.setTrace_no(traceNo);
        // The fourteen-digit time text is parsed by DateUtil with the same pattern into the long
        // value stored on the record.
        record.setDate_time(DateUtil.strToLong(tradeTime, "yyyyMMddHHmmss"));
        record.setCard_no(cardNo);
        record.setEntry_model(entryModel);
        record.setIssuer(issuer);
        record.setAid(appid);
        record.setApp_code(appCode);
        record.setApp_label(appLabel);
        record.setAtc(atc);
        record.setArqc(arqc);
        record.setBatch_no(batchNo);
        record.setRef_no(refNo);
        record.setAcquirer_name(acquirerName);
        // A non-empty SIGNATURE extra wins; otherwise SIGNATUREMSG is stored, and that value may
        // itself be null.
        if (!TextUtils.isEmpty(signature)) {
            record.setSignature(signature);
        } else {
            record.setSignature(signatureMsg);
        }
        // The record is marked void only when STATUS equals VOIDED ignoring case, so voided or
        // Voided also count, and a missing STATUS gives false because equalsIgnoreCase returns
        // false for null.
        record.setIs_void(GetTransactionsResponse.TARNS_STATUS_SALE_VOID.equalsIgnoreCase(voidTag));
        record.setMerchant_id(merchantId);
        record.setMerchant_name(merchantName);
        record.setMerchant_address(merchantAddress);
        record.setTerminal_id(terminalId);
        record.setExpired_date(expiryDate);
        return record;
    }

}
