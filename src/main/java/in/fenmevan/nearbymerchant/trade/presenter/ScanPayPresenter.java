/*
 * Drives a scan-to-pay page. After setView and init, it renders the page, may show a one-time
 * guide and starts a timeout; a scanned code then creates an order, and the order's status decides
 * whether to show a result, poll or show an error. While the order stays pending, polling
 * re-queries it every two seconds, for up to thirty minutes from the first query, and the final
 * status opens a success or failure result page. The view, the converted amount (unitPrice), the
 * current order and the guide flag are shared by the nested subscribers and the back-press logic,
 * which closes a created order before leaving.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.NetUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
import in.fenmevan.nearbymerchant.data.entity.pay.CloseScanEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.CreateScanEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.OrderQueryEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.exceptions.trade.TradeException;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeResultUtil;
import in.fenmevan.nearbymerchant.outsidetrade.OutsideTradeRunQueue;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.activity.PayResultActivity;
import in.fenmevan.nearbymerchant.trade.activity.PreAuthResultActivity;
import in.fenmevan.nearbymerchant.trade.activity.ResultFailActivity;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.model.AcquireScanModel;
import in.fenmevan.nearbymerchant.trade.model.ResultFailModel;
import in.fenmevan.nearbymerchant.trade.model.ScanOrderCloseModel;
import in.fenmevan.nearbymerchant.trade.model.ScanOrderCloseModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.model.TradeModelMapper;
import in.fenmevan.nearbymerchant.trade.view.ScanView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import timber.log.Timber;

public class ScanPayPresenter extends BasePresenter {
    public PayDataRepository payRepository;
    public Context context;
    public ScanView scanView;
    /**
     * Seconds before the page closes on its own. init resets this to 120 and keeps the caller's
     * value only when it is positive, so a timeout of 0 or -5 still gives 120.
     */
    public int timeoutSeconds = 120;
    /**
     * Amount text as given to init; it is converted into unitPrice only when a code is scanned.
     */
    public String amount = "";
    public String remark = "";
    public SpManager spManager;
    public AcquirePayModel acquirePayModel;
    /**
     * Set by createScanOrder from amount and empty until the first scan. Result pages reuse it as
     * the order money, closeOrder sends it as the amount, and the create-order error log includes
     * it.
     */
    public String unitPrice = "";
    public AcquireScanModel acquireScanModel;
    /**
     * True while the guide overlay is up; while it is set, the next back press only hides the
     * guide.
     */
    public boolean guideShowing;
    public ScanOrderCloseModelMapper closeModelMapper;
    public TradeModelMapper tradeModelMapper;
    /**
     * Order from the latest scan, set when creation returns status 0, -2 or -1. backPressed closes
     * this order when it has an id, and CloseOrderSubscriber clears the field.
     */
    public TradeBaseModel currentModel = null;
    public ExecutorTransformer transformer;


    @Inject
    public ScanPayPresenter(PayDataRepository payRepository, Context context, ScanOrderCloseModelMapper closeModelMapper,
                            TradeModelMapper tradeModelMapper, ExecutorTransformer transformer) {
        this.payRepository = payRepository;
        this.context = context;
        spManager = new SpManager(context);
        this.closeModelMapper = closeModelMapper;
        this.tradeModelMapper = tradeModelMapper;
        this.transformer = transformer;
    }

    private TradeBaseModel toScanTradeModel(CreateScanEntity createScanEntity) {
        return tradeModelMapper.transferScanModel(createScanEntity);
    }

    private TradeBaseModel toQueryTradeModel(OrderQueryEntity orderQueryEntity) {
        return tradeModelMapper.transfer(orderQueryEntity);

    }

    // status -1 (waiting for password) and -2 (waiting for result) are turned into errors so that retryWhen polls again
    public static Observable<TradeBaseModel> checkPendingOrder(TradeBaseModel model) {
        if (model.getOrderStatus() == -1 || model.getOrderStatus() == -2) {
            // The model travels inside the exception so that QueryOrderSubscriber.onError can
            // recover it after the retries give up.
            return Observable.error(new TradeException(model));
        } else {
            return Observable.just(model);
        }
    }

    /**
     * Handles any error, not only pending orders. Within 30 minutes (1,800,000 ms) of start, it
     * emits after a 2-second timer, which makes retryWhen run the query again. After that window
     * it rethrows. For example, an order that stays pending is retried at most about 900 times.
     */
    public static Observable<?> retryOrderQuery(final long start, final Throwable throwable) {
        final boolean retry = System.currentTimeMillis() - start < 30 * 60 * 1000;
        if (retry) {
            Timber.d("order query");
            return Observable.timer(2, TimeUnit.SECONDS);
        } else {
            // Passing the last error on lets QueryOrderSubscriber.onError still reach the pending
            // model when that error is a TradeException.
            return Observable.error(throwable);
        }
    }

    /**
     * Feeds every error from retryWhen into retryOrderQuery. start stays fixed, so the 30-minute
     * window covers the whole polling run and not each attempt.
     */
    public static Observable<?> retryOrderQueryWhen(final long start, Observable<? extends Throwable> observable) {
        return observable.flatMap((Func1<Throwable, Observable<?>>) throwable -> {
            return retryOrderQuery(start, throwable);
        });
    }

    /**
     * Receives only settled statuses, because checkPendingOrder turns -1 and -2 into errors, and
     * those errors are retried.
     */
    public class QueryOrderSubscriber extends DefaultSubscriber<TradeBaseModel> {

        public QueryOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(TradeBaseModel tradeModel) {
            super.onNext(tradeModel);
            // Status 0 counts as success; any other status that arrives here is final and is shown
            // as a failure.
            if (tradeModel.getOrderStatus() == 0) {
                Timber.d("order success");
                gotoPayResultSuccess(tradeModel);
                unsubscribe();
            } else {
                Timber.d("order fail");
                gotoPayResultFail(tradeModel);
                unsubscribe();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            scanView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Reached only after the retry window has run out, since every earlier error is
            // retried. The last pending model is reused when there is one, and its info text is
            // replaced with the timeout message.
            super.onError(e);
            TradeBaseModel model;
            if (e instanceof TradeException) {
                model = ((TradeException) e).getTradeModel();
            } else {
                model = new TradeBaseModel();
            }
            model.setOrderInfo(context.getString(R.string.qrcode_trade_timeout));
            gotoPayResultFail(model);
        }
    }

    /**
     * Handles the created order's first status: 0 shows success, -2 starts polling, -1 shows the
     * password prompt and starts polling, and anything else is a failure.
     */
    public class CreateOrderSubscriber extends DefaultSubscriber<TradeBaseModel> {

        public CreateOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(TradeBaseModel model) {
            super.onNext(model);
            Timber.v("created swipe order");
            // Starts the query timing event for every creation result; reportQueryOrderEnd ends
            // it, and only the result paths that are not pre-authorization call that method.
            NearStatistic.onSdkEventBegin(context, "scan_query_order");
            if (model.getOrderStatus() == 0) {
                Timber.v("create order and getmoney success");
                // Recording the order lets a back press close it while the payment is still open.
                currentModel = model;
                gotoPayResultSuccess(model);
            } else if (model.getOrderStatus() == -2) {
                Timber.v("create order and waiting result");
                currentModel = model;
                queryScanOrder(model.getOrderId());
            } else if (model.getOrderStatus() == -1) {
                currentModel = model;
                // The current loading is hidden before it is shown again, this time with the
                // password prompt text.
                scanView.hideLoading();
                scanView.showLoading(context.getString(R.string.wait_for_input_password));
                Timber.v("create order and waiting for input password");
                queryScanOrder(model.getOrderId());
            } else {
                // Origin response code 1251 reports an error result with code 1001 to the outside
                // trade result, passes 1001 to the outside trade queue's outQueue and closes the
                // page one second later; no error is shown here.
                if (!TextUtils.isEmpty(model.getOriginRespcd()) && ("1251").equals(model.getOriginRespcd())) {
                    OutSideTradeResultUtil.setErrorResult(false, 1001, model.getOrderInfo());
                    OutsideTradeRunQueue.getInstance().outQueue(1001);
                    scheduleClose();
                } else {
                    Timber.v("create order failed");
                    scanView.hideLoading();
                    // Uses a generic message when the order carries no info text.
                    if (TextUtils.isEmpty(model.getOrderInfo())) {
                        scanView.showError(context.getString(R.string.create_order_failed));
                    } else {
                        scanView.showError(model.getOrderInfo());
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Logs a fixed label followed by the amount converted back from unitPrice, then shows
            // the error's message on the page.
            super.onCustomError(e, "\u8f93\u5165\u91d1\u989d = " + MoneyUtil.convertFromUnitPrice(unitPrice, context));
            scanView.hideLoading();
            scanView.showError(e.getMessage());
        }

        @Override
        public void onFinally() {
            super.onFinally();
            // Ends the create-order event begun in createScanOrder, tagged with the local IP and
            // the pay type.
            HashMap<String, String> attributes = new HashMap<>(2);
            attributes.put("ip", NetUtil.getLocalIp());
            attributes.put("type", acquirePayModel.getPayType());
            NearStatistic.onSdkEventEnd(context, "scan_create_order", attributes);
        }
    }

    public class CloseOrderSubscriber extends DefaultSubscriber<ScanOrderCloseModel> {

        public CloseOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onFinally() {
            super.onFinally();
            // Clearing the order keeps a later back press from closing the same order a second
            // time.
            currentModel = null;
            scanView.hideLoading();
        }
    }

    private ScanOrderCloseModel toCloseScanModel(CloseScanEntity entity) {
        return closeModelMapper.transfer(entity);
    }

    /**
     * Polls the order: each response is mapped, pending statuses become errors, and retryWhen runs
     * the query again until the window measured from start, which is taken once here, runs out.
     */
    public final void queryScanOrder(String orderId) {
        ClientLogUtil.log("ScanPayPresenter  queryScanOrder");
        final long start = System.currentTimeMillis();
        addSubscription(payRepository.queryOrder(orderId)
                .map(this::toQueryTradeModel)
                .flatMap(tradeModel -> checkPendingOrder(tradeModel))
                .retryWhen(observable -> retryOrderQueryWhen(start, observable))
                .compose(transformer.transformer())
                .subscribe(new QueryOrderSubscriber(context)));
    }

    /**
     * Shows the guide on its own only when the scan model has a guide image and the key formed
     * from the pay type plus "scan" is unset or true. The key is then saved as false, so later
     * openings skip the guide.
     */
    public final void showGuideIfNeeded() {
        if (acquireScanModel.getGuideImageResId() != null
                && spManager.getBoolean(acquirePayModel.getPayType() + "scan", true)) {
            guideShowing = true;
            scanView.showGuide(acquireScanModel.getGuideImageResId());
            spManager.save(acquirePayModel.getPayType() + "scan", false);
        }
        // The look-guide button depends only on whether an image exists, not on the saved flag.
        scanView.showLookGuide(acquireScanModel.getGuideImageResId() != null);
    }

    public boolean backPressed() {
        ClientLogUtil.log("ScanPayPresenter  backPressed");
        // A back press while the guide is up only hides the guide and keeps the page open.
        if (guideShowing) {
            guideShowing = false;
            scanView.hideGuide();
            return true;
        } else {
            scanView.hideLoading();
            // The order is closed only if one was created and the scan model provides a cancel
            // business code; otherwise the page simply closes.
            if (currentModel != null && !TextUtils.isEmpty(currentModel.getOrderId())) {
                if (!TextUtils.isEmpty(acquireScanModel.getCancelOrderBusicd())) {
                    closeOrder(currentModel.getOrderId(), unitPrice, acquireScanModel.getCancelOrderBusicd(),
                            acquireScanModel.getCancelOrderBusinm());
                }
            }
            scanView.closePage();
            // Both branches return true, so every back press counts as handled.
            return true;
        }
    }

    public void changeToQrcodePay() {
        ClientLogUtil.log("ScanPayPresenter  changeToQrcodePay");
        scanView.changeQrcodePay(amount, acquirePayModel);
    }

    public void clickConfirmGuide() {
        guideShowing = false;
        scanView.hideGuide();
    }

    public void clickGuide() {
        guideShowing = true;
        scanView.showGuide(acquireScanModel.getGuideImageResId());
    }

    @Override
    public void create() {
        super.create();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Skipped when init never received a model. It stores 1 under the bare pay-type key, which
        // is separate from the guide key ending in "scan".
        if (acquirePayModel != null) {
            spManager.save(acquirePayModel.getPayType(), 1);
        }
    }

    /**
     * Needs setView first, because it calls scanView throughout. Each call resets the timeout and
     * the current order. With an empty amount or a null pay model, it shows a toast, closes the
     * page and returns before acquireScanModel is set, so no countdown starts.
     */
    public void init(String amount, AcquirePayModel acquirePayModel, String remark, int timeout) {
        ClientLogUtil.log("ScanPayPresenter  init");
        this.amount = amount;
        this.acquirePayModel = acquirePayModel;
        this.remark = remark;
        timeoutSeconds = 120;
        if (timeout > 0) {
            timeoutSeconds = timeout;
        }
        currentModel = null;

        if (TextUtils.isEmpty(amount) || acquirePayModel == null) {
            handleInitDataError();
            return;
        } else {
            acquireScanModel = acquirePayModel.getScanModel();
        }
        // The switch button is offered only when the pay model also has a QR code model.
        if (acquirePayModel.getQrcodeModel() != null) {
            scanView.setChangeBtnVisible(true);
        } else {
            scanView.setChangeBtnVisible(false);
        }
        scanView.setPayTip(acquireScanModel.getTipStr());
        scanView.initRender(amount, acquireScanModel.getPageTitle());
        scanView.initAnimation();
        showGuideIfNeeded();
        startCountDown();
    }

    /**
     * Ends the scan_query_order event that CreateOrderSubscriber starts, tagged with the local IP
     * and the pay type.
     */
    public final void reportQueryOrderEnd() {
        HashMap<String, String> attributes = new HashMap<>(2);
        attributes.put("ip", NetUtil.getLocalIp());
        attributes.put("type", acquirePayModel.getPayType());
        NearStatistic.onSdkEventEnd(context, "scan_query_order", attributes);

    }

    /**
     * Closes the page one second later through onDelayedClose; it runs after the timeout toast and
     * after the 1251 response.
     */
    public final void scheduleClose() {
        ClientLogUtil.log("ScanPayPresenter  closeDelay");
        addSubscription(Observable.just(new Object())
                .delay(1, TimeUnit.SECONDS)
                .compose(transformer.transformer())
                .subscribe(this::onDelayedClose));
    }

    private void onDelayedClose(Object o) {
        // The flag is cleared first so that backPressed takes its closing branch, which also
        // closes any open order, instead of only hiding the guide.
        guideShowing = false;
        backPressed();
    }

    public final void closeOrder(String orderId, String amount, String busicd, String businm) {
        ClientLogUtil.log("ScanPayPresenter  closeOrder");
        // Not tied to the page: closing the page destroys this presenter right after.
        payRepository.closeScanOrder(orderId, amount, busicd, businm)
                .map(this::toCloseScanModel)
                .compose(transformer.transformer())
                .subscribe(new CloseOrderSubscriber(context));
    }

    /**
     * Uses the amount saved by init, not a new one.
     */
    public void scanSuc(String code) {
        ClientLogUtil.log("ScanPayPresenter  scanSuc");
        createScanOrder(code, amount);
    }

    public void setView(ScanView view) {
        this.scanView = view;
    }

    public final void startCountDown() {
        scheduleTimeout();
    }

    /**
     * One-shot timer: after timeoutSeconds (120 by default) it shows a toast and schedules the
     * close. Errors and completion are ignored. Like the other requests, it is registered through
     * addSubscription.
     */
    public final void scheduleTimeout() {
        ClientLogUtil.log("ScanPayPresenter  closeTimeOut");
        addSubscription(Observable.timer(timeoutSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(transformer.transformer())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        ClientLogUtil.log("ScanPayPresenter  timeout  backPressed");
                        scanView.showToast(context.getString(R.string.payment_timeout_tip));
                        scheduleClose();
                    }
                }));
    }

    public final void createScanOrder(String code, String amount) {
        ClientLogUtil.log("ScanPayPresenter  createScanOrder");
        NearStatistic.onSdkEventBegin(context, "scan_create_order");

        // If the conversion fails, an error is shown and the method returns before any loading or
        // request, and unitPrice keeps its previous value.
        try {
            unitPrice = MoneyUtil.convertToUnitPrice(amount, context);
        } catch (Exception e) {
            NearLogger.log(e);
            scanView.showError(context.getString(R.string.data_error_please_retry));
            return;
        }

        scanView.showLoading(context.getString(R.string.trading_please_wait));
        // The request uses the scan model's create-order business codes and the remark from init.
        addSubscription(payRepository.createScanOrder(code, unitPrice,
                acquireScanModel.getCreateOrderBusicd(), acquireScanModel.getCreateOrderBusinm(),
                remark)
                .map(this::toScanTradeModel)
                .compose(transformer.transformer())
                .subscribe(new CreateOrderSubscriber(context)));
    }

    public final void gotoPayResultFail(TradeBaseModel model) {
        ClientLogUtil.log("ScanPayPresenter  gotoPayResultFail");
        scanView.hideLoading();
        // The result goes to the outside trade result before the page is chosen, whichever branch
        // follows.
        OutSideTradeResultUtil.setResultToECR(model);
        // 801801 / 801802 are the pre-authorization pay types
        if ("801801".equalsIgnoreCase(model.getPayTypeId())
                || "801802".equalsIgnoreCase(model.getPayTypeId())) {
            ResultFailModel failModel = new ResultFailModel();
            failModel.setPageTitle(context.getString(R.string.preauth_result));
            failModel.setErrorTitle(context.getString(R.string.preauth_frozen_failed));
            failModel.setErrorMsg(model.getOrderInfo());
            failModel.setBackText(context.getString(R.string.result_return_qrcode));
            interaction.startNearActivityForResult(
                    ResultFailActivity.getIntent(context, failModel),
                    IntentRequestCode.REQUEST_RESULT_FAIL);
        } else {
            // Only this branch, not the pre-authorization one, stamps unitPrice as the order money
            // and ends the query event.
            model.setOrderMoney(unitPrice);
            reportQueryOrderEnd();
            interaction.startNearActivityForResult(PayResultActivity.getIntent(context, model), IntentRequestCode.REQUEST_PAY_RESULT);
        }
        // The scan page closes after the result page has started, in both branches.
        scanView.closePage();
    }

    public final void gotoPayResultSuccess(TradeBaseModel model) {
        ClientLogUtil.log("ScanPayPresenter  gotoPayResultSuccess");
        scanView.hideLoading();
        // The order money is set before the result is passed on, so both pay-type branches carry
        // it.
        model.setOrderMoney(unitPrice);
        OutSideTradeResultUtil.setResultToECR(model);
        if ("801801".equalsIgnoreCase(model.getPayTypeId())
                || "801802".equalsIgnoreCase(model.getPayTypeId())) {
            // The pre-authorisation result answers the keypad, which opened this page for it
            // (request code 3); regular results use request code 2.
            interaction.startNearActivity(
                    PreAuthResultActivity.getIntent(context, context.getString(R.string.preauth_result), model, 1)
                            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        } else {
            reportQueryOrderEnd();
            interaction.startNearActivityForResult(PayResultActivity.getIntent(context, model), IntentRequestCode.REQUEST_PAY_RESULT);
        }
        scanView.closePage();
    }

    /**
     * Shows the data-error toast and closes the page; init calls this when its input is missing.
     */
    public final void handleInitDataError() {
        ClientLogUtil.log("ScanPayPresenter  handleInitDataError");
        scanView.showToast(context.getString(R.string.data_error_please_retry));
        scanView.closePage();
    }
}
