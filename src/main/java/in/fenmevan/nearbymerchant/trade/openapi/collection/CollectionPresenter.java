/*
 * Drives a payment collection page that takes an amount and a pay model from the launch bundle and
 * shows either a scan page, where a scanned code creates an order, or a QR page, where an order is
 * created and drawn as a QR code for the payer. Both paths end in pollSearchOrderResult, which
 * re-queries the order every 2 seconds while its status is -1 or -2, until a final status arrives
 * or queryTimeoutMillis has passed. A final result goes to onTradeCompleted, which reports it
 * outward and swaps in a result fragment; response code 1251 instead closes the activity with the
 * model after one second. setView must be called before init, because init and every page method
 * write to the view, and each page shown also starts a timer that closes the page after
 * defaultTimeOutSeconds plus one second.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.pay.CreateQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.CreateScanEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.OrderQueryEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.exceptions.trade.TradeException;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeResultUtil;
import in.fenmevan.nearbymerchant.outsidetrade.OutsideTradeRunQueue;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.fragment.PayResultFragment;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.model.AcquireQrcodeModel;
import in.fenmevan.nearbymerchant.trade.model.AcquireScanModel;
import in.fenmevan.nearbymerchant.trade.model.CreateOrderModel;
import in.fenmevan.nearbymerchant.trade.model.CreateOrderModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.model.TradeModelMapper;
import in.fenmevan.nearbymerchant.utils.CustomQRCode;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

import timber.log.Timber;

/**
 * State lives in public fields: init sets acquireAmount, outTradeNo, payModel and
 * defaultTimeOutSeconds, and the later page and order methods read them.
 */
public class CollectionPresenter extends BasePresenter {
    /**
     * Chooses the result screen in onTradeCompleted: true gives CollectionResultFragment and false
     * gives PayResultFragment. init reads it from the bundle with a default of true.
     */
    public boolean invokeFromThirdApp = true;
    public String outTradeNo;
    /**
     * Seconds before closeTimeOut closes the page. init resets it to 120 and replaces it only with
     * a positive bundle timeout, so 0 or a negative value keeps 120.
     */
    public int defaultTimeOutSeconds = 60 * 2;
    /**
     * Raw timeout from the bundle; Bundle.getInt yields 0 when the key is missing.
     */
    public int timeOutSeconds;
    /**
     * This field is static. Each page shown puts back the 30-minute value; a QR page with a
     * positive countdown then bounds its own polling by that countdown.
     */
    public static int queryTimeoutMillis = 30 * 60 * 1000;
    public PayDataRepository repository;
    public ExecutorTransformer transformer;
    public Context context;
    public CollectionView view;
    public SpManager spManager;
    public AcquirePayModel payModel;
    /**
     * Amount from the bundle, sent to both order calls as its decimal string (1500 becomes "1500")
     * and formatted for display by MoneyUtil. init rejects 0 and negative values.
     */
    public long acquireAmount;
    public TradeModelMapper tradeModelMapper;

    @Inject
    public CollectionPresenter(PayDataRepository repository, ExecutorTransformer transformer,
                        Context context, SpManager spManager, TradeModelMapper tradeModelMapper) {
        this.repository = repository;
        this.transformer = transformer;
        this.context = context;
        this.spManager = spManager;
        this.tradeModelMapper = tradeModelMapper;
    }

