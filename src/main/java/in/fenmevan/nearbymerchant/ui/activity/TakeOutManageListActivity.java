/*
 * Hosts the take-out list screen, showing an ActivityManageFragment under an app bar. onCreate
 * creates one ManageComponent and one fragment. getComponent and onCreateFragment hand back those
 * same instances, so every caller of getComponent shares a single component.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;

/**
 * @description 外卖列表
 */
public class TakeOutManageListActivity extends BaseActivity implements HasComponent<ManageComponent> {
    /**
     * Built once in onCreate and returned unchanged by getComponent.
     */
    public ManageComponent manageComponent;
    public ActivityManageFragment activityManageFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TakeOutManageListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses an ActivityModule tied to this activity and is built only once, unlike the screens
        // that rebuild the component on each getComponent call.
        manageComponent = DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
        setHasAppBar(true);
        activityManageFragment = new ActivityManageFragment();
    }

    @Override
    public BaseFragment onCreateFragment() {
        return activityManageFragment;
    }

    @Override
    public ManageComponent getComponent() {
        return manageComponent;
    }
}
