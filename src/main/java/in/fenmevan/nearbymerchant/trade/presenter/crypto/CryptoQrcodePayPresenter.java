/*
 * Drives a screen that shows a crypto payment QR code for a fixed amount and then waits for the
 * payment result. init checks the Parcelable arguments, fills the view and calls loadQrcode2.
 * loadQrcode2 creates an order through PayDataRepository, stores its serial in orderSn, draws the
 * returned QR string with an icon as a Bitmap and then starts queryCryptoOrderInfo. That query
 * polls the order every two seconds, for up to twenty minutes, until its status is neither -1 nor
 * -2, and then replaces this screen with the result fragment. setView must be called before init,
 * since every step writes to view.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.zxing.WriterException;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.pay.crypto.CreateCryptoQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.crypto.CryptoTradeEntity;
import in.fenmevan.nearbymerchant.data.network.request.CryptoPayOrderRequest;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.exceptions.trade.TradeException;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoPayResultFragment;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.model.AcquireQrcodeModel;
import in.fenmevan.nearbymerchant.trade.model.CryptoAcqPayModel;
import in.fenmevan.nearbymerchant.trade.model.CryptoTradeModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.trade.view.crypto.CryptoQrcodePayView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.QrcodeUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * amount, cryptoCoinId and payModel are kept from init so that reloadQrcode can repeat the same
 * order request; interaction comes from BasePresenter and is used for every screen change.
 */
public class CryptoQrcodePayPresenter extends BasePresenter {

    /**
     * Key under which callers put the CryptoAcqPayModel Parcelable that init reads.
     */
    public static final String ARG_CRYPTO_PAY_MODEL = "arg_crypto_pay_model";

    public CryptoQrcodePayView view;
    public Context context;
    public PayDataRepository repository;
    public TradeDetailModelMapper mapper;
    public ExecutorTransformer transformer;
    public SpManager spManager;

    /**
     * Set by init after validation; showGuideIfNeeded and reloadQrcode read it, so they must not
     * run before a successful init.
     */
    public AcquirePayModel payModel;
    public int cryptoCoinId;
    public String amount;
    /**
     * Serial of the most recently created order, written by handleCreateOrder and used as the id
     * for polling; each new order overwrites it.
     */
    public String orderSn;

    @Inject
    public CryptoQrcodePayPresenter(Context context, PayDataRepository repository, TradeDetailModelMapper mapper,
                                    SpManager spManager, ExecutorTransformer transformer) {
        this.context = context;
        this.repository = repository;
        this.mapper = mapper;
        this.transformer = transformer;
        this.spManager = spManager;
    }

    public void clickBackBtn() {
        interaction.popFragment();
    }

    /**
     * Each failed check shows a message and pops this fragment before any order is created:
     * missing Bundle, missing Parcelable, no coin chosen, no AcquirePayModel, or an empty amount
     * string; payModel is already assigned when the amount check runs.
     */
    public void init(Bundle arguments) {
        if (arguments == null) {
            view.showToast(context.getString(R.string.common_param_error_please_retry));
            interaction.popFragment();
            return;
        }
        CryptoAcqPayModel cryptoAcqPayModel = arguments.getParcelable(ARG_CRYPTO_PAY_MODEL);
        if (cryptoAcqPayModel == null) {
            view.showToast(context.getString(R.string.common_param_error_please_retry));
            interaction.popFragment();
            return;
        }

        CryptoAcqPayModel.CryptoCoin cryptoCoin = cryptoAcqPayModel.getCryptoCoin();
        if (cryptoCoin == null) {
            view.showToast("请选择数字货币币种");
            interaction.popFragment();
            return;
        }

        AcquirePayModel acquirePayModel = cryptoAcqPayModel.getAcquirePayModel();
        if (acquirePayModel == null) {
            view.showToast("交易参数缺失");
            interaction.popFragment();
            return;
        }

        payModel = acquirePayModel;
        amount = cryptoAcqPayModel.getAmount();
        Timber.i("crypto qrcode trade money is %s", amount);
        if (TextUtils.isEmpty(amount)) {
            view.showError(context.getString(R.string.pay_err_please_try));
            interaction.popFragment();
            return;
        }

        cryptoCoinId = cryptoCoin.getId();
        String cryptoCoinName = cryptoCoin.getShortName();

        view.setAmountAndCurrency(MoneyUtil.getCurrencySymbol(context), MoneyUtil.formatMoneyWithComma(amount));
        view.setCryptoCurrency(cryptoCoinName);
        view.setTitle(acquirePayModel.getPayText());
        view.setUserGuide(acquirePayModel.getQrcodeModel().getGuideImageResId());
        view.setTip(acquirePayModel.getQrcodeModel().getTipResId());
        // Runs after payModel is assigned because showGuideIfNeeded reads it.
        showGuideIfNeeded();
        loadQrcode2(amount, cryptoCoinId, acquirePayModel);
    }

