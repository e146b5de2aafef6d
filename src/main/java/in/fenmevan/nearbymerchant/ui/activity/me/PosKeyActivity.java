/*
 * Hosts the POS key screen. It builds its PayComponent, rather than a user component, for
 * injection, and it installs its fragment directly in onCreate instead of going through
 * onCreateFragment.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PosKeyFragment;

public class PosKeyActivity extends BaseActivity implements HasComponent<PayComponent>{
    @Override
    public BaseFragment onCreateFragment() {
        // Returns null because the fragment is installed in onCreate through initFragment.
        return null;
    }

    @Override
    public PayComponent getComponent() {
        // Each call builds a new PayComponent using a new ActivityModule for this activity.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PosKeyFragment fragment = new PosKeyFragment();
        // Places a new PosKeyFragment through the base activity's initFragment.
        initFragment(fragment);
    }

    /**
     * Explicit intent aimed at this activity, with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PosKeyActivity.class);
        return intent;
    }
}
