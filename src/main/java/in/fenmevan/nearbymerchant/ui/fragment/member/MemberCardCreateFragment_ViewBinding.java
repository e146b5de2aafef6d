/*
 * Wires the fragment's fields and callbacks to the inflated layout, in the way ButterKnife's
 * generated bindings do. The constructor looks up each required view by id, casts it into the
 * matching public field of the target, and attaches click or focus listeners that call the
 * target's handler methods. Every view that receives a listener is also kept in a field of its
 * own, so unbind can detach those listeners later. unbind clears the target's view fields and all
 * of these listeners, and refuses to run a second time.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollGridView;
import in.fenmevan.nearbymerchant.widget.edit.NearEditText;

public class MemberCardCreateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  public MemberCardCreateFragment target;

  /**
   * These view fields exist only so unbind can remove the listeners attached in the constructor.
   */
  public View viewPresentName;

  public View viewPresentPrice;

  public View viewComplete;

  public View viewStartTime;

  public View viewExpireTime;

  public View viewPresentPriceRow;

  public View viewPresentNameRow;

  public View viewGatherMultipleCheck;

  @UiThread
  public MemberCardCreateFragment_ViewBinding(final MemberCardCreateFragment target, View source) {
    this.target = target;

    View view;
    target.etMemberCardCreateGetPointPrice = Utils.findRequiredViewAsType(source, R.id.et_member_card_create_get_point_price, "field 'etMemberCardCreateGetPointPrice'", NearEditText.class);
    // One lookup serves the field, the click handler and the focus handler, and the description
    // string names all three in case the view is missing.
    view = Utils.findRequiredView(source, R.id.et_member_card_create_present_name, "field 'etMemberCardCreatePresentName', method 'onClickPresetName', and method 'onFocusPresentName'");
    target.etMemberCardCreatePresentName = Utils.castView(view, R.id.et_member_card_create_present_name, "field 'etMemberCardCreatePresentName'", NearEditText.class);
    viewPresentName = view;
    // The debouncing listener collapses rapid repeated taps into a single onClickPresetName call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPresetName();
      }
    });
    // Forwards both gaining and losing focus. The fragment method itself ignores the loss.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusPresentName(p1);
      }
    });
    // The price field gets only a focus listener. Taps on its row are wired separately to
    // onClickPresentPrice further down.
    view = Utils.findRequiredView(source, R.id.et_member_card_create_present_price, "field 'etMemberCardCreatePresentPrice' and method 'onFocusPresentPrice'");
    target.etMemberCardCreatePresentPrice = Utils.castView(view, R.id.et_member_card_create_present_price, "field 'etMemberCardCreatePresentPrice'", NearEditText.class);
    viewPresentPrice = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusPresentPrice(p1);
      }
    });
    target.tvMemberCardCreateExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_member_card_create_expire_time, "field 'tvMemberCardCreateExpireTime'", TextView.class);
    target.tvMemberCardCreateStartTime = Utils.findRequiredViewAsType(source, R.id.tv_member_card_create_start_time, "field 'tvMemberCardCreateStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_card_create_complete, "field 'tvMemberCardCreateComplete' and method 'onClickComplete'");
    target.tvMemberCardCreateComplete = Utils.castView(view, R.id.tv_member_card_create_complete, "field 'tvMemberCardCreateComplete'", TextView.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComplete();
      }
    });
    target.gvMemberCardCreatePoints = Utils.findRequiredViewAsType(source, R.id.gv_member_card_create_points, "field 'gvMemberCardCreatePoints'", NoScrollGridView.class);
    target.ivMemberCardCreateMorePointsCheck = Utils.findRequiredViewAsType(source, R.id.iv_member_card_create_more_points_check, "field 'ivMemberCardCreateMorePointsCheck'", ImageView.class);
    // The id prefix says ll, but the view is cast to RelativeLayout, and castView fails if the
    // layout supplies another type.
    view = Utils.findRequiredView(source, R.id.ll_member_card_crate_start_time, "field 'rlStartTime' and method 'onClickStartTimeChoose'");
    target.rlStartTime = Utils.castView(view, R.id.ll_member_card_crate_start_time, "field 'rlStartTime'", RelativeLayout.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartTimeChoose();
      }
    });
    target.tvGetPointPrice1 = Utils.findRequiredViewAsType(source, R.id.member_card_tv_get_point_price1, "field 'tvGetPointPrice1'", TextView.class);
    target.tvPresentPrice = Utils.findRequiredViewAsType(source, R.id.member_card_tv_present_price, "field 'tvPresentPrice'", TextView.class);
    // This row is bound only to a method and has no field in the fragment, so the view is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.ll_member_card_crate_expire_time, "method 'onClickExpireTimeChoose'");
    viewExpireTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpireTimeChoose();
      }
    });
    // Both row containers, here and for the name below, are bound to methods only, like the
    // expire-time row.
    view = Utils.findRequiredView(source, R.id.rl_member_card_create_present_price, "method 'onClickPresentPrice'");
    viewPresentPriceRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPresentPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_card_create_present_name, "method 'onClickPresentName'");
    viewPresentNameRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPresentName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_card_create_gather_multiple_check, "method 'onClickOncePayMorePointsGather'");
    viewGatherMultipleCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOncePayMorePointsGather();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCardCreateFragment target = this.target;
    // A second unbind throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    // After this, the fragment's own callbacks see nulls, which is why removeListeners null-checks
    // each field.
    target.etMemberCardCreateGetPointPrice = null;
    target.etMemberCardCreatePresentName = null;
    target.etMemberCardCreatePresentPrice = null;
    target.tvMemberCardCreateExpireTime = null;
    target.tvMemberCardCreateStartTime = null;
    target.tvMemberCardCreateComplete = null;
    target.gvMemberCardCreatePoints = null;
    target.ivMemberCardCreateMorePointsCheck = null;
    target.rlStartTime = null;
    target.tvGetPointPrice1 = null;
    target.tvPresentPrice = null;

    // Removing each listener drops the anonymous classes that captured the fragment, so the views
    // no longer point back to it.
    viewPresentName.setOnClickListener(null);
    viewPresentName.setOnFocusChangeListener(null);
    viewPresentName = null;
    viewPresentPrice.setOnFocusChangeListener(null);
    viewPresentPrice = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewExpireTime.setOnClickListener(null);
    viewExpireTime = null;
    viewPresentPriceRow.setOnClickListener(null);
    viewPresentPriceRow = null;
    viewPresentNameRow.setOnClickListener(null);
    viewPresentNameRow = null;
    viewGatherMultipleCheck.setOnClickListener(null);
    viewGatherMultipleCheck = null;
  }
}
