/*
 * Hosts the pre-authorization list. onCreateFragment creates PreAuthListFragment and keeps it so
 * that activity results can be forwarded to it. A MainComponent is offered for injection.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthListFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 预授权列表
 */

public class PreAuthListActivity extends BaseActivity implements HasComponent<MainComponent> {

    public PreAuthListFragment preAuthListFragment;

    public static Intent getIntent(Context context) {
        // Takes no extras, because the list needs no arguments from the caller.
        return new Intent(context, PreAuthListActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers a result that arrives before onCreateFragment has set the field;
        // such a result is seen only by the base class.
        if (preAuthListFragment != null) {
            preAuthListFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        preAuthListFragment = PreAuthListFragment.createFragment();
        return preAuthListFragment;
    }

    @Override
    public MainComponent getComponent() {
        // Builds a new component on every call, without passing a MainModule.
        return DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }
}
