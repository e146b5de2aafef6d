/*
 * Hosts the trade search page and keeps a reference to its fragment so that activity results, such
 * as a scanned order number, reach it. A pay component is built for the fragment's injection.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.fragment.SearchTradeFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 按订单号搜索交易
 */
public class SearchTradeActivity extends BaseActivity implements HasComponent<PayComponent> {

    public SearchTradeFragment searchFragment;

    public static Intent getIntent(Context context) {
        return new Intent(context, SearchTradeActivity.class);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // The assignment keeps the fragment for onActivityResult and also returns it to the base
        // class to display.
        return searchFragment = new SearchTradeFragment();
    }

    /** The scanned order number comes back to the search page. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // searchFragment is set only in onCreateFragment; until then results are handled by the
        // activity alone.
        if (searchFragment != null) {
            searchFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public PayComponent getComponent() {
        // A new component is built on every call rather than cached.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }
}
