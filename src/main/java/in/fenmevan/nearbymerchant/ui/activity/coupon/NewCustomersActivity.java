/*
 * Hosts a NewCustomersFragment for one coupon activity, passing along the activity id and coupon
 * type read from the launching intent, and supplies a ManageComponent for injection through
 * HasComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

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
import in.fenmevan.nearbymerchant.ui.fragment.coupon.NewCustomersFragment;

/**
 * 领取到券的客户列表以及核销的用户列表
 */

public class NewCustomersActivity extends BaseActivity implements HasComponent<ManageComponent> {

    @Override
    public BaseFragment onCreateFragment() {
        // Returns whatever customersFragment holds at call time; it is assigned in onCreate only
        // after super.onCreate returns.
        return customersFragment;
    }

    public NewCustomersFragment customersFragment = null;
    public String couponActivityId;
    public String couponType;

    /**
     * 取得调用的意图
     *
     * @param context 当前上下文
     */
    public static Intent getCallingIntent(Context context, String id, String couponType) {
        Intent callingIntent = new Intent();
        callingIntent.setClass(context, NewCustomersActivity.class);
        // These extra keys must match the ones read in onCreate.
        callingIntent.putExtra("coupon_activity_id", id);
        callingIntent.putExtra("coupon_type", couponType);
        return callingIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        couponActivityId = getIntent().getStringExtra("coupon_activity_id");
        couponType = getIntent().getStringExtra("coupon_type");
        // Missing extras arrive as null and are passed on unchanged to the fragment factory.
        customersFragment = NewCustomersFragment.newInstance(couponActivityId, couponType);
    }

    @Override
    public ManageComponent getComponent() {
        // Each call builds a new component bound to this activity through ActivityModule, so
        // callers get a fresh graph every time rather than a shared one.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule()
                ).build();
    }
}
