package com.cyrabex.qtsdk.ui.busi.trade;

import io.reactivex.functions.BiFunction;

/**
 * Raw BiFunction, so both inputs and the result are untyped Object.
 */
public final class PayResultZipper implements BiFunction {

  public PayResultZipper(QrcodePayPresenter presenter) {
  }

  @Override
  public Object apply(Object o, Object o2) {
    return null;
  }
}
