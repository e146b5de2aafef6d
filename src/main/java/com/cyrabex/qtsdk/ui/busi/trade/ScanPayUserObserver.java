/*
 * Shows the scan-pay amount for the cached user. The presenter's amount and the user's ratio go
 * through AmountFormatter, and the resulting text goes with the currency sign to
 * TradeView2.showMessage.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.content.Context;

import com.cyrabex.qtsdk.common.util.AmountFormatter;
import com.cyrabex.qtsdk.domain.repository.model.User;
import com.cyrabex.qtsdk.ui.UIObserver;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public class ScanPayUserObserver extends UIObserver<User> {

  public final TradePresenter2 presenter;

  public ScanPayUserObserver(TradePresenter2 presenter, Context context, QFBaseView view) {
    super(context, view);
    this.presenter = presenter;
  }

  @Override
  public void onNext(User t) {
    super.onNext(t);
    // A null user shows nothing.
    if (t != null) {
      String currencySign = t.getCurrencySign();
      String ratio = String.valueOf(t.getRatio());
      String message = AmountFormatter.format(String.valueOf(TradePresenter2.getAmount(presenter)), ratio).toString();
      ((TradeView2) TradePresenter2.getTradeView(presenter)).showMessage(currencySign, message);
    }
  }
}
