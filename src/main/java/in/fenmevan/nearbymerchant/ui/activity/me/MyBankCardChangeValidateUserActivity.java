/*
 * Hosts the screen that validates the user before a bank card change. It creates the fragment in
 * onCreate, returns it from onCreateFragment and builds a user component for injection.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeValidateUserFragment;

public class MyBankCardChangeValidateUserActivity extends BaseActivity implements HasComponent<UserComponent> {
    public BankCardChangeValidateUserFragment validateUserFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so onCreateFragment returns null if it is called before
        // this point.
        validateUserFragment = BankCardChangeValidateUserFragment.getInstance();
    }

    /**
     * Returns a bare Intent with no class or extras, so the caller must set the target activity.
     */
    public static Intent getCallIntent() {
        return new Intent();
    }

    @Override
    public BaseFragment onCreateFragment() {
        return validateUserFragment;
    }

    @Override
    public UserComponent getComponent() {
        // A new UserComponent is built on each call.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
