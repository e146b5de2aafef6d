/*
 * Binds the eight widget fields of the coupon-notification row holder to views found by id in the
 * row view, and clears them again on unbind. The constructor runs first and fills each field. A
 * single later unbind releases them.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

/**
 * Holds the holder it filled so that unbind can reach the same fields. The field is set to null
 * once unbinding has run.
 */
public class NotifyCouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NotifyCouponsAdapter.ViewHolder target;

  @UiThread
  public NotifyCouponsAdapter$ViewHolder_ViewBinding(NotifyCouponsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches under source for the id and casts the view to the given class. The
    // quoted field text is what ButterKnife puts in its error when the view is missing or has the
    // wrong type.
    target.tvNotifyTime = Utils.findRequiredViewAsType(source, R.id.tv_notify_time, "field 'tvNotifyTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNotifiedMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_notified_member_count, "field 'tvNotifiedMemberCount'", TextView.class);
    target.tvCouponUsedCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_used_count, "field 'tvCouponUsedCount'", TextView.class);
    target.tvStimulateConsumer = Utils.findRequiredViewAsType(source, R.id.tv_stimulate_consumer, "field 'tvStimulateConsumer'", TextView.class);
    target.tvReturnMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_return_member_count, "field 'tvReturnMemberCount'", TextView.class);
    target.tvCheckCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_coupon_detail, "field 'tvCheckCouponDetail'", TextView.class);
    target.rlCouponItemTitle = Utils.findRequiredViewAsType(source, R.id.rl_coupon_item_title, "field 'rlCouponItemTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyCouponsAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The widget references are dropped so the holder no longer keeps the row's views alive after
    // unbinding.
    target.tvNotifyTime = null;
    target.tvStatus = null;
    target.tvNotifiedMemberCount = null;
    target.tvCouponUsedCount = null;
    target.tvStimulateConsumer = null;
    target.tvReturnMemberCount = null;
    target.tvCheckCouponDetail = null;
    target.rlCouponItemTitle = null;
  }
}
