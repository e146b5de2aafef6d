/*
 * Formats the presenter's transaction amount with the ratio of each non-null User emitted to this
 * UIObserver and shows it as the TradeView subtitle, prefixed by the transaction's currency code
 * and a space. It reads the transaction and bound view through TradePresenter's static accessors.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.content.Context;

import com.cyrabex.qtsdk.common.util.AmountFormatter;
import com.cyrabex.qtsdk.domain.repository.model.User;
import com.cyrabex.qtsdk.ui.UIObserver;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public class ShowAmountObserver extends UIObserver<User> {
    public final TradePresenter presenter;


    public ShowAmountObserver(TradePresenter presenter, Context context, QFBaseView view) {
        super(context, view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(User user) {
        super.onNext(user);
        // A null user still reaches the base handler but leaves the subtitle unchanged.
        if (user != null) {
            String formattedAmount = AmountFormatter.format(String.valueOf(TradePresenter.getTransaction(presenter).getAmount()),String.valueOf(user.getRatio())).toString();
            ((TradeView) TradePresenter.getBoundView(presenter)).showSubtitle(TradePresenter.getTransaction(presenter).getCurrencyCode() + " " + formattedAmount);
        }
    }
}
