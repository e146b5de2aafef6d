/*
 * Passes card-payment requests to an external payment app through ITransAPI. Each static entry
 * point (sale, void, adjust, transaction lookup, reprint, settle) builds a request into the static
 * request field, stores a callback in one of three static callback fields and starts this
 * activity. onCreate then sends the request with doTrans, except for settlement, which first asks
 * the user for an acquirer in a choice dialog and sends through doSettle. The payment app's answer
 * comes back to onActivityResult, which reports to the first non-null callback (trade, then
 * settle, then reprint) and clears it. Because these fields are static, they hold only one pending
 * request at a time.
 */
package in.fenmevan.nearbymerchant.trade.activity.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pax.globalpay.opensdk.AdjustMsg;
import com.pax.globalpay.opensdk.BaseRequest;
import com.pax.globalpay.opensdk.BaseResponse;
import com.pax.globalpay.opensdk.GetTotalMsg;
import com.pax.globalpay.opensdk.GetTransMsg;
import com.pax.globalpay.opensdk.ITransAPI;
import com.pax.globalpay.opensdk.ReprintTransMsg;
import com.pax.globalpay.opensdk.SaleMsg;
import com.pax.globalpay.opensdk.SettleMsg;
import com.pax.globalpay.opensdk.TransAPIFactory;
import com.pax.globalpay.opensdk.TransResponse;
import com.pax.globalpay.opensdk.VoidMsg;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.widget.dialog.SingleChoiceListDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class GpSwipingCardActivity extends SwipingCardProxyActivity {

    /**
     * Created from this activity in onCreate for ordinary requests and in doSettle for settlement;
     * onActivityResult needs it set to decode the answer.
     */
    public ITransAPI transApi;

    /**
     * Static so an entry point can hand its callback to the activity instance that starts
     * afterwards. onActivityResult checks tradeCallback before settleCallback before
     * reprintCallback, and sets each to null once it has been answered.
     */
    public static SwipingCardInteractor.TradeResultCallback tradeCallback;
    public static GpSettleCallback settleCallback;
    public static SwipingCardInteractor.ReprintCallback reprintCallback;
    /**
     * Built by the static entry points and read in onCreate; when it is null, onCreate finishes
     * the activity at once.
     */
    public static BaseRequest request;

    /**
     * Sets up an adjust request addressed to the payment app's package and launches the activity;
     * the outcome arrives through callback via onActivityResult.
     */
    public static void adjust(Context context, String traceNo, SwipingCardInteractor.TradeResultCallback callback) {
        tradeCallback = callback;
        request = new AdjustMsg.Request();
        request.setAppId("com.pax.globalpay");
        request.setPackageName("com.pax.globalpay");

        launchActivity(context);
    }

    /**
     * Looks up a transaction by trace number, which must parse as an int: "000123" becomes 123,
     * while "12a" throws NumberFormatException. On that failure the activity is not started,
     * tradeCallback is cleared and the callback receives the exception message.
     */
    public static void getTransaction(Context context, String traceNo, SwipingCardInteractor.TradeResultCallback callback) {
        tradeCallback = callback;
        request = new GetTransMsg.Request();
        request.setAppId("com.pax.globalpay");
        request.setPackageName("com.pax.globalpay");
        try {
            ((GetTransMsg.Request) request).setTraceNo(Integer.parseInt(traceNo));
            launchActivity(context);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            tradeCallback = null;
            if (callback != null) {
                callback.onFailed(ex.getMessage());
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, such as an application
     * or service context, because Android requires it to start an activity from such a context.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GpSwipingCardActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * refNo is parsed as an int and sent as the trace number of the receipt to reprint; if parsing
     * fails, the callback is told and the activity is not started.
     */
    public static void reprint(Context context, String refNo, SwipingCardInteractor.ReprintCallback callback) {
        reprintCallback = callback;

        request = new ReprintTransMsg.Request();
        request.setAppId("com.pax.globalpay");
        request.setPackageName("com.pax.globalpay");

        try {
            ((ReprintTransMsg.Request) request).setTraceNo(Integer.parseInt(refNo));
            launchActivity(context);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onFailed(ex.getMessage());
            }
        }
    }


    /**
     * total and tipAmount are placed on the request as given, with no check or conversion here.
     */
    public static void saleTrade(Context context, long total, long tipAmount, SwipingCardInteractor.TradeResultCallback callback) {
        tradeCallback = callback;
        request = new SaleMsg.Request();
        request.setAppId("com.pax.globalpay");
        request.setPackageName("com.pax.globalpay");
        ((SaleMsg.Request) request).setAmount(total);
        ((SaleMsg.Request) request).setTipAmount(tipAmount);

        launchActivity(context);
    }

    /**
     * Only stores the callback and an empty acquirer name. Because settleCallback is then set,
     * onCreate shows the acquirer choice dialog instead of sending, and doSettle fills in the
     * chosen name.
     */
    public static void settle(Context context, GpSettleCallback callback) {
        settleCallback = callback;

        request = new SettleMsg.Request();
        request.setAppId("com.pax.globalpay");
        request.setPackageName("com.pax.globalpay");
        ((SettleMsg.Request) request).setAcquireName("");
        launchActivity(context);
    }

    /**
     * Voids a transaction by trace number, with the same parse-failure handling as getTransaction.
     */
    public static void voidTrade(Context context, String traceNo, SwipingCardInteractor.TradeResultCallback callback) {
        tradeCallback = callback;
        request = new VoidMsg.Request();
        request.setAppId("com.pax.globalpay");
        request.setPackageName("com.pax.globalpay");
        try {
            ((VoidMsg.Request) request).setTraceNo(Integer.parseInt(traceNo));
            launchActivity(context);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            tradeCallback = null;
            if (callback != null) {
                callback.onFailed(ex.getMessage());
            }
        }
    }

    /**
     * Copies the payment app's TransResponse into a database entity. Expiry date, ARQC and
     * merchant address are left empty, and the numeric batch and trace numbers are stored as
     * strings.
     */
    public final CardTradeRecordEntity toTradeRecord(TransResponse resp) {
        CardTradeRecordEntity record = new CardTradeRecordEntity();
        record.setAid(resp.getAid());
        record.setApp_code(resp.getAppCode());
        record.setBatch_no(String.valueOf(resp.getBatchNo()));
        record.setAtc(resp.getAtc());

        record.setCard_no(resp.getCardNo());
        record.setEntry_model(resp.getEnterMode());
        record.setExpired_date("");
        record.setArqc("");
        record.setApp_label(resp.getApp());

        record.setIssuer(resp.getIssuerName());
        record.setAcquirer_name(resp.getAcquirerName());
        record.setMerchant_address("");
        record.setMerchant_id(resp.getMerchantId());
        record.setMerchant_name(resp.getMerchantName());
        record.setRef_no(resp.getRefNo());
        record.setTerminal_id(resp.getTerminalId());
        record.setTip_amount(resp.getTipAmount());
        record.setTotal_amount(resp.getAmount());
        // transTime is parsed with the 14-character yyyyMMddHHmmss pattern, and getTime() is
        // called directly on the result to store epoch milliseconds.
        record.setDate_time(DateUtil.strToDate(resp.getTransTime(), "yyyyMMddHHmmss").getTime());
        record.setTrace_no(String.valueOf(resp.getTraceNo()));

        return record;
    }

    /**
     * The pending request must be the SettleMsg.Request created by settle, because it is cast
     * before the chosen acquirer name is written in. If doTrans returns false, the user sees a
     * toast, the settle callback fails and is cleared, and the activity closes; otherwise the
     * answer arrives in onActivityResult.
     */
    public final void doSettle(String type) {

        Timber.d("the type to settle is %s", type);
        ((SettleMsg.Request) request).setAcquireName(type);
        // Created here because onCreate skips creating transApi on the settlement path.
        transApi = TransAPIFactory.createTransAPI(this);

        if (!transApi.doTrans(request)) {
            showToast("Call GlobalPay Failed.");
            if (settleCallback != null) {
                settleCallback.onFailed("Call GlobalPay Failed.");
                settleCallback = null;
            }
            finishActivity();
        }
    }


    /**
     * The dialog can only be answered through its buttons, since outside touches do not close it.
     * Cancel fails and clears settleCallback, then closes the activity. Confirm sends the list
     * entry at the chosen position to doSettle; for example, position 3 gives "UNIONPAY".
     */
    public final void showSettleTypeDialog() {
        final List<String> dataList = Arrays.asList("All", "DCD_GPAP", "DCC_GPAP", "UNIONPAY", "EWALLET");

        SingleChoiceListDialog dialog = DialogFactory.getSingleChoiceListDialogBuilder()
                .setTitle(getString(R.string.settlement_confirm_dialog_title))
                .setCancel(getString(R.string.text_cancel))
                .setConfirm(getString(R.string.text_ok))
                .setCanceledOnTouchOutsize(false)
                .setDataList(dataList)
                .setSingleChoiceListBtnClickListener(new SingleChoiceListDialog.SingleChoiceListBtnClickListener() {
                    @Override
                    public void onCancel() {
                        if (settleCallback != null) {
                            settleCallback.onFailed("cancelled");
                            settleCallback = null;
                        }
                        finishActivity();
                    }

                    @Override
                    public void onConfirm(int pos) {
                        String acquireName = dataList.get(pos);
                        settleWithType(GpSwipingCardActivity.this, acquireName);
                    }
                })
                .build(this);

        dialog.show();

    }

    /**
     * Static bridge from the dialog's anonymous listener to the instance's doSettle.
     */
    public static void settleWithType(GpSwipingCardActivity activity, String type) {
        activity.doSettle(type);
    }


    /**
     * Only one callback is served per result because the branches are chained with else-if. A null
     * response fails that callback with "empty result". Response code 0 counts as success: trade
     * results are cast to TransResponse and converted by toTradeRecord, settlement results are
     * cast to SettleMsg.Response and reported with onSuccess followed by onComplete, and reprint
     * just calls onSuccess. Any other code passes getRspMsg to onFailed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // transApi must already exist here; onCreate sets it for ordinary requests and doSettle
        // for settlement.
        final BaseResponse rsp = transApi.onResult(requestCode, resultCode, data);
        Timber.d("GlobalPay swipe card result: %s", rsp);

        if (tradeCallback != null) {
            if (rsp == null) {
                Timber.e("the result of swiping card is empty, just return.");
                tradeCallback.onFailed("empty result");
                tradeCallback = null;
                return;
            }

            if (rsp.getRspCode() == 0) {
                tradeCallback.onTransaction(toTradeRecord((TransResponse) rsp));
            } else {
                tradeCallback.onFailed(rsp.getRspMsg());
            }

            tradeCallback = null;
        } else if (settleCallback != null) {
            if (rsp == null) {
                Timber.e("the result of swiping card is empty, just return.");
                settleCallback.onFailed("empty result");
                settleCallback = null;
                return;
            }

            if (rsp.getRspCode() == 0) {
                SettleMsg.Response response = ((SettleMsg.Response) rsp);
                settleCallback.onSuccess(response.getAllResponses());
                settleCallback.onComplete();
            } else {
                settleCallback.onFailed(rsp.getRspMsg());
            }

            settleCallback = null;

        } else if (reprintCallback != null) {
            if (rsp == null) {
                Timber.e("the result of swiping card is empty, just return.");
                reprintCallback.onFailed("empty result");
                reprintCallback = null;
                return;
            }

            if (rsp.getRspCode() == 0) {
                reprintCallback.onSuccess();
            } else {
                reprintCallback.onFailed(rsp.getRspMsg());
            }

            reprintCallback = null;
        }
    }

    /**
     * The request is sent only on a fresh start (savedInstanceState null), so recreating the
     * activity does not send the same transaction a second time. transApi is still created on
     * recreation so that onActivityResult can decode the answer. If doTrans refuses the request,
     * the first non-null callback is failed and cleared, and the activity closes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (request == null) {
            Timber.e("the card request is null.");
            finishActivity();
            return;
        }

        if (settleCallback != null) {
            showSettleTypeDialog();
        } else {
            transApi = TransAPIFactory.createTransAPI(this);

            if (savedInstanceState == null && !transApi.doTrans(request)) {
                if (tradeCallback != null) {
                    tradeCallback.onFailed("Call GP Api failed.");
                    tradeCallback = null;
                } else if (settleCallback != null) {
                    settleCallback.onFailed("Call GP Api failed.");
                    settleCallback = null;
                } else if (reprintCallback != null) {
                    reprintCallback.onFailed("Call GP Api failed.");
                    reprintCallback = null;
                }

                finishActivity();
            }
        }

    }

    /**
     * Adds per-acquirer totals to the shared result callback: on success onActivityResult calls
     * onSuccess and then onComplete, and otherwise onFailed.
     */
    public interface GpSettleCallback extends SwipingCardInteractor.ResultCallback {
        void onSuccess(List<GetTotalMsg.Response> result);

        void onComplete();

    }
}
