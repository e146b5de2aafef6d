/*
 * Hosts PrintTradeSumFragment with no launch arguments. It supplies a MainComponent that is built
 * with a MainModule, unlike the component in PreAuthListActivity.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.trade.fragment.PrintTradeSumFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 小票汇总页面
 */

public class PrintTradeSumActivity extends BaseActivity implements HasComponent<MainComponent> {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, PrintTradeSumActivity.class);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Whatever getInstance returns is handed to the base class. No reference is kept here, so
        // activity results are not forwarded to it.
        return PrintTradeSumFragment.getInstance();
    }

    @Override
    public MainComponent getComponent() {
        // A new component is built per call.
        return DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .mainModule(new MainModule())
                .build();
    }
}
