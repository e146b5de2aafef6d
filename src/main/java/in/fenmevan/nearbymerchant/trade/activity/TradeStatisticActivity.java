/*
 * Shows trade statistics for one filter condition: getCallingIntent puts a TradeFilterCondition
 * under "filter_condition", and onCreateFragment passes it to a TradeStatisticsFragment. A user
 * component serves the fragment's injection.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.trade.fragment.TradeStatisticsFragment;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterCondition;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 按筛选条件的交易统计
 */
public class TradeStatisticActivity extends BaseActivity implements HasComponent<UserComponent> {

    public static Intent getCallingIntent(Context context, TradeFilterCondition condition) {
        Intent intent = new Intent(context, TradeStatisticActivity.class);
        // The condition is read back with getParcelableExtra, so it travels as a Parcelable. A
        // null condition reaches the fragment as null.
        intent.putExtra("filter_condition", condition);
        return intent;
    }

    @Override
    public BaseFragment onCreateFragment() {
        return TradeStatisticsFragment.getInstance(getIntent().getParcelableExtra("filter_condition"));
    }

    @Override
    public UserComponent getComponent() {
        // A fresh component is built on every call.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }
}
