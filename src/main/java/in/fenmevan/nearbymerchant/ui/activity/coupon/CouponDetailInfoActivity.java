/*
 * Shows the details of one coupon. Its id comes from the ARG_COUPON_ID extra or, when that is
 * empty, from the activity_id query parameter of the launch URI, so the screen can be opened from
 * code or from a URI. onCreate builds a CouponDetailInfoFragment with that id, and
 * onCreateFragment returns it. A URI without the parameter shows a retry toast and finishes.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponDetailInfoFragment;

public class CouponDetailInfoActivity extends BaseActivity implements HasComponent<ManageComponent> {
    public static final String ARG_COUPON_ID = "coupon_id";
    /**
     * Query parameter read from the launch URI when no coupon id extra is present.
     */
    public static final String ARG_URL_PARAM_ACTIVITY_ID = "activity_id";

    public CouponDetailInfoFragment detailInfoFragment = null;
    public String couponId;

    public static Intent getCallingIntent(Context context, String couponId) {
        Intent intent = new Intent();
        intent.setClass(context, CouponDetailInfoActivity.class);
        intent.putExtra(ARG_COUPON_ID, couponId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        couponId = getIntent().getStringExtra(ARG_COUPON_ID);
        // Example: a URI with activity_id=123 and no extra gives couponId "123". If both the extra
        // and the URI are missing, couponId stays null or empty and is passed on unchanged.
        if (TextUtils.isEmpty(couponId)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String activityId = uri.getQueryParameter(ARG_URL_PARAM_ACTIVITY_ID);
                if (TextUtils.isEmpty(activityId)) {
                    ToastUtil.showShort(this, R.string.data_error_please_retry);
                    finish();
                    // The return skips building the fragment for a screen that is already
                    // finishing.
                    return;
                }
                couponId = activityId;
            }
        }

        detailInfoFragment = CouponDetailInfoFragment.newInstance(couponId);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return detailInfoFragment;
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
