/*
 * Connects CouponActivityDetailFloatView's five annotated fields to child views found by id, and
 * clears them on unbind. The constructor looks up each view as its declared type, so a missing or
 * mistyped view fails at bind time. unbind empties all the fields in one pass and can run only
 * once.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CouponActivityDetailFloatView_ViewBinding implements Unbinder{
    public CouponActivityDetailFloatView target;

    @UiThread
    public CouponActivityDetailFloatView_ViewBinding(CouponActivityDetailFloatView target) {
        // The float view is a ViewGroup that holds its inflated children, so it is its own search
        // root.
        this(target, target);
    }

    @UiThread
    public CouponActivityDetailFloatView_ViewBinding(CouponActivityDetailFloatView target, View source) {
        this.target = target;
        target.tvCouponTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_total_count, "field 'tvCouponTotalCount'", TextView.class);
        target.tvCouponReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_receive_count, "field 'tvCouponReceiveCount'", TextView.class);
        target.tvCouponUsedCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_used_count, "field 'tvCouponUsedCount'", TextView.class);
        target.tvCheckCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_coupon_detail, "field 'tvCheckCouponDetail'", TextView.class);
        target.ivCheckCouponDetail = Utils.findRequiredViewAsType(source,R.id.iv_check_coupon_detail,"field 'ivCheckCouponDetail'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivityDetailFloatView target = this.target;
        // A second call to unbind throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so any later call sees the bindings
        // as already cleared.
        this.target = null;

        target.tvCouponTotalCount = null;
        target.tvCouponReceiveCount = null;
        target.tvCouponUsedCount = null;
        target.tvCheckCouponDetail = null;
        target.ivCheckCouponDetail = null;
    }
}
