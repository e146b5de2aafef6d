/*
 * Connects a MemberCardPreviewFragment's view fields to the views in its inflated layout and sends
 * taps on the confirm text to the fragment's onClickConfirm. The constructor finds each required
 * view by id and casts it to TextView or NoScrollGridView. unbind later clears those same fields
 * and the confirm listener. unbind must follow construction and may run only once; a second call
 * throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollGridView;

public class MemberCardPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null so that a repeated unbind can
   * be detected.
   */
  public MemberCardPreviewFragment target;

  /**
   * Kept separately so unbind can detach the click listener after the target's fields have been
   * cleared.
   */
  public View viewConfirm;

  @UiThread
  public MemberCardPreviewFragment_ViewBinding(final MemberCardPreviewFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this throws, and the description names both the field and the click
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_member_card_preview_confirm, "field 'tvMemberCardPreviewConfirm' and method 'onClickConfirm'");
    target.tvMemberCardPreviewConfirm = Utils.castView(view, R.id.tv_member_card_preview_confirm, "field 'tvMemberCardPreviewConfirm'", TextView.class);
    viewConfirm = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself, so
    // a quick double tap calls onClickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    target.tvMemberCardPreviewCondition = Utils.findRequiredViewAsType(source, R.id.tv_member_card_preview_condition, "field 'tvMemberCardPreviewCondition'", TextView.class);
    target.tvMemberCardPreviewTime = Utils.findRequiredViewAsType(source, R.id.tv_member_card_preview_time, "field 'tvMemberCardPreviewTime'", TextView.class);
    target.tvMemberCardPreviewPresentDetail = Utils.findRequiredViewAsType(source, R.id.tv_member_card_preview_present_detail, "field 'tvMemberCardPreviewPresentDetail'", TextView.class);
    target.tvMemberCardPreviewStartHint = Utils.findRequiredViewAsType(source, R.id.tv_member_card_preview_start_hint, "field 'tvMemberCardPreviewStartHint'", TextView.class);
    target.gvMemberPreviewPoints = Utils.findRequiredViewAsType(source, R.id.gv_member_preview_points, "field 'gvMemberPreviewPoints'", NoScrollGridView.class);
    target.tvMemberCardPreviewOncePayMorePoints = Utils.findRequiredViewAsType(source, R.id.tv_member_card_preview_once_pay_more_points, "field 'tvMemberCardPreviewOncePayMorePoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCardPreviewFragment target = this.target;
    // Makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberCardPreviewConfirm = null;
    target.tvMemberCardPreviewCondition = null;
    target.tvMemberCardPreviewTime = null;
    target.tvMemberCardPreviewPresentDetail = null;
    target.tvMemberCardPreviewStartHint = null;
    target.gvMemberPreviewPoints = null;
    target.tvMemberCardPreviewOncePayMorePoints = null;

    // The anonymous listener captures the fragment, so removing it stops the view from keeping the
    // fragment reachable.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
