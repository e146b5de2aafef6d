/*
 * Hosts the checkout flow and picks its first fragment from the launch intent. With no pay channel
 * it shows the channel list. With a channel it shows the QR-code fragment for forward scanning or
 * the scan fragment otherwise. Every fragment receives the full intent extras as its arguments.
 * The Octopus and QR-code screens reuse the extra keys declared here.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.openapi.ScanCodePosture;
import com.cyrabex.qtsdk.ui.QFBaseActivity;
import com.cyrabex.qtsdk.ui.QFBaseFragment;
import com.cyrabex.qtsdk.ui.mvp.presenter.QFBasePresenter;

public class QFCashActivity extends QFBaseActivity {
    public static final String ARG_AMOUNT = "amount";
    public static final String ARG_PAY_CHANNEL = "pay_channel";
    public static final String ARG_OUT_TRADE_NO = "out_trade_no";
    public static final String ARG_SCAN_POSTURE = "scan_code_posture";

    /**
     * The channel is stored as a Parcelable and the posture as a Serializable, and onCreate reads
     * each back with the matching getter.
     */
    public static Intent getCallingIntent(Context context, long price, PayChannel channel, String out_trade_no,
                                          ScanCodePosture scanCodePosture) {
        Intent starter = new Intent();
        starter.setClass(context, QFCashActivity.class);
        starter.putExtra(ARG_AMOUNT, price);
        starter.putExtra(ARG_PAY_CHANNEL, channel);
        starter.putExtra(ARG_OUT_TRADE_NO, out_trade_no);
        starter.putExtra(ARG_SCAN_POSTURE, scanCodePosture);
        return starter;
    }

    public static Intent getCallingIntent(Context context, long price, String out_trade_no) {
        // Passing null for both channel and posture makes onCreate open the channel list.
        return getCallingIntent(context, price, null, out_trade_no, null);
    }

    @Override
    public QFBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Toolbar toolbar) {
        toolbar.setTitle("Checkout");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finishActivity();
            return;
        }
        // The channel decides the branch. Without one, the posture extra is ignored.
        PayChannel channel = intent.getParcelableExtra(ARG_PAY_CHANNEL);
        ScanCodePosture posture = (ScanCodePosture) intent.getSerializableExtra(ARG_SCAN_POSTURE);
        QFBaseFragment fragment;
        if (channel == null) {
            fragment = PayChannelListFragment.newInstance(intent.getExtras());
        } else {
            if (posture == null) {
                // A missing posture counts as forward scan. For example, a channel with a null
                // posture opens QFQrcodePayFragment.
                posture = ScanCodePosture.ForwardScan;
            }
            if (posture == ScanCodePosture.ForwardScan) {
                fragment = QFQrcodePayFragment.newInstance(intent.getExtras());
            } else {
                fragment = QFScanPayFragment.newInstance(intent.getExtras());
            }
        }

        changeFragment(fragment);
    }
}
