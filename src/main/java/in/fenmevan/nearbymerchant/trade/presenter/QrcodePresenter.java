/*
 * Runs a QR-code payment screen. init checks the amount and pay model, renders the page, shows the
 * usage guide once per pay type, creates the order and starts a payment timeout. Once the order
 * exists, its serial is stored in orderSn, the QR bitmap is drawn and the order is polled every 2
 * seconds while its status is -1 or -2, for up to 30 minutes. The final status opens a success or
 * failure page, chosen separately for pre-authorisation pay type ids. setView and setQrcodeWidth
 * must run before init.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.WriterException;
import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.NetUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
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
import in.fenmevan.nearbymerchant.trade.model.AcquireQrcodeModel;
import in.fenmevan.nearbymerchant.trade.model.CancelOrderModel;
import in.fenmevan.nearbymerchant.trade.model.CancelOrderModelMapper;
import in.fenmevan.nearbymerchant.trade.model.CreateOrderModel;
import in.fenmevan.nearbymerchant.trade.model.CreateOrderModelMapper;
import in.fenmevan.nearbymerchant.trade.model.ResultFailModel;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.model.TradeModelMapper;
import in.fenmevan.nearbymerchant.trade.view.QrcodeView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.QrcodeUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * 直接展示二维码
 */

public class QrcodePresenter extends BasePresenter {

  /**
   * Seconds to wait between a failed order query and the next one.
   */
  private static final long DELAY_RETRY_TIME = 2;
  // 订单查询的最长时间（30 分钟）
  private static final long QUERY_TIMEOUT_MILLS = 60 * 30 * 1000L;
  /**
   * Suffix appended to the pay type to form the preference key of the once-only guide flag.
   */
  private static final String QRCODE = "qrcode";
  public Context context;
  public PayDataRepository payDataRepository;
  public TradeModelMapper tradeModelMapper;
  public QrcodeView view;
  public String amount = "";
  public AcquirePayModel payModel;
  public boolean isGuideShowing;
  /**
   * Replaced in init by any positive timeout passed in; zero or a negative value keeps 120.
   */
  public int timeoutSeconds = 120;
  public AcquireQrcodeModel qrcodeModel;
  /**
   * Serial of the created order; empty until CreateOrderSubscriber.onNext sets it, and both
   * polling and cancelling are skipped while it is empty.
   */
  public String orderSn;
  public ExecutorTransformer transformer;
  public int qrcodeWidth;
  public int qrcodeHeight;
  public SpManager spManager;
  public int qrcodeMargin;
  /**
   * Held softly so the QR bitmap can be reclaimed under memory pressure; showQrcode rebuilds it
   * when the reference is cleared or the bitmap recycled.
   */
  public SoftReference<Bitmap> qrcodeBitmap;
  public String remark;
  public String unitPrice;

  @Inject
  public QrcodePresenter(Context context,
      PayDataRepository payDataRepository, TradeModelMapper tradeModelMapper,
      ExecutorTransformer transformer) {
    this.context = context;
    this.payDataRepository = payDataRepository;
    this.tradeModelMapper = tradeModelMapper;
    this.transformer = transformer;
    spManager = new SpManager(context);
  }

  /**
   * Statuses -1 and -2 become an error carrying the model, which sends the query into retryWhen;
   * any other status passes through to TradeResultSubscriber.onNext.
   */
  public static Observable checkOrderStatus(TradeBaseModel tradeBaseModel) {
    if (tradeBaseModel.getOrderStatus() == -1 || tradeBaseModel.getOrderStatus() == -2) {
      return Observable.error(new TradeException(tradeBaseModel));
    } else {
      return Observable.just(tradeBaseModel);
    }
  }

