/*
 * Turns refund outcomes into RefundResultModel objects for display. It handles four cases: a
 * finished direct refund (transfer), an accepted refund application (transferApply), a crypto
 * refund whose response code decides success, pending or failure (transferCryptoRefund), and a
 * thrown network exception (transferErrorModel). Each method builds a new model and fills only the
 * fields its case has data for, leaving the rest unset. Except for an unmatched refund action in
 * transferErrorModel, each case sets a result title from string resources and an IntentResultCode
 * that callers branch on. Displayed amounts go through getRefundMoney, while raw amount strings
 * are copied unformatted into txamt and originTxamt.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.NonNull;

import com.cyrabex.essential.exception.NearNetWorkException;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

/**
 * Inherits formatOrderId from BaseTradeModelMapper and holds no fields, so one injected instance
 * can serve any number of calls.
 */
public class RefundResultModelMapper extends BaseTradeModelMapper {

    @Inject
    public RefundResultModelMapper() {

    }

    /**
     * Maps a completed direct refund. The refund entity supplies the new transaction's id, amount,
     * times and response fields, while the TradeDetailModel supplies the original order's id, pay
     * type code and amount. It sets the success title and REFUND_RESULT_SUCCESS without inspecting
     * entity.getRespcd(), which is only copied through below.
     */
    public RefundResultModel transfer(Context context, RefundEntity entity, AppConfigModelCache appConfigModel, TradeDetailModel model) {
        RefundResultModel refundResultModel = new RefundResultModel();
        refundResultModel.setOrderId(entity.getSyssn());
        refundResultModel.setOrderMoney(getRefundMoney(context, entity.getTxamt()));
        refundResultModel.setPayTypeId(entity.getBusicd());
        // The display name is looked up by the entity's busicd in the app config rather than taken
        // from the original trade.
        refundResultModel.setPayTypeName(appConfigModel.getPayTypeName(entity.getBusicd()));
        refundResultModel.setFormatOrderId(formatOrderId(entity.getSyssn()));
        refundResultModel.setResultTitle(context.getString(R.string.refund_result_success));
        // Prefers sysdtm and falls back to txdtm when sysdtm is null or empty, since
        // TextUtils.isEmpty treats both alike.
        refundResultModel.setOrderTime(TextUtils.isEmpty(entity.getSysdtm()) ? entity.getTxdtm() : entity.getSysdtm());
        refundResultModel.setTxamt(entity.getTxamt());
        refundResultModel.setRefundResultCode(IntentResultCode.REFUND_RESULT_SUCCESS);
        String opName = UserCache.getInstance(context).getOpName();
        // A null or empty operator name from UserCache is shown as the main-account label.
        refundResultModel.setOperatorName(TextUtils.isEmpty(opName) ? context.getString(R.string.operator_main_account) : opName);
        refundResultModel.setOriginOrderId(model.getOrderId());
        refundResultModel.setPayTypeCode(model.getPayTypeCode());
        refundResultModel.setDccAmt(entity.getDcc_amt());
        refundResultModel.setDccCurrency(entity.getDcc_currency());

        refundResultModel.setOriginRespcd(entity.getRespcd());
        refundResultModel.setOriginRespMsg(entity.getRespmsg());
        refundResultModel.setOriginRespErr(entity.getResperr());
        refundResultModel.setPaydtm(entity.getPaydtm());
        refundResultModel.setTxcurrcd(entity.getTxcurrcd());
        refundResultModel.setTxdtm(entity.getTxdtm());

        refundResultModel.setOut_trade_no(entity.getOut_trade_no());
        refundResultModel.setChnlsn(entity.getChnlsn());
        // The original amount comes from the trade detail's orderMoney, while txamt above holds
        // the refund's own amount.
        refundResultModel.setOriginTxamt(model.getOrderMoney());

        return refundResultModel;
    }

