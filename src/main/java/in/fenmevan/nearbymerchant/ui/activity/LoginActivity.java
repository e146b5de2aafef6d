/*
 * Gives the login screen its own activity. onCreateFragment supplies a LoginFragment, and
 * getComponent gives that screen a UserComponent built from the application component, this
 * activity and a new UserModule. Each getComponent call builds a fresh graph and nothing is cached
 * here, so a caller that wants one shared graph must keep the returned component.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.LoginFragment;

/**
 * Hosts LoginFragment; also opened by nearmcht://view-login when the session has expired.
 */
public class LoginActivity extends BaseActivity implements HasComponent<UserComponent> {

    /**
     * A plain explicit intent with no flags, so the login screen is stacked on top of whatever
     * task starts it.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTouchCloseInput(true);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return LoginFragment.createFragment();
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }
}
