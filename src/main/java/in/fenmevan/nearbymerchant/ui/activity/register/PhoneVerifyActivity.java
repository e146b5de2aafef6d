/*
 * Hosts PhoneVerifyFragment directly instead of through onCreateFragment, which returns null. It
 * keeps that instance in a field so onActivityResult can hand each result to the fragment's
 * presenter. getComponent builds a new UserComponent on every call.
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
import in.fenmevan.nearbymerchant.ui.fragment.register.PhoneVerifyFragment;

/**
 * First step of the native sign-up: phone number, SMS code and password. Passes activity results
 * on to its presenter, which closes this screen when the shop info step finished.
 */
public class PhoneVerifyActivity extends BaseActivity implements HasComponent<UserComponent> {

    /**
     * Set in onCreate and read in onActivityResult; it is the only path by which results reach the
     * presenter.
     */
    public PhoneVerifyFragment phoneVerifyFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PhoneVerifyActivity.class);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns null because the fragment is created and added in onCreate through initFragment
        // instead.
        return null;
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .applicationComponent(getApplicationComponent())
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTouchCloseInput(true);
        // A new fragment is made on every onCreate, and the field always points at the latest one.
        phoneVerifyFragment = new PhoneVerifyFragment();
        initFragment(phoneVerifyFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives before the fragment or its presenter exists is dropped, not queued
        // for later.
        if (phoneVerifyFragment == null || phoneVerifyFragment.getPresenter() == null) {
            return;
        }
        phoneVerifyFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
    }
}