    @NonNull
    private String getRefundMoney(Context context, String amount) {
        // The result is the currency symbol followed by the comma-formatted amount; for example,
        // if the symbol is "$" and the formatter returns "1,250.00", the method returns
        // "$1,250.00".
        String orignalOrderMoney = MoneyUtil.getCurrencySymbol(context) + MoneyUtil.formatUnitPriceWithComma(context, amount);
        SpannableString spanString = new SpannableString(orignalOrderMoney);
        int currencySymbolLen = MoneyUtil.getCurrencySymbol(context).length();
        if (spanString.length() > currencySymbolLen) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
            spanString.setSpan(sizeSpan, 0, currencySymbolLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return orignalOrderMoney;
    }

    /**
     * Maps a refund application that was accepted: there is no refund transaction yet, so no order
     * id, time or operator is set. The item's actualMoney is shown and stored as txamt, its
     * orderMoney becomes originTxamt, and the response code, message and error text are copied
     * from the wrapper's public fields.
     */
    public RefundResultModel transferApply(Context context, TradeBaseModel item, ResponseDataWrapper applyResult) {
        RefundResultModel refundResultModel = new RefundResultModel();
        refundResultModel.setOrderMoney(getRefundMoney(context, item.getActualMoney()));
        refundResultModel.setPayTypeName(item.getPayTypeName());
        refundResultModel.setResultTitle(context.getString(R.string.refund_apply_success));
        refundResultModel.setRefundResultCode(IntentResultCode.REFUND_APPLY_SUCCESS);

        refundResultModel.setOriginRespcd(applyResult.respcd);
        refundResultModel.setOriginRespErr(applyResult.resperr);
        refundResultModel.setOriginRespMsg(applyResult.respmsg);
        refundResultModel.setTxamt(item.getActualMoney());
        refundResultModel.setOriginTxamt(item.getOrderMoney());
        refundResultModel.setOriginOrderId(item.getOrderId());
        return refundResultModel;
    }

    /**
     * Maps a crypto refund by its response code, compared ignoring case. "0000" gives success,
     * "1145" gives the processing title with REFUND_RESULT_WAIT, and any other code, null
     * included, gives failure. Success and pending share one block that fills ids, amount, time
     * and operator, and the pay type name comes from the crypto trade model.
     */
    public RefundResultModel transferCryptoRefund(Context context, RefundEntity entity, CryptoTradeModel cryptoTradeModel) {
        RefundResultModel refundResultModel = new RefundResultModel();
        String cd = entity.getRespcd();
        if("0000".equalsIgnoreCase(cd) || "1145".equalsIgnoreCase(cd)){
            refundResultModel.setOrderId(entity.getSyssn());
            refundResultModel.setOrderMoney(getRefundMoney(context, entity.getTxamt()));
            refundResultModel.setPayTypeName(cryptoTradeModel.getPayTypeName());
            refundResultModel.setFormatOrderId(formatOrderId(entity.getSyssn()));
            refundResultModel.setOrderTime(TextUtils.isEmpty(entity.getSysdtm()) ? entity.getTxdtm() : entity.getSysdtm());
            refundResultModel.setTxamt(entity.getTxamt());
            String opName = UserCache.getInstance(context).getOpName();
            refundResultModel.setOperatorName(TextUtils.isEmpty(opName) ? context.getString(R.string.operator_main_account) : opName);
            refundResultModel.setOriginOrderId(cryptoTradeModel.getOrderId());

            if("0000".equalsIgnoreCase(cd)){
                refundResultModel.setResultTitle(context.getString(R.string.refund_result_success));
                refundResultModel.setRefundResultCode(IntentResultCode.REFUND_RESULT_SUCCESS);
            }else if ("1145".equalsIgnoreCase(cd)){
                refundResultModel.setResultTitle(context.getString(R.string.trade_refund_processing));
                refundResultModel.setRefundResultCode(IntentResultCode.REFUND_RESULT_WAIT);
            }

        }else {
            // Failure carries only the title, the result code and the entity's error text; amount
            // and ids stay unset.
            refundResultModel.setResultTitle(context.getString(R.string.refund_result_failure));
            refundResultModel.setRefundResultCode(IntentResultCode.REFUND_RESULT_ERROR);
            refundResultModel.setErrorMessage(entity.getRespondError());
        }
        return refundResultModel;
    }

    /**
     * Builds the model when the refund request threw. A tradeRefundAction of 2 yields an apply
     * failure with the exception message. A value of 3 yields pending for error code "1145" and
     * failure otherwise. Any other value returns a model on which no setter was called.
     */
    public RefundResultModel transferErrorModel(Context context, NearNetWorkException exception, TradeDetailModel tradeDetailModel) {
        RefundResultModel model = new RefundResultModel();
        // refund action: 2 = apply for refund, 3 = direct refund
        switch (tradeDetailModel.getTradeRefundAction()){
            case 2:
                model.setResultTitle(context.getString(R.string.refund_apply_failure));
                model.setRefundResultCode(IntentResultCode.REFUND_APPLY_ERROR);
                model.setErrorMessage(exception.getMessage());
                break;
            case 3:
                // Code "1145" is treated as still processing, as in transferCryptoRefund; the
                // exception message becomes the title and the amount shown is the trade's
                // actualMoney.
                if(exception.getErrorCode().equals("1145")){
                    model.setRefundResultCode(IntentResultCode.REFUND_RESULT_WAIT);
                    model.setResultTitle(exception.getMessage());
                    model.setOrderMoney(getRefundMoney(context, tradeDetailModel.getActualMoney()));
                    model.setPayTypeName(tradeDetailModel.getPayTypeName());
                }else {
                    model.setResultTitle(context.getString(R.string.refund_result_failure));
                    model.setRefundResultCode(IntentResultCode.REFUND_RESULT_ERROR);
                    model.setErrorMessage(exception.getMessage());
                }
                break;
        }
        return model;
    }
}
