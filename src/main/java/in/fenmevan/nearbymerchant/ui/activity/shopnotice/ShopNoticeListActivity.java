/*
 * Creates the list fragment in onCreate, keeps it in a field and returns that instance from
 * onCreateFragment. getComponent builds a UserComponent with the activity module from
 * getActivityModule rather than a new ActivityModule as the other screens do. The component is
 * rebuilt on every call.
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
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment;

/**
 * Hosts the list of shop notices and supplies the user component to it.
 */
public class ShopNoticeListActivity extends BaseActivity implements HasComponent<UserComponent> {
    /**
     * Replaced by a new instance on every onCreate, so it never carries state across recreation by
     * itself.
     */
    public ShopNoticeListFragment listFragment;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShopNoticeListActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.listFragment = ShopNoticeListFragment.newInstance();
    }

    @Override
    public BaseFragment onCreateFragment() {
        return listFragment;
    }

    /**
     * Uses the activity module supplied by BaseActivity, so this screen's graph shares whatever
     * that method returns.
     */
    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
