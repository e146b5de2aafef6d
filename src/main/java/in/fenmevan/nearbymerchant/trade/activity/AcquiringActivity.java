/*
 * Hosts an AcquiringFragment and exposes a MainComponent built from the application component and
 * this activity.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.trade.fragment.AcquiringFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class AcquiringActivity extends BaseActivity implements HasComponent<MainComponent> {

    public AcquiringFragment acquiringFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the fragment after the base class has seen it. The
        // field is set in onCreateFragment, so that method must already have run.
        acquiringFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BaseFragment onCreateFragment() {
        acquiringFragment = AcquiringFragment.newInstance(false);
        return acquiringFragment;
    }

    @Override
    public MainComponent getComponent() {
        // Each call builds a new component rather than reusing one.
        return DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

}
