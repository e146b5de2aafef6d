/*
 * Shows the shop type choice screen by placing a single ShopTypeFragment in onCreate. It supplies
 * a UserComponent to that fragment through getComponent.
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
import in.fenmevan.nearbymerchant.ui.fragment.ShopTypeFragment;

public class ShopTypeActivity extends BaseActivity implements HasComponent<UserComponent>{

    public static Intent getCallIntent(Context context){
        // Builds an empty Intent and then sets the target class, which is equivalent to the
        // Intent(context, class) constructor.
        Intent intent = new Intent();
        intent.setClass(context, ShopTypeActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShopTypeFragment shopTypeFragment = ShopTypeFragment.createFragment();
        initFragment(shopTypeFragment);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns null; onCreate installs the fragment itself.
        return null;
    }

    @Override
    public UserComponent getComponent() {
        // Builds a new component on each call from the application component plus fresh activity
        // and user modules.
        return DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .userModule(new UserModule()).build();
    }
}
