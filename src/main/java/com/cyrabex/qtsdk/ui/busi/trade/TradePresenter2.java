/*
 * Drives a scan-to-pay screen: onCreate reads the amount, pay channel and out trade number from
 * the Bundle, titles the view, loads the cached user and shows any scan guide, or reports a
 * parameter error and closes. startScanPay submits a scanned auth code as a scan trade. The
 * observers created here call back through the static accessors to store the transaction, start
 * polling, mark the trade done and show the success or failure fragment. On destroy, a transaction
 * that was stored but never marked done is reversed.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import com.cyrabex.qtsdk.common.util.Logger2;
import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.openapi.Config;
import com.cyrabex.qtsdk.openapi.QFApi;
import com.cyrabex.qtsdk.ui.mvp.presenter.QFBasePresenter;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;
import com.cyrabex.qtsdk.ui.widget.scancode.CameraErrorException;
import com.cyrabex.qtsdk.ui.widget.scancode.CameraNoPermissionException;

public class TradePresenter2 extends QFBasePresenter<TradeView2> {
    private String outTradeNo;
    private PayChannel payChannel;
    /**
     * Amount from the Bundle; onCreate only proceeds when it is positive, and it is sent with the
     * scan trade and handed to the QR-code fragment.
     */
    private long amount;

    /**
     * Set by observers through setTransaction and cleared by reverseTrade.
     */
    private Transaction transaction;

    /**
     * Stays false until an observer calls setTradeDone; while false, a stored transaction is
     * reversed on destroy.
     */
    private boolean tradeDone = false;
    private QFApi qfApi;
    private Context context;

    public TradePresenter2(Context context, QFApi qfApi) {
        this.context = context;
        this.qfApi = qfApi;
    }

    // Accessors used by the observers and callbacks of this presenter
    public static long getAmount(TradePresenter2 presenter) {
        return presenter.amount;
    }

    public static Transaction setTransaction(TradePresenter2 presenter, Transaction transaction) {
        presenter.transaction = transaction;
        return transaction;
    }

    public static void callPollTrade(TradePresenter2 presenter, String tradeNo) {
        presenter.pollTrade(tradeNo);
    }

    public static void callShowFailure(TradePresenter2 presenter, Throwable e) {
        presenter.showFailure(e);
    }

    public static boolean setTradeDone(TradePresenter2 presenter, boolean tradeDone) {
        presenter.tradeDone = tradeDone;
        return tradeDone;
    }

    public static QFBaseView getBoundView(TradePresenter2 presenter) {
        return presenter.mView;
    }

    public static void callShowSuccess(TradePresenter2 presenter, Transaction transaction) {
        presenter.showSuccess(transaction);
    }

    public static QFBaseView getAttachedView(TradePresenter2 presenter) {
        return presenter.mView;
    }

    public static QFBaseView getCurrentView(TradePresenter2 presenter) {
        return presenter.mView;
    }

    public static QFBaseView getTradeView(TradePresenter2 presenter) {
        return presenter.mView;
    }

    public static Transaction getTransaction(TradePresenter2 presenter) {
        return presenter.transaction;
    }

    public static QFBaseView getScanView(TradePresenter2 presenter) {
        return presenter.mView;
    }

    public static Context getContext(TradePresenter2 presenter) {
        return presenter.context;
    }

    public static QFBaseView getHostView(TradePresenter2 presenter) {
        return presenter.mView;
    }

    @Override
    public void onCreate(Bundle param) {
        // Bundle.getLong returns 0 for a missing key, so an absent amount fails the amount > 0
        // check below.
        amount = param.getLong("amount");
        payChannel = param.getParcelable("pay_channel");
        outTradeNo = param.getString("out_trade_no");

        if (amount > 0 && payChannel != null) {
            mView.setTitle(payChannel.getDesc());
            execute(qfApi.getCacheUser(), new ScanPayUserObserver(this, context, mView));

            PayChannel.UIConfig uiConfig = payChannel.getUiConfig();
            if (uiConfig != null) {
                mView.showScanGuide(uiConfig.getScanGuide());
            }
        } else {
            mView.showCommonErrorTip("param error");
            mView.finishActivity();
        }
    }

    @Override
    public void onEnterAnimEnd() {
        // do nothing
    }

    public void onCameraError(CameraErrorException ex) {
        // Missing camera permission leads to a CAMERA request with request code 1, answered
        // through ScanPermissionCallback; any other camera error shows its message and closes the
        // screen.
        if (ex instanceof CameraNoPermissionException) {
            mView.requestPermission(1, new String[]{ Manifest.permission.CAMERA }, new ScanPermissionCallback(this));
        } else {
            mView.showCommonErrorTip(ex.getExcMsg());
            mView.finishActivity();
        }
    }

    public void startScanPay(String authCode) {
        Logger2.info("start scan pay, the amount is %s", amount);
        // The preview is stopped and loading shown before the trade request is sent;
        // ScanPayTradeObserver receives the result.
        mView.stopPreview();
        mView.showLoading();
        // payChannel is only known to be non-null when onCreate passed its checks; the scan
        // business code comes from the channel.
        execute(qfApi.scanTrade(amount, payChannel.getBusicdScan(), outTradeNo, authCode), new ScanPayTradeObserver(this, context, mView));
    }

    public void showQrcodePay() {
        mView.changeFragment(QFQrcodePayFragment.newInstance(amount, payChannel, outTradeNo));
    }

    private void pollTrade(String tradeNo) {
        // Uses the poll timeout from Config with 2 as the third argument; ScanPayResultObserver
        // handles the outcome.
        execute(qfApi.tradePoll(tradeNo, Config.getTradePollTimeout(), 2), new ScanPayResultObserver(this, context, mView));
    }

    private void showSuccess(Transaction transaction) {
        mView.showToast("Transaction Success");
        mView.changeFragment(TransSuccessFragment.newInstance(transaction));
    }

    private void showFailure(Throwable e) {
        // Loading is hidden before switching to the failure fragment, which shows the throwable's
        // message.
        mView.hideLoading();
        mView.changeFragment(TransFailFragment.newInstance(e.getMessage()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reverseTrade();
    }

    private void reverseTrade() {
        // Example: tradeDone false with a stored transaction gives one tradeReversal call;
        // tradeDone true, or no transaction, gives none.
        if (!tradeDone && transaction != null) {
            String id = transaction.getId();
            long amount = transaction.getAmount();
            // Cleared before the asynchronous call, so a second reverseTrade finds null and skips;
            // id and amount are kept in locals for the log and the request.
            transaction = null;
            Logger2.info("reverse scan order, the id is %s, amount is %s", id, amount);
            // Subscribes directly with the presenter's schedulers rather than execute, passing the
            // id to CloseScanOrderObserver.
            qfApi.tradeReversal(id, amount).subscribeOn(getExeScheduler()).observeOn(getPostExeScheduler()).subscribe(new CloseScanOrderObserver(this, context, mView, id));
        }
    }
}
