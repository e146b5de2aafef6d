/*
 * Hosts the coupon management screen with a CouponsManagerFragment and a styled app bar. onCreate
 * logs a statistics event for opening the module, then calls setupAppBar. setupAppBar sets a white
 * title and back button and adds a help button only when ApkUtil.isPackageMain is true. It also
 * applies a background image and makes the bar taller when ScreenUtil makes the status bar
 * transparent. The help button logs a second event and opens the help page in WebActivity.
 * getComponent builds a new ManageComponent on each call.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponsManagerFragment;

/**
 * 优惠券管理
 */

public class CouponsManagerActivity extends BaseActivity implements HasComponent<ManageComponent> {

    private void finishOnBack(View v) {
        finish();
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, CouponsManagerActivity.class);
    }

    private void openQuestionPage(View v) {
        NearStatistic.onEvent(getApplicationContext(), "COUPON_QUESTION_COUNT");
        // Passes an empty title and a false back-history flag, so that back closes the web screen
        // instead of stepping through the page history.
        startActivity(WebActivity.getIntent(getContext(), "http://wx.merchant.example/near/coupon-introduction-plus.html#co-share", "",
                false));
    }

    public final void setupAppBar() {
        appBar.setTitle(getString(R.string.title_coupon_manager));
        appBar.setTitleColor(getResources().getColor(R.color.palette_white));
        appBar.setLeftNavigation(R.drawable.btn_back_white, this::finishOnBack);
        // The right help button is shown only when ApkUtil.isPackageMain returns true, and hidden
        // otherwise.
        if (ApkUtil.isPackageMain(getContext())) {
            appBar.setShowRight(true);
            appBar.setRightNavigation(R.drawable.ic_question, this::openQuestionPage);
        } else {
            appBar.setShowRight(false);
        }
        appBar.setBackgroundResourceX(R.color.transparent);
        appBar.setBackgroundResource(R.drawable.img_coupon_title_bg);
        if (ScreenUtil.setStatusBarTransparentWithLayoutTop(this, appBar)) {
            // Example: with a 24 px status bar at a density of 3.0, the height is 150 + 24 = 174
            // px, which keeps 50 dp for the bar itself below the status bar area.
            appBar.getLayoutParams().height = ScreenUtil.dip2px(getContext(), 50.0F) + ScreenUtil.getStatusBarHeight(getContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NearStatistic.onEvent(getApplicationContext(), "COUPON_MODULE_COUNT");
        setupAppBar();
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns a new fragment each time BaseActivity asks for one.
        return new CouponsManagerFragment();
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this)).manageModule(new ManageModule()).build();
    }
}
