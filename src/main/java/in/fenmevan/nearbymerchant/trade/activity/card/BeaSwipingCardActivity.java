/*
 * Runs one card operation against an external card app and reports the outcome through a callback.
 * Each static starter stores a request object and its callback in static fields and then opens
 * this activity. onCreate takes the pending request, clears it and starts the card app for a
 * result, using requestType as the request code. onActivityResult fails every pending callback
 * when the result is cancelled, empty or unsuccessful. Otherwise it parses the response type that
 * matches the request code and passes it to that operation's callback. Because all of this state
 * is static, only one request can be pending at a time, and starting another replaces it.
 */
package in.fenmevan.nearbymerchant.trade.activity.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.Adjust;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.AdjustResponse;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.CommonResponse;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.GetTransactions;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.GetTransactionsResponse;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.Request;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.Sale;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.SaleResponse;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.Settlement;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.SettlementResponse;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.SignOn;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.VoidResponse;

import timber.log.Timber;

public class BeaSwipingCardActivity extends SwipingCardProxyActivity {
    /**
     * Shared by sale, void and single-transaction lookup, so those three operations use one slot;
     * each result path sets it back to null after reporting.
     */
    public static SwipingCardInteractor.TradeResultCallback tradeCallback;
    public static SwipingCardInteractor.TradeResultCallback adjustCallback;
    public static SwipingCardInteractor.GetAllTransactionCallback transactionListCallback;
    public static BeaSettleCallback settleCallback;
    public static SwipingCardInteractor.SignOnCallback signOnCallback;

    /**
     * Set by launchWithType before the activity opens: 1 sale, 2 void, 3 all transactions, 4
     * single lookup, 5 settlement, 6 adjust, 7 sign-on. onActivityResult switches on these same
     * values.
     */
    public static int requestType;
    /**
     * Holds the built request until onCreate passes it to startRequest, which clears it before
     * launching.
     */
    public static Request currentRequest;


    /**
     * Adjust has its own callback slot, adjustCallback, so it does not share tradeCallback with
     * sale, void or lookup.
     */
    public static void adjustTrade(Context context, String tradeNo, String acquirerName, SwipingCardInteractor.TradeResultCallback callback) {
        currentRequest = new Adjust().tradeNo(tradeNo).acquirerName(acquirerName);

        adjustCallback = callback;
        launchWithType(context, 6);
    }

