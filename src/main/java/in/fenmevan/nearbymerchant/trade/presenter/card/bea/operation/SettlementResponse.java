/*
 * Turns a settlement-result Intent into a SwipingCardInteractor.SettleDataListEntity. The result
 * arrives as parallel string arrays, where index i in every array describes the same row. parse
 * fetches every array and rejects the result if any is absent or if there are no rows. It takes
 * the merchant id, terminal id and time from row 0. It then sorts each row into either an
 * acquirer-level total or an issuer breakdown grouped by acquirer name. formatAmount turns each
 * raw amount string into display text through MoneyUtil, using the caller's Context.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor.SettleDataListEntity;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor.SettleDataListEntity.AcquireDataEntity;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor.SettleDataListEntity.IssuerDataEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettlementResponse extends CommonResponse {

    public SettlementResponse(Intent i) {
        super(i);
    }

    /**
     * A null amount returns "" without calling MoneyUtil. Otherwise the string is converted by
     * MoneyUtil.convertFromUnitPrice and then given a suffix by moneyAddSuffix. The exact text
     * depends on MoneyUtil and the Context it is given.
     */
    public final String formatAmount(String moneyStr, Context context) {
        if (moneyStr == null) {
            return "";
        }
        moneyStr = MoneyUtil.convertFromUnitPrice(context, moneyStr, 2);
        moneyStr = MoneyUtil.moneyAddSuffix(context, moneyStr);
        return moneyStr;
    }

    /**
     * The row count comes from ACQUIRER_NAME. Every other array read by index must be at least
     * that long, or an ArrayIndexOutOfBoundsException escapes. Counts are parsed with
     * Integer.parseInt, so a non-numeric count throws NumberFormatException rather than
     * ParseDomainDataException.
     */
    public SettleDataListEntity parse(Context context) throws ParseDomainDataException {
        String[] acquirers = null;//收单行
        String[] issuers = null;//发卡行
        String[] dateTimes = null;//交易时间
        String[] traceNos = null;//流水号数组

        String[] merchantIds = null;//商户ID
        String[] terminalIds = null;//终端号数组
        String[] batchNos = null;//批次号数组
        String[] closeStates = null;//结算状态

        String[] baseCount = null;//消费笔数
        String[] baseMoney = null;//消费金额

        String[] tipCount = null;//小费笔数
        String[] tipMoney = null;//小费金额

        String[] refundCount = null;//退货笔数
        String[] refundMoney = null;//退货金额

        String[] voidCount = null;//撤销笔数
        String[] voidMoney = null;//撤销金额

        String[] cancelledSaleCount = null;//取消消费笔数
        String[] cancelledSaleMoney = null;//取消消费金额

        String[] cancelledReturnCount = null;//取消退货笔数
        String[] cancelledReturnMoney = null;//取消退货金额

        String[] preAuthCount = null;//预授权笔数
        String[] preAuthMoney = null;//预授权金额

        String[] offlineCount = null;
        String[] offlineMoney = null;
        SettleDataListEntity settleData = null;
        // Every array fetched below is required. getStringArrayExtra returns null when the key is
        // absent, and that aborts parsing with a message naming the field.
        acquirers = intent.getStringArrayExtra("ACQUIRER_NAME");
        if (acquirers == null)
            throw new ParseDomainDataException("acquirer is empty.");
        dateTimes = intent.getStringArrayExtra("DATE_TIME");
        if (dateTimes == null)
            throw new ParseDomainDataException("date time is empty.");
        closeStates = intent.getStringArrayExtra("RETURN_MSG");
        if (closeStates == null)
            throw new ParseDomainDataException("return msg  is empty.");
        issuers = intent.getStringArrayExtra("ISSUER_NAME");
        if (issuers == null)
            throw new ParseDomainDataException("issuer is empty.");
        merchantIds = intent.getStringArrayExtra("MERCHANT_ID");
        if (merchantIds == null)
            throw new ParseDomainDataException("merchant id is empty.");
        terminalIds = intent.getStringArrayExtra("TERMINAL_ID");
        if (terminalIds == null)
            throw new ParseDomainDataException("terminal id is empty.");
        batchNos = intent.getStringArrayExtra("BATCH_NO");
        if (batchNos == null)
            throw new ParseDomainDataException("batch no is empty.");
        traceNos = intent.getStringArrayExtra("TRACE_NO");
        if (traceNos == null)
            throw new ParseDomainDataException("trace no is empty.");
        baseCount = intent.getStringArrayExtra("SALE_COUNT");
        if (baseCount == null)
            throw new ParseDomainDataException("sale count is empty.");
        baseMoney = intent.getStringArrayExtra("SALE_AMOUNT");
        if (baseMoney == null)
            throw new ParseDomainDataException("sale amount is empty.");
        tipCount = intent.getStringArrayExtra("TIP_COUNT");
        if (tipCount == null)
            throw new ParseDomainDataException("tip count is empty.");
        tipMoney = intent.getStringArrayExtra("TIP_AMOUNT");
        if (tipMoney == null)
            throw new ParseDomainDataException("tip amount is empty.");
        voidCount = intent.getStringArrayExtra("VOID_COUNT");
        if (voidCount == null)
            throw new ParseDomainDataException("void count is empty.");
        voidMoney = intent.getStringArrayExtra("VOID_AMOUNT");
        if (voidMoney == null)
            throw new ParseDomainDataException("void amount is empty.");
        refundCount = intent.getStringArrayExtra("REFUND_COUNT");
        if (refundCount == null)
            throw new ParseDomainDataException("refund count is empty.");
        refundMoney = intent.getStringArrayExtra("REFUND_AMOUNT");
        if (refundMoney == null)
            throw new ParseDomainDataException("refund amount is empty.");
        cancelledSaleCount = intent.getStringArrayExtra("SALE_VOID_COUNT");
        if (cancelledSaleCount == null)
            throw new ParseDomainDataException("sale void count is empty.");
        cancelledSaleMoney = intent.getStringArrayExtra("SALE_VOID_AMOUNT");
        if (cancelledSaleMoney == null)
            throw new ParseDomainDataException("sale void money is empty.");
        cancelledReturnCount = intent.getStringArrayExtra("REFUND_VOID_COUNT");
        if (cancelledReturnCount == null)
            throw new ParseDomainDataException("refund void count is empty.");
        cancelledReturnMoney = intent.getStringArrayExtra("REFUND_VOID_AMOUNT");
        if (cancelledReturnMoney == null)
            throw new ParseDomainDataException("refund void amount is empty.");
        preAuthCount = intent.getStringArrayExtra("AUTH_COUNT");
        if (preAuthCount == null)
            throw new ParseDomainDataException("auth count is empty.");
        preAuthMoney = intent.getStringArrayExtra("AUTH_AMOUNT");
        if (preAuthMoney == null)
            throw new ParseDomainDataException("auth amount is empty.");
        offlineCount = intent.getStringArrayExtra("OFFLINE_SALE_COUNT");
        if (offlineCount == null)
            throw new ParseDomainDataException("offline count is empty.");
        offlineMoney = intent.getStringArrayExtra("OFFLINE_SALE_AMOUNT");
        if (offlineMoney == null)
            throw new ParseDomainDataException("offline amount is empty.");
        // A present but zero-length acquirer array is rejected here, because row 0 is read for the
        // header fields below.
        int acquirerCount = acquirers.length;
        if (0 == acquirerCount)
            throw new ParseDomainDataException("The settle data is empty.");

        settleData = new SwipingCardInteractor.SettleDataListEntity();
        // The list keeps acquirer-level rows in their original order. The map groups issuer rows
        // by acquirer name, and as a HashMap it keeps no order among acquirers.
        List<AcquireDataEntity> acquireDataEntities = new ArrayList<>(acquirers.length);
        Map<String, List<IssuerDataEntity>> issuerDataEntitys = new HashMap<>(acquirerCount);

        //填入商户号、终端号、交易时间
        settleData.setMerchantId(merchantIds[0]);
        // Merchant id, terminal id and time are taken from row 0 only. The time is reformatted
        // from yyyyMMddHHmmss to yyyy-MM-dd HH:mm:ss for display.
        settleData.setTerminalId(terminalIds[0]);
        settleData.setTransTime(DateUtil.transferFormat(dateTimes[0], "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));

        for (int i = 0; i < acquirerCount; i++) {
            String issuer = issuers[i];
            String acquirer = acquirers[i];
            // An empty issuer marks a row as the acquirer's own totals; a non-empty one marks an
            // issuer breakdown. For example, acquirers [A, A, B] with issuers ["", X, ""] give a
            // list holding the rows for A and B, and a map of A to [X's row].
            if (TextUtils.isEmpty(issuer)) {
                AcquireDataEntity acquireDataEntity = new AcquireDataEntity();
                acquireDataEntity.setAcquirer(acquirers[i]);
                acquireDataEntity.setTraceNo(traceNos[i]);
                acquireDataEntity.setClosed(closeStates[i]);
                // Base and sale fields are both filled from SALE_COUNT and SALE_AMOUNT, so they
                // always hold the same values here.
                acquireDataEntity.setBaseCount(Integer.parseInt(baseCount[i]));
                acquireDataEntity.setBaseMoney(formatAmount(baseMoney[i], context));
                // Tip values are copied only for acquirer-level rows; issuer rows carry none.
                acquireDataEntity.setTipCount(Integer.parseInt(tipCount[i]));
                acquireDataEntity.setTipMoney(formatAmount(tipMoney[i], context));
                acquireDataEntity.setSaleCount(Integer.parseInt(baseCount[i]));
                acquireDataEntity.setSaleMoney(formatAmount(baseMoney[i], context));
                acquireDataEntity.setRefundCount(Integer.parseInt(refundCount[i]));
                acquireDataEntity.setRefundMoney(formatAmount(refundMoney[i], context));
                acquireDataEntity.setVoidedSaleCount(Integer.parseInt(cancelledSaleCount[i]));
                acquireDataEntity.setVoidedSaleMoney(formatAmount(cancelledSaleMoney[i], context));
                acquireDataEntity.setVoidedRefundCount(Integer.parseInt(cancelledReturnCount[i]));
                acquireDataEntity.setVoidedRefundMoney(formatAmount(cancelledReturnMoney[i], context));
                acquireDataEntities.add(acquireDataEntity);
            } else {
                // Get-or-create: a new list is made for the first issuer row of an acquirer. The
                // put below stores it, and repeated puts of the same list change nothing.
                List<IssuerDataEntity> list = issuerDataEntitys.get(acquirer);
                if (null == list)
                    list = new ArrayList<>();
                IssuerDataEntity issuerEntity = new IssuerDataEntity();
                // Unlike acquirer rows, issuer rows take their own merchant id, terminal id and
                // batch number from their index.
                issuerEntity.setMerchantId(merchantIds[i]);
                issuerEntity.setTerminalId(terminalIds[i]);
                issuerEntity.setIssuerName(issuers[i]);
                issuerEntity.setBatchNo(batchNos[i]);
                issuerEntity.setBaseCount(Integer.parseInt(baseCount[i]));
                issuerEntity.setBaseMoney(formatAmount(baseMoney[i], context));
                issuerEntity.setSaleCount(Integer.parseInt(baseCount[i]));
                issuerEntity.setSaleAmt(formatAmount(baseMoney[i], context));
                issuerEntity.setRefundCount(Integer.parseInt(refundCount[i]));
                issuerEntity.setRefundAmt(formatAmount(refundMoney[i], context));
                issuerEntity.setSaleVoidCount(Integer.parseInt(cancelledSaleCount[i]));
                issuerEntity.setSaleVoidAmt(formatAmount(cancelledSaleMoney[i], context));
                issuerEntity.setRefundVoidCount(Integer.parseInt(cancelledReturnCount[i]));
                issuerEntity.setRefundVoidAmt(formatAmount(cancelledReturnMoney[i], context));
                list.add(issuerEntity);
                issuerDataEntitys.put(acquirer, list);
            }
        }
        // Either collection may be empty when every row falls into the other category.
        settleData.setAcquireDataList(acquireDataEntities);
        settleData.setIssuerDataMap(issuerDataEntitys);
        return settleData;
    }
}
