/*
 * Hosts a new WelcomeFragment and gives it an EnvironmentComponent built from the application
 * component and this activity. Unlike the user screens, this component gets no UserModule.
 * getComponent builds a new graph on every call.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerEnvironmentComponent;
import in.fenmevan.nearbymerchant.di.components.EnvironmentComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment;

/**
 * The launcher: hosts WelcomeFragment, which asks for permissions, shows the start page and goes on
 * to login or home.
 */
public class WelcomeActivity extends BaseActivity implements HasComponent<EnvironmentComponent> {

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity already in the task before this
        // one starts, so Back from here leaves the app. NEW_TASK also lets a context that is not
        // an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public BaseFragment onCreateFragment() {
        return new WelcomeFragment();
    }

    @Override
    public EnvironmentComponent getComponent() {
        return DaggerEnvironmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }
}
