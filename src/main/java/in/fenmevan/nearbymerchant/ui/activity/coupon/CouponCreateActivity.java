/*
 * Hosts the coupon creation screen and passes the server time and coupon type from its launch
 * intent to CouponCreateFragment. The result code of any activity started from here is copied into
 * this activity's own result, and RESULT_OK also closes this screen so that the success reaches
 * whoever opened it. Without an intent it shows a retry toast and finishes. getComponent builds a
 * new ManageComponent on each call.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFragment;

/**
 * 创建优惠券
 */

public class CouponCreateActivity extends BaseActivity implements HasComponent<ManageComponent> {

    //请求码
    public static final int ARG_REQUEST_CODE = 2;

    public static Intent getCallIntent(Context context, long currentServerTime, String couponType) {
        Intent intent = new Intent(context, CouponCreateActivity.class);
        // These keys must match the ones read in onCreate; a missing time is read as 0.
        intent.putExtra("current_server_time", currentServerTime);
        intent.putExtra("coupon_type", couponType);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is forwarded, and any data intent from the child is dropped.
        // Example: a child returning RESULT_CANCELED leaves this screen open with RESULT_CANCELED
        // set as its own result.
        setResult(resultCode);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            initFragment(CouponCreateFragment.createFragment(getIntent()
                    .getLongExtra("current_server_time", 0), getIntent().getStringExtra("coupon_type")));
        } else {
            ToastUtil.showShort(this, getString(R.string.data_error_please_retry));
            finish();
        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns null because onCreate installs the fragment through initFragment.
        return null;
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
