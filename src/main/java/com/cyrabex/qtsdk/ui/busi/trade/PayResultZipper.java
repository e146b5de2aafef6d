package com.cyrabex.qtsdk.ui.busi.trade;

import com.cyrabex.qtsdk.common.model.Result;
import com.cyrabex.qtsdk.data.model.QrcodeBuilder;

import io.reactivex.functions.BiFunction;

/**
 * Raw BiFunction, so both inputs and the result are untyped Object: the downloaded channel icon
 * (a Result, possibly empty) and the QR order, zipped into the QR code bitmap with the icon at its
 * centre.
 */
public final class PayResultZipper implements BiFunction {

  private final QrcodePayPresenter presenter;

  public PayResultZipper(QrcodePayPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object apply(Object icon, Object qrcodeBuilder) throws Exception {
    return QrcodePayPresenter.callBuildQrcode(presenter, (Result) icon, (QrcodeBuilder) qrcodeBuilder);
  }
}
