/*
 * Carries a card payment's amount, business code, merchant order number, third-app flag and
 * card-wait timeout in Intent extras into a SwipeCardTradeFragment. Both getCallingIntent and
 * onCreateFragment use the public key constants, so the keys written and the keys read stay the
 * same. getComponent builds the pay graph used for injection.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.fragment.SwipeCardTradeFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * Hosts the card payment on the terminal (SwipeCardTradeFragment) for an amount in display units,
 * from the collect keypad or from another app.
 */
public class SwipeCardTradeActivity extends BaseActivity implements HasComponent<PayComponent> {

    /**
     * Public so an Intent built elsewhere can use the same key names.
     */
    public static final String PARAMS_AMOUNT = "parameter_amount";
    public static final String PARAMS_BUSICD = "parameter_busicd";
    public static final String PARAMS_OUT_TRADE_NO = "parameter_out_trade_no";
    public static final String PARAMS_FROM_THIRD_APP = "parameter_from_third_app";
    public static final String PARAMS_WAIT_CARD_TIMEOUT = "parameter_wait_card_timeout";

    public static Intent getCallingIntent(Context context, String amount, String busicd,
                                          String outTradeNo, int waitCardTimeout) {
        // The short form always marks the request as coming from inside the app (fromThirdApp
        // false).
        return getCallingIntent(context, amount, busicd, outTradeNo, false, waitCardTimeout);
    }

    public static Intent getCallingIntent(Context context, String amount, String busicd,
                                          String outTradeNo, boolean fromThirdApp, int waitCardTimeout) {
        Intent intent = new Intent(context, SwipeCardTradeActivity.class);
        intent.putExtra(PARAMS_AMOUNT, amount);
        intent.putExtra(PARAMS_BUSICD, busicd);
        intent.putExtra(PARAMS_OUT_TRADE_NO, outTradeNo);
        intent.putExtra(PARAMS_FROM_THIRD_APP, fromThirdApp);
        // The timeout is an int extra and must be read with getIntExtra; reading it as another
        // type gives the default.
        intent.putExtra(PARAMS_WAIT_CARD_TIMEOUT, waitCardTimeout);
        return intent;
    }

    @Override
    public BaseFragment onCreateFragment() {
        Intent intent = getIntent();
        // If an extra is missing, the fragment gets null for the strings, false for fromThirdApp
        // and 0 for the timeout.
        return SwipeCardTradeFragment.newInstance(intent.getStringExtra(PARAMS_AMOUNT),
                intent.getStringExtra(PARAMS_BUSICD), intent.getStringExtra(PARAMS_OUT_TRADE_NO),
                intent.getBooleanExtra(PARAMS_FROM_THIRD_APP, false),
                intent.getIntExtra(PARAMS_WAIT_CARD_TIMEOUT, 0));
    }

    @Override
    public PayComponent getComponent() {
        // A new pay component is built on each call.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }
}
