/*
 * Answers requests that another app sends in a Bundle: init reads "func_type" and sends it to a
 * handler for payment, refund, transaction list, transaction detail, trade summary, channel list,
 * card settle or adjust, user config, or receipt printing. Each path ends in
 * finishActivityWithResult, with "ret", often "error_msg", and for some requests a Gson JSON
 * payload. Payment, refund and summary start other activities with request codes 1, 2 and 5, and
 * onActivityResult turns their results into the reply. The request fields (outTradeNo, amount,
 * payMethod, cameraId, waitCardTimeout) are written in init and handlePayRequest and read later by
 * startCollection and startSwipeCardPayment. setView must run first, because several paths call
 * view and swipeCardPresenter needs the view and interaction passed to it there.
 */
package in.fenmevan.nearbymerchant.trade.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.cyrabex.essential.exception.RequestException;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.TextUtils;
import com.cyrabex.fenmevan.model.Channel;
import com.cyrabex.fenmevan.model.Transaction;
import com.cyrabex.fenmevan.model.UserConfig;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.data.entity.pay.PrintNum;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.outsidetrade.CardStateFactory;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeResultUtil;
import in.fenmevan.nearbymerchant.outsidetrade.OutsideTradeRunQueue;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.activity.PrintTradeSumActivity;
import in.fenmevan.nearbymerchant.trade.activity.SwipeCardTradeActivity;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModelMapper;
import in.fenmevan.nearbymerchant.trade.model.BaseTradeModelMapper;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModel;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionActivity;
import in.fenmevan.nearbymerchant.trade.openapi.refund.RefundActivity;
import in.fenmevan.nearbymerchant.trade.openapi.swipecard.SwipeCardPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.TradePrintHelper;
import in.fenmevan.nearbymerchant.utils.AllInpayUtil;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

import timber.log.Timber;

/**
 * Presenter for the activity that serves outside-app calls. It keeps the state of one request from
 * init until the reply is sent, including across a child activity's result.
 */
public class ThirdApiManagerPresenter extends BasePresenter {

    public AcquirePayModelMapper acquirePayModelMapper;
    public TradeDetailModelMapper tradeDetailModelMapper;
    public PayDataRepository payRepository;
    public Context context;
    public ThirdApiManagerView view;
    public ExecutorTransformer executorTransformer;
    public AcquirePayConfigEntityCache acquirePayConfigCache;
    public AppConfigModelCache appConfigCache;
    public UserDataRepository userRepository;
    public UserCache userCache;
    /**
     * Handles every request whose "channels" is "card", plus pay types "card" and "card_bea".
     * setView gives it this presenter's view and interaction.
     */
    public SwipeCardPresenter swipeCardPresenter;
    public TradePrintHelper tradePrintHelper;

    /**
     * Reset to "" by init, then overwritten from "out_trade_no" by handlePayRequest or
     * handleTransDetailRequest. Bundle.getString returns null when the key is absent, so it can be
     * null. It is forwarded to CollectionActivity and SwipeCardTradeActivity.
     */
    public String outTradeNo;
    /**
     * Written only after handlePayRequest has checked that the value is greater than zero.
     * startCollection passes it on unchanged for swipe-card presenter types and as a converted
     * String for the other card types.
     */
    public long amount;
    /**
     * Optional pay type from the caller. When it is non-empty it is matched against the configured
     * pay models so that the selection dialog can be skipped.
     */
    public String payMethod;
    /**
     * -1 when the caller sends no "camera_id".
     */
    public int cameraId;
    /**
     * init resets this to 0 and handlePayRequest reads it with a default of 0. It goes only to the
     * collection and swipe-card intents.
     */
    public int waitCardTimeout;

    /**
     * Only userCache is not injected; it comes from UserCache.getInstance with the same context.
     */
    @Inject
    public ThirdApiManagerPresenter(PayDataRepository payRepository,
                                    UserDataRepository userRepository,
                                    ExecutorTransformer executorTransformer,
                                    AcquirePayConfigEntityCache acquirePayConfigCache,
                                    AcquirePayModelMapper acquirePayModelMapper,
                                    TradeDetailModelMapper tradeDetailModelMapper,
                                    AppConfigModelCache appConfigCache, Context context,
                                    SwipeCardPresenter swipeCardPresenter, TradePrintHelper tradePrintHelper) {
        this.payRepository = payRepository;
        this.userRepository = userRepository;
        this.context = context;
        this.userCache = UserCache.getInstance(context);
        this.executorTransformer = executorTransformer;
        this.acquirePayConfigCache = acquirePayConfigCache;
        this.appConfigCache = appConfigCache;
        this.acquirePayModelMapper = acquirePayModelMapper;
        this.tradeDetailModelMapper = tradeDetailModelMapper;
        this.swipeCardPresenter = swipeCardPresenter;
        this.tradePrintHelper = tradePrintHelper;
    }

