/*
 * Finds the create-tip view and the create button in the inflated layout, stores them in the
 * fragment's fields, and attaches a debounced click listener that calls createNewCouponActivity.
 * unbind reverses this, and a second call throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;

public class CouponActivityListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public CouponActivityListFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's field has been cleared.
     */
    public View createNewCouponActivityView;

    @UiThread
    public CouponActivityListFragment_ViewBinding(final CouponActivityListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.createCouponActivityTip = Utils.findRequiredView(source, R.id.view_create_coupon_activity_tip, "field 'createCouponActivityTip'");
        View view;
        // findRequiredView fails if the id is absent from the layout; the description names both
        // the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.ll_create_new_coupon_activity, "field 'llCreateNewCouponActivity' and method 'createNewCouponActivity'");
        target.llCreateNewCouponActivity = Utils.castView(view, R.id.ll_create_new_coupon_activity, "field 'llCreateNewCouponActivity'", LinearLayout.class);
        createNewCouponActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.createNewCouponActivity();
            }
        });
    }

    @Override
    public void unbind() {
        CouponActivityListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so any later unbind hits the null check above and
        // throws.
        this.target = null;
        target.createCouponActivityTip = null;
        target.llCreateNewCouponActivity = null;
        createNewCouponActivityView.setOnClickListener(null);
        createNewCouponActivityView = null;
        // The base binding is cleared last, after this subclass's own fields.
        super.unbind();
    }
}