  public static Observable orderQueryRetryWhen(final long startTime,
      Observable<? extends Throwable> observable) {
    // Every error, whether from a pending status or a failed request, becomes a 2-second timer
    // whose emission resubscribes the query. Once 30 minutes have passed since startTime, the
    // error is passed on instead. For example, an error 29 minutes in is retried, while one 31
    // minutes in reaches TradeResultSubscriber.onError.
    return observable.flatMap(new Func1<Throwable, Observable<?>>() {
      @Override
      public Observable<?> call(final Throwable throwable) {
        boolean inTime = (System.currentTimeMillis() - startTime) < QUERY_TIMEOUT_MILLS;
        if (inTime) {
          Timber.d("order query");
          return Observable.timer(DELAY_RETRY_TIME, TimeUnit.SECONDS);
        } else {
          return Observable.error(throwable);
        }
      }
    });
  }

  public void setView(QrcodeView view) {
    this.view = view;
  }

  public void setQrcodeWidth(int qrcodeWidth, int qrcodeHeight, int qrcodeMargin) {
    this.qrcodeWidth = qrcodeWidth;
    this.qrcodeHeight = qrcodeHeight;
    this.qrcodeMargin = qrcodeMargin;
  }

  public void init(String amt, AcquirePayModel model, String remarkValue, int timeOut) {
    ClientLogUtil.log("QrcodePresenter  init");
    amount = amt;
    payModel = model;
    remark = remarkValue;
    // Reset first so a custom timeout from an earlier init does not carry over.
    timeoutSeconds = 120;
    if (timeOut > 0) {
      timeoutSeconds = timeOut;
    }

    // Cleared so an order from an earlier init is neither polled nor cancelled.
    orderSn = "";
    if (TextUtils.isEmpty(amt) || model == null) {
      showDataError();
      return;
    }

    qrcodeModel = model.getQrcodeModel();

    // The change button, whose click switches to scan payment through clickChangePage, is shown
    // only when the pay model also carries a scan model.
    if (null != model.getScanModel()) {
      view.setChangeBtnVisible(true);
    } else {
      view.setChangeBtnVisible(false);
    }

    view.renderHeader(qrcodeModel.getPageTitle());
    view.initRender(qrcodeModel.getTipResId(), qrcodeModel.getGuideImageResId(), amount);
    view.showBankIcon(qrcodeModel.getBankIcons());
    showGuideIfNeeded();
    loadQrcode(amt);
    startCountDown();
  }

  public final void showGuideIfNeeded() {
    // The flag defaults to true, so the guide opens by itself the first time for each pay type
    // that has a guide image, and the stored false keeps it closed afterwards. The look-guide
    // button depends only on the image.
    if (spManager.getBoolean(payModel.getPayType() + QRCODE, true)
        && null != qrcodeModel.getGuideImageResId()) {
      isGuideShowing = true;
      spManager.save(payModel.getPayType() + QRCODE, false);
      view.showGuideLayout();
    }
    view.showLookGuide(qrcodeModel.getGuideImageResId() != null);
  }

  public final void startCountDown() {
    scheduleTimeout();
  }

  public final void showDataError() {
    view.showToast(context.getString(R.string.data_error_please_retry));
    view.closePage();
  }

  public final void loadQrcode(String amt) {
    ClientLogUtil.log("QrcodePresenter  loadQrcode");
    NearStatistic.onSdkEventBegin(context, "qrcode_create_order");
    view.showQrCodeLoading();
    try {
      // A failed conversion and an empty result are handled alike: an error is shown and the page
      // closes before any order is created.
      unitPrice = MoneyUtil.convertToUnitPrice(amt, context);
    } catch (Exception ex) {
      ex.printStackTrace();
      unitPrice = null;
    }
    if (TextUtils.isEmpty(unitPrice)) {
      view.showError(context.getString(R.string.pay_err_please_try));
      view.closePage();
      return;
    }

    Observable<Bitmap> logoBitmap = payDataRepository.getIconBitmap(
        qrcodeModel.getQrcodeIconResId());

    // zip waits for both the created order and the logo bitmap, and
    // CreateOrderModelMapper.transfer merges them, so a failure of either fails the whole load
    // into CreateOrderSubscriber.onError.
    Observable<CreateOrderModel> orderModelObservable = Observable.zip(
        payDataRepository.createQrcodeOrder(unitPrice, qrcodeModel.getCreateOrderBusicd(),
            qrcodeModel.getCreateOrderBusinm(), remark), logoBitmap,
        CreateOrderModelMapper::transfer);

    addSubscription(orderModelObservable
        .compose(transformer.transformer())
        .subscribe(new CreateOrderSubscriber(context)));
  }

