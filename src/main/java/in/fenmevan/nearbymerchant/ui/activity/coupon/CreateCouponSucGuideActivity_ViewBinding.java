/*
 * Binds CreateCouponSucGuideActivity's views by id from the source view and stores them on the
 * activity. It attaches debounced click listeners that call onClickCheckBox and onClickKnownBtn.
 * unbind clears the fields and listeners, and throws if called a second time.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CreateCouponSucGuideActivity_ViewBinding implements Unbinder {
    public CreateCouponSucGuideActivity target;

    public View viewNextTip;
    public View viewIKnow;

    @UiThread
    public CreateCouponSucGuideActivity_ViewBinding(CreateCouponSucGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCouponSucGuideActivity_ViewBinding(CreateCouponSucGuideActivity target, View source) {
        this.target = target;

        View view;
        // The field and the click handler share one lookup; the view is kept so unbind can remove
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_next_tip, "field 'llNextTip' and method 'onClickCheckBox'");
        target.llNextTip = Utils.castView(view, R.id.tv_next_tip, "field 'llNextTip'", TextView.class);
        viewNextTip = view;
        // Debouncing drops taps that land together, so a quick double tap does not flip tipChecked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheckBox();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_i_know, "field 'btnIKnow' and method 'onClickKnownBtn'");
        target.btnIKnow = Utils.castView(view, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
        viewIKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickKnownBtn();
            }
        });
        // The video and tip image get fields only, with no listeners.
        target.vvCouponGuide = Utils.findRequiredViewAsType(source, R.id.vv_coupon_guide, "field 'vvCouponGuide'", VideoView.class);
        target.ivCouponTip = Utils.findRequiredViewAsType(source, R.id.iv_coupon_tip, "field 'ivCouponTip'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCouponSucGuideActivity target = this.target;
        // A second call throws, since the first has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNextTip = null;
        target.btnIKnow = null;
        target.vvCouponGuide = null;
        target.ivCouponTip = null;

        // Detaching the listeners drops their references to the activity.
        viewNextTip.setOnClickListener(null);
        viewNextTip = null;
        viewIKnow.setOnClickListener(null);
        viewIKnow = null;
    }
}