    // the type is used as the request code when the card app is started
    public static void launchWithType(Context context, int type) {
        requestType = type;

        Intent intent = new Intent();
        intent.setClass(context, BeaSwipingCardActivity.class);
        // startActivity from a non-Activity context such as the application context needs
        // FLAG_ACTIVITY_NEW_TASK. From an Activity the flag is left off, so the screen opens in
        // the caller's task.
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Type 3: the result is parsed with GetTransactionsResponse and delivered through
     * onTransactionList, not onTransaction.
     */
    public static void getAllTransaction(Context context, SwipingCardInteractor.GetAllTransactionCallback callback) {
        currentRequest = new GetTransactions().getAll();

        transactionListCallback = callback;
        launchWithType(context, 3);
    }

    /**
     * Type 4 reuses tradeCallback, and its result is parsed with SaleResponse, the same parser the
     * sale branch uses.
     */
    public static void getTransaction(Context context, String traceNo, SwipingCardInteractor.TradeResultCallback callback) {
        currentRequest = new GetTransactions().traceNo(traceNo);
        tradeCallback = callback;
        launchWithType(context, 4);
    }

    /**
     * The amount is passed as its plain decimal string, so 1250 becomes "1250" with no unit
     * conversion here.
     */
    public static void saleTrade(Context context, long amount, SwipingCardInteractor.TradeResultCallback callback) {
        currentRequest = new Sale();
        ((Sale) currentRequest).amount(String.valueOf(amount));
        tradeCallback = callback;
        launchWithType(context, 1);
    }

    public static void settleTrade(Context context, BeaSettleCallback callback) {
        currentRequest = new Settlement();
        settleCallback = callback;
        launchWithType(context, 5);
    }

    public static void signOn(Context context, SwipingCardInteractor.SignOnCallback callback) {
        currentRequest = new SignOn();
        signOnCallback = callback;
        launchWithType(context, 7);
    }

    public static void voidTrade(Context context, String tradeNo, SwipingCardInteractor.TradeResultCallback callback) {
        // Fully qualified so that the name is not resolved to java.lang.Void, which is imported
        // implicitly.
        currentRequest = new in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.Void();
        ((in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.Void) currentRequest).tradeNo(tradeNo);
        tradeCallback = callback;
        launchWithType(context, 2);
    }

    /**
     * Each callback that is set receives the message once and is then nulled, so it cannot be
     * notified twice. This method is called for a cancelled result, missing data, an unsuccessful
     * common response or a failed launch, and in every case the activity closes.
     */
    public final void failAllCallbacks(String message) {
        if (null != tradeCallback) {
            tradeCallback.onFailed(message);
            tradeCallback = null;
        }

        if (null != settleCallback) {
            settleCallback.onFailed(message);
            settleCallback = null;
        }

        if (null != transactionListCallback) {
            transactionListCallback.onFailed(message);
            transactionListCallback = null;
        }

        if (null != adjustCallback) {
            adjustCallback.onFailed(message);
            adjustCallback = null;
        }

        if (null != signOnCallback) {
            signOnCallback.onFailed(message);
            signOnCallback = null;
        }

        finishActivity();
    }

    /**
     * Read-and-clear comes before the launch, so the request is consumed even if build() or
     * startActivityForResult throws. In that case the exception message goes to every pending
     * callback.
     */
    public final void startRequest() {
        Request request = currentRequest;
        currentRequest = null;
        try {
            startActivityForResult(request.build(), requestType);
        } catch (Exception e) {
            e.printStackTrace();
            failAllCallbacks(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checks run in order: cancel, then null data, then the common success flag. Branch
        // parsing happens only after all three pass.
        if (resultCode == RESULT_CANCELED) {
            failAllCallbacks("User Cancel");
            return;
        }

        if (data == null) {
            failAllCallbacks("Return data is empty.");
            return;
        }

        CommonResponse common = new CommonResponse(data);
        if (!common.isSuccess()) {
            failAllCallbacks(common.getErrorDesc());
            return;
        }

        // Each case parses with the response class for its request code. A parse exception becomes
        // onFailed on the same callback, and the slot is nulled whether or not it was set. A code
        // without a case notifies nobody and just finishes.
        switch (requestCode) {
            case 2: {
                VoidResponse response = new VoidResponse(data);
                if (null != tradeCallback) {
                    try {
                        tradeCallback.onTransaction(response.parse());
                    } catch (Exception e) {
                        e.printStackTrace();
                        tradeCallback.onFailed(e.getMessage());
                    }
                }
                tradeCallback = null;
                break;
            }

            case 4: {
                SaleResponse response = new SaleResponse(data);
                if (null != tradeCallback) {
                    try {
                        tradeCallback.onTransaction(response.parse());
                    } catch (Exception e) {
                        e.printStackTrace();
                        tradeCallback.onFailed(e.getMessage());
                    }
                }
                tradeCallback = null;
                break;
            }

            case 6: {
                AdjustResponse response = new AdjustResponse(data);
                if (null != adjustCallback) {
                    try {
                        adjustCallback.onTransaction(response.parse());
                    } catch (Exception e) {
                        e.printStackTrace();
                        adjustCallback.onFailed(e.getMessage());
                    }
                }
                adjustCallback = null;
                break;
            }

            case 3: {
                GetTransactionsResponse response = new GetTransactionsResponse(data);
                if (null != transactionListCallback) {
                    try {
                        transactionListCallback.onTransactionList(response.parse());
                    } catch (Exception e) {
                        e.printStackTrace();
                        transactionListCallback.onFailed(e.getMessage());
                    }
                }
                transactionListCallback = null;
                break;
            }

            case 1: {
                SaleResponse response = new SaleResponse(data);
                if (null != tradeCallback) {
                    try {
                        tradeCallback.onTransaction(response.parse());
                    } catch (Exception e) {
                        e.printStackTrace();
                        tradeCallback.onFailed(e.getMessage());
                    }
                }
                tradeCallback = null;

                break;
            }

            case 5: {
                SettlementResponse response = new SettlementResponse(data);

                if (null != settleCallback) {
                    try {
                        // Settlement parsing is the only branch that needs a Context, and it is
                        // given the application context.
                        settleCallback.onSuccess(response.parse(getApplicationContext()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        settleCallback.onFailed(e.getMessage());
                    }
                }
                settleCallback = null;
                break;
            }

            case 7: {
                // Sign-on reports success with no payload, because passing the common success
                // check is the whole result.
                if (null != signOnCallback) signOnCallback.onSuccess();
                signOnCallback = null;
                break;
            }
        }

        // Reached after every handled request code, so the activity closes once the result has
        // been delivered.
        finishActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated: the request was already started and its result will still arrive here.
        if (null != savedInstanceState) return;
        // Reached when the activity is opened without one of the static starters, or after the
        // request was already consumed. The error is logged and the activity closes.
        if (null == currentRequest) {
            Timber.e("the card request is null.");
            finishActivity();
            return;
        }

        startRequest();
    }

    /**
     * Settlement success carries a SettleDataListEntity, built by SettlementResponse.parse with
     * the application context. Failures come through the inherited onFailed, as failAllCallbacks
     * shows.
     */
    public interface BeaSettleCallback extends SwipingCardInteractor.ResultCallback {

        void onSuccess(SwipingCardInteractor.SettleDataListEntity params);
    }
}
