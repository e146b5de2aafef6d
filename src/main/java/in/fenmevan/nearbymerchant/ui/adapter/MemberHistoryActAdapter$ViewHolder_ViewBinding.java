/*
 * Looks up the seven text views of a past-activity row inside the given root view and stores them
 * on the holder's fields, then sets them all back to null in unbind. The constructor is meant for
 * the UI thread and expects a view that contains every listed id. unbind may run only once,
 * because the second call finds target already null and throws.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MemberHistoryActAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  public MemberHistoryActAdapter.ViewHolder target;

  @UiThread
  public MemberHistoryActAdapter$ViewHolder_ViewBinding(MemberHistoryActAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the quoted
    // field in the message, so a layout mismatch fails here instead of as a later null
    // dereference.
    target.tvActDuration = Utils.findRequiredViewAsType(source, R.id.tv_act_duration, "field 'tvActDuration'", TextView.class);
    target.tvActSendCardCount = Utils.findRequiredViewAsType(source, R.id.tv_act_send_card_count, "field 'tvActSendCardCount'", TextView.class);
    target.tvMemberActCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_member_act_collect_count, "field 'tvMemberActCollectCount'", TextView.class);
    target.tvMemberActReachCount = Utils.findRequiredViewAsType(source, R.id.tv_member_act_reach_count, "field 'tvMemberActReachCount'", TextView.class);
    target.tvCollectPointCondition = Utils.findRequiredViewAsType(source, R.id.tv_collect_point_condition, "field 'tvCollectPointCondition'", TextView.class);
    target.tvActRewardGift = Utils.findRequiredViewAsType(source, R.id.tv_act_reward_gift, "field 'tvActRewardGift'", TextView.class);
    target.tvGatherMorePointsHint = Utils.findRequiredViewAsType(source, R.id.tv_gather_more_points_hint, "field 'tvGatherMorePointsHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberHistoryActAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any later unbind call hits the check above.
    this.target = null;

    target.tvActDuration = null;
    target.tvActSendCardCount = null;
    target.tvMemberActCollectCount = null;
    target.tvMemberActReachCount = null;
    target.tvCollectPointCondition = null;
    target.tvActRewardGift = null;
    target.tvGatherMorePointsHint = null;
  }
}