    /**
     * Checks run in a fixed order: null bundle, then login, then dispatch. Each failed check sends
     * its reply and returns, so no handler runs for that request. A bundle without "func_type"
     * reads as 0, which falls to the default branch and gets ret 110.
     */
    public void init(Bundle params) {
        ClientLogUtil.log("ThirdApiManagerPresenter  init");

        Timber.d("third app invoke params is %s", params);

        // These are cleared so that values from an earlier request cannot carry into this one.
        // amount, payMethod and cameraId are not cleared here; handlePayRequest writes them again.
        outTradeNo = "";
        waitCardTimeout = 0;

        // No func_type could be read yet, so this reply carries only ret 104 and the message.
        if (params == null) {
            Bundle resultParams = new Bundle();
            //未知参数错误
            resultParams.putInt("ret", 104);
            resultParams.putString("error_msg", "the bundle from intent is null.");
            finishActivityWithResult(resultParams);
            return;
        }

        int funcType = params.getInt("func_type");

        // The login check comes after func_type is read so that the 107 reply can echo the
        // requested function.
        if (!userCache.hasLogin()) {
            Bundle resultParams = new Bundle();
            resultParams.putInt("func_type", funcType);
            //没有登录
            resultParams.putInt("ret", 107);
            resultParams.putString("error_msg", "please login FenmeVan first.");
            finishActivityWithResult(resultParams);

            return;
        }

        ClientLogUtil.log("ThirdApiManagerPresenter  funcType:" + funcType);

        // Cases 7 and 8 give the raw bundle straight to swipeCardPresenter, which sends its own
        // reply. Values 10 to 13, and any value above 14, reach the default branch, whose reply
        // has no func_type.
        switch (funcType) {
            case 1:
                handlePayRequest(params);
                break;

            case 2:
                handleRefundRequest(params);
                break;

            case 3:
                dealTransListReq(params);
                break;

            case 4:
                handleTransDetailRequest(params);
                break;

            case 5:
                showTradeSummary();
                break;

            case 6:
                handleChannelListRequest(params);
                break;
            case 7:
                swipeCardPresenter.dealCardSettle(params);
                break;
            case 8:
                swipeCardPresenter.dealCardAdjust(params);
                break;
            case 9:
                handleUserConfigRequest();
                break;

            case 14:
                handlePrintReceiptRequest(params);
                break;
            default:
                Bundle resultParams = new Bundle();
                resultParams.putInt("ret", 110);
                resultParams.putString("error_msg", "the function type is not support.");
                finishActivityWithResult(resultParams);
        }
    }

    /**
     * Takes resultCode before requestCode and passes them to onActivityResult in that method's
     * order, requestCode first.
     */
    public void handleSwicpeCardResult(int resultCode, int requestCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code 1 covers both CollectionActivity and SwipeCardTradeActivity, 2 covers
     * RefundActivity and 5 covers the summary screen. Any other request code still ends in
     * finishActivityWithResult, with an empty bundle that has no ret.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult(): request code is %s, result code is %s, data is %s",
                requestCode, resultCode, data);

        Bundle resultParams = new Bundle();

        switch (requestCode) {
            case 1:
                //组装返回前台界面的数据
                resultParams.putInt("func_type", 1);

                if (resultCode == Activity.RESULT_OK) {
                    TradeBaseModel collectionResult =
                            data.getParcelableExtra("collection_result");
                    // Only an order status of 0 counts as paid. Another status, or no parcel in
                    // the result, gives ret 202, and a message is added only when the model
                    // exists.
                    if (collectionResult != null && collectionResult.getOrderStatus() == 0) {
                        resultParams.putInt("ret", 0);

                        Transaction trans = new Transaction(collectionResult.getOrderId());
                        trans.setConfirmCode(collectionResult.getConfirmCode());
                        // When the cache has no operator name, the localized main-account label is
                        // used instead. toTransactions and the refund branch do the same.
                        String opName =  userCache.getOpName();
                        if (TextUtils.isEmpty(opName)) {
                            opName = context.getString(R.string.operator_main_account);
                        }

                        trans.setOperatorAccount(opName);
                        trans.setMchtName(userCache.getShopName());
                        trans.setChannel(collectionResult.getPayTypeCode().getValue());
                        trans.setType("payment");
                        trans.setStatus(collectionResult.getOrderStatus());
                        // The order money arrives as a String and is parsed to a long. A
                        // non-numeric value throws NumberFormatException here, before any reply is
                        // sent.
                        trans.setAmt(Long.parseLong(collectionResult.getOrderMoney()));
                        trans.setTime(collectionResult.getOrderTime());
                        trans.setOut_trade_no(collectionResult.getOut_trade_no());
                        trans.setCardscheme(collectionResult.getCardscheme());

                        // The transaction goes back as JSON under "pay_result", serialized by a
                        // new Gson instance each time.
                        resultParams.putString("pay_result", new Gson().toJson(trans));
                    } else {
                        resultParams.putInt("ret", 202);
                        if (collectionResult != null) {
                            resultParams.putString("error_msg", collectionResult.getOrderInfo());
                        }
                    }
                } else {
                    // Any non-OK result, such as the user backing out of the collection screen,
                    // gives 105, the same code cancelPayment sends.
                    resultParams.putInt("ret", 105);
                }
                break;
            case 2:
                resultParams.putInt("func_type", 2);
                if (resultCode == Activity.RESULT_OK) {
                    RefundResultModel refundResult =
                            data.getParcelableExtra("argument_refund_result");

                    if (refundResult == null) {
                        //退款失败
                        resultParams.putInt("ret", 202);
                    } else {
                        // A refund result code that matches none of these cases leaves ret unset,
                        // but the bundle still carries func_type 2 and is still sent below.
                        switch (refundResult.getRefundResultCode()) {
                            case IntentResultCode.REFUND_RESULT_SUCCESS:
                                resultParams.putInt("ret", 0);

                                Transaction trans = new Transaction(refundResult.getOrderId());
                                // The refund reply uses the formatted order id as its confirm
                                // code, while the payment reply uses the model's own confirm code.
                                trans.setConfirmCode(refundResult.getFormatOrderId());

                                String operator = refundResult.getOperatorName();
                                if (TextUtils.isEmpty(operator)) {
                                    operator = context.getString(R.string.operator_main_account);
                                }
                                trans.setOut_trade_no(refundResult.getOut_trade_no());
                                trans.setOperatorAccount(operator);
                                trans.setMchtName(userCache.getShopName());
                                trans.setChannel(refundResult.getPayTypeCode().getValue());
                                trans.setType("refund");
                                // The refund amount is a String parsed to a long, so a non-numeric
                                // txamt throws NumberFormatException.
                                trans.setAmt(Long.parseLong(refundResult.getTxamt()));
                                trans.setTime(refundResult.getOrderTime());
                                trans.setOriginId(refundResult.getOriginOrderId());

                                resultParams.putString("refund_result", new Gson().toJson(trans));
                                break;
                            // An apply error and a result error both map to 207. An
                            // accepted-but-pending refund maps to 206 below. Both pass on the
                            // model's error message.
                            case IntentResultCode.REFUND_APPLY_ERROR:
                            case IntentResultCode.REFUND_RESULT_ERROR:
                                resultParams.putInt("ret", 207);
                                resultParams.putString("error_msg", refundResult.getErrorMessage());
                                break;
                            case IntentResultCode.REFUND_APPLY_SUCCESS:
                            case IntentResultCode.REFUND_RESULT_WAIT:
                                resultParams.putInt("ret", 206);
                                resultParams.putString("error_msg", refundResult.getErrorMessage());
                                break;
                        }
                    }
                } else {
                    //用户取消退款
                    resultParams.putInt("ret", 105);
                }
                break;
            // The summary screen reports ret 0 whatever result code it returns.
            case 5:
                resultParams.putInt("func_type", 5);
                resultParams.putInt("ret", 0);
                break;
        }

