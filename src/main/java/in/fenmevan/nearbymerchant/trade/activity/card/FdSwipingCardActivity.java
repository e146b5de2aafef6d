/*
 * Bridges card operations to an external transaction SDK. Each static starter stores one SDK
 * request (sale or instalment, void, adjust, reprint or settle) and its callback in static fields,
 * then opens this activity. onCreate creates the transaction API and submits the request.
 * onActivityResult has the API decode the result and reports it to whichever callback slot is set.
 * A response code of 0 counts as success, and a successful trade response is converted by
 * toTradeRecord into a CardTradeRecordEntity.
 */
package in.fenmevan.nearbymerchant.trade.activity.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pax.fdms.opensdk.AdjustMsg;
import com.pax.fdms.opensdk.BaseRequest;
import com.pax.fdms.opensdk.BaseResponse;
import com.pax.fdms.opensdk.GetTotalMsg;
import com.pax.fdms.opensdk.ITransAPI;
import com.pax.fdms.opensdk.InstalmentMsg;
import com.pax.fdms.opensdk.ReprintTransMsg;
import com.pax.fdms.opensdk.SaleMsg;
import com.pax.fdms.opensdk.SettleMsg;
import com.pax.fdms.opensdk.SettlementResponseList;
import com.pax.fdms.opensdk.TransAPIFactory;
import com.pax.fdms.opensdk.TransResponse;
import com.pax.fdms.opensdk.VoidMsg;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.List;

import timber.log.Timber;

public class FdSwipingCardActivity extends SwipingCardProxyActivity {
    /**
     * Created in onCreate after the null-request check; onActivityResult depends on it to decode
     * results.
     */
    public ITransAPI transApi;
    /**
     * Holds the pending request; it is not cleared after submission, so it is still present when
     * the activity is recreated.
     */
    public static BaseRequest request;
    public static FdSettleCallback settleCallback;
    public static SwipingCardInteractor.TradeResultCallback tradeCallback;
    public static SwipingCardInteractor.ReprintCallback reprintCallback;

    /**
     * On success, onSuccess receives every settlement response and onComplete follows right after.
     * Failures arrive through the inherited onFailed.
     */
    public interface FdSettleCallback extends SwipingCardInteractor.ResultCallback {
        void onSuccess(List<GetTotalMsg.Response> responseList);

        void onComplete();
    }

