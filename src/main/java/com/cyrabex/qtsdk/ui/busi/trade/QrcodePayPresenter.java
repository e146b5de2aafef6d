/*
 * Runs a QR-code payment. onCreate reads amount, channel and out_trade_no and loads the user's
 * amount display. onEnterAnimEnd zips the icon download with the qrcodeTrade request into a QR
 * bitmap, and that bitmap's observer then polls the created transaction. The static accessors let
 * the separate observer classes reach the view, context and transaction. transaction and paid are
 * shared state: buildQrcode stores the order, QrcodeTradeObserver marks it paid, and onDestroy
 * closes any order that is still unpaid.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.cyrabex.qtsdk.common.model.Result;
import com.cyrabex.qtsdk.common.util.Logger2;
import com.cyrabex.qtsdk.data.model.QrcodeBuilder;
import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.openapi.Config;
import com.cyrabex.qtsdk.openapi.QFApi;
import com.cyrabex.qtsdk.ui.mvp.presenter.QFBasePresenter;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;
import com.cyrabex.qtsdk.ui.util.DisplayUtils;
import com.cyrabex.qtsdk.ui.util.QrcodeUtils;

import io.reactivex.Observable;

import java.net.URL;

public class QrcodePayPresenter extends QFBasePresenter<QrcodePayView2> {

    private QFApi qfApi;
    private Context context;
    private URL iconUrl;

    private long amount;
    private PayChannel payChannel;
    private String outTradeNo;
    /**
     * Set by buildQrcode and cleared by closeOrder, so a second close attempt finds null.
     */
    private Transaction transaction;
    /**
     * Set to true through setPaid by QrcodeTradeObserver; while it is true, closeOrder leaves the
     * order open.
     */
    private boolean paid = false;

    public QrcodePayPresenter(Context context, QFApi qfApi) {
        this.context = context;
        this.qfApi = qfApi;
    }

    // Accessors used by the observers of this presenter.
    public static long getAmount(QrcodePayPresenter presenter) {
        return presenter.amount;
    }

    public static void requestPoll(QrcodePayPresenter presenter, String transactionId) {
        presenter.requestPoll(transactionId);
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setPaid(QrcodePayPresenter presenter, boolean paid) {
        presenter.paid = paid;
        return paid;
    }

    /**
     * getUserInfoView, getErrorView, getQrcodeView, getFailView, getLoadingView and getSuccessView
     * all return the same mView and differ only in name.
     */
    public static QFBaseView getUserInfoView(QrcodePayPresenter presenter) {
        return presenter.mView;
    }

    public static QFBaseView getErrorView(QrcodePayPresenter presenter) {
        return presenter.mView;
    }

    public static QFBaseView getQrcodeView(QrcodePayPresenter presenter) {
        return presenter.mView;
    }

    public static Transaction getTransaction(QrcodePayPresenter presenter) {
        return presenter.transaction;
    }

    public static QFBaseView getFailView(QrcodePayPresenter presenter) {
        return presenter.mView;
    }

    public static QFBaseView getLoadingView(QrcodePayPresenter presenter) {
        return presenter.mView;
    }

    public static Bitmap callBuildQrcode(QrcodePayPresenter presenter, Result<Bitmap> icon,
                                         QrcodeBuilder qrcodeBuilder) throws com.google.zxing.WriterException {
        return presenter.buildQrcode(icon, qrcodeBuilder);
    }

    public static Context getContext(QrcodePayPresenter presenter) {
        return presenter.context;
    }

    public static QFBaseView getSuccessView(QrcodePayPresenter presenter) {
        return presenter.mView;
    }


    @Override
    public void onCreate(Bundle bundle) {
        this.amount = bundle.getLong("amount");
        this.payChannel = bundle.getParcelable("pay_channel");
        this.outTradeNo = bundle.getString("out_trade_no");
        // amount must be positive and a channel must be present. An absent amount reads as 0, so
        // the activity ends with a toast. Returning here also skips the user request and leaves
        // iconUrl null.
        if (this.amount <= 0 || this.payChannel == null) {
            mView.showToast("param error");
            mView.finishActivity();
            return;
        }

        mView.setTitle(payChannel.getDesc());

        // UserInfoObserver formats the amount read above using the user's ratio, so amount must
        // already be set when this runs.
        execute(qfApi.getCacheUser(), new UserInfoObserver(this, context, mView));

        PayChannel.UIConfig uiConfig = payChannel.getUiConfig();
        // Without a UI config, no guide is shown and iconUrl stays null.
        if (uiConfig != null) {
            mView.showGuide(uiConfig.getQrcodeGuide());
            iconUrl = uiConfig.getIcon();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes an order that was created but not paid when the screen goes away.
        closeOrder();
    }

    @Override
    public void onEnterAnimEnd() {
        startQrcodePay(this.amount, payChannel.getBusicdQrcode(), outTradeNo);
    }

    private void startQrcodePay(long amount, String busicd, String outTradeNo) {
        Logger2.info("start qrcode pay, amount is %s, busicd is %s", amount, busicd);
        // QrcodeBitmapObserver.onFinally clears this flag.
        mView.setLoading(true);

        // zip waits for both the icon Result and the trade response, and PayResultZipper combines
        // them. Because a failed icon still emits an empty Result, a download failure does not
        // fail the zip.
        execute(Observable.zip(
                loadQrcodeBitmap(iconUrl),
                qfApi.qrcodeTrade(amount, busicd, outTradeNo),
                new PayResultZipper(this)
        ), new QrcodeBitmapObserver(this, context, mView));
    }

    private Observable<Result<Bitmap>> loadQrcodeBitmap(URL url) {
        return Observable.create(new ImageDownloadOnSubscribe(this, url));
    }

    private Bitmap buildQrcode(Result<Bitmap> result, QrcodeBuilder qrcodeBuilder) throws com.google.zxing.WriterException {
        // The order is stored before the bitmap is built, so QrcodeBitmapObserver can poll its id
        // and closeOrder can close it later.
        this.transaction = qrcodeBuilder;
        int widthDp = DisplayUtils.dpToPx(context, 200.0F);
        // The embedded icon is one tenth of the square QR width by integer division. For example,
        // a width of 600 gives 60 and a width of 605 also gives 60.
        int embedWidthDp = widthDp / 10;
        Bitmap embedBitmap = result.get();
        return QrcodeUtils.createQrcode(widthDp, widthDp, qrcodeBuilder.getQrcode(), 0, embedBitmap, embedWidthDp);
    }

    public void retryQrcodeTrade() {
        // Disables the QR view while a new trade is requested; the new order replaces transaction
        // once its bitmap is built.
        mView.setQrcodeEnabled(false);
        startQrcodePay(amount, payChannel.getBusicdQrcode(), outTradeNo);
    }

    private void requestPoll(String transactionId) {
        // Polls using the configured timeout. QrcodeTradeObserver shows a timeout as the localized
        // transaction-timeout message.
        execute(qfApi.tradePoll(transactionId, Config.getTradePollTimeout(), 2),
                new QrcodeTradeObserver(this, context, mView));
    }

    public void switchToScanPay() {
        // Passes amount, channel and out_trade_no directly rather than forwarding the original
        // arguments Bundle.
        mView.changeFragment(QFScanPayFragment.newInstance(amount, payChannel, outTradeNo));
    }

    private void closeOrder() {
        // Returns without action when the order is already paid, was never created, or has already
        // been closed.
        if (paid || transaction == null) {
            return;
        }
        String id = transaction.getId();
        long amount = transaction.getAmount();
        // Cleared before the request is sent, so a repeated call returns at the check above.
        transaction = null;
        Logger2.info("close qrcode order, the id is %s, amount is %s", id, amount);
        // Schedulers are applied here by hand; CloseOrderObserver only logs the result.
        qfApi.tradeClose(id, amount)
                .subscribeOn(getExeScheduler())
                .observeOn(getPostExeScheduler())
                .subscribe(new CloseOrderObserver(this, context, mView, id));
    }
}
