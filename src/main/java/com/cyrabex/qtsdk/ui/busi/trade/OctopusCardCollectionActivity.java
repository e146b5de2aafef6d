/*
 * Builds a launch intent carrying an operation type, amount and out-trade number, and shows a
 * screen backed by an OctopusPayPresenter that is wired to the shared trade API, with the toolbar
 * hidden. OctopusTradeActivity also reads the op-type constants declared here to choose between a
 * tap-card collection and a card enquiry.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.cyrabex.qtsdk.openapi.CyraBexTradeManager;
import com.cyrabex.qtsdk.ui.QFBaseActivity;

public class OctopusCardCollectionActivity extends QFBaseActivity<OctopusPayPresenter> {
    public static final String ARG_OP_TYPE = "arg_op_type";
    /**
     * OctopusTradeActivity falls back to OP_TYPE_COLLECTION (1) when the op-type extra is absent,
     * so an intent without ARG_OP_TYPE starts a tap-card trade.
     */
    public static final int OP_TYPE_COLLECTION = 1;
    public static final int OP_TYPE_CARD_ENQUIRY = 2;

    /**
     * The amount and out-trade-number extras reuse QFCashActivity's keys, so this intent shares
     * key names with the checkout intent.
     */
    public static Intent getCallingIntent(Activity activity, int opType, long amount, String outTradeNo) {
        Intent starter = new Intent();
        starter.setClass(activity, OctopusCardCollectionActivity.class);
        starter.putExtra(ARG_OP_TYPE, opType);
        starter.putExtra(QFCashActivity.ARG_AMOUNT, amount);
        starter.putExtra(QFCashActivity.ARG_OUT_TRADE_NO, outTradeNo);
        return starter;
    }

    @Override
    public OctopusPayPresenter createPresenter() {
        OctopusPayPresenter presenter = new OctopusPayPresenter(getApplicationContext(),
                CyraBexTradeManager.getInstance(getApplicationContext()).getQFApi());
        // The view is attached before the presenter is returned, so the presenter is bound from
        // the moment it exists.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public void initView(Toolbar toolbar) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolBar().setVisibility(View.GONE);
    }
}
