/*
 * Shows the guide for opening the coupon service, passing a free-day count and a server time from
 * the intent to CouponOpenServiceGuideFragment through initFragment. onCreate first tints the
 * status bar with the title background colour, then installs the fragment, or finishes when there
 * is no intent. It supplies a MemberComponent, built anew on each getComponent call, instead of
 * the ManageComponent used by the other coupon screens here.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.StatusBarUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponOpenServiceGuideFragment;

/**
 * 开通服务的引导页面
 */
public class CouponOpenServiceGuideActivity extends BaseActivity implements HasComponent<MemberComponent> {
    public static Intent getCallingIntent(Context context, int freeDays, String serverTime) {
        Intent intent = new Intent(context, CouponOpenServiceGuideActivity.class);
        intent.putExtra("free_days", freeDays);
        // The server time travels as a string here, not as the long used by CouponCreateActivity.
        intent.putExtra("server_time", serverTime);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.coupon_service_title_bg), 0);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing free_days extra defaults to 7, and a missing server_time is passed as
            // null.
            initFragment(CouponOpenServiceGuideFragment.newInstance(intent.getIntExtra("free_days",7), intent.getStringExtra("server_time")));
        }else {
            finishActivity();
        }


    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns null because onCreate sets the fragment through initFragment.
        return null;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }
}
