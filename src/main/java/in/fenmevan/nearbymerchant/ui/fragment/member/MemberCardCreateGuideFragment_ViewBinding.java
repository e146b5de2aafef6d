/*
 * Binds MemberCardCreateGuideFragment to its inflated layout. It looks up the three TextViews and
 * the back row by id, casts them into the fragment's fields and attaches click listeners that call
 * the fragment's handlers. unbind reverses all of it and may run only once per binding.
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

public class MemberCardCreateGuideFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind call is detected.
   */
  public MemberCardCreateGuideFragment target;

  /**
   * Each clickable view is held here so unbind can remove its listener.
   */
  public View freeTryView;
  public View knowDetailView;
  public View otherCaseView;
  public View backView;

  @UiThread
  public MemberCardCreateGuideFragment_ViewBinding(final MemberCardCreateGuideFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_member_card_create_guide_free_try, "field 'tvMemberCardCreateGuideFreeTry' and method 'clickFreeTry'");
    target.tvMemberCardCreateGuideFreeTry = Utils.castView(view, R.id.tv_member_card_create_guide_free_try, "field 'tvMemberCardCreateGuideFreeTry'", TextView.class);
    freeTryView = view;
    // DebouncingOnClickListener drops extra taps that arrive in quick succession, so one burst of
    // taps starts the free trial once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFreeTry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_card_create_guide_know_detail, "field 'tvMemberCardCreateGuideKnowDetail' and method 'clickKnowDetail'");
    target.tvMemberCardCreateGuideKnowDetail = Utils.castView(view, R.id.tv_member_card_create_guide_know_detail, "field 'tvMemberCardCreateGuideKnowDetail'", TextView.class);
    knowDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKnowDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_card_create_guide_other_case, "field 'tvOtherCase' and method 'clickOtherCase'");
    target.tvOtherCase = Utils.castView(view, R.id.tv_member_card_create_guide_other_case, "field 'tvOtherCase'", TextView.class);
    otherCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOtherCase();
      }
    });
    // The back row has only a click handler and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_member_create_guide_form_back, "method 'clickBack'");
    backView = view;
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
    MemberCardCreateGuideFragment target = this.target;
    // The fragment nulls its unbinder after calling this, so this throw is never reached from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberCardCreateGuideFreeTry = null;
    target.tvMemberCardCreateGuideKnowDetail = null;
    target.tvOtherCase = null;

    // Removing the listeners stops the views from keeping the fragment reachable after its view is
    // destroyed.
    freeTryView.setOnClickListener(null);
    freeTryView = null;
    knowDetailView.setOnClickListener(null);
    knowDetailView = null;
    otherCaseView.setOnClickListener(null);
    otherCaseView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
