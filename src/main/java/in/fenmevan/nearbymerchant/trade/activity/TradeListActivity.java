/*
 * Hosts the trade list container, created with createFragment(true), and forwards every activity
 * result to it. This is how the filter screen's answer reaches the list. A main component is built
 * for injection.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.trade.fragment.TradeListContainerFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 交易记录（从收款页进入，带返回）
 */
public class TradeListActivity extends BaseActivity implements HasComponent<MainComponent> {

    public TradeListContainerFragment containerFragment;

    public static Intent getIntent(Context context) {
        return new Intent(context, TradeListActivity.class);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // The reference is kept only so onActivityResult can forward results to the container.
        return containerFragment = TradeListContainerFragment.createFragment(true);
    }

    /** The filter's answer (request 8) goes to the list, as the main screen hands it to its tab. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (containerFragment != null) {
            // All results are passed on without checking the request code; the container decides
            // which ones it handles.
            containerFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public MainComponent getComponent() {
        // Unlike the pay and user screens, this component is built with ActivityModule as its only
        // module.
        return DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }
}
