/*
 * Handles the first response of a scan-pay trade. It stores the transaction on TradePresenter2. If
 * the transaction is still waiting, it starts polling; otherwise it marks the trade done, hides
 * loading and shows success. Any error goes straight to TradePresenter2's failure display.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.content.Context;

import com.cyrabex.qtsdk.common.util.Logger2;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.ui.UIObserver;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public class ScanPayTradeObserver extends UIObserver<Transaction> {

  public final TradePresenter2 presenter;

  public ScanPayTradeObserver(TradePresenter2 presenter,
                       Context context, QFBaseView view) {
    super(context, view);
    this.presenter = presenter;
  }

  @Override
  public void onNext(Transaction t) {
    super.onNext(t);
    // Stored first, so the poll below and later steps read this same transaction.
    TradePresenter2.setTransaction(presenter, t);
    if (t.waitingForTrade()) {
      // poll transaction
      TradePresenter2.callPollTrade(presenter, TradePresenter2.getTransaction(presenter).getId());
    } else {
      TradePresenter2.setTradeDone(presenter, true);
      // show success
      Logger2.info("scan pay success, the transaction id is %s, amount is %s",
          t.getId(), t.getAmount());
      ((TradeView2) TradePresenter2.getTradeView(presenter)).hideLoading();
      TradePresenter2.callShowSuccess(presenter, t);
    }
  }

  @Override
  public void handleError(Throwable throwable) {
    // Overrides handleError without calling super, so all error display is left to
    // callShowFailure.
    TradePresenter2.callShowFailure(presenter, throwable);
  }
}
