/*
 * Receives the order created for a card payment, stores it on the presenter as its transaction and
 * launches the card tap with the activity, order data, order params and the trade number. A failed
 * order call or a launch status other than SUCCESS closes the screen with an error message, and
 * onFinally hides the loading dialog.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import app.octopus.sdk.OctopusSdk;
import com.cyrabex.qtsdk.core.interactor.BaseObserver;
import com.cyrabex.qtsdk.data.model.OrderTransaction;
import com.cyrabex.qtsdk.data.util.LocaleUtils;

public class CardPayObserver extends BaseObserver<OrderTransaction> {
  public final OctopusPayPresenter presenter;
  public final String outTradeNo;

  public CardPayObserver(OctopusPayPresenter presenter, String outTradeNo) {
    this.presenter = presenter;
    this.outTradeNo = outTradeNo;
  }

  @Override
  public void onNext(OrderTransaction orderInfo) {
    super.onNext(orderInfo);
    // Stored before launching, so the presenter's onActivityResult updates this order instead of
    // building a new transaction.
    OctopusPayPresenter.setTransaction(presenter, orderInfo);
    final OctopusSdk.LaunchStatus launchStatus = OctopusPayPresenter.getCardFramework(presenter).startTapCard(
        OctopusPayPresenter.getView(presenter).getAttachActivity(),
        orderInfo.getOrderData(), orderInfo.getOrderParams(), OctopusSdk.ApplicationType.TYPE_1, outTradeNo,
        LocaleUtils.getLanguage(OctopusPayPresenter.getContext(presenter)), true, true, true);
    if (launchStatus != OctopusSdk.LaunchStatus.SUCCESS) {
      OctopusPayPresenter.finishWithErrorMessage(presenter,
          "The CardFramework apk has not been installed or not the latest version.");
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    OctopusPayPresenter.finishWithErrorMessage(presenter, e.getMessage());
  }

  @Override
  public void onFinally() {
    super.onFinally();
    OctopusPayPresenter.getViewOf(presenter).hideLoading();
  }
}
