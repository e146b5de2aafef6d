/*
 * Drives a trade-detail screen from a Transaction found in the bundle under "transaction".
 * onCreate loads it and closes the screen when it is absent. onEnterAnimEnd starts the cached-user
 * request that fills in the amount, and shows channel name, time and trade id when each is
 * present. Back returns the transaction to the caller with RESULT_OK.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.qtsdk.common.util.StringUtils2;
import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.openapi.QFApi;
import com.cyrabex.qtsdk.ui.mvp.presenter.QFBasePresenter;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public class TradePresenter extends QFBasePresenter<TradeView> {

    private Context context;
    private QFApi api;
    private Transaction transaction;

    public TradePresenter(Context context, QFApi api) {
        this.context = context;
        this.api = api;
    }

    /**
     * Static accessors that give code outside this class the private transaction and the bound
     * view.
     */
    public static Transaction getTransaction(TradePresenter presenter) {
        return presenter.transaction;
    }

    public static QFBaseView getBoundView(TradePresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bundle is read without a null check, so onCreate needs a non-null bundle that holds
        // the transaction.
        transaction = savedInstanceState.getParcelable("transaction");

        if (transaction == null) {
            mView.showToast("Parameter error", true);
            mView.finishActivity();
        }
    }

    @Override
    public void onEnterAnimEnd() {
        // The amount arrives asynchronously through ShowAmountObserver, while the fields below are
        // set at once.
        execute(api.getCacheUser(), new ShowAmountObserver(this, context, mView));
        PayChannel channel = transaction.getPayChannel();
        if (channel != null) {
            mView.showChannelName(channel.getDesc());
        }

        String time = transaction.getTime();
        if (!StringUtils2.isEmpty(time)) {
            mView.showTime(time);
        }

        String out_trade_no = transaction.getId();
        if (!StringUtils2.isEmpty(out_trade_no)) {
            mView.showTradeId(out_trade_no);
        }

    }

    @Override
    public boolean onClickBack() {
        Intent intent = new Intent();
        // The same transaction loaded in onCreate is handed back under the "transaction" key.
        intent.putExtra("transaction", transaction);
        mView.finishActivityWithResult(Activity.RESULT_OK, intent);
        return true;
    }

}
