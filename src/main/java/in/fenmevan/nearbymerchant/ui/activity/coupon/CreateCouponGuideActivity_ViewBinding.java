/*
 * Binds CreateCouponGuideActivity's views. Each required view is looked up by id in the source
 * view (the window's decor view by default), cast and stored on the activity. The recommendation
 * and back views get click listeners that call the activity's handlers, and unbind reverses all of
 * this by clearing the fields and listeners.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CreateCouponGuideActivity_ViewBinding implements Unbinder {
    public CreateCouponGuideActivity target;

    public View viewCouponRecommend;
    public View viewBack;

    @UiThread
    public CreateCouponGuideActivity_ViewBinding(CreateCouponGuideActivity target) {
        // Searches the whole window, so it only finds the views once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCouponGuideActivity_ViewBinding(CreateCouponGuideActivity target, View source) {
        this.target = target;

        View view;
        target.vpCreateCouponGuide = Utils.findRequiredViewAsType(source, R.id.vp_create_coupon_guide, "field 'vpCreateCouponGuide'", ViewPager.class);
        target.ivPoint0 = Utils.findRequiredViewAsType(source, R.id.iv_point0, "field 'ivPoint0'", ImageView.class);
        target.ivPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point1, "field 'ivPoint1'", ImageView.class);
        target.tvRecommendTip = Utils.findRequiredViewAsType(source, R.id.tv_recommend_tip, "field 'tvRecommendTip'", RelativeLayout.class);
        // One lookup serves both the field and the click handler; the view is also kept in
        // viewCouponRecommend so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_coupon_recommend, "field 'ivCouponRecommend' and method 'onRecommendBtnClick'");
        target.ivCouponRecommend = Utils.castView(view, R.id.iv_coupon_recommend, "field 'ivCouponRecommend'", ImageView.class);
        viewCouponRecommend = view;
        // The debouncing listener ignores clicks that arrive together, so a quick double tap does
        // not open the web page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecommendBtnClick();
            }
        });
        target.rlCouponCreateGuideRoot = Utils.findRequiredViewAsType(source, R.id.rl_coupon_create_guide_root, "field 'rlCouponCreateGuideRoot'", RelativeLayout.class);
        // The back view only gets a click handler; no field is assigned for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackBtnClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCouponGuideActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpCreateCouponGuide = null;
        target.ivPoint0 = null;
        target.ivPoint1 = null;
        target.tvRecommendTip = null;
        target.ivCouponRecommend = null;
        target.rlCouponCreateGuideRoot = null;

        // Removing the listeners means the views no longer hold references to the activity.
        viewCouponRecommend.setOnClickListener(null);
        viewCouponRecommend = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
