/*
 * Receives the QR-code bitmap that QrcodePayPresenter builds by zipping the icon download with
 * trade creation. On success it shows the bitmap and starts polling the new transaction. On error
 * it replaces the screen with a failure fragment. onFinally switches off the loading indicator
 * that startQrcodePay switched on.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyrabex.qtsdk.ui.UIObserver;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public class QrcodeBitmapObserver extends UIObserver<Bitmap> {

  public final QrcodePayPresenter presenter;

  public QrcodeBitmapObserver(QrcodePayPresenter presenter, Context context, QFBaseView view) {
    super(context, view);
    this.presenter = presenter;
  }

  @Override
  public void onNext(Bitmap t) {
    ((QrcodePayView2) QrcodePayPresenter.getQrcodeView(presenter)).showQrcodeImage(t);
    // getTransaction returns the order stored by buildQrcode, so the poll runs against the trade
    // just created.
    QrcodePayPresenter.requestPoll(presenter, QrcodePayPresenter.getTransaction(presenter).getId());
  }

  @Override
  public void handleError(Throwable throwable) {
    super.handleError(throwable);
    ((QrcodePayView2) QrcodePayPresenter.getFailView(presenter)).changeFragment(TransFailFragment.newInstance(throwable.getMessage()));
  }

  @Override
  public void onFinally() {
    super.onFinally();
    ((QrcodePayView2) QrcodePayPresenter.getLoadingView(presenter)).setLoading(false);
  }
}
