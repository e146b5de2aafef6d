/*
 * Connects NotifyCouponDetailFragment's public view fields to the views of an inflated layout and
 * later disconnects them. The constructor looks up each id in source and assigns the result to the
 * matching field; the lookup throws if an id is missing or has the wrong type. unbind sets the
 * same fields back to null and may run only once per instance.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.NotifyPreviewShowLayout;

public class NotifyCouponDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, where setting it to null marks the bindings as cleared.
   */
  public NotifyCouponDetailFragment target;

  @UiThread
  public NotifyCouponDetailFragment_ViewBinding(NotifyCouponDetailFragment target, View source) {
    this.target = target;

    target.tvNotifyMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_notify_member_count, "field 'tvNotifyMemberCount'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvUseCondition = Utils.findRequiredViewAsType(source, R.id.tv_use_condition, "field 'tvUseCondition'", TextView.class);
    target.tvNotifyTime = Utils.findRequiredViewAsType(source, R.id.tv_notify_time, "field 'tvNotifyTime'", TextView.class);
    target.tvValidateDays = Utils.findRequiredViewAsType(source, R.id.tv_validate_days, "field 'tvValidateDays'", TextView.class);
    target.notifyPreviewShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_coupon_show_example, "field 'notifyPreviewShowLayout'", NotifyPreviewShowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyCouponDetailFragment target = this.target;
    // A second unbind call throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotifyMemberCount = null;
    target.tvCouponMoney = null;
    target.tvUseCondition = null;
    target.tvNotifyTime = null;
    target.tvValidateDays = null;
    target.notifyPreviewShowLayout = null;
  }
}