    /**
     * Uses tradeCallback, so its success result is converted through toTradeRecord like a sale.
     */
    public static void adjust(Context context, int invoiceNum, SwipingCardInteractor.TradeResultCallback callback) {
        tradeCallback = callback;
        request = new AdjustMsg.Request();
        // Every starter sets this same app id and package name on its request.
        request.setAppId("com.pax.fdms.base24");
        request.setPackageName("com.pax.fdms.base24");

        launch(context);
    }

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FdSwipingCardActivity.class);
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void reprint(Context context, int invoiceNum, SwipingCardInteractor.ReprintCallback callback) {
        reprintCallback = callback;
        request = new ReprintTransMsg.Request();
        request.setAppId("com.pax.fdms.base24");
        request.setPackageName("com.pax.fdms.base24");

        // If setInvoiceNo throws NumberFormatException, the callback gets the message and the
        // activity is not launched.
        try {
            ((ReprintTransMsg.Request) request).setInvoiceNo(invoiceNum);
            launch(context);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed(e.getMessage());
            }
        }
    }

    public static void saleTrade(Context context, long amount, long invoiceNum, boolean isInstallment, SwipingCardInteractor.TradeResultCallback callback) {
        tradeCallback = callback;
        // isInstallment chooses InstalmentMsg over SaleMsg, and both receive the amount unchanged
        // as a long.
        if (isInstallment) {
            request = new InstalmentMsg.Request();
            request.setAppId("com.pax.fdms.base24");
            request.setPackageName("com.pax.fdms.base24");

            ((InstalmentMsg.Request) request).setAmount(amount);

        } else {
            request = new SaleMsg.Request();
            request.setAppId("com.pax.fdms.base24");
            request.setPackageName("com.pax.fdms.base24");

            ((SaleMsg.Request) request).setAmount(amount);
        }

        launch(context);
    }

    public static void settle(Context context, FdSettleCallback callback) {
        settleCallback = callback;
        request = new SettleMsg.Request();
        request.setAppId("com.pax.fdms.base24");
        request.setPackageName("com.pax.fdms.base24");

        launch(context);
    }

    public static void voidTrade(Context context, int transId, SwipingCardInteractor.TradeResultCallback callback) {
        tradeCallback = callback;

        request = new VoidMsg.Request();
        request.setAppId("com.pax.fdms.base24");
        request.setPackageName("com.pax.fdms.base24");

        ((VoidMsg.Request) request).setInvoiceNo(transId);

        launch(context);
    }

    public final CardTradeRecordEntity toTradeRecord(TransResponse trans) {
        CardTradeRecordEntity entity = new CardTradeRecordEntity();
        entity.setAid(trans.getAid());
        entity.setApp_code(trans.getAppCode());
        entity.setBatch_no(String.valueOf(trans.getBatchNo()));
        entity.setAtc(trans.getAtc());
        entity.setCard_no(trans.getCardNo());
        entity.setEntry_model(trans.getEnterMode());
        // Expiry date, ARQC and merchant address are filled with empty strings, not left null.
        entity.setExpired_date("");
        entity.setArqc("");
        entity.setApp_label(trans.getApp());
        entity.setIssuer(trans.getIssuerName());
        entity.setAcquirer_name(trans.getAcquirerName());
        entity.setMerchant_address("");
        entity.setMerchant_id(trans.getMerchantId());
        entity.setMerchant_name(trans.getMerchantName());
        entity.setRef_no(trans.getRefNo());
        entity.setTerminal_id(trans.getTerminalId());
        // Amounts arrive as formatted text. Commas are removed and the part after the first space
        // is converted, so "prefix 1,250.00" becomes "prefix 1250.00" and then "1250.00". Without
        // a space the field is left unset.
        String amount = trans.getAmount().replaceAll(",", "");
        String tipAmount = trans.getTipAmount().replaceAll(",", "");
        if (amount.contains(" "))
            entity.setTotal_amount(MoneyUtil.convertToUnitPrice(amount.split(" ")[1], getApplicationContext()));
        if (tipAmount.contains(" "))
            entity.setTip_amount(MoneyUtil.convertToUnitPrice(tipAmount.split(" ")[1], getApplicationContext()));
        // The invoice number is narrowed to int.
        entity.setInvoice_no((int) trans.getInvoiceNo());
        // The transaction time is parsed with the pattern yyyyMMddHHmmss and stored as epoch
        // milliseconds.
        entity.setDate_time(DateUtil.strToDate(trans.getTransTime(), "yyyyMMddHHmmss").getTime());
        entity.setTrace_no(String.valueOf(trans.getTraceNo()));
        entity.setTenure(trans.getTenure());
        entity.setInterestAmt(trans.getInterestAmt());
        entity.setMonthlyAmt(trans.getEmiPerMonth());
        return entity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The API decodes the returned intent into a response object, which can be null.
        BaseResponse result = transApi.onResult(requestCode, resultCode, data);
        Timber.d("FirstData swipe card result: %s", result);

        // Only the first callback that is set is handled, in the order trade, settle, reprint. It
        // is nulled after notification, and a result with no callback set is ignored.
        if (null != tradeCallback) {
            if (result == null) {
                Timber.e("the result of swiping card is empty, just return.");
                tradeCallback.onFailed("empty result");
                tradeCallback = null;
                return;
            }

            if (result.getRspCode() == 0) {
                // The cast relies on a successful trade response being a TransResponse.
                TransResponse data1 = (TransResponse) result;
                tradeCallback.onTransaction(toTradeRecord(data1));
            } else {
                tradeCallback.onFailed(result.getRspMsg());
            }

            tradeCallback = null;

            return;
        }

        if (null != settleCallback) {
            if (result == null) {
                Timber.e("the result of swiping card is empty, just return.");
                settleCallback.onFailed("empty result");
                settleCallback = null;

                return;
            }

            if (result.getRspCode() == 0) {
                // All settlement responses are passed together, then onComplete signals the end.
                SettlementResponseList response = (SettleMsg.Response) result;
                settleCallback.onSuccess(response.getAllResponses());
                settleCallback.onComplete();
            } else {
                settleCallback.onFailed(result.getRspMsg());
            }

            settleCallback = null;
            return;
        }

        if (null != reprintCallback) {
            if (result == null) {
                Timber.e("the result of swiping card is empty, just return.");
                reprintCallback.onFailed("empty result");
                reprintCallback = null;

                return;
            }

            if (result.getRspCode() == 0) {
                reprintCallback.onSuccess();
            } else {
                reprintCallback.onFailed(result.getRspMsg());
            }

            reprintCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing request means the activity was opened without a starter; the error is logged
        // and the activity closes.
        if (null == request) {
            Timber.e("the card request is null.");
            finishActivity();
            return;
        }

        transApi = TransAPIFactory.createTransAPI(this);
        // doTrans runs only on first creation, so after recreation the activity waits for the
        // result already in flight. If submission fails, the first callback that is set is told
        // and the activity finishes.
        if (savedInstanceState == null && !transApi.doTrans(request)) {
            if (null != tradeCallback) {
                tradeCallback.onFailed("Call FirstData Api failed.");
                tradeCallback = null;
            } else if (null != settleCallback) {
                settleCallback.onFailed("Call FirstData Api failed.");
                settleCallback = null;
            } else if (null != reprintCallback) {
                reprintCallback.onFailed("Call FirstData Api failed.");
                reprintCallback = null;
            }

            finishActivity();
        }
    }
}
