/*
 * Binds the widgets of a coupon form layout to a CouponCreateFormFragment's fields and routes
 * their focus and click events to its handler methods. The constructor looks each view up by id
 * under the given root view and casts it to the type the field expects. Views that carry a
 * listener are also kept in this object's own fields. That lets unbind clear the fragment's fields
 * first and still reach those views to detach their listeners. The binding is meant to be undone
 * exactly once: unbind throws if called a second time.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CouponCreateFormFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled and whose handlers are called; unbind sets it to null,
   * and that null marks the bindings as already cleared.
   */
  public CouponCreateFormFragment target;

  /**
   * Views with listeners are held here as well, so unbind can remove the listeners after the
   * matching fragment fields are nulled.
   */
  public View etCouponMoneyView;

  public View etCouponRandomMoneyMaxView;

  public View rlCouponActivityEffectTimeView;

  public View tvCouponValidDaysView;

  public View tvConfirmCouponCreatePreviewView;

  public View ibtnTemplateTipCloseView;

  public View llCouponCreateFormBackView;

  @UiThread
  public CouponCreateFormFragment_ViewBinding(final CouponCreateFormFragment target, View source) {
    this.target = target;

    View view;
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    // One lookup serves both the field and the focus listener; the description string names both
    // so a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.et_coupon_money, "field 'etCouponMoney' and method 'onCouponMoneyEditFocusChange'");
    target.etCouponMoney = Utils.castView(view, R.id.et_coupon_money, "field 'etCouponMoney'", EditText.class);
    etCouponMoneyView = view;
    // Only the focus flag is forwarded, so onCouponMoneyEditFocusChange receives true on gaining
    // focus and false on losing it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCouponMoneyEditFocusChange(p1);
      }
    });
    target.etCouponCount = Utils.findRequiredViewAsType(source, R.id.et_coupon_count, "field 'etCouponCount'", EditText.class);
    target.llPartCouponInfo = Utils.findRequiredViewAsType(source, R.id.ll_part_coupon_info, "field 'llPartCouponInfo'", LinearLayout.class);
    target.etCouponGetCondition = Utils.findRequiredViewAsType(source, R.id.et_coupon_get_condition, "field 'etCouponGetCondition'", EditText.class);
    target.etCouponUseCondition = Utils.findRequiredViewAsType(source, R.id.et_coupon_use_condition, "field 'etCouponUseCondition'", EditText.class);
    target.tvCouponEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_effective_time, "field 'tvCouponEffectiveTime'", TextView.class);
    target.etCouponBudgetAll = Utils.findRequiredViewAsType(source, R.id.et_coupon_budget_all, "field 'etCouponBudgetAll'", EditText.class);
    target.etCouponRandomMoneyMin = Utils.findRequiredViewAsType(source, R.id.et_coupon_random_money_min, "field 'etCouponRandomMoneyMin'", EditText.class);
    // Same pattern as the money field: the maximum random amount box reports its focus changes to
    // onRandomMoneyMaxFocusChange.
    view = Utils.findRequiredView(source, R.id.et_coupon_random_money_max, "field 'etCouponRandomMoneyMax' and method 'onRandomMoneyMaxFocusChange'");
    target.etCouponRandomMoneyMax = Utils.castView(view, R.id.et_coupon_random_money_max, "field 'etCouponRandomMoneyMax'", EditText.class);
    etCouponRandomMoneyMaxView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onRandomMoneyMaxFocusChange(p1);
      }
    });
    target.llCouponFormRandomMoneyType = Utils.findRequiredViewAsType(source, R.id.ll_coupon_form_random_money_type, "field 'llCouponFormRandomMoneyType'", LinearLayout.class);
    target.flCouponCreateFormMoneyType = Utils.findRequiredViewAsType(source, R.id.fl_coupon_create_form_money_type, "field 'flCouponCreateFormMoneyType'", FrameLayout.class);
    target.tvCouponCreateFormRandomCountAbout = Utils.findRequiredViewAsType(source, R.id.tv_coupon_create_form_random_count_about, "field 'tvCouponCreateFormRandomCountAbout'", TextView.class);
    target.llCouponEffectiveTime = Utils.findRequiredViewAsType(source, R.id.ll_coupon_effective_time, "field 'llCouponEffectiveTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon_activity_effect_time, "field 'rlCouponActivityEffectTime' and method 'onClickEffectiveTime'");
    target.rlCouponActivityEffectTime = Utils.castView(view, R.id.rl_coupon_activity_effect_time, "field 'rlCouponActivityEffectTime'", RelativeLayout.class);
    rlCouponActivityEffectTimeView = view;
    // The debouncing listener collapses rapid repeat clicks into a single call, so a double tap
    // opens the effective-time handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEffectiveTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_valid_days, "field 'tvCouponValidDays' and method 'onValidDayClick'");
    target.tvCouponValidDays = Utils.castView(view, R.id.tv_coupon_valid_days, "field 'tvCouponValidDays'", TextView.class);
    tvCouponValidDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidDayClick();
      }
    });
    // Despite its name this id is cast to LinearLayout, so the layout must declare it as a
    // LinearLayout or the cast fails.
    target.rlCouponValidDays = Utils.findRequiredViewAsType(source, R.id.rl_coupon_valid_days, "field 'rlCouponValidDays'", LinearLayout.class);
    target.tvCouponCreateFormHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_create_form_header_title, "field 'tvCouponCreateFormHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_coupon_create_preview, "field 'tvConfirmCouponCreatePreview' and method 'onPreviewClick'");
    target.tvConfirmCouponCreatePreview = Utils.castView(view, R.id.tv_confirm_coupon_create_preview, "field 'tvConfirmCouponCreatePreview'", TextView.class);
    tvConfirmCouponCreatePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClick();
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.llTemplateTip = Utils.findRequiredViewAsType(source, R.id.ll_template_tip, "field 'llTemplateTip'", LinearLayout.class);
    target.tvBudgetTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_create_form_budget_tip, "field 'tvBudgetTip'", TextView.class);
    // The min and max symbol fields are bound to the tv_ ids that sit beside the random money edit
    // boxes, not to the edit boxes themselves.
    target.tvMinSymbol = Utils.findRequiredViewAsType(source, R.id.tv_coupon_random_money_min, "field 'tvMinSymbol'", TextView.class);
    target.tvMaxSymbol = Utils.findRequiredViewAsType(source, R.id.tv_coupon_random_money_max, "field 'tvMaxSymbol'", TextView.class);
    target.tvGetCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_get_condition, "field 'tvGetCondition'", TextView.class);
    target.tvUseCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_condition, "field 'tvUseCondition'", TextView.class);
    target.tvBudgetAll = Utils.findRequiredViewAsType(source, R.id.tv_coupon_budget_all, "field 'tvBudgetAll'", TextView.class);
    // The close button and the back row are bound only for their click handlers; the fragment has
    // no field for them.
    view = Utils.findRequiredView(source, R.id.ibtn_template_tipclose, "method 'clickTipClose'");
    ibtnTemplateTipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTipClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_create_form_back, "method 'clickBack'");
    llCouponCreateFormBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCreateFormFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a failure partway through still counts as
    // unbound.
    this.target = null;

    target.tvCouponMoney = null;
    target.etCouponMoney = null;
    target.etCouponCount = null;
    target.llPartCouponInfo = null;
    target.etCouponGetCondition = null;
    target.etCouponUseCondition = null;
    target.tvCouponEffectiveTime = null;
    target.etCouponBudgetAll = null;
    target.etCouponRandomMoneyMin = null;
    target.etCouponRandomMoneyMax = null;
    target.llCouponFormRandomMoneyType = null;
    target.flCouponCreateFormMoneyType = null;
    target.tvCouponCreateFormRandomCountAbout = null;
    target.llCouponEffectiveTime = null;
    target.rlCouponActivityEffectTime = null;
    target.tvCouponValidDays = null;
    target.rlCouponValidDays = null;
    target.tvCouponCreateFormHeaderTitle = null;
    target.tvConfirmCouponCreatePreview = null;
    target.rlHead = null;
    target.llTemplateTip = null;
    target.tvBudgetTip = null;
    target.tvMinSymbol = null;
    target.tvMaxSymbol = null;
    target.tvGetCondition = null;
    target.tvUseCondition = null;
    target.tvBudgetAll = null;

    // Removing the listeners drops the anonymous listener objects, which hold the fragment
    // reference, from the views.
    etCouponMoneyView.setOnFocusChangeListener(null);
    etCouponMoneyView = null;
    etCouponRandomMoneyMaxView.setOnFocusChangeListener(null);
    etCouponRandomMoneyMaxView = null;
    rlCouponActivityEffectTimeView.setOnClickListener(null);
    rlCouponActivityEffectTimeView = null;
    tvCouponValidDaysView.setOnClickListener(null);
    tvCouponValidDaysView = null;
    tvConfirmCouponCreatePreviewView.setOnClickListener(null);
    tvConfirmCouponCreatePreviewView = null;
    ibtnTemplateTipCloseView.setOnClickListener(null);
    ibtnTemplateTipCloseView = null;
    llCouponCreateFormBackView.setOnClickListener(null);
    llCouponCreateFormBackView = null;
  }
}
