/*
 * Finds the root layout, avatar, nickname, two consumption text views and tag-icon container of a
 * member-list row, assigns them to the holder, and nulls them all on unbind. Each lookup quotes
 * the holder's field name, so a missing or wrongly typed view reports which field failed. A second
 * unbind throws.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  public MemberListAdapter.ViewHolder target;

  @UiThread
  public MemberListAdapter$ViewHolder_ViewBinding(MemberListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.memberAvatar = Utils.findRequiredViewAsType(source, R.id.member_avatar, "field 'memberAvatar'", SimpleDraweeView.class);
    target.tvMemberNickname = Utils.findRequiredViewAsType(source, R.id.tv_member_nickname, "field 'tvMemberNickname'", TextView.class);
    target.tvMemberConsumeMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_consume_money, "field 'tvMemberConsumeMoney'", TextView.class);
    target.tvMemberConsumeCount = Utils.findRequiredViewAsType(source, R.id.tv_member_consume_count, "field 'tvMemberConsumeCount'", TextView.class);
    // The container is bound from the id ll_member_flag_ic and stored in the field
    // llMemberFlagIcon.
    target.llMemberFlagIcon = Utils.findRequiredViewAsType(source, R.id.ll_member_flag_ic, "field 'llMemberFlagIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind fails at the check above and does not quietly run
    // again.
    this.target = null;

    target.rlRoot = null;
    target.memberAvatar = null;
    target.tvMemberNickname = null;
    target.tvMemberConsumeMoney = null;
    target.tvMemberConsumeCount = null;
    target.llMemberFlagIcon = null;
  }
}
