/*
 * Hosts UserInfoFragment for the user details step of registration and passes the results of
 * activities started from this screen on to that fragment's presenter. The fragment is stored in a
 * field during onCreate so onActivityResult can find it.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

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
import in.fenmevan.nearbymerchant.ui.fragment.register.UserInfoFragment;

public class UserInfoActivity extends BaseActivity implements HasComponent<UserComponent> {

    public UserInfoFragment userInfoFragment;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, UserInfoActivity.class);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public UserComponent getComponent() {
        // A new component is built on every call.
        return DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .applicationComponent(getApplicationComponent())
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userInfoFragment = UserInfoFragment.createFragment();
        initFragment(userInfoFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without the fragment or its presenter there is nothing to hand the result to, so it is
        // ignored; otherwise the presenter receives the request code, result code and data
        // unchanged.
        if (userInfoFragment == null || userInfoFragment.getPresenter() == null) {
            return;
        }
        userInfoFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
    }
}
