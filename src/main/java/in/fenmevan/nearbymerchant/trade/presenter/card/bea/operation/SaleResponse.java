/*
 * Turns the extras of a sale-result Intent into a CardTradeRecordEntity. The Intent comes from the
 * CommonResponse base, and parse is the only entry point. Each value is read by its string key.
 * Required values are checked in a fixed order, and the first empty one aborts with a
 * ParseDomainDataException that names it. Only after every check passes are the values copied onto
 * a new entity. The entity also records whether the sale was voided and whether a signature or
 * only a signature placeholder came back.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;

public class SaleResponse extends CommonResponse {

    public SaleResponse(Intent i) {
        super(i);
    }

    /**
     * Required keys are AMOUNT, DATE_TIME, CARD_NO, ENTRY_MODE, ISSUER, EXPIRY_DATE, TRACE_NO,
     * BATCH_NO, APP_CODE, MERCHANT_ID and TERMINAL_ID. TextUtils.isEmpty treats both a missing
     * extra (null) and "" as empty. Other values such as REF_NO, ARQC, ATC, APP_LABEL, AID,
     * merchant name and address, and ACQUIRER_NAME may be null and are stored as they are.
     */
    public CardTradeRecordEntity parse() throws ParseDomainDataException {
        CardTradeRecordEntity cardTradeEntity = new CardTradeRecordEntity();
        String totalAmt = intent.getStringExtra("AMOUNT");
        if (TextUtils.isEmpty(totalAmt))
            throw new ParseDomainDataException("trade amount is empty.");
        String dateTime = intent.getStringExtra("DATE_TIME");
        if (TextUtils.isEmpty(dateTime))
            throw new ParseDomainDataException("trade time is empty.");
        String cardNo = intent.getStringExtra("CARD_NO");
        if (TextUtils.isEmpty(cardNo))
            throw new ParseDomainDataException("card number is empty.");
        String entryModel = intent.getStringExtra("ENTRY_MODE");
        if (TextUtils.isEmpty(entryModel))
            throw new ParseDomainDataException("entry model is empty.");
        String issuer = intent.getStringExtra("ISSUER");
        if (TextUtils.isEmpty(issuer))
            throw new ParseDomainDataException("issuer is empty.");
        String expireDate = intent.getStringExtra("EXPIRY_DATE");
        if (TextUtils.isEmpty(expireDate))
            throw new ParseDomainDataException("expire date is empty.");
        String traceNo = intent.getStringExtra("TRACE_NO");
        if (TextUtils.isEmpty(traceNo))
            throw new ParseDomainDataException("trace no is empty.");
        String batchNo = intent.getStringExtra("BATCH_NO");
        if (TextUtils.isEmpty(batchNo))
            throw new ParseDomainDataException("batch no is empty.");
        String refNo = intent.getStringExtra("REF_NO");
        String appCode = intent.getStringExtra("APP_CODE");
        if (TextUtils.isEmpty(appCode))
            throw new ParseDomainDataException("app code is empty.");

        // The chip-card values read here and below are optional; a null is carried into the entity
        // unchanged.
        String arqc = intent.getStringExtra("ARQC");
        String atc = intent.getStringExtra("ATC");
        intent.getStringExtra("TC");
        String appLabel = intent.getStringExtra("APP_LABEL");
        String aid = intent.getStringExtra("AID");

        String merchantId = intent.getStringExtra("MERCHANT_ID");
        if (TextUtils.isEmpty(merchantId))
            throw new ParseDomainDataException("merchant id is empty.");
        String merchantName = intent.getStringExtra("MERCHANT_NAME");
        String merchantAddress = intent.getStringExtra("MERCHANT_ADDR");
        String terminalId = intent.getStringExtra("TERMINAL_ID");
        if (TextUtils.isEmpty(terminalId))
            throw new ParseDomainDataException("terminal id is empty.");
        String acquireName = intent.getStringExtra("ACQUIRER_NAME");
        String signature = intent.getStringExtra("SIGNATURE");
        String signPlaceHolder = intent.getStringExtra("SIGNATUREMSG");
        String status = intent.getStringExtra("STATUS");
        // All setters run only after validation, so a failing Intent never yields a half-filled
        // entity.
        cardTradeEntity.setTotal_amount(totalAmt);
        cardTradeEntity.setTrace_no(traceNo);
        // DATE_TIME must follow the fourteen-digit pattern yyyyMMddHHmmss (year, month, day, hour,
        // minute, second run together). It is stored as a long produced by DateUtil.strToLong.
        cardTradeEntity.setDate_time(DateUtil.strToLong(dateTime, "yyyyMMddHHmmss"));
        cardTradeEntity.setCard_no(cardNo);
        cardTradeEntity.setEntry_model(entryModel);
        cardTradeEntity.setIssuer(issuer);
        cardTradeEntity.setAid(aid);
        cardTradeEntity.setApp_code(appCode);
        cardTradeEntity.setApp_label(appLabel);
        cardTradeEntity.setAtc(atc);
        cardTradeEntity.setArqc(arqc);
        cardTradeEntity.setBatch_no(batchNo);
        cardTradeEntity.setRef_no(refNo);
        cardTradeEntity.setAcquirer_name(acquireName);
        // Exactly one of the two is set. A non-empty SIGNATURE wins; otherwise SIGNATUREMSG is
        // stored, even when it is null.
        if (!TextUtils.isEmpty(signature))
            cardTradeEntity.setSignature(signature);
        else
            cardTradeEntity.setSignaturePlaceHolder(signPlaceHolder);
        // The void flag is true only for a STATUS of "VOIDED" in any letter case. Calling
        // equalsIgnoreCase on the literal means a null or absent STATUS simply gives false.
        cardTradeEntity.setIs_void("VOIDED".equalsIgnoreCase(status));
        cardTradeEntity.setMerchant_id(merchantId);
        cardTradeEntity.setMerchant_name(merchantName);
        cardTradeEntity.setMerchant_address(merchantAddress);
        cardTradeEntity.setTerminal_id(terminalId);
        cardTradeEntity.setExpired_date(expireDate);
        return cardTradeEntity;
    }
}
