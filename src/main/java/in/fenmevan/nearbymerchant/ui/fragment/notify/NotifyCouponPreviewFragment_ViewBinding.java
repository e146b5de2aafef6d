/*
 * Connects NotifyCouponPreviewFragment's public view fields, and the confirm button's click
 * handler, to the views of an inflated layout. The constructor looks up the confirm button once
 * and uses it both as the btnConfirmCreate field and as the source of a debounced click, which
 * calls onClickConfirmBtn. The other fields are found by id and type, and the lookup throws if a
 * view is missing or has the wrong type. unbind sets every field to null, removes the button's
 * listener and may run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.NotifyPreviewShowLayout;

public class NotifyCouponPreviewFragment_ViewBinding implements Unbinder {
  public NotifyCouponPreviewFragment target;

  /**
   * Kept apart from the fragment field so unbind can still reach the button after clearing
   * btnConfirmCreate.
   */
  public View confirmBtnView;

  @UiThread
  public NotifyCouponPreviewFragment_ViewBinding(final NotifyCouponPreviewFragment target, View source) {
    this.target = target;

    View view;
    // A missing button fails here with a message naming both the field and the click method that
    // need it.
    view = Utils.findRequiredView(source, R.id.btn_confirm_create, "field 'btnConfirmCreate' and method 'onClickConfirmBtn'");
    target.btnConfirmCreate = Utils.castView(view, R.id.btn_confirm_create, "field 'btnConfirmCreate'", Button.class);
    confirmBtnView = view;
    // The debouncing listener ignores taps that follow too soon after the previous one, so a quick
    // double tap calls onClickConfirmBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmBtn();
      }
    });
    target.tvNotifyMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_notify_member_count, "field 'tvNotifyMemberCount'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvUseCondition = Utils.findRequiredViewAsType(source, R.id.tv_use_condition, "field 'tvUseCondition'", TextView.class);
    target.tvNotifyTime = Utils.findRequiredViewAsType(source, R.id.tv_notify_time, "field 'tvNotifyTime'", TextView.class);
    target.tvValidateDays = Utils.findRequiredViewAsType(source, R.id.tv_validate_days, "field 'tvValidateDays'", TextView.class);
    target.llCouponShowExample = Utils.findRequiredViewAsType(source, R.id.ll_coupon_show_example, "field 'llCouponShowExample'", NotifyPreviewShowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyCouponPreviewFragment target = this.target;
    // Throws on a repeated unbind; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirmCreate = null;
    target.tvNotifyMemberCount = null;
    target.tvCouponMoney = null;
    target.tvUseCondition = null;
    target.tvNotifyTime = null;
    target.tvValidateDays = null;
    target.llCouponShowExample = null;

    // Removing the listener stops later taps from reaching the fragment once the bindings are
    // cleared.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
