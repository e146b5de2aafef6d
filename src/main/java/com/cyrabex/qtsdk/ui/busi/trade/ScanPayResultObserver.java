/*
 * Handles the final result of a scan-pay trade for TradePresenter2. Success marks the trade done
 * and shows the success screen. onFinally hides the loading indicator. Other errors show a failure
 * fragment, using the localized timeout text for ApiTimeoutException and the throwable's message
 * otherwise.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.content.Context;

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.common.exception.ApiTimeoutException;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.ui.UIObserver;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public class ScanPayResultObserver extends UIObserver<Transaction> {

  public final TradePresenter2 presenter;

  public ScanPayResultObserver(TradePresenter2 presenter, Context context,
                        QFBaseView view) {
    super(context, view);
    this.presenter = presenter;
  }

  @Override
  public void onNext(Transaction t) {
    super.onNext(t);
    // The done flag is set before success is shown, the same order ScanPayTradeObserver uses.
    TradePresenter2.setTradeDone(presenter, true);
    TradePresenter2.callShowSuccess(presenter, t);
  }

  @Override
  public void onFinally() {
    super.onFinally();
    ((TradeView2) TradePresenter2.getTradeView(presenter)).hideLoading();
  }

  @Override
  public void onOtherError(Throwable throwable) {
    super.onOtherError(throwable);
    String errorMsg;
    if (throwable instanceof ApiTimeoutException) {
      errorMsg = TradePresenter2.getContext(presenter).getString(R.string.qf_transaction_timeout);
    } else {
      errorMsg = throwable.getMessage();
    }
    ((TradeView2) TradePresenter2.getTradeView(presenter)).changeFragment(TransFailFragment.newInstance(errorMsg));
  }
}
