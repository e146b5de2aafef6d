/*
 * Hosts the password-reset screen: BaseActivity shows the fragment returned by onCreateFragment,
 * and the activity exposes a MainComponent through HasComponent so that fragment can be injected.
 * setTouchCloseInput(true) is turned on right after the base setup. Since onKeyDown swallows every
 * key, the reset flow itself has to close this activity.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ResetPwdFragment;

public class ResetPwdActivity extends BaseActivity implements HasComponent<MainComponent> {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, ResetPwdActivity.class);
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTouchCloseInput(true);
    }

    @Override public BaseFragment onCreateFragment() {
        return ResetPwdFragment.getInstance();
    }

    @Override public MainComponent getComponent() {
        // A fresh component is built on every call, with an ActivityModule made for this activity.
        return DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .mainModule(new MainModule())
                .build();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        return true;    // consume every key, including back
    }
}
