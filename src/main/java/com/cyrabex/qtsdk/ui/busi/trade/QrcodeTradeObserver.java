/*
 * Handles the result of polling a QR-code trade. An emitted transaction marks the presenter paid
 * and shows the success fragment. A failure shows the failure fragment: ApiTimeoutException gets
 * the localized timeout text, and any other error shows the throwable's own message.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.content.Context;

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.common.exception.ApiTimeoutException;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.ui.UIObserver;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public class QrcodeTradeObserver extends UIObserver<Transaction> {

  public final QrcodePayPresenter presenter;

  public QrcodeTradeObserver(QrcodePayPresenter presenter, Context context, QFBaseView view) {
    super(context, view);
    this.presenter = presenter;
  }

  @Override
  public void onNext(Transaction transaction) {
    super.onNext(transaction);
    // Set before the fragment change, so a closeOrder that runs while leaving this screen finds
    // the order paid and does not close it.
    QrcodePayPresenter.setPaid(presenter, true);
    ((QrcodePayView2) QrcodePayPresenter.getSuccessView(presenter)).changeFragment(TransSuccessFragment.newInstance(transaction));
  }

  @Override
  public void onFinally() {
    super.onFinally();
  }

  @Override
  public void onOtherError(Throwable throwable) {
    super.onOtherError(throwable);
    String errorMsg;
    if (throwable instanceof ApiTimeoutException) {
      errorMsg = QrcodePayPresenter.getContext(presenter).getString(R.string.qf_transaction_timeout);
    } else {
      // getMessage may return null, and TransFailFragment then receives null.
      errorMsg = throwable.getMessage();
    }
    ((QrcodePayView2) QrcodePayPresenter.getErrorView(presenter)).changeFragment(TransFailFragment.newInstance(errorMsg));
  }
}
