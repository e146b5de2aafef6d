/*
 * Hosts the refund confirmation screen. Callers build the launch Intent with a trade model and
 * optionally a refund amount, onCreate sets up the app bar, and onCreateFragment reads those
 * extras back to create the ConfirmFragment. getComponent supplies the PayComponent that the
 * screen's fragments inject from.
 */
package in.fenmevan.nearbymerchant.trade.openapi.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class RefundActivity extends BaseActivity implements HasComponent<PayComponent> {

    /**
     * Leaves "refund_amount" unset, so onCreateFragment later reads null for it.
     */
    public static Intent getCallingIntent(Context context, TradeDetailModel model) {
        Intent intent = new Intent();
        intent.setClass(context, RefundActivity.class);
        intent.putExtra("model", model);
        return intent;
    }

    /**
     * Same as the two-argument form, plus the amount as a string under "refund_amount"; the extra
     * keys must match the ones read in onCreateFragment.
     */
    public static Intent getCallingIntent(Context context, TradeDetailModel model, String refundMoney) {
        Intent intent = new Intent();
        intent.setClass(context, RefundActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("refund_amount", refundMoney);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        appBar.setTitle(getString(R.string.filter_trade_status_refund));
        // The back arrow finishes the activity.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (v) -> onBackClicked(v));
        appBar.setShowRight(false);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Both reads use the keys written by getCallingIntent; either may be null if the activity
        // was started some other way, and both are passed through unchanged.
        TradeDetailModel model = getIntent().getParcelableExtra("model");

        String refundAmount = getIntent().getStringExtra("refund_amount");

        return ConfirmFragment.createFragment(model, refundAmount);
    }
    private void onBackClicked(View v) {
        finishActivity();
    }

    @Override
    public PayComponent getComponent() {
        // Builds a new PayComponent on every call rather than caching one, so each caller gets its
        // own instance with this activity in its ActivityModule.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }
}
