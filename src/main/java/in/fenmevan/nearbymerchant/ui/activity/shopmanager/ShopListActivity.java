/*
 * Hosts ShopListFragment behind an app bar whose back arrow finishes the activity, and forwards
 * activity results to that fragment. onCreateFragment stores the fragment it creates so
 * onActivityResult can reach it. getComponent supplies a ManageComponent to the fragment through
 * HasComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.shopmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ShopListFragment;

public class ShopListActivity extends BaseActivity implements HasComponent<ManageComponent> {
    /**
     * Null until onCreateFragment runs, and a result delivered while it is null is not forwarded.
     */
    public ShopListFragment listFragment;

    private void onNavigationClick(View view) {
        finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (listFragment != null) {
            listFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, this::onNavigationClick);
        getAppBar().setTitle(getString(R.string.shop_manager_shop_list));
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Each call replaces the stored fragment, so results go to the most recently created
        // instance.
        listFragment = ShopListFragment.newInstance();
        return listFragment;
    }

    /**
     * Returns a newly built component with its own ManageModule on every call, and nothing is
     * cached between calls.
     */
    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }
}
