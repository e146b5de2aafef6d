/*
 * Screen that hosts the shop notice creation fragment and gives it the user dependency graph.
 * onCreate builds the fragment, onCreateFragment hands it back, and getComponent joins a user
 * module to the application component.
 */
package in.fenmevan.nearbymerchant.ui.activity.shopnotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeCreateFragment;

public class ShopNoticeCreateActivity extends BaseActivity implements HasComponent<UserComponent> {
    public ShopNoticeCreateFragment createFragment;

    /**
     * The intent carries no extras, so this screen has a single creation mode.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShopNoticeCreateActivity.class);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so onCreateFragment returns this same instance instead of making
        // another.
        this.createFragment = ShopNoticeCreateFragment.newInstance();
    }

    @Override
    public BaseFragment onCreateFragment() {
        return createFragment;
    }

    @Override
    public UserComponent getComponent() {
        // Each call builds a new component from the application component, this activity's module
        // and a fresh user module.
        return DaggerUserComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