        // Every branch above only fills resultParams; the activity is finished once, here.
        finishActivityWithResult(resultParams);
    }

    /**
     * handlePayRequest calls this when pay_method matches a configured model; otherwise the choice
     * comes from the dialog shown there.
     */
    public void onPayMethodSelected(AcquirePayModel payModel) {
        startCollection(payModel);
    }

    /**
     * Sends the same 105 that onActivityResult uses for a cancelled collection, with an explicit
     * message.
     */
    public void cancelPayment() {
        Bundle resultParams = new Bundle();
        resultParams.putInt("func_type", 1);
        resultParams.putInt("ret", 105);

        resultParams.putString("error_msg", "cancel payment");

        finishActivityWithResult(resultParams);
    }

    /**
     * Passes the interaction held at this moment to swipeCardPresenter, so interaction must
     * already be set. Requests that show loading or dialogs also need this method to have run.
     */
    public void setView(ThirdApiManagerView view) {
        this.view = view;
        swipeCardPresenter.create();
        swipeCardPresenter.setInteraction(interaction);
        swipeCardPresenter.setView(view);
    }

    /**
     * The activity result is always RESULT_OK, even for errors; the caller tells success from
     * failure by "ret" in the extras.
     */
    public final void finishActivityWithResult(Bundle resultParams) {
        Intent data = new Intent();
        data.putExtras(resultParams);
        interaction.setActivityResult(Activity.RESULT_OK, data);
        interaction.finishActivity();
    }

    /**
     * pay_method, camera_id and wait_card_timeout are stored before the amount is checked, so they
     * are set even when the request is rejected. A missing "amt" reads as 0 and gets ret 101.
     */
    public final void handlePayRequest(Bundle params) {
        long amt = params.getLong("amt");
        outTradeNo = params.getString("out_trade_no");
        payMethod = params.getString("pay_method");
        cameraId = params.getInt("camera_id", -1);
        waitCardTimeout = params.getInt("wait_card_timeout", 0);

        Bundle resultParams = new Bundle();
        resultParams.putInt("func_type", 1);

        if (amt <= 0) {
            resultParams.putInt("ret", 101);
            resultParams.putString("error_msg", "the money of trade must be greater than zero.");

            finishActivityWithResult(resultParams);

            return;
        }

        amount = amt;

        // The acquire config is read through the cache and mapped to pay models. Any failure in
        // loading or mapping gives ret 100.
        addSubscription(userRepository.getAcquireConfigCache(acquirePayConfigCache)
                .compose(executorTransformer.<AcquirePayConfigEntity>transformer())
                .map(this::toAcquirePayModels)
                .subscribe(new DefaultSubscriber<List<AcquirePayModel>>(context) {

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        Bundle resultParams = new Bundle();
                        resultParams.putInt("func_type", 1);
                        resultParams.putInt("ret", 100);
                        resultParams.putString("error_msg", "get the pay method failed.");

                        finishActivityWithResult(resultParams);
                    }

                    @Override public void onNext(List<AcquirePayModel> acquirePayModels) {
                        super.onNext(acquirePayModels);
                        AcquirePayModel payModel = null;

                        // An empty or absent pay_method, or one that matches no model, makes the
                        // view offer every configured model. The flow then continues in
                        // onPayMethodSelected.
                        if (!TextUtils.isEmpty(payMethod)) {
                            payModel = matchPayModel(payMethod, acquirePayModels);
                        }

                        if (payModel != null) {
                            onPayMethodSelected(payModel);
                        } else {
                            view.showSelectPayMethodDialog(acquirePayModels);
                        }
                    }
                }));
    }

    /**
     * The order id is required and gets 103 when it is empty. refund_amount is optional and is
     * parsed here only to check it. For example, "0" gets 101 "must be greater than 0", "abc"
     * throws and gets 101 "format error", and "12.5" passes. The original string, not the parsed
     * value, goes on to startRefund.
     */
    public final void handleRefundRequest(Bundle params) {
        String channel = params.getString("channels");
        String orderId = params.getString("qf_order_id");
        String refundAmount = params.getString("refund_amount");

        Bundle resultParams = new Bundle();
        resultParams.putInt("func_type", 2);

        if (TextUtils.isEmpty(orderId)) {
            resultParams.putInt("ret", 103);
            resultParams.putString("error_msg", "the order id is empty.");
            finishActivityWithResult(resultParams);
            return;
        }

        if (!TextUtils.isEmpty(refundAmount)) {
            try {
                Double amount = Double.valueOf(Double.parseDouble(refundAmount));
                if (amount <= 0.0) {
                    resultParams.putInt("ret", 101);
                    resultParams.putString("error_msg", "The refund amount must be greater than 0");
                    finishActivityWithResult(resultParams);
                    return;
                }
            } catch (Exception e) {
                resultParams.putInt("ret", 101);
                resultParams.putString("error_msg", "the refund amount format error.");
                finishActivityWithResult(resultParams);
                return;
            }
        }

        // resultParams already holds func_type 2, so both routes reply under the refund function.
        if (TextUtils.equals(channel, "card")) {
            swipeCardPresenter.dealRefundReq(orderId, resultParams);
        } else {
            startRefund(orderId, refundAmount, resultParams);
        }
    }

    /**
     * Card requests need qf_order_id. Other channels accept either qf_order_id or out_trade_no and
     * reject the request only when both are empty. The out_trade_no read here also replaces the
     * outTradeNo field.
     */
    public final void handleTransDetailRequest(Bundle params) {
        String channels = params.getString("channels");
        String orderId = params.getString("qf_order_id");
        outTradeNo = params.getString("out_trade_no");

        Bundle resultParams = new Bundle();
        resultParams.putInt("func_type", 4);

        // Unlike the other branch, this one does not return after the 103 reply; the if/else keeps
        // the detail request from running.
        if (TextUtils.equals(channels, "card")) {
            if (TextUtils.isEmpty(orderId)) {
                resultParams.putInt("ret", 103);
                resultParams.putString("error_msg", "the order id is empty.");
                finishActivityWithResult(resultParams);
            } else {
                swipeCardPresenter.dealTransDetailReq(orderId, resultParams);
            }
        } else {
            if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(outTradeNo)) {
                resultParams.putInt("ret", 103);
                resultParams.putString("error_msg", "Both the order id  and  out_trade_no are empty");
                finishActivityWithResult(resultParams);
                return;
            }
            queryTransactionInfo(orderId, outTradeNo, resultParams);
        }
    }

    public final void handleChannelListRequest(Bundle params) {
        Bundle resultParams = new Bundle();
        resultParams.putInt("func_type", 6);

        // The trade configs are read from appConfigCache when the observable is subscribed. The
        // list is then filtered into channels, and the reply holds them as JSON under
        // "transaction_channel".
        addSubscription(Observable
                .unsafeCreate((Observable.OnSubscribe<List<TradeConfigEntity>>) this::emitTradeConfigModels)
                .map(ThirdApiManagerPresenter::toChannels)
                .compose(executorTransformer.<ArrayList<Channel>>transformer())
                .subscribe(new DefaultSubscriber<ArrayList<Channel>>(context) {

                    @Override
                    public void onNext(ArrayList<Channel> channels) {
                        super.onNext(channels);
                        resultParams.putInt("ret", 0);
                        resultParams.putString("transaction_channel", new Gson().toJson(channels));
                        finishActivityWithResult(resultParams);
                    }

                    // Any error, including a ParseDomainDataException from the cache, gives ret
                    // 100 with the exception message.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        resultParams.putInt("ret", 100);
                        resultParams.putString("error_msg", e.getMessage());
                        finishActivityWithResult(resultParams);
                    }
                }));
    }

    /**
     * Emits exactly one list and completes. A ParseDomainDataException is turned into onError, so
     * it reaches the ret 100 branch instead of escaping subscribe.
     */
    private void emitTradeConfigModels(Subscriber<? super List<TradeConfigEntity>> subscriber) {
        try {
            subscriber.onNext(appConfigCache.getTradeConfigModels());
            subscriber.onCompleted();
        } catch (ParseDomainDataException e) {
            subscriber.onError(e);
        }
    }

    /**
     * Runs three steps in order: fetch the app config from the repository, keep the selectable
     * channels, and wrap them with the cached currency number into a UserConfig sent as JSON under
     * "user_config". An exception in any step ends in the ret 106 reply.
     */
    public final void handleUserConfigRequest() {
        addSubscription(userRepository.appConfig()
                .map(new Func1<AppConfigEntity, List<Channel>>() {

                    @Override
                    public List<Channel> call(AppConfigEntity appConfigEntity) {
                        List<TradeConfigEntity> tradeConfigEntities = appConfigEntity.getTrade_config();
                        ArrayList<Channel> channels = new ArrayList<>(tradeConfigEntities.size());
                        for (TradeConfigEntity config : tradeConfigEntities) {
                            String pcode = config.getPcode();
                            int enableChoose = config.getEnableChoose();
                            // Same filter as toChannels: an entry is dropped when its pcode is
                            // empty or its enableChoose is 0. An entry with pcode set and
                            // enableChoose 1 is kept.
                            if (TextUtils.isEmpty(pcode) || enableChoose == 0) {
                                continue;
                            }
                            channels.add(new Channel(pcode, config.getChooseName()));
                        }
                        return channels;
                    }
                })
                .map(new Func1<List<Channel>, UserConfig>() {
                    @Override
                    public UserConfig call(List<Channel> channels) {
                        // The currency number is cached as a String. If it is not numeric,
                        // parseInt throws inside map and the request gets ret 106.
                        int currencyNum = Integer.parseInt(userCache.getCurrencyNum());
                        return new UserConfig(currencyNum, channels);
                    }
                })
                .map(new Func1<UserConfig, String>() {
                    @Override
                    public String call(UserConfig userConfig) {
                        return new Gson().toJson(userConfig);
                    }
                })
                .compose(executorTransformer.<String>transformer())
                .subscribe(new DefaultSubscriber<String>(context) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        Bundle bundle = new Bundle();
                        bundle.putInt("func_type", 9);
                        bundle.putInt("ret", 0);
                        bundle.putString("user_config", s);
                        finishActivityWithResult(bundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Bundle bundle = new Bundle();
                        bundle.putInt("func_type", 9);
                        bundle.putInt("ret", 106);
                        bundle.putString("error_msg", e.getMessage());
                        finishActivityWithResult(bundle);
                    }
                }));
    }

    /**
     * Request code 5 makes onActivityResult reply with func_type 5 and ret 0 when the screen
     * closes.
     */
    public final void showTradeSummary() {
        interaction.startNearActivityForResult(PrintTradeSumActivity.getCallIntent(context), 5);
    }

    /**
     * Pay types "card" and "card_bea" go to swipeCardPresenter with the raw long amount.
     * "unionpay_card", "amex_card" and "allinpay" go to startSwipeCardPayment with the amount
     * converted to a String by MoneyUtil. Every other type opens CollectionActivity under request
     * code 1.
     */
    public final void startCollection(AcquirePayModel selectedPayModel) {
        String payType = selectedPayModel.getPayType();
        switch (payType) {
            case "card_bea":
            case "card":
                swipeCardPresenter.dealCollectionReq(amount);
                break;
            case "unionpay_card":
            case "amex_card":
            case "allinpay":
                startSwipeCardPayment(MoneyUtil.convertFromUnitPrice(amount, context),
                        selectedPayModel);
                break;
            default:
                Intent intent = CollectionActivity.getCallingIntent(context, amount,
                        selectedPayModel, outTradeNo, cameraId, waitCardTimeout);
                interaction.startNearActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * The String parameter amount hides the long field of the same name inside this method. The
     * cancel flag is reset to 0 before any check, so a flag left over from an earlier trade does
     * not affect this one.
     */
    public final void startSwipeCardPayment(String amount, AcquirePayModel payModel) {
        CardStateFactory.getInstance().updateTradeCancelFlag(0);

        // Without a busicd, the trade is recorded as cancelled with code 1001, code 1001 is taken
        // off the run queue, and the caller gets ret 104. Neither reply in this method carries
        // func_type.
        if (android.text.TextUtils.isEmpty(payModel.getBusicd())) {
            view.showToast("busicd not be null");
            OutSideTradeResultUtil.setCancelResult(false,
                    1001,
                    "busicd not be null");
            OutsideTradeRunQueue.getInstance()
                    .outQueue(
                            1001);

            Bundle bundle = new Bundle();
            bundle.putInt("ret", 104);
            bundle.putString("error_msg", "busicd is  null.");

            finishActivityWithResult(bundle);
            return;
        }

        // Card payment starts only when both the device check and AllInpayUtil.hasAllInpayService
        // succeed. It uses request code 1, so its result is handled like a collection. If either
        // check fails, the same 1001 cancel and dequeue happen, and the reply is ret 115 with the
        // localized tip.
        if (DeviceUtil.isA8posDevice() && AllInpayUtil.hasAllInpayService(context)) {
            Intent swipeCardIntent = SwipeCardTradeActivity.getCallingIntent(context,
                    amount, payModel.getBusicd(), outTradeNo, true, waitCardTimeout);
            interaction.startNearActivityForResult(swipeCardIntent, 1);
        } else {
            OutSideTradeResultUtil.setCancelResult(false,
                    1001,
                    "This device does not support card payment transaction");
            OutsideTradeRunQueue.getInstance().outQueue(
                    1001);

            view.showToast(context.getString(R.string.allinpay_not_support_tip));

            Bundle bundle = new Bundle();
            bundle.putInt("ret", 115);
            bundle.putString("error_msg", context.getString(R.string.allinpay_not_support_tip));

            finishActivityWithResult(bundle);
        }
    }

    /**
     * The parameter named outTradeNo holds the requested pay method; handlePayRequest passes
     * payMethod. Two aliases are rewritten before matching, and the first model whose pay type
     * equals the result is returned. For example, "union" becomes "quickpass" and matches a model
     * of that type. The method returns null for a null or empty list or when nothing matches.
     * Reassigning the parameter leaves the outTradeNo field unchanged.
     */
    public final AcquirePayModel matchPayModel(String outTradeNo, List<AcquirePayModel> payModels) {
        if (payModels == null || payModels.size() ==0) {
            return null;
        }

        if ("union".equals(outTradeNo)) {
            outTradeNo = "quickpass";
        } else if ("card_payment".equals(outTradeNo)) {
            outTradeNo = "allinpay";
        }

        for (AcquirePayModel model : payModels) {
            if (outTradeNo.equals(model.getPayType())) {
                return model;
            }
        }

        return null;
    }

    /**
     * Either id may be null; both go to the repository as they are. The loading indicator is
     * hidden in onFinally, so it closes after both success and error.
     */
    public final void queryTransactionInfo(String orderId, String outTradeNo, Bundle resultParams) {
        view.showLoading();
        addSubscription(payRepository.queryTradeInfo(orderId, outTradeNo)
                .map(this::toTransaction)
                .compose(executorTransformer.<Transaction>transformer())
                .subscribe(new DefaultSubscriber<Transaction>(context) {

                    @Override
                    public void onNext(Transaction transaction) {
                        super.onNext(transaction);
                        //组装返回前台界面的数据
                        resultParams.putInt("ret", 0);
                        resultParams.putString("transaction", new Gson().toJson(transaction));
                        finishActivityWithResult(resultParams);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A RequestException gives 106 and any other error gives 200. startRefund
                        // and sendTradeList split errors the same way.
                        if (e instanceof RequestException) {
                            resultParams.putInt("ret", 106);
                            resultParams.putString("error_msg", e.getMessage());
                        } else {
                            resultParams.putInt("ret", 200);
                            resultParams.putString("error_msg", e.getMessage());
                        }

                        finishActivityWithResult(resultParams);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Fetches the trade to check it before opening RefundActivity under request code 2. A trade
     * that does not allow refunds gets 200. With no refund_amount, RefundActivity opens without a
     * limit check.
     */
    public final void startRefund(String orderId, String refundAmount, Bundle resultParams) {
        view.showLoading();
        addSubscription(payRepository.getTradeInfo(orderId)
                .map(this::toTradeDetailModel)
                .compose(executorTransformer.<TradeDetailModel>transformer())
                .subscribe(new DefaultSubscriber<TradeDetailModel>(context) {

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof RequestException) {
                            resultParams.putInt("ret", 106);
                            resultParams.putString("error_msg", e.getMessage());
                        } else {
                            resultParams.putInt("ret", 200);
                            resultParams.putString("error_msg", e.getMessage());
                        }
                        finishActivityWithResult(resultParams);
                    }

                    @Override public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override public void onNext(TradeDetailModel tradeDetailModel) {
                        super.onNext(tradeDetailModel);
                        if (tradeDetailModel.allowRefund()) {
                            // The requested amount is converted by MoneyUtil and compared with
                            // getRefundableAmount, and an equal amount still passes. For example,
                            // if the converted value is 1200 and 1000 is refundable, the request
                            // gets 101.
                            if (TextUtils.isEmpty(refundAmount)
                                    || Double.parseDouble(MoneyUtil.convertToUnitPrice(refundAmount,
                                    context)) <= tradeDetailModel.getRefundableAmount()) {
                                Intent intent = RefundActivity.getCallingIntent(context,
                                        tradeDetailModel, refundAmount);
                                interaction.startNearActivityForResult(intent, 2);
                            } else {
                                resultParams.putInt("ret", 101);
                                resultParams.putString("error_msg", "The refund amount exceeds the maximum refundable amount");
                                finishActivityWithResult(resultParams);
                            }
                        } else {
                            resultParams.putInt("ret", 200);
                            resultParams.putString("error_msg", "No refunds allowed");
                            finishActivityWithResult(resultParams);
                        }
                    }
                }));

    }

    /**
     * Needs qf_order_id, otherwise 103. The stored print count and the trade detail are fetched
     * together by zip, so an error in either source, or in printing, ends in ret 117.
     */
    public final void handlePrintReceiptRequest(Bundle params) {
        Bundle resultParams = new Bundle();
        resultParams.putInt("func_type", 14);

        String qfOrderId = params.getString("qf_order_id");
        if (TextUtils.isEmpty(qfOrderId)) {
            resultParams.putInt("ret", 103);
            resultParams.putString("error_msg", "the order id is empty.");
            finishActivityWithResult(resultParams);
            return;
        }

        view.showLoading();

        addSubscription(Observable.zip(
                userRepository.getPrintNum(qfOrderId),
                payRepository.getTradeInfo(qfOrderId).map(new Func1<TradeInfo, TradeDetailModel>() {
                    @Override
                    public TradeDetailModel call(TradeInfo tradeInfo) {
                        return tradeDetailModelMapper.transfer(tradeInfo);
                    }
                }),
                new Func2<PrintNum, TradeDetailModel, TradeDetailModel>() {
                    @Override public TradeDetailModel call(PrintNum printNum,
                            TradeDetailModel tradeDetailModel) {
                        // The stored count plus one becomes this receipt's number. A stored 2
                        // prints as "3", and "3" is the value addPrintNum saves afterwards.
                        tradeDetailModel.setPrintNum(String.valueOf(printNum.getNum() + 1));
                        return tradeDetailModel;
                    }
                })
                .flatMap(new Func1<TradeDetailModel, Observable<TradeDetailModel>>() {
                    @Override public Observable<TradeDetailModel> call(
                            TradeDetailModel tradeDetailModel) {
                        // The Boolean from printReceipt is not inspected. Any emitted value passes
                        // the model on, so only an error from printing counts as a failure.
                        return tradePrintHelper.printReceipt(context, tradeDetailModel)
                                .map(new Func1<Boolean, TradeDetailModel>() {
                                    @Override
                                    public TradeDetailModel call(Boolean aBoolean) {
                                        return tradeDetailModel;
                                    }
                                });
                    }
                })
                .compose(executorTransformer.<TradeDetailModel>transformer())
                .subscribe(new DefaultSubscriber<TradeDetailModel>(context) {
                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        resultParams.putInt("ret", 117);
                        resultParams.putString("error_msg", e.getMessage());
                        finishActivityWithResult(resultParams);
                    }

                    @Override public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override public void onNext(TradeDetailModel tradeDetailModel) {
                        super.onNext(tradeDetailModel);
                        resultParams.putInt("ret", 0);
                        // The reply is sent before the count is saved, so the caller does not wait
                        // for addPrintNum, and a failure there does not change the ret 0 reply.
                        finishActivityWithResult(resultParams);
                        addPrintNum(tradeDetailModel.getPrintNum(), qfOrderId);
                    }
                }));
    }

    /**
     * Not passed to addSubscription. The subscriber ends its own subscription in onFinally, and
     * any error gets only DefaultSubscriber's default handling.
     */
    public final void addPrintNum(String printNum, String orderId) {
        userRepository.addPrintNum(printNum, orderId)
                .compose(executorTransformer.<ResponseDataWrapper>transformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper>(context) {
                    @Override public void onFinally() {
                        super.onFinally();
                        unsubscribe();
                    }
                });
    }

    /**
     * Target of the method reference in handlePayRequest's map step, which turns the cached config
     * into the pay models used for matching and for the dialog.
     */
    private List<AcquirePayModel> toAcquirePayModels(AcquirePayConfigEntity acquirePayConfigEntity) {
        return acquirePayModelMapper.transfer(acquirePayConfigEntity);
    }

    /**
     * Static so it can be used as a method reference in handleChannelListRequest. The list is
     * sized to the input, but it holds only the entries with a pcode and enableChoose other than
     * 0, so it can be shorter or empty.
     */
    public static ArrayList<Channel> toChannels(List<TradeConfigEntity> models) {
        ArrayList<Channel> channels = new ArrayList<>(models.size());

        for (TradeConfigEntity model : models) {
            String pcode = model.getPcode();
            int enableChoose = model.getEnableChoose();
            if (TextUtils.isEmpty(pcode) || enableChoose == 0) {
                continue;
            }
            channels.add(new Channel(pcode, model.getChooseName()));
        }
        return channels;
    }

    /**
     * Each item gets the shop name and operator name cached for the current user, not values from
     * the item itself. The status comes from the item's cancel field, the type from its trade
     * status, and the confirm code from formatting its syssn.
     */
    private ArrayList<Transaction> toTransactions(TradeListEntity tradeList) {
        List<TradeListEntity.TradeItem> entities = tradeList.getTradeItems();
        ArrayList<Transaction> transactions = new ArrayList<>(entities.size());
        for(TradeListEntity.TradeItem tradeItem: entities){
            Transaction transaction = new Transaction(tradeItem.getSyssn());
            transaction.setAmt(tradeItem.getTxAmt());
            transaction.setTime(tradeItem.getSystemTime());
            transaction.setChannel(tradeItem.getBusinessType());
            transaction.setConfirmCode(BaseTradeModelMapper.formatOrderId(tradeItem.getSyssn()));
            transaction.setMchtName(userCache.getShopName());

            String opName = userCache.getOpName();
            if (TextUtils.isEmpty(opName)) {
                opName = context.getString(R.string.operator_main_account);
            }

            transaction.setOperatorAccount(opName);
            transaction.setStatus(tradeItem.getCancel());
            transaction.setType(tradeItem.getTradeStatus());
            transactions.add(transaction);
        }

        return transactions;
    }

    private TradeDetailModel toTradeDetailModel(TradeInfo tradeInfo) {
        return tradeDetailModelMapper.transfer(tradeInfo);
    }

    /**
     * Unlike toTransactions, the merchant name and operator come from the fetched trade. Only an
     * empty operator falls back to the main-account label.
     */
    private Transaction toTransaction(TradeInfo tradeInfo) {
        Transaction transaction = new Transaction(tradeInfo.getTradeCode());
        transaction.setOriginId(tradeInfo.getOrignSn());
        transaction.setTime(tradeInfo.getSystemTime());
        transaction.setAmt(tradeInfo.getTxAmt());
        transaction.setChannel(tradeInfo.getBusinessType());
        transaction.setType(tradeInfo.getTradeStatus());
        transaction.setStatus(tradeInfo.getCancel());
        transaction.setRemarks(tradeInfo.getNote());
        transaction.setMchtName(tradeInfo.getNickName());

        String operator = tradeInfo.getOperator();
        if (TextUtils.isEmpty(operator)) {
            operator = context.getString(R.string.operator_main_account);
        }

        transaction.setCardscheme(tradeInfo.getCardscheme());
        transaction.setOut_trade_no(tradeInfo.getOut_trade_no());
        transaction.setOperatorAccount(operator);
        transaction.setConfirmCode(BaseTradeModelMapper.formatOrderId(tradeInfo.getTradeCode()));

        return transaction;
    }

    /**
     * Card-channel list requests go to swipeCardPresenter with the raw params. Every other
     * channel, including an absent one, is queried through sendTradeList.
     */
    public final void dealTransListReq(Bundle params) {
        String channel = params.getString("channels");
        Bundle resultParams = new Bundle();
        resultParams.putInt("func_type", 3);
        if (TextUtils.equals(channel, "card")) {
            swipeCardPresenter.dealTransListReq(params);
        } else {
            sendTradeList(params, resultParams);
        }
    }

    /**
     * When either start_time or end_time is empty, the month-based query is used. When both are
     * given, they are parsed with the shown pattern and must be in order and in the same calendar
     * month. page_size and page_num read as 0 when absent.
     */
    public final Observable<TradeListEntity> buildTradeListObservable(Bundle params, Bundle resultParams) {
        String channels = params.getString("channels");
        String types = params.getString("types");
        String startTime = params.getString("start_time");
        String endTime = params.getString("end_time");
        String month = params.getString("month");
        int pageSize = params.getInt("page_size");
        int pageNum = params.getInt("page_num");
        String userId = userCache.getUserId();
        String opId = userCache.getOpId();
        Observable<TradeListEntity> tradeObservable;

        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            tradeObservable = payRepository.getTradeList(month, pageNum, pageSize, channels, userId,
                    opId, types);
        } else {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(DateUtil.strToDate(startTime, "yyyy-MM-dd HH:mm:ss"));
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(DateUtil.strToDate(endTime, "yyyy-MM-dd HH:mm:ss"));
            // Calendar.after is strict, so equal start and end times are accepted. A rejected
            // range gets ret 111, and the reply has already been sent when null is returned.
            if (startCalendar.after(endCalendar)) {
                resultParams.putInt("ret", 111);
                resultParams.putString("error_msg",
                        String.format("start time(%s) is after of end time(%s).", startTime, endTime));
                finishActivityWithResult(resultParams);
                return null;
            }

            // The year and month must both match. A range from the last day of one month to the
            // first day of the next gets 112, even if it spans only an hour.
            if (startCalendar.get(Calendar.YEAR) != endCalendar.get(Calendar.YEAR)
                    || startCalendar.get(Calendar.MONTH) != endCalendar.get(Calendar.MONTH)) {
                resultParams.putInt("ret", 112);
                resultParams.putString("error_msg",
                        String.format("the start time(%s) and the end time(%s) are not in the " +
                                "same month.", startTime, endTime));
                finishActivityWithResult(resultParams);
                return null;
            }

            tradeObservable = payRepository.getTradeList(startTime, endTime, pageNum, pageSize,
                    channels, userId, opId, types);
        }

        return tradeObservable;
    }

    /**
     * A null observable means buildTradeListObservable has already sent an error reply, so the
     * method returns before showing loading. On success the transactions are sent as JSON under
     * "trans_list".
     */
    public final void sendTradeList(Bundle params, Bundle resultParams) {
        Observable<TradeListEntity> tradeObservable = buildTradeListObservable(params, resultParams);
        if (tradeObservable == null) return;

        view.showLoading();
        addSubscription(tradeObservable
                .map(this::toTransactions)
                .compose(executorTransformer.<ArrayList<Transaction>>transformer())
                .subscribe(new DefaultSubscriber<ArrayList<Transaction>>(context) {

                    @Override
                    public void onNext(ArrayList<Transaction> transactions) {
                        super.onNext(transactions);
                        //组装返回前台界面的数据
                        resultParams.putInt("ret", 0);
                        resultParams.putString("trans_list", new Gson().toJson(transactions));
                        finishActivityWithResult(resultParams);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof RequestException) {
                            resultParams.putInt("ret", 106);
                            resultParams.putString("error_msg", e.getMessage());
                        } else {
                            resultParams.putInt("ret", 200);
                            resultParams.putString("error_msg", e.getMessage());
                        }

                        finishActivityWithResult(resultParams);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }
}
