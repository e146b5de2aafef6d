/*
 * Hosts CardTradeAdjustFragment under an app bar titled with the trace-number string, with an
 * orange back button that finishes the activity. getComponent builds a PayComponent from the
 * application component, an ActivityModule bound to this activity and a new PayModule, and exposes
 * it through HasComponent.
 */
package in.fenmevan.nearbymerchant.trade.activity.card;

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
import in.fenmevan.nearbymerchant.trade.fragment.card.CardTradeAdjustFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class CardPayAdjustActivity extends BaseActivity implements HasComponent<PayComponent> {
    private void onNavigationClick(View view) {
        finishActivity();
    }

    /**
     * The intent carries no extras, and the caller starts it.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CardPayAdjustActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appBar.setTitle(getString(R.string.trace_no));
        CardPayAdjustActivity activity = this;
        // The lambda calls through the captured activity reference, so a back tap simply finishes
        // this screen.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> activity.onNavigationClick(v));
    }

    @Override
    public BaseFragment onCreateFragment() {
        return CardTradeAdjustFragment.newInstance();
    }

    @Override
    public PayComponent getComponent() {
        // A new component is built on every call, not cached.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }
}