    /**
     * Reads the launch bundle and picks the first page. When the model has both scan and QR parts,
     * the mode last used for this pay type wins: a stored 1 (also the default when nothing is
     * stored) means scan, and any other value means QR. When only one part exists, the button for
     * switching to the missing mode is hidden. A null bundle, an amount of 0 or less, a null pay
     * model, or a model with neither part shows a toast and finishes the activity.
     */
    public void init(Bundle arguments) {
        ClientLogUtil.log("CollectionPresenter  init");
        outTradeNo = "";
        if (arguments == null) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
            return;
        }
        acquireAmount = arguments.getLong("acquire_amount");
        outTradeNo = arguments.getString("acquire_out_trade_no");
        arguments.getInt("acquire_camera_id", -1);
        payModel = arguments.getParcelable("acquire_pay_model");
        timeOutSeconds = arguments.getInt("acquire_time_out");
        defaultTimeOutSeconds = 60 * 2;
        if (timeOutSeconds > 0) {
            defaultTimeOutSeconds = timeOutSeconds;
        }
        if (acquireAmount > 0 && payModel != null) {
            invokeFromThirdApp = arguments.getBoolean("acquire_invoke_from_third_app", true);
            if (payModel.getScanModel() != null && payModel.getQrcodeModel() != null) {
                int lastPayType = spManager.getInt(payModel.getPayType(), 1);
                if (lastPayType == 1) {
                    showScanPayView();
                } else {
                    showQrcodePayView();
                }
            } else if (payModel.getScanModel() != null) {
                showScanPayView();
                view.hideChangeToQrcodePayBtn();
            } else if (payModel.getQrcodeModel() != null) {
                showQrcodePayView();
                view.hideChangeToScanPayBtn();
            } else {
                view.showToast("coming soon");
                interaction.finishActivity();
            }
        } else {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
        }
    }

    /**
     * Shown when creating a scan order fails. Cancel ends the activity with RESULT_CANCELED.
     * Confirm restarts the camera preview so another code can be scanned.
     */
    public final void showCreateOrderError(String errorMsg) {
        ClientLogUtil.log("CollectionPresenter  scanTradeError");
        interaction.showNormalDialog(errorMsg, new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onCancel() {
                interaction.setActivityResult(Activity.RESULT_CANCELED, null);
                interaction.finishActivity();
            }

            @Override
            public void onConfirm() {
                view.startPreview();
            }
        });
    }


    /**
     * Stores 1 as the last-used mode for this pay type, which init reads on the next launch. The
     * guide image appears at most once per pay type: the flag under payType + "scan" defaults to
     * true and is saved as false after the first showing.
     */
    public final void showScanPayView() {
        ClientLogUtil.log("CollectionPresenter  showScanPayView");
        spManager.save(payModel.getPayType(), 1);
        queryTimeoutMillis = 30 * 60 * 1000;
        final AcquireScanModel scanModel = payModel.getScanModel();
        view.setTitle(scanModel.getPageTitle());
        view.setScanAmt(MoneyUtil.getCurrencySymbol(context),
                MoneyUtil.convertFromUnitPrice(acquireAmount, context));
        view.setScanTip(scanModel.getTipStr());
        Uri guideImage = scanModel.getGuideImageResId();
        String spGuideKey = payModel.getPayType() + "scan";
        boolean showGuideImg = spManager.getBoolean(spGuideKey, true);
        if (guideImage != null && showGuideImg) {
            view.showScanPayGuide(guideImage);
            spManager.save(spGuideKey, false);
        }
        view.setScanPayViewVisible(true);
        scheduleTimeout();
    }

    /**
     * Stores 2 as the last-used mode. It then requests the QR order and starts the close timer, in
     * that order. The guide-image rule matches showScanPayView, using the key payType + "qrcode".
     */
    public final void showQrcodePayView() {
        ClientLogUtil.log("CollectionPresenter  showQrcodePayView");
        spManager.save(payModel.getPayType(), 2);
        final AcquireQrcodeModel qrcodeModel = payModel.getQrcodeModel();
        view.setTitle(qrcodeModel.getPageTitle());
        view.setQrcodeAmt(MoneyUtil.getCurrencySymbol(context),
                MoneyUtil.convertFromUnitPrice(acquireAmount, context));
        view.setQrcodeTip(qrcodeModel.getTipResId());
        queryTimeoutMillis = 30 * 60 * 1000;
        if (qrcodeModel.getCountDownTime() > 0) {
            // Countdown seconds become the poll deadline in milliseconds, e.g. 90 becomes 90000. A
            // zero or negative countdown keeps the 30-minute value.
            queryTimeoutMillis = qrcodeModel.getCountDownTime() * 1000;
        }
        Uri guideImage = qrcodeModel.getGuideImageResId();
        String spGuideKey = payModel.getPayType() + "qrcode";
        boolean showGuideImg = spManager.getBoolean(spGuideKey, true);
        if (guideImage != null && showGuideImg) {
            view.showQrcodePayGuide(guideImage);
            spManager.save(spGuideKey, false);
        }
        view.setQrcodePayViewVisible(true);
        loadQrcode();
        scheduleTimeout();
    }

    /**
     * Starts the page-close timer through closeTimeOut. Each call adds one more timer
     * subscription.
     */
    public final void scheduleTimeout() {
        closeTimeOut();
    }


    /**
     * Asks the host for the CAMERA permission under request code 2 and hands the outcome to
     * callback.
     */
    public void requestCameraPermission(final Interaction.RequestPermissionCallback callback) {
        ClientLogUtil.log("CollectionPresenter  requestCameraPermission");
        interaction.requestPermission(2, new String[]{Manifest.permission.CAMERA}, callback);
    }

    /**
     * Creates a scan order from the scanned code and branches on its status. Status 0 completes
     * the trade. Statuses -2 and -1 start polling, and -1 first swaps the loading text for the
     * password prompt. Response code 1251 reports error 1001 outward and closes after one second.
     * Any other status shows the retry dialog, with the order message or a default text.
     */
    public void scanSuccess(String scanType) {
        ClientLogUtil.log("CollectionPresenter  onSuccess");
        Timber.d("scan success result is %s", scanType);
        view.stopPreview();
        view.showLoading(context.getString(R.string.trading_please_wait));
        final AcquireScanModel scanModel = payModel.getScanModel();
        addSubscription(repository.createScanOrder(scanType,
                String.valueOf(acquireAmount), scanModel.getCreateOrderBusicd(), scanModel.getCreateOrderBusinm(), outTradeNo)
                .map(new Func1<CreateScanEntity, TradeBaseModel>() {
                    @Override
                    public TradeBaseModel call(CreateScanEntity createScanEntity) {
                        return transformScanEntity(createScanEntity);
                    }
                })
                .compose(transformer.<TradeBaseModel>transformer())
                .subscribe(new DefaultSubscriber<TradeBaseModel>(context) {

                    @Override
                    public void onNext(TradeBaseModel tradeBaseModel) {
                        super.onNext(tradeBaseModel);
                        if (tradeBaseModel.getOrderStatus() == 0) {
                            Timber.v("create order and getmoney success");
                            onTradeCompleted(tradeBaseModel);
                        } else if (tradeBaseModel.getOrderStatus() == -2) {
                            Timber.v("create order and waiting result");
                            pollSearchOrderResult(tradeBaseModel.getOrderId());
                        } else if (tradeBaseModel.getOrderStatus() == -1) {
                            view.hideLoading();
                            view.showLoading(context.getString(R.string.wait_for_input_password));
                            Timber.v("create order and waiting for input password");
                            pollSearchOrderResult(tradeBaseModel.getOrderId());
                        } else if (!TextUtils.isEmpty(tradeBaseModel.getOriginRespcd()) && "1251".equals(tradeBaseModel.getOriginRespcd())) {
                            // Records error 1001 with the order message before calling outQueue.
                            // closeDelay then returns the model to the caller as the activity
                            // result.
                            OutSideTradeResultUtil.setErrorResult(false, 1001, tradeBaseModel.getOrderInfo());
                            OutsideTradeRunQueue.getInstance().outQueue(1001);
                            closeDelay(tradeBaseModel);
                        } else {
                            Timber.v("create order failed");
                            view.hideLoading();
                            if (TextUtils.isEmpty(tradeBaseModel.getOrderInfo())) {
                                showCreateOrderError(context.getString(R.string.create_order_failed));
                            } else {
                                showCreateOrderError(tradeBaseModel.getOrderInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        // A failed request uses the same retry dialog and shows the exception
                        // message.
                        showCreateOrderError(e.getMessage());
                    }
                }));
    }

    /**
     * The dialog offers only an OK button, which ends the activity as cancelled; this path has no
     * retry.
     */
    public void onCameraPermissionDeny() {
        ClientLogUtil.log("CollectionPresenter  onCameraPermissionDeny");
        interaction.showSingleBtnDialog(
                context.getString(R.string.app_name),
                context.getString(R.string.camera_no_permission),
                context.getString(R.string.text_ok),
                () -> finishWithCancel());
    }

    private void finishWithCancel() {
        interaction.setActivityResult(Activity.RESULT_CANCELED, null);
        interaction.finishActivity();
    }

    public void setView(CollectionView view) {
        this.view = view;
    }

    public void showQrcodeGuide() {
        view.showQrcodePayGuide(payModel.getQrcodeModel().getGuideImageResId());
    }

    public void showScanGuide() {
        view.showScanPayGuide(payModel.getScanModel().getGuideImageResId());
    }

    /**
     * Calls the base class destroy, builds the QR page, then hides the scan page. The QR page
     * starts a fresh order, poll and close timer.
     */
    public void switchToQrcodePay() {
        super.destroy();
        showQrcodePayView();
        view.setScanPayViewVisible(false);
    }

    /**
     * Mirror of switchToQrcodePay: base destroy, build the scan page, hide the QR page. The scan
     * page creates no order until a code is scanned.
     */
    public void switchToScanPay() {
        super.destroy();
        showScanPayView();
        view.setQrcodePayViewVisible(false);
    }

    public void closePage() {
        ClientLogUtil.log("CollectionPresenter  closePage");
        interaction.setActivityResult(Activity.RESULT_CANCELED, null);
        interaction.finishActivity();
    }

    /**
     * Emits one item after a 1-second delay and then closes the page as cancelled, so the close
     * comes one second after the toast shown by closeTimeOut.
     */
    public void timeoutCancel() {
        ClientLogUtil.log("CollectionPresenter  timeoutCancel");
        addSubscription(Observable
                .just(new Object())
                .delay(1, TimeUnit.SECONDS)
                .compose(transformer.<Object>transformer())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        onTimeoutClose(o);
                    }
                }));
    }

    private void onTimeoutClose(Object o) {
        closePage();
    }

    /**
     * Creates the QR order and turns it into a QR bitmap. For pay type payme, in any letter case,
     * the center icon is the logo URL returned with the order, so the icon is loaded only after
     * the order arrives. For other types, zip fetches the order and the configured icon together
     * and waits for one item from each. In both cases the QR is drawn and shown, polling uses the
     * order's syssn, and a countdown starts only for a positive countdown time.
     */
    public void loadQrcode() {
        ClientLogUtil.log("CollectionPresenter  loadQrcode");
        // Loading is on, and the error and QR views are off, until the request settles; onFinally
        // below turns loading off again.
        view.setQrcodeLoadingVisible(true);
        view.setQrcodeLoadErrorVisible(false);
        view.setQrcodeVisible(false);
        final AcquireQrcodeModel qrcodeModel = payModel.getQrcodeModel();
        // Built in both branches but subscribed only in the zip branch.
        Observable<Bitmap> iconObservable = repository.getIconBitmap(qrcodeModel.getQrcodeIconResId());
        Observable<CreateQrcodeEntity> createOrderObservable = repository.createQrcodeOrder(
                String.valueOf(acquireAmount),
                qrcodeModel.getCreateOrderBusicd(),
                qrcodeModel.getCreateOrderBusinm(),
                outTradeNo);

        Observable<CreateOrderModel> finalObservable;
        if ("payme".equalsIgnoreCase(payModel.getPayType())) {
            finalObservable = createOrderObservable.flatMap(new Func1<CreateQrcodeEntity, Observable<CreateOrderModel>>() {
                @Override
                public Observable<CreateOrderModel> call(CreateQrcodeEntity entity) {
                    return loadPayMeIcon(entity);
                }
            });
        } else {
            finalObservable = Observable
                    .zip(createOrderObservable, iconObservable, new Func2<CreateQrcodeEntity, Bitmap, CreateOrderModel>() {
                        @Override
                        public CreateOrderModel call(CreateQrcodeEntity entity, Bitmap icon) {
                            return buildCreateOrderModel(entity, icon);
                        }
                    });
        }



        addSubscription(finalObservable
                .map(new Func1<CreateOrderModel, CreateOrderModel>() {
                    @Override
                    public CreateOrderModel call(CreateOrderModel createOrderModel) {
                        return drawQrcodeBitmap(qrcodeModel, createOrderModel);
                    }
                })
                .compose(transformer.<CreateOrderModel>transformer())
                .subscribe(new DefaultSubscriber<CreateOrderModel>(context) {

                    @Override
                    public void onNext(CreateOrderModel createOrderModel) {
                        super.onNext(createOrderModel);
                        view.setQrcodeLoadErrorVisible(false);
                        view.setQrcodeVisible(true);
                        view.showQrcode(createOrderModel.getBitmap());
                        pollSearchOrderResult(createOrderModel.getSyssn());
                        // The countdown display and the poll deadline share countDownTime:
                        // showQrcodePayView already set queryTimeoutMillis to this value in
                        // milliseconds.
                        if (qrcodeModel.getCountDownTime() > 0) {
                            startCountDown(qrcodeModel.getCountDownTime());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setQrcodeLoadErrorVisible(true);
                        view.showError(e.getMessage());
                        // Only a NearNetWorkException with error code 1251 closes the page; other
                        // errors leave the error view on screen. The synthetic model carries
                        // status -3 and the exception message so that closeDelay has a result to
                        // return.
                        if (e instanceof NearNetWorkException) {
                            String code = ((NearNetWorkException) e).getErrorCode();
                            if (!TextUtils.isEmpty(code) && "1251".equals(code)) {
                                ClientLogUtil.log("CollectionPresenter  1251");
                                OutSideTradeResultUtil.setErrorResult(false, 1001, e.getMessage());
                                OutsideTradeRunQueue.getInstance().outQueue(1001);
                                TradeBaseModel model = new TradeBaseModel();
                                model.setOrderStatus(-3);
                                model.setOrderInfo(e.getMessage());
                                closeDelay(model);
                            }

                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.setQrcodeLoadingVisible(false);
                    }
                }));
    }
    /**
     * Emits count values one second apart, the first one at once. interval yields 0 to count-1,
     * and count - n maps them to count down to 1; for example, count 3 shows 3, 2, 1. take(count)
     * ends the stream after the last value, so 0 is never shown.
     */
    public final void startCountDown(final int count) {
        ClientLogUtil.log("CollectionPresenter  startCountDown");
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return count - aLong;
                    }
                })
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return aLong.intValue();
                    }
                })
                .compose(transformer.<Integer>transformer())
                .subscribe(new DefaultSubscriber<Integer>(context) {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        if (integer >= 0) {
                            view.setQRCodeCountDownTime(integer);
                        }

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));

    }

    /**
     * Draws a square QR at 70% of the screen width (1080 px gives 756 px). It uses the fetched
     * icon as the center image, with the pay model's color, corner image and point styles. The
     * finished QR replaces the icon bitmap in the model, and onNext shows it. Any exception is
     * rethrown through Exceptions.propagate, so the stream fails and onError shows the error view.
     */
    private CreateOrderModel drawQrcodeBitmap(AcquireQrcodeModel qrcodeModel, CreateOrderModel createOrderModel) {
        try {
            int width = ScreenUtil.getScreenWidth(context) * 7 / 10;
            Bitmap bitmap = new CustomQRCode.Builder()
                    .setCenterImage(createOrderModel.getBitmap())
                    .setColor(qrcodeModel.getQrCodeColor())
                    .setContent(createOrderModel.getQrcodeUrl())
                    .setSize(width, width)
                    .setBottomRightImage(qrcodeModel.getRightBottomImg())
                    .setMargin(0)
                    .setLocationPointStyle(qrcodeModel.getLocationPointDrawStyle())
                    .setPointStyle(qrcodeModel.getPointDrawStyle())
                    .build();
            createOrderModel.setBitmap(bitmap);
            return createOrderModel;
        } catch (Exception e) {
            e.printStackTrace();
            throw Exceptions.propagate(e);
        }
    }


    /**
     * Used by both the zip and payme branches of loadQrcode to pair the order response with its
     * icon bitmap.
     */
    public static CreateOrderModel buildCreateOrderModel(CreateQrcodeEntity entity, Bitmap bitmap) {
        return CreateOrderModelMapper.transfer(entity, bitmap);
    }

    /**
     * Loads the logo named in the order response. A null logo becomes an empty Uri, and
     * getIconBitmap decides how that is handled.
     */
    private Observable<CreateOrderModel> loadPayMeIcon(final CreateQrcodeEntity entity) {
        String logo = entity.getPayMeLogo();
        return repository
                .getIconBitmap(Uri.parse(logo == null ? "" : logo))
                .map(new Func1<Bitmap, CreateOrderModel>() {
                    @Override
                    public CreateOrderModel call(Bitmap bitmap) {
                        return buildCreateOrderModel(entity, bitmap);
                    }
                });
    }
    /**
     * Every finished trade passes through here: a final status from the scan order, from polling,
     * or a pending order at the poll deadline. The model goes to OutSideTradeResultUtil,
     * outQueue(1001) is called on the run queue, and a result fragment replaces the page.
     */
    public final void onTradeCompleted(TradeBaseModel tradeBaseModel) {
        ClientLogUtil.log("CollectionPresenter  onTradeCompleted");
        OutSideTradeResultUtil.setResultToECR(tradeBaseModel);
        OutsideTradeRunQueue.getInstance().outQueue(1001);
        if (invokeFromThirdApp) {
            interaction.changeFragment(CollectionResultFragment.newInstance(tradeBaseModel));
        } else {
            interaction.changeFragment(PayResultFragment.createFragment(tradeBaseModel));
        }
    }

    /**
     * Queries the order, and checkOrderStatus turns statuses -1 and -2 into a TradeException.
     * retryWhen then queries again after 2 seconds, until a final status arrives or
     * queryTimeoutMillis has passed since start. Example: with a 90-second countdown the deadline
     * is 90000 ms; a failure at 89 s waits 2 s and queries again, while a failure at 90 s or later
     * ends the stream. Network errors are retried the same way, because retryQueryOrder does not
     * check the error type.
     */
    public final void pollSearchOrderResult(String syssn) {
        ClientLogUtil.log("CollectionPresenter  pollSearchOrderResult");
        // Captured once, so the deadline counts from the first query and not from each retry.
        final long start = System.currentTimeMillis();
        addSubscription(repository
                .queryOrder(syssn)
                .map(new Func1<OrderQueryEntity, TradeBaseModel>() {
                    @Override
                    public TradeBaseModel call(OrderQueryEntity orderQueryEntity) {
                        return transformQueryEntity(orderQueryEntity);
                    }
                })
                .flatMap(new Func1<TradeBaseModel, Observable<TradeBaseModel>>() {
                    @Override
                    public Observable<TradeBaseModel> call(TradeBaseModel tradeBaseModel) {
                        return checkOrderStatus(tradeBaseModel);
                    }
                })
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        return retryWhenMainLoopClosed(start, observable);
                    }
                })
                .compose(transformer.<TradeBaseModel>transformer())
                .subscribe(new DefaultSubscriber<TradeBaseModel>(context) {

                    @Override
                    public void onNext(TradeBaseModel result) {
                        super.onNext(result);
                        onTradeCompleted(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A TradeException here means the order was still pending at the deadline.
                        // Its last model is completed with the timeout text instead of being
                        // treated as a failure.
                        if (e instanceof TradeException) {
                            TradeException exception = (TradeException) e;
                            TradeBaseModel tradeBaseModel = exception.getTradeModel();
                            tradeBaseModel.setOrderInfo(context.getString(R.string.qrcode_trade_timeout));
                            onTradeCompleted(tradeBaseModel);
                        } else {
                            view.showError(e.getMessage());
                            interaction.setActivityResult(Activity.RESULT_OK, new Intent());
                            interaction.finishActivity();
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        unsubscribe();
                    }
                }));

    }

    /**
     * Adapts the error notifications for retryWhen. Each error becomes either a 2-second timer,
     * whose emission resubscribes to the query, or an error, which ends retrying.
     */
    public static Observable retryWhenMainLoopClosed(final long start, Observable<? extends Throwable> observable) {
        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        return retryQueryOrder(start, throwable);
                    }
                });
    }

    /**
     * Reads the static queryTimeoutMillis on every retry, so a poll that is still running sees any
     * later change to it.
     */
    public static Observable retryQueryOrder(long start, Throwable throwable) {
        if (System.currentTimeMillis() - start < queryTimeoutMillis) {
            Timber.d("order query");
            return Observable.timer(2, TimeUnit.SECONDS);
        } else {
            return Observable.error(throwable);
        }
    }

    private TradeBaseModel transformQueryEntity(OrderQueryEntity entity) {
        return tradeModelMapper.transfer(entity);
    }

    /**
     * Statuses -1 and -2 mean the order is still waiting. Every other status, including failures,
     * is final and passes through unchanged.
     */
    public static Observable<TradeBaseModel> checkOrderStatus(TradeBaseModel tradeReqResp) {
        if (tradeReqResp.getOrderStatus() != -1
                && tradeReqResp.getOrderStatus() != -2) {
            return Observable.just(tradeReqResp);
        } else {
            return Observable.error(new TradeException(tradeReqResp));
        }
    }

    private TradeBaseModel transformScanEntity(CreateScanEntity entity) {
        return tradeModelMapper.transferScanModel(entity);
    }


    /**
     * Waits defaultTimeOutSeconds, shows the timeout toast, then has timeoutCancel close the page
     * one second later; with the default of 120, the page closes about 121 seconds after it was
     * shown. Errors and completion are ignored.
     */
    public final void closeTimeOut() {
        ClientLogUtil.log("CollectionPresenter  closeTimeOut");
        addSubscription(Observable.timer(defaultTimeOutSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(transformer.<Long>transformer())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        ClientLogUtil.log("CollectionPresenter  timeout  closePage");
                        view.showToast(context.getString(R.string.payment_timeout_tip));
                        timeoutCancel();

                    }
                }));
    }


    /**
     * Returns model to the caller one second after this call, with RESULT_OK and model under the
     * extra key collection_result.
     */
    public final void closeDelay(final TradeBaseModel model) {
        ClientLogUtil.log("CollectionPresenter  closeDelay");
        addSubscription(Observable.just(model)
                .delay(1, TimeUnit.SECONDS)
                .compose(transformer.<TradeBaseModel>transformer())
                .subscribe(new Action1<TradeBaseModel>() {


                    @Override
                    public void call(TradeBaseModel tradeBaseModel) {
                        closeWithResult(model, tradeBaseModel);
                    }
                }));
    }

    /**
     * Both parameters are the same object, because closeDelay emits model itself. Intent.putExtra
     * accepts TradeBaseModel, so it is Parcelable or Serializable.
     */
    private void closeWithResult(TradeBaseModel model, TradeBaseModel tradeBaseModel) {
        Intent data = new Intent();
        data.putExtra("collection_result", model);
        interaction.setActivityResult(Activity.RESULT_OK, data);
        interaction.finishActivity();
    }
}
