/*
 * Shows the outcome of sign-up in its own activity. It hosts the fragment from
 * RegisterResultFragment.createFragment and hands it a UserComponent built from the application
 * component, this activity and a new UserModule. The factory method here is named getCallIntent,
 * unlike the getCallingIntent of the sibling activities.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.RegisterResultFragment;

/**
 * Last step of the native sign-up: tells the result of the signup.
 */
public class RegisterResultActivity extends BaseActivity implements HasComponent<UserComponent> {

    /**
     * No flags, so the earlier sign-up screens stay underneath unless they finish themselves.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, RegisterResultActivity.class);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return RegisterResultFragment.createFragment();
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .applicationComponent(getApplicationComponent())
                .build();
    }
}