  public final void reportQueryOrderEnd() {
    HashMap<String, String> params = new HashMap<>(2);
    params.put("ip", NetUtil.getLocalIp());
    // Closes the query-order event begun in searchTradeResult, tagged with the local IP and pay
    // type.
    params.put("type", payModel.getPayType());
    NearStatistic.onSdkEventEnd(context, "qrcode_query_order", params);
  }

  public final void gotoFailResult(TradeBaseModel model) {
    ClientLogUtil.log("QrcodePresenter  gotoPayResultFail");
    OutSideTradeResultUtil.setResultToECR(model);

    // Pay type ids 801801 and 801802, compared ignoring case, get a pre-authorisation failure
    // page; all other ids close the query-order event first and get the general pay result page.
    if ("801801".equalsIgnoreCase(model.getPayTypeId())
        || "801802".equalsIgnoreCase(model.getPayTypeId())) {
      ResultFailModel failModel = new ResultFailModel();
      failModel.setPageTitle(context.getString(R.string.preauth_result));
      failModel.setErrorTitle(context.getString(R.string.preauth_frozen_failed));
      failModel.setErrorMsg(model.getOrderInfo());
      failModel.setBackText(context.getString(R.string.result_return_qrcode));
      interaction.startNearActivityForResult(ResultFailActivity.getIntent(context, failModel), IntentRequestCode.REQUEST_RESULT_FAIL);
    } else {
      reportQueryOrderEnd();
      interaction.startNearActivityForResult(PayResultActivity.getIntent(context, model), IntentRequestCode.REQUEST_PAY_RESULT);
    }

    view.closePage();
  }

  private void onDelayedClose(Object object) {
    // Cleared first so clickBack closes the page instead of only hiding the guide.
    isGuideShowing = false;
    clickBack();
  }

  public final void showQrcode(CreateOrderModel createOrderModel) {
    ClientLogUtil.log("QrcodePresenter  showQrcode");
    view.hideQrCodeRetry();
    String url = createOrderModel.getQrcodeUrl();
    // An empty URL returns with neither a QR code nor the retry button, since the retry was hidden
    // just above.
    if (url == null || "".equals(url) || url.length() < 1) {
      return;
    }
    try {
      view.hideQrCodeLoading();
      Bitmap bitmap = createOrderModel.getBitmap();
      // A new bitmap is built only when none is held or it was cleared or recycled; otherwise the
      // held one is shown again.
      if (qrcodeBitmap == null || qrcodeBitmap.get() == null || qrcodeBitmap.get().isRecycled()) {
        qrcodeBitmap = new SoftReference<>(QrcodeUtil.createBitmap(qrcodeWidth, qrcodeHeight,
            url, 3, bitmap, qrcodeMargin));
      }
      view.showQrCodeWithBitmap(qrcodeBitmap.get());
    } catch (WriterException e) {
      // If encoding the URL fails, the retry button lets reloadQrcode start over with the same
      // amount.
      view.hideQrCodeLoading();
      view.showQrCodeRetry();
    }
  }

  public void showError(String msg) {
    view.hideLoading();
    view.showError(msg);
    view.showQrCodeRetry();
  }

  /**
   * Called from clickBack with unitPrice as text; its result only hides the loading view through
   * CancelOrderSubscriber.
   */
  public final void closeOrder(String amount) {
    ClientLogUtil.log("QrcodePresenter  closeOrder");
    // Cancels the order whose number is stored in orderSn. Not tied to the page: closing the page
    // destroys this presenter right after.
    payDataRepository
        .closeQrcodeOrder(orderSn, amount, qrcodeModel.getCancelOrderBusicd(),
            qrcodeModel.getCancelOrderBusinm())
        .map(CancelOrderModelMapper::transfer)
        .compose(transformer.transformer())
        .subscribe(new CancelOrderSubscriber(context));
  }

