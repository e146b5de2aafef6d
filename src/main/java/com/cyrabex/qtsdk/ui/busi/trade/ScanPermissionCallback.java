/*
 * Answers TradePresenter2's permission request. A denial finishes the activity and a grant starts
 * the preview. The request code i is ignored in both cases.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public class ScanPermissionCallback implements QFBaseView.RequestPermissionCallback {
  public final TradePresenter2 presenter;

  public ScanPermissionCallback(TradePresenter2 presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onPermissionDeny(int i) {
    ((TradeView2) TradePresenter2.getTradeView(presenter)).finishActivity();
  }

  @Override
  public void onPermissionGranted(int i) {
    ((TradeView2) TradePresenter2.getTradeView(presenter)).startPreview();
  }
}
