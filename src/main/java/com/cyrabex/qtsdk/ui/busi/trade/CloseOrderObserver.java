/*
 * Logs whether closing a QR-code order succeeded or failed, tagged with the order id given at
 * construction. QrcodePayPresenter.closeOrder subscribes it to the close request when the
 * presenter is destroyed while an unpaid order is still open.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.content.Context;

import com.cyrabex.qtsdk.common.util.Logger2;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.ui.UIObserver;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public class CloseOrderObserver extends UIObserver<Transaction> {
    public final QrcodePayPresenter presenter;
    public final String orderId;

    public CloseOrderObserver(QrcodePayPresenter presenter, Context context, QFBaseView view, String orderId) {
        super(context, view);
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    public void onNext(Transaction t) {
        super.onNext(t);
        Logger2.info("close order (%s) success.", orderId);
    }

    @Override
    public void onOtherError(Throwable throwable) {
        super.onOtherError(throwable);
        Logger2.error(throwable, "close order (%s) failed.", orderId);
    }
}
