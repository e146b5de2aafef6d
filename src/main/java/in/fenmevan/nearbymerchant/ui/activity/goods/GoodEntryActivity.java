/*
 * Hosts the goods entry screen by handing GoodEntryFragment.createFragment() to initFragment in
 * onCreate. It gives out a ManageComponent built from the application component, an ActivityModule
 * for this activity and a new ManageModule.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodEntryFragment;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeChooseView;

public class GoodEntryActivity extends BaseActivity implements HasComponent<ManageComponent>,
        GoodsTypeChooseView.InteractionListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(GoodEntryFragment.createFragment());
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    /**
     * Each call builds a fresh component, because nothing is cached in a field, so callers get
     * separate instances.
     */
    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule()).build();
    }
}
