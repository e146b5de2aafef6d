/*
 * Hosts ShopDetailFragment for a single shop. Callers build the launch intent with
 * getCallingIntent, and onCreate sets up the back-arrow app bar and reads the shop id from that
 * intent. onCreateFragment passes whatever the field then holds to the fragment, and getComponent
 * supplies a ManageComponent through HasComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.shopmanager;

import android.content.Context;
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
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ShopDetailFragment;

public class ShopDetailActivity extends BaseActivity implements HasComponent<ManageComponent> {
    /**
     * Null if the activity was started without the arg_shop_id extra. It is assigned only after
     * super.onCreate returns.
     */
    public String shopId;

    private void onNavigationClick(View view) {
        finishActivity();
    }

    /**
     * The extra key must match the one read in onCreate, and a null id is stored as is.
     */
    public static Intent getCallingIntent(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("arg_shop_id", id);
        intent.setClass(context, ShopDetailActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, this::onNavigationClick);
        getAppBar().setTitle(getString(R.string.shop_manager_shop_detail));
        shopId = getIntent().getStringExtra("arg_shop_id");
    }

    @Override
    public BaseFragment onCreateFragment() {
        return ShopDetailFragment.getInstance(shopId);
    }

    /**
     * Builds a new ManageComponent with a fresh ManageModule on each call instead of caching one,
     * so separate callers get separate component instances.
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
