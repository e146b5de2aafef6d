/*
 * Binds the views of a coupon-creation layout to fields of CouponCreateFragment and sends clicks
 * on seven views to the fragment's click methods. The constructor finds each view under the source
 * view, casting it where the target field has a view type. It keeps every clickable view in its
 * own field so that unbind can later detach the listeners. unbind works once: it clears the
 * target's view fields, removes each listener and nulls the stored views, and a second call throws
 * IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CouponCreateFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value marks the bindings as cleared and is the guard checked
     * there.
     */
    public CouponCreateFragment target;

    /**
     * Each of these views is kept only so unbind can remove its click listener. Start time, end
     * time and next also back target fields; the other four are click-only containers.
     */
    public View startTimeView;
    public View endTimeView;
    public View nextView;
    public View randomCheckView;
    public View constantCheckView;
    public View backView;
    public View helpView;

    @UiThread
    public CouponCreateFragment_ViewBinding(final CouponCreateFragment target, View source) {
        this.target = target;

        View view;

        // The quoted description names the field in the exception thrown when the id is missing
        // under source or the view has the wrong type.
        target.etCouponCreateTitle = Utils.findRequiredViewAsType(source, R.id.et_coupon_create_title, "field 'etCouponCreateTitle'", EditText.class);
        // A view that backs both a field and a click method is found once, cast for the field,
        // then reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_coupon_create_start_time, "field 'tvCouponCreateStartTime' and method 'clickStartTime'");
        target.tvCouponCreateStartTime = Utils.castView(view, R.id.tv_coupon_create_start_time, "field 'tvCouponCreateStartTime'", TextView.class);
        startTimeView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // processed the previous one, so a quick double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickStartTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_create_end_time, "field 'tvCouponCreateEndTime' and method 'clickEndTime'");
        target.tvCouponCreateEndTime = Utils.castView(view, R.id.tv_coupon_create_end_time, "field 'tvCouponCreateEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEndTime();
            }
        });
        target.ivCouponCreateCbRandomType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_create_cb_random_type, "field 'ivCouponCreateCbRandomType'", ImageView.class);
        target.ivCouponCreateCbConstantType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_create_cb_constant_type, "field 'ivCouponCreateCbConstantType'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_coupon_create_next, "field 'tvCouponCreateNext' and method 'clickNext'");
        target.tvCouponCreateNext = Utils.castView(view, R.id.tv_coupon_create_next, "field 'tvCouponCreateNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNext();
            }
        });
        target.ivCouponCreateStartTimeBg = Utils.findRequiredViewAsType(source, R.id.iv_coupon_create_start_time_bg, "field 'ivCouponCreateStartTimeBg'", ImageView.class);
        target.ivCouponCreateEndTimeBg = Utils.findRequiredViewAsType(source, R.id.iv_coupon_create_end_time_bg, "field 'ivCouponCreateEndTimeBg'", ImageView.class);
        target.llCouponCreateBase = Utils.findRequiredViewAsType(source, R.id.ll_coupon_create_base, "field 'llCouponCreateBase'", LinearLayout.class);
        // This container has no target field; only its listener is bound, and the view is stored
        // so it can be detached later.
        view = Utils.findRequiredView(source, R.id.ll_coupon_create_check_random, "method 'clickRandom'");
        randomCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRandom();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon_create_check_constant, "method 'clickConstant'");
        constantCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConstant();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon_create_back, "method 'clickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon_create_help, "method 'clickHelp'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHelp();
            }
        });
    }

    /**
     * Releases everything the constructor set up, leaving the fragment without view references or
     * click routing.
     */
    @Override
    @CallSuper
    public void unbind() {
        CouponCreateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the rest of the teardown, so any repeated call hits the
        // guard above.
        this.target = null;

        // Nulling the fragment's view fields lets the view hierarchy be freed while the fragment
        // instance lives on.
        target.etCouponCreateTitle = null;
        target.tvCouponCreateStartTime = null;
        target.tvCouponCreateEndTime = null;
        target.ivCouponCreateCbRandomType = null;
        target.ivCouponCreateCbConstantType = null;
        target.tvCouponCreateNext = null;
        target.ivCouponCreateStartTimeBg = null;
        target.ivCouponCreateEndTimeBg = null;
        target.llCouponCreateBase = null;

        // The anonymous listeners capture target, so removing them drops each view's reference to
        // the fragment.
        startTimeView.setOnClickListener(null);
        startTimeView = null;

        endTimeView.setOnClickListener(null);
        endTimeView = null;

        nextView.setOnClickListener(null);
        nextView = null;

        randomCheckView.setOnClickListener(null);
        randomCheckView = null;

        constantCheckView.setOnClickListener(null);
        constantCheckView = null;

        backView.setOnClickListener(null);
        backView = null;

        helpView.setOnClickListener(null);
        helpView = null;
    }
}