  public final void scheduleClose() {
    ClientLogUtil.log("QrcodePresenter  closeDelay");
    // Closes through onDelayedClose one second later, leaving a one-second gap after any toast or
    // error just shown.
    addSubscription(Observable.just(new Object())
        .delay(1, TimeUnit.SECONDS)
        .compose(transformer.transformer())
        .subscribe(this::onDelayedClose));
  }

  public final void scheduleTimeout() {
    ClientLogUtil.log("ScanPayPresenter  closeTimeOut");
    // Fires once after timeoutSeconds (with the default, 120 seconds after init), shows the
    // timeout toast and closes one second later through scheduleClose; errors are ignored.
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
            ClientLogUtil.log("QrcodePresenter  timeout  clickBack");
            view.showToast(context.getString(R.string.payment_timeout_tip));
            scheduleClose();
          }
        }));
  }

  public void clickChangePage() {
    ClientLogUtil.log("QrcodePresenter  clickChangePage");
    view.changeToScanPayType(amount, payModel);
  }

  /**
   * 点击后退
   */
  public boolean clickBack() {
    ClientLogUtil.log("QrcodePresenter  clickBack");
    // With the guide open, a call only hides it; a later call leaves the page.
    if (isGuideShowing) {
      isGuideShowing = false;
      view.hideGuideLayout();
    } else {
      // The order is cancelled only if one was created and the QR model supplies a cancel business
      // code.
      if (!TextUtils.isEmpty(orderSn) && !TextUtils.isEmpty(qrcodeModel.getCancelOrderBusicd())) {
        closeOrder(String.valueOf(unitPrice));
      }
      view.closePage();
    }
    // Always true, so the caller treats the back action as handled.
    return true;
  }

  public void clickShowGuide() {
    isGuideShowing = true;
    if (null != qrcodeModel.getGuideImageResId()) {
      view.showGuideLayout();
    }
  }

  public void clickConfirmGuide() {
    isGuideShowing = false;
    view.hideGuideLayout();
  }

  @Override
  public void destroy() {
    super.destroy();
    ClientLogUtil.log("QrcodePresenter  destroy");
    if (payModel != null) {
      // Stores 2 under the bare pay type key, which is separate from the guide key that adds the
      // qrcode suffix.
      spManager.save(payModel.getPayType(), 2);
    }
    if (qrcodeBitmap != null) {
      qrcodeBitmap.clear();
    }
  }

  public void reloadQrcode() {
    ClientLogUtil.log("QrcodePresenter  reloadQrcode");
    loadQrcode(amount);
  }

  public final void searchTradeResult() {

    ClientLogUtil.log("QrcodePresenter  searchTradeResult");

    if (TextUtils.isEmpty(orderSn)) {
      return;
    }

    NearStatistic.onSdkEventBegin(context, "qrcode_query_order");

    // 状态为 -1 或 -2 时每 2 秒重新查询，最长 30 分钟
    long startTime = System.currentTimeMillis();
    // startTime is fixed before the first query, so retries do not extend the 30-minute window.
    addSubscription(payDataRepository.queryOrder(orderSn)
            .map(this::toTradeModel)
            .flatMap(QrcodePresenter::checkOrderStatus)
            .retryWhen(
                new Func1<Observable<? extends Throwable>, Observable<?>>() {
                  @Override
                  public Observable<?> call(Observable<? extends Throwable> observable) {
                    // 查询超时
                    return QrcodePresenter.orderQueryRetryWhen(startTime, observable);
                  }
                })
            .compose(transformer.transformer())
            .subscribe(new TradeResultSubscriber(context)));
  }

  /**
   * Maps the raw query response to the trade model that checkOrderStatus examines.
   */
  private TradeBaseModel toTradeModel(OrderQueryEntity orderQueryEntity) {
    return tradeModelMapper.transfer(orderQueryEntity);
  }

  public final void gotoSuccessResult(TradeBaseModel model) {
    ClientLogUtil.log("QrcodePresenter  gotoPayResultSuccess");

    OutSideTradeResultUtil.setResultToECR(model);

    // The pre-authorisation ids open the pre-auth result page instead of the pay result page and
    // skip the query-order end event.
    if ("801801".equalsIgnoreCase(model.getPayTypeId())
        || "801802".equalsIgnoreCase(model.getPayTypeId())) {
      // The result answers the keypad, which opened this page for it (request code 3).
      interaction.startNearActivity(
          PreAuthResultActivity.getIntent(context, context.getString(R.string.preauth_result), model,
              1).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
    } else {
      reportQueryOrderEnd();
      interaction
          .startNearActivityForResult(PayResultActivity.getIntent(context, model), IntentRequestCode.REQUEST_PAY_RESULT);
    }

    view.closePage();
  }

  /**
   * 取消订单
   */
  public class CancelOrderSubscriber extends DefaultSubscriber<CancelOrderModel> {

    public CancelOrderSubscriber(Context context) {
      super(context);
    }

    /**
     * Hides the loading view once the cancel request ends.
     */
    @Override
    public void onFinally() {
      super.onFinally();
      view.hideLoading();
    }
  }

  public class CreateOrderSubscriber extends DefaultSubscriber<CreateOrderModel> {

    public CreateOrderSubscriber(Context context) {
      super(context);
    }

    /**
     * Any failure shows its message with a retry button. Only a network error with code 1251 also
     * records error 1001 as the outside trade result, removes 1001 from the outside trade queue
     * and closes the page a second later.
     */
    @Override
    public void onError(Throwable e) {
      super.onError(e);
      showError(e.getMessage());

      if (e instanceof NearNetWorkException) {
        String errCode = ((NearNetWorkException) e).getErrorCode();
        if (!TextUtils.isEmpty(errCode)) {
          if ("1251".equals(errCode)) {
            OutSideTradeResultUtil.setErrorResult(false, 1001, e.getMessage());
            OutsideTradeRunQueue.getInstance().outQueue(1001);
            scheduleClose();
          }
        }
      }
    }

    @Override
    public void onNext(CreateOrderModel model) {
      super.onNext(model);
      // Stored before searchTradeResult, which returns at once on an empty orderSn, and kept for
      // cancelling in clickBack.
      orderSn = model.getSyssn();
      // 显示二维码
      showQrcode(model);

      // 查询交易

      searchTradeResult();
    }

    @Override
    public void onFinally() {
      super.onFinally();
      // Hides the QR loading view and closes the create-order event begun in loadQrcode.
      view.hideQrCodeLoading();
      HashMap<String, String> params = new HashMap<>(2);
      params.put("ip", NetUtil.getLocalIp());
      params.put("type", payModel.getPayType());
      NearStatistic.onSdkEventEnd(context, "qrcode_create_order", params);
    }
  }

  public class TradeResultSubscriber extends DefaultSubscriber<TradeBaseModel> {

    public TradeResultSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      // A TradeException carries the last model seen with status -1 or -2, while any other error
      // gets an empty model. Either way the order info is set to the timeout text before the
      // failure page opens.
      TradeBaseModel model = (e instanceof TradeException) ? ((TradeException) e).getTradeModel()
          : new TradeBaseModel();
      model.setOrderInfo(context.getString(R.string.qrcode_trade_timeout));
      gotoFailResult(model);
    }

    @Override
    public void onNext(TradeBaseModel model) {
      // Any status other than 0 that got past checkOrderStatus opens the failure page;
      // unsubscribing first stops this subscription before the page closes.
      super.onNext(model);
      // 状态 0 为支付成功
      if (model.getOrderStatus() == 0) {
        unsubscribe();
        gotoSuccessResult(model);
      } else {
        unsubscribe();
        gotoFailResult(model);
      }
    }
  }
}
