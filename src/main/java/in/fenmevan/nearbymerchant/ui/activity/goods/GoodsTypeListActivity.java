/*
 * Shows the goods type chooser by handing GoodsTypeChooseFragment to initFragment in onCreate. It
 * supplies a freshly built ManageComponent on each getComponent call.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeChooseFragment;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeChooseView;

public class GoodsTypeListActivity extends BaseActivity implements HasComponent<ManageComponent>, GoodsTypeChooseView.InteractionListener {

    /**
     * The returned Intent names no target; the caller must set a class or action before starting
     * it.
     */
    public static Intent getCallIntent() {
        return new Intent();
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns null because the chooser is passed to initFragment in onCreate instead.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(GoodsTypeChooseFragment.createFragment());
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
