/*
 * Binds the coupon preview layout's views to fields of CouponPreviewFragment, wires two clicks to
 * its methods, and later undoes all of it. The constructor looks up each view in the given source
 * view and casts it to the field's type. It also keeps the two click targets itself so their
 * listeners can be removed later. unbind must follow the constructor and may run only once. It
 * clears every field the constructor set on the fragment and detaches both listeners.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CouponPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  public CouponPreviewFragment target;

  /**
   * The confirm view, kept only so unbind can remove its click listener.
   */
  public View viewConfirmCouponCreate;

  /**
   * The back control, kept for the same reason; the fragment has no field for it, only the click
   * method.
   */
  public View viewCouponPreviewBack;

  @UiThread
  public CouponPreviewFragment_ViewBinding(final CouponPreviewFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and the description names both so a
    // missing id reports which field and method needed it. findRequiredView throws instead of
    // returning null when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_confirm_coupon_create, "field 'tvConfirmCouponCreate' and method 'onClickConfirm'");
    target.tvConfirmCouponCreate = Utils.castView(view, R.id.tv_confirm_coupon_create, "field 'tvConfirmCouponCreate'", TextView.class);
    viewConfirmCouponCreate = view;
    // The debouncing listener ignores a second click that arrives before it resets, so a quick
    // double tap on confirm calls onClickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    // Each of these lookups fails the whole binding if its id is missing from the layout or the
    // view is not of the given class; for example, ll_coupon_preview_card_random must be a
    // LinearLayout.
    target.tvCouponCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_card_title, "field 'tvCouponCardTitle'", TextView.class);
    target.tvCouponPreviewCardBudgetAll = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_budget_all, "field 'tvCouponPreviewCardBudgetAll'", TextView.class);
    target.tvCouponPreviewCardCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_coupon_money, "field 'tvCouponPreviewCardCouponMoney'", TextView.class);
    target.tvCouponPreviewCardCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_coupon_count, "field 'tvCouponPreviewCardCouponCount'", TextView.class);
    target.tvCouponPreviewCardStartTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_start_time, "field 'tvCouponPreviewCardStartTime'", TextView.class);
    target.tvCouponPreviewCardEndTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_end_time, "field 'tvCouponPreviewCardEndTime'", TextView.class);
    target.cvCouponCardDetail = Utils.findRequiredViewAsType(source, R.id.cv_coupon_card_detail, "field 'cvCouponCardDetail'", CardView.class);
    target.tvAttentionNote = Utils.findRequiredViewAsType(source, R.id.tv_attention_note, "field 'tvAttentionNote'", TextView.class);
    target.tvCouponRuleOne = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_one, "field 'tvCouponRuleOne'", TextView.class);
    target.tvCouponRuleFour = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_four, "field 'tvCouponRuleFour'", TextView.class);
    target.tvCouponRuleTwo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_two, "field 'tvCouponRuleTwo'", TextView.class);
    target.tvCouponRuleThree = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_three, "field 'tvCouponRuleThree'", TextView.class);
    target.flCouponPreviewContainer = Utils.findRequiredViewAsType(source, R.id.fl_coupon_preview_container, "field 'flCouponPreviewContainer'", LinearLayout.class);
    target.tvCouponPreviewCouponCountLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_coupon_count_label, "field 'tvCouponPreviewCouponCountLabel'", TextView.class);
    target.tvCouponPreviewAsterisk = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_asterisk, "field 'tvCouponPreviewAsterisk'", TextView.class);
    target.tvCouponPreviewCardCouponRandomMax = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_coupon_random_max, "field 'tvCouponPreviewCardCouponRandomMax'", TextView.class);
    target.tvCouponPreviewCardCouponRandomMin = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_coupon_random_min, "field 'tvCouponPreviewCardCouponRandomMin'", TextView.class);
    target.llCouponPreviewCardRandom = Utils.findRequiredViewAsType(source, R.id.ll_coupon_preview_card_random, "field 'llCouponPreviewCardRandom'", LinearLayout.class);
    target.tvCouponPreviewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_header_title, "field 'tvCouponPreviewHeaderTitle'", TextView.class);
    target.rlCouponCreatePreviewRoot = Utils.findRequiredViewAsType(source, R.id.rl_coupon_create_preview_root, "field 'rlCouponCreatePreviewRoot'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // There is no cast here because the back control is used only as a click target, so any View
    // type is accepted.
    view = Utils.findRequiredView(source, R.id.ll_coupon_preview_back, "method 'onClickBack'");
    viewCouponPreviewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponPreviewFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind always hits this check
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmCouponCreate = null;
    target.tvCouponCardTitle = null;
    target.tvCouponPreviewCardBudgetAll = null;
    target.tvCouponPreviewCardCouponMoney = null;
    target.tvCouponPreviewCardCouponCount = null;
    target.tvCouponPreviewCardStartTime = null;
    target.tvCouponPreviewCardEndTime = null;
    target.cvCouponCardDetail = null;
    target.tvAttentionNote = null;
    target.tvCouponRuleOne = null;
    target.tvCouponRuleFour = null;
    target.tvCouponRuleTwo = null;
    target.tvCouponRuleThree = null;
    target.flCouponPreviewContainer = null;
    target.tvCouponPreviewCouponCountLabel = null;
    target.tvCouponPreviewAsterisk = null;
    target.tvCouponPreviewCardCouponRandomMax = null;
    target.tvCouponPreviewCardCouponRandomMin = null;
    target.llCouponPreviewCardRandom = null;
    target.tvCouponPreviewHeaderTitle = null;
    target.rlCouponCreatePreviewRoot = null;
    target.rlHead = null;

    // Removing the listeners takes the anonymous listeners, which capture the fragment, off the
    // views. Both views are non-null here because the constructor assigned them.
    viewConfirmCouponCreate.setOnClickListener(null);
    viewConfirmCouponCreate = null;
    viewCouponPreviewBack.setOnClickListener(null);
    viewCouponPreviewBack = null;
  }
}
