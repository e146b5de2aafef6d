/*
 * Fills the five text view fields of CouponPreviewView from its inflated children and clears them
 * again on unbind. The one-argument constructor searches the view itself, which works because the
 * layout is inflated into it. Each lookup throws when the id is missing or the view is not a
 * TextView. unbind clears the target first, so a second call fails instead of running twice.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CouponPreviewView_ViewBinding implements Unbinder {
    public CouponPreviewView target;

    @UiThread
    public CouponPreviewView_ViewBinding(CouponPreviewView target) {
        this(target, target);
    }

    @UiThread
    public CouponPreviewView_ViewBinding(CouponPreviewView target, View source) {
        this.target = target;

        // The quoted text names the field in the error thrown when the lookup fails.
        target.tvAttentionNote = Utils.findRequiredViewAsType(source, R.id.tv_attention_note, "field 'tvAttentionNote'", TextView.class);
        target.tvCouponRuleOne = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_one, "field 'tvCouponRuleOne'", TextView.class);
        target.tvCouponRuleFour = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_four, "field 'tvCouponRuleFour'", TextView.class);
        target.tvCouponRuleTwo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_two, "field 'tvCouponRuleTwo'", TextView.class);
        target.tvCouponRuleThree = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_three, "field 'tvCouponRuleThree'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponPreviewView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAttentionNote = null;
        target.tvCouponRuleOne = null;
        target.tvCouponRuleFour = null;
        target.tvCouponRuleTwo = null;
        target.tvCouponRuleThree = null;
    }
}
