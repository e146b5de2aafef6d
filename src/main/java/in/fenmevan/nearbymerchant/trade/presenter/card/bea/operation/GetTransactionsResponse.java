/*
 * Parses a GETTXN result into trade records. The result carries a record count in NO_OF_RECORD
 * and, for each field, a string array holding one entry per record at the same index. parse()
 * first checks that every required array exists and has exactly that many entries, then builds one
 * CardTradeRecordEntity per index. The list it returns puts the last index first.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;

import java.util.ArrayList;
import java.util.List;

public class GetTransactionsResponse extends CommonResponse {

    /**
     * The STATUS value that marks a record as voided; it is compared ignoring case, both here and
     * in AdjustResponse.
     */
    public static final String TARNS_STATUS_SALE_VOID = "VOIDED";

    public GetTransactionsResponse(Intent resultIntent) {
        super(resultIntent);
    }

    /**
     * 根据返回值获取相应Transaction对象
     *
     * @return the parsed trade records, in reverse order of the response.
     */
    public List<CardTradeRecordEntity> parse() throws ParseDomainDataException {
        // All arrays are read up front. Any of them may be null when its key is absent, and they
        // are only validated below when the count is positive.
        String[] amounts = resultIntent.getStringArrayExtra(EXTRA_AMOUNT);
        String[] times = resultIntent.getStringArrayExtra(Response.EXTRA_TRADE_TIME);
        String[] types = resultIntent.getStringArrayExtra(Response.EXTRA_TRANSACTION_TYPE);
        String[] statuses = resultIntent.getStringArrayExtra(Response.EXTRA_TRANSACTION_STATUS);
        String[] traceNos = resultIntent.getStringArrayExtra(Response.EXTRA_TRACE_NO);
        String[] cardNos = resultIntent.getStringArrayExtra(EXTRA_CARD_NO);
        String[] expiryDates = resultIntent.getStringArrayExtra(EXTRA_EXPIRY_DATE);
        String[] batchNos = resultIntent.getStringArrayExtra(EXTRA_BATCH_NO);
        String[] refNos = resultIntent.getStringArrayExtra(Response.EXTRA_REF_NO);
        String[] appCodes = resultIntent.getStringArrayExtra(Response.EXTRA_APP_CODE);
        String[] arqcs = resultIntent.getStringArrayExtra(Response.EXTRA_ARQC);
        String[] atcs = resultIntent.getStringArrayExtra(Response.EXTRA_ATC);
        String[] appLabels = resultIntent.getStringArrayExtra(Response.EXTRA_APP_LABEL);
        String[] appids = resultIntent.getStringArrayExtra(Response.EXTRA_AID);
        String[] merchantIds = resultIntent.getStringArrayExtra(Response.EXTRA_MERCHANT_ID);
        String[] merchantNames = resultIntent.getStringArrayExtra(Response.EXTRA_MERCHANT_NAME);
        String[] merchantAddress = resultIntent.getStringArrayExtra(Response.EXTRA_MERCHANT_ADDR);
        String[] terminalIds = resultIntent.getStringArrayExtra(Response.EXTRA_TERMINAL_ID);
        String[] acquirerNames = resultIntent.getStringArrayExtra(Response.EXTRA_ACQUIRER_NAME);
        String[] issuers = resultIntent.getStringArrayExtra(Response.EXTRA_ISSUER);
        String[] entryModel = resultIntent.getStringArrayExtra(Response.EXTRA_ENTRY_MODEL);
        int recordCount = 0;
        // NO_OF_RECORD arrives as text, not as an int extra. A missing value makes parseInt
        // receive null and throw NumberFormatException, and that, like text such as 12a, is
        // rethrown as ParseDomainDataException with the parser message appended.
        try {
            recordCount = Integer.parseInt(resultIntent.getStringExtra("NO_OF_RECORD"));
        } catch (NumberFormatException e) {
            throw new ParseDomainDataException("parse trade count error." + e.getMessage());
        }
        // With a count of zero the array checks are skipped and an empty list is returned, so a
        // result with no records parses even when every array extra is absent.
        if (recordCount > 0) {
            // Each required array must match the count exactly: with NO_OF_RECORD at 3, an AMOUNT
            // array of 2 or 4 entries fails here. The first mismatch in this fixed order decides
            // the exception message.
            if (amounts == null || amounts.length != recordCount) {
                throw new ParseDomainDataException("parse trade amount list error.");
            }
            if (times == null || times.length != recordCount) {
                throw new ParseDomainDataException("parse trade time list error.");
            }
            if (types == null || types.length != recordCount) {
                throw new ParseDomainDataException("parse trade type list error.");
            }
            if (statuses == null || statuses.length != recordCount) {
                throw new ParseDomainDataException("parse trade status list error.");
            }
            if (traceNos == null || traceNos.length != recordCount) {
                throw new ParseDomainDataException("parse trace number list error.");
            }
            if (cardNos == null || cardNos.length != recordCount) {
                throw new ParseDomainDataException("parse card number list error.");
            }
            if (expiryDates == null || expiryDates.length != recordCount) {
                throw new ParseDomainDataException("parse card expiry date list error.");
            }
            if (batchNos == null || batchNos.length != recordCount) {
                throw new ParseDomainDataException("parse batch no list error.");
            }
            if (refNos == null || refNos.length != recordCount) {
                throw new ParseDomainDataException("parse ref no list error.");
            }
            if (appCodes == null || appCodes.length != recordCount) {
                throw new ParseDomainDataException("parse app code list error.");
            }
            if (appLabels == null || appLabels.length != recordCount) {
                throw new ParseDomainDataException("parse app label list error.");
            }
            if (appids == null || appids.length != recordCount) {
                throw new ParseDomainDataException("parse aid list error.");
            }
            if (merchantIds == null || merchantIds.length != recordCount) {
                throw new ParseDomainDataException("parse merchant id list error.");
            }
            if (merchantNames == null || merchantNames.length != recordCount) {
                throw new ParseDomainDataException("parse merchant name list error.");
            }
            if (merchantAddress == null || merchantAddress.length != recordCount) {
                throw new ParseDomainDataException("parse merchant address list error.");
            }
            if (terminalIds == null || terminalIds.length != recordCount) {
                throw new ParseDomainDataException("parse terminal id list error.");
            }
            if (acquirerNames == null || acquirerNames.length != recordCount) {
                throw new ParseDomainDataException("parse acquirer name list error.");
            }
            if (issuers == null || issuers.length != recordCount) {
                throw new ParseDomainDataException("parse issuer list error.");
            }
            if (entryModel == null || entryModel.length != recordCount) {
                throw new ParseDomainDataException("parse entry mode list error.");
            }
        }
        // The list is sized to the count, so it holds exactly one entry per validated index.
        List<CardTradeRecordEntity> recordEntityList = new ArrayList<>(recordCount);
        for (int i = 0; i < recordCount; i++) {
            CardTradeRecordEntity record = new CardTradeRecordEntity();
            record.setTrace_no(traceNos[i]);
            record.setTotal_amount(amounts[i]);
            // Each time entry is parsed with the same fourteen-digit pattern used in
            // AdjustResponse.
            record.setDate_time(DateUtil.strToLong(times[i], "yyyyMMddHHmmss"));
            record.setCard_no(cardNos[i]);
            record.setAid(appids[i]);
            record.setApp_code(appCodes[i]);
            record.setApp_label(appLabels[i]);
            record.setEntry_model(entryModel[i]);
            // ARQC and ATC are not among the checked arrays, so they are copied only when present;
            // when absent, those record fields are left unset.
            if (arqcs != null) {
                record.setArqc(arqcs[i]);
            }
            if (atcs != null) {
                record.setAtc(atcs[i]);
            }
            record.setBatch_no(batchNos[i]);
            record.setRef_no(refNos[i]);
            record.setExpired_date(expiryDates[i]);
            record.setMerchant_id(merchantIds[i]);
            record.setMerchant_name(merchantNames[i]);
            record.setMerchant_address(merchantAddress[i]);
            record.setTerminal_id(terminalIds[i]);
            record.setIssuer(issuers[i]);
            // A status of VOIDED in any letter case sets the void flag; any other status,
            // including null, leaves it false.
            record.setIs_void(TARNS_STATUS_SALE_VOID.equalsIgnoreCase(statuses[i]));
            record.setAcquirer_name(acquirerNames[i]);
            // Inserting at the front reverses the response order: arrays holding records A, B and
            // C in that order come back as the list C, B, A.
            recordEntityList.add(0, record);
        }
        return recordEntityList;
    }

}
