/*
 * Hosts a notification screen whose fragment is built and installed directly in onCreate, and
 * gives that fragment a user-scoped dependency graph. Activity results go to the base class first
 * and are then forwarded to the same fragment instance.
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment;

public class NotifyActivity extends BaseActivity implements HasComponent<UserComponent> {

    /**
     * Holds the instance passed to initFragment so that onActivityResult can forward results to
     * it.
     */
    public NotifyFragment notifyFragment;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyActivity.class);

        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        notifyFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns null because the fragment is created and installed explicitly in onCreate
        // through initFragment.
        return null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifyFragment = NotifyFragment.createFragment();
        initFragment(notifyFragment);
    }
    /**
     * Builds a new UserComponent on every call from the application component, the activity module
     * and a new UserModule, so separate calls yield separate component instances.
     */
    @Override public UserComponent getComponent() {
        return DaggerUserComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
