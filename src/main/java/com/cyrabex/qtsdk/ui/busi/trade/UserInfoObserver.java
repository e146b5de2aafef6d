/*
 * Shows the QR-code pay amount once the cached user arrives. QrcodePayPresenter.onCreate
 * subscribes it. It formats the presenter's amount with the user's ratio through AmountFormatter
 * and passes that text with the currency sign to showAmount.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.content.Context;

import com.cyrabex.qtsdk.common.util.AmountFormatter;
import com.cyrabex.qtsdk.domain.repository.model.User;
import com.cyrabex.qtsdk.ui.UIObserver;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public class UserInfoObserver extends UIObserver<User> {

    public final QrcodePayPresenter presenter;

    public UserInfoObserver(QrcodePayPresenter presenter, Context context, QFBaseView view) {
        super(context, view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(User t) {
        super.onNext(t);
        // A null user leaves the amount unshown.
        if (t != null) {
            String currencySign = t.getCurrencySign();
            String ratio = String.valueOf(t.getRatio());
            String amountText = AmountFormatter.format(String.valueOf(QrcodePayPresenter.getAmount(presenter)), ratio).toString();
            ((QrcodePayView2) QrcodePayPresenter.getUserInfoView(presenter)).showAmount(currencySign, amountText);
        }
    }
}