    public final void showGuideIfNeeded() {
        AcquireQrcodeModel qrcodeModel = payModel.getQrcodeModel();
        // The flag key is the pay type followed by "qrcode" and defaults to true, so the guide
        // shows only the first time for each pay type and only when a guide image exists; saving
        // false before showing keeps it from appearing again.
        if (spManager.getBoolean(payModel.getPayType() + "qrcode", true) && qrcodeModel.getGuideImageResId() != null) {
            spManager.save(payModel.getPayType() + "qrcode", false);
            view.showGuideLayout();
        }
    }

    /**
     * Repeats order creation with the values saved by init, which produces a new order and a new
     * orderSn.
     */
    public void reloadQrcode() {
        loadQrcode2(amount, cryptoCoinId, payModel);
    }

    public void setView(CryptoQrcodePayView view) {
        this.view = view;
    }

    public final void loadQrcode2(String orderMoneyText, int cryptoCoinId, AcquirePayModel acquirePayModel) {
        // Loading is shown and the error state hidden before the request; onFinally hides loading
        // again after either outcome.
        view.setQrcodeLoadingVisible(true);
        view.setQrcodeErrorVisible(false);

        // MoneyUtil turns the display amount into the unit amount sent with the order; an empty
        // result aborts the screen in the same way as a failed init.
        String money = MoneyUtil.convertToUnitPrice(orderMoneyText, context);
        Timber.i("crypto qrcode trade unit money is %s", money);
        if (TextUtils.isEmpty(money)) {
            view.showError(context.getString(R.string.pay_err_please_try));
            interaction.popFragment();
            return;
        }

        // doOnNext must run before flatMap because it stores orderSn, which onNext later passes to
        // queryCryptoOrderInfo. An error from the order request, the icon load or QR encoding
        // reaches onError, which shows the message and the QR error state.
        addSubscription(requestQrcodeOrder(money, cryptoCoinId, acquirePayModel.getQrcodeModel().getCreateOrderBusicd(), acquirePayModel.getQrcodeModel().getCreateOrderBusinm()).compose(transformer.transformer())
                .doOnNext(this::handleCreateOrder)
                .flatMap(createCryptoQrcodeEntity -> buildQrcodeObservable(acquirePayModel, createCryptoQrcodeEntity))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<Bitmap>(context) {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        super.onNext(bitmap);
                        view.setQrcodeErrorVisible(false);
                        view.loadQrcode(bitmap);
                        // Polling starts only once the QR code is on screen, using the serial
                        // stored by handleCreateOrder.
                        queryCryptoOrderInfo(orderSn);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.showError(e.getMessage());
                        view.setQrcodeErrorVisible(true);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();

                        view.setQrcodeLoadingVisible(false);
                    }
                }));
    }

    /**
     * Shows the crypto quantity of the created order and keeps its sys serial in orderSn for
     * polling.
     */
    private void handleCreateOrder(CreateCryptoQrcodeEntity createCryptoQrcodeEntity) {
        Timber.d("current thread is %s", Thread.currentThread().getName());
        view.setCryptoCount(createCryptoQrcodeEntity.getQuantity());
        String offline2qrsn = createCryptoQrcodeEntity.getSyssn();
        orderSn = offline2qrsn;
    }

    public final Observable<CreateCryptoQrcodeEntity> requestQrcodeOrder(String money, int cryptoCoinId, String acquirePayModelBusicd, String acquirePayModelBusinm) {
        return repository.cryptoQrcodeOrder(new CryptoPayOrderRequest(context, money, acquirePayModelBusicd, acquirePayModelBusinm, String.valueOf(cryptoCoinId)));
    }

    private Observable<Bitmap> buildQrcodeObservable(AcquirePayModel acquirePayModel, CreateCryptoQrcodeEntity entity) {
        String qrcodeStr = entity.getQr_code();
        Uri iconUri = acquirePayModel.getQrcodeModel().getQrcodeIconResId();
        return generateQrcodeBitmap(qrcodeStr, iconUri);
    }

    /**
     * Loads the icon first, then encodes the QR string with that icon in createQrcodeBitmap; a
     * WriterException there surfaces as an error in the stream.
     */
    public final Observable<Bitmap> generateQrcodeBitmap(String qrcode, Uri iconUri) {
        return Observable.just(qrcode)
                .flatMap(s -> loadIconBitmap(iconUri, s))
                .map(bitmap -> createQrcodeBitmap(qrcode, bitmap));
    }

    private Observable<Bitmap> loadIconBitmap(Uri iconUri, String qrcode) {
        return repository.getIconBitmap(iconUri);
    }

    /**
     * The side is three fifths of the screen width, e.g. 1080 px gives 648 px, with a 23 dp
     * margin. Throws a RuntimeException wrapping the WriterException when QR encoding fails.
     */
    private Bitmap createQrcodeBitmap(String qrcode, Bitmap iconBitmap) {
        int qrcodeBitmapWidth = ScreenUtil.getScreenWidth(context) * 3 / 5;
        int qrcodeBitmapMargin = ScreenUtil.dip2px(context, 23.0F);
        Bitmap bitmap;
        try {
            bitmap = QrcodeUtil.createBitmap(qrcodeBitmapWidth, qrcode, iconBitmap, qrcodeBitmapMargin);
        } catch (WriterException e) {
            e.printStackTrace();
            Timber.e(e, "create qrcode bitmap error.");
            throw new RuntimeException(e);
        }
        return bitmap;
    }

    /**
     * An empty id only logs and returns, so no polling starts and the screen stays on the QR code.
     */
    public final void queryCryptoOrderInfo(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            Timber.e("the order id is empty, this should not be happen.");
            return;
        }

        // Captured once before subscribing, so the twenty-minute limit counts from the first query
        // and not from each retry.
        long now = System.currentTimeMillis();

        // Each attempt fetches the order, maps it to CryptoTradeModel and turns status -1 or -2
        // into an error; retryWhen then resubscribes the whole chain after any error, network
        // failures included, while within the limit.
        addSubscription(repository.getCryptoOrderInfo(orderId)
                .map(this::transferTradeModel)
                .flatMap(CryptoQrcodePayPresenter::checkOrderStatus)
                .retryWhen(observable -> retryOrderQueryWithin(now, observable))
                .compose(transformer.transformer())
                .subscribe(new PayResultSubscriber(context)));
    }

    /**
     * Passes any status other than -1 and -2 through as final; those two become a TradeException
     * carrying the model so that retryWhen tries again.
     */
    public static Observable<CryptoTradeModel> checkOrderStatus(CryptoTradeModel model) {
        if (model.getOrderStatus() != -1 && model.getOrderStatus() != -2) {
            return Observable.just(model);
        }

        return Observable.error(new TradeException(model));
    }

    /**
     * Each error that retryWhen sees goes through retryOrderQuery: a timer emission causes a
     * resubscription, and an error ends the stream.
     */
    public static Observable<?> retryOrderQueryWithin(long startTime, Observable<? extends Throwable> observable) {
        return observable.flatMap(throwable -> CryptoQrcodePayPresenter.retryOrderQuery(startTime, throwable));
    }

    /**
     * try to retry order query if the time is less than 20 min.
     */
    public static Observable<?> retryOrderQuery(long startTime, Throwable throwable) {
        // 1200000 ms is 20 minutes. For example, an error 90 s after startTime waits 2 s and
        // queries again, while an error 1201 s after it is passed on to the subscriber.
        boolean lessThen20min = (System.currentTimeMillis() - startTime) < 1200000L;
        if (lessThen20min) {
            Timber.d("order query");
            return Observable.timer(2L, TimeUnit.SECONDS);
        } else {
            return Observable.error(throwable);
        }
    }

    private CryptoTradeModel transferTradeModel(CryptoTradeEntity entity) {
        return mapper.transfer(entity);
    }

    /**
     * Receives the first order state that passes checkOrderStatus: onNext pops this screen and
     * adds CryptoPayResultFragment, while onError, reached once retries stop, only pops this
     * screen.
     */
    public class PayResultSubscriber extends DefaultSubscriber<CryptoTradeModel> {

        public PayResultSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(CryptoTradeModel cryptoTradeModel) {
            super.onNext(cryptoTradeModel);
            interaction.popFragment();
            interaction.addFragment(CryptoPayResultFragment.newInstance(cryptoTradeModel), true);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            interaction.popFragment();
        }

        @Override
        public void onFinally() {
            super.onFinally();
            unsubscribe();
        }

    }

}
