package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.trade.fragment.TradeListContainerFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 交易记录（从收款页进入，带返回）
 */
public class TradeListActivity extends BaseActivity implements HasComponent<MainComponent> {

    public static Intent getIntent(Context context) {
        return new Intent(context, TradeListActivity.class);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return TradeListContainerFragment.createFragment(true);
    }

    @Override
    public MainComponent getComponent() {
        return DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }
}
