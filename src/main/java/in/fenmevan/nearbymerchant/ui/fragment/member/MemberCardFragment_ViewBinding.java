/*
 * Binds the member card screen's views to the fields of a MemberCardFragment and routes taps on
 * twelve views to its click methods. The constructor looks up each view by id under the given
 * root, casts it to the field's type and stores it on the target. For each clickable view it also
 * keeps its own reference and installs a DebouncingOnClickListener that calls one target method.
 * unbind reverses this: it nulls the same target fields, removes every listener it installed and
 * drops its own references, and it may run only once per binding.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;

public class MemberCardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. The constructor sets it and the first unbind nulls it, so a null
   * value here marks the binding as already cleared.
   */
  public MemberCardFragment target;

  /**
   * Each view* field holds one view that got a click listener in the constructor and exists only
   * so unbind can detach that listener. Six of them, from viewTvBuyNow down, belong to views that
   * have no matching field on the fragment.
   */
  public View viewTvCardBuyNow;

  public View viewTvOpenOrContinue;

  public View viewLlCreateNewAct;

  public View viewRlAvatars;

  public View viewLlCheckActDetail;

  public View viewTvExchangeGift;

  public View viewTvBuyNow;

  public View viewLlCollectedPoints;

  public View viewLlCompletedCount;

  public View viewTvCloseAct;

  public View viewTvUpdateAct;

  public View viewTvDownloadMaterial;

  /**
   * Runs on the main thread, after the fragment's layout has been inflated under source. Every
   * lookup is required: ButterKnife's Utils throws IllegalStateException, quoting the description
   * string, when an id is absent from source or its view has another type. So a layout change that
   * drops or retypes one of these ids fails here, at binding time, rather than later on use.
   */
  @UiThread
  public MemberCardFragment_ViewBinding(final MemberCardFragment target, View source) {
    this.target = target;

    // Scratch variable reused by every click binding below. Each view it points to is copied into
    // a view* field before the variable is reassigned.
    View view;
    target.tvActOptGatherMorePoints = Utils.findRequiredViewAsType(source, R.id.tv_act_opt_gather_more_points, "field 'tvActOptGatherMorePoints'", TextView.class);
    target.tvMemberCardBuyTip = Utils.findRequiredViewAsType(source, R.id.tv_buy_tip, "field 'tvMemberCardBuyTip'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // A view that has both a field and a click handler is first looked up as a plain view, so that
    // one instance can be cast into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_card_buy_now, "field 'tvBuyNow' and method 'clickBuyNow'");
    // tv_card_buy_now fills the field tvBuyNow. The separate id tv_buy_now further down gets only
    // the clickFreeBuyNow handler, so field names and ids do not line up one to one.
    target.tvBuyNow = Utils.castView(view, R.id.tv_card_buy_now, "field 'tvBuyNow'", TextView.class);
    viewTvCardBuyNow = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until the main thread
    // runs a posted re-enable. Two taps that land before that re-enable call clickBuyNow only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBuyNow();
      }
    });
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'tvExpirationDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_or_continue, "field 'tvOpenOrContinue' and method 'clickOpenOrContinue'");
    target.tvOpenOrContinue = Utils.castView(view, R.id.tv_open_or_continue, "field 'tvOpenOrContinue'", TextView.class);
    viewTvOpenOrContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOpenOrContinue();
      }
    });
    // The card container is typed only as ViewGroup, so the layout may use any ViewGroup subclass
    // under shadow_member_card.
    target.rlMemberCard = Utils.findRequiredViewAsType(source, R.id.shadow_member_card, "field 'rlMemberCard'", ViewGroup.class);
    target.tvActOverTip = Utils.findRequiredViewAsType(source, R.id.tv_act_over_tip, "field 'tvActOverTip'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_customer_lose_notify, "field 'tvNotify'", TextView.class);
    target.llCustomerLoseNotify = Utils.findRequiredViewAsType(source, R.id.ll_customer_lose_notify, "field 'llCustomerLoseNotify'", LinearLayout.class);
    target.tvCardSendCount = Utils.findRequiredViewAsType(source, R.id.tv_card_send_count, "field 'tvCardSendCount'", TextView.class);
    target.tvMemberActCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_member_act_collect_count, "field 'tvMemberActCollectCount'", TextView.class);
    target.tvMemberActReachCount = Utils.findRequiredViewAsType(source, R.id.tv_member_act_reach_count, "field 'tvMemberActReachCount'", TextView.class);
    target.llAvatarContainer = Utils.findRequiredViewAsType(source, R.id.ll_avatar_container, "field 'llAvatarContainer'", LinearLayout.class);
    target.ivMemberActDetailArrow = Utils.findRequiredViewAsType(source, R.id.iv_member_act_detail_arrow, "field 'ivMemberActDetailArrow'", ImageView.class);
    target.tvActOpt = Utils.findRequiredViewAsType(source, R.id.tv_act_opt, "field 'tvActOpt'", TextView.class);
    target.tvActReward = Utils.findRequiredViewAsType(source, R.id.tv_act_reward, "field 'tvActReward'", TextView.class);
    target.tvActDuration = Utils.findRequiredViewAsType(source, R.id.tv_act_duration, "field 'tvActDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_create_new_act, "field 'llCreateNewAct' and method 'clickCreateNewAct'");
    target.llCreateNewAct = Utils.castView(view, R.id.ll_create_new_act, "field 'llCreateNewAct'", LinearLayout.class);
    viewLlCreateNewAct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCreateNewAct();
      }
    });
    // The view with id rl_free_will_expire_tip must be a ServiceExpireTipView; any other class
    // there fails the type check.
    target.serviceExpireTipView = Utils.findRequiredViewAsType(source, R.id.rl_free_will_expire_tip, "field 'serviceExpireTipView'", ServiceExpireTipView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatars, "field 'rlAvatars' and method 'clickAvatars'");
    target.rlAvatars = Utils.castView(view, R.id.rl_avatars, "field 'rlAvatars'", RelativeLayout.class);
    viewRlAvatars = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAvatars();
      }
    });
    target.llActOperation = Utils.findRequiredViewAsType(source, R.id.ll_act_operation, "field 'llActOperation'", LinearLayout.class);
    target.llDownloadMaterial = Utils.findRequiredViewAsType(source, R.id.ll_download_material, "field 'llDownloadMaterial'", LinearLayout.class);
    target.llActInfo = Utils.findRequiredViewAsType(source, R.id.ll_act_info, "field 'llActInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_check_act_detail, "field 'llCheckActDetail' and method 'clickActDetailBtn'");
    target.llCheckActDetail = Utils.castView(view, R.id.ll_check_act_detail, "field 'llCheckActDetail'", LinearLayout.class);
    viewLlCheckActDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickActDetailBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_gift, "field 'tvExchangeGift' and method 'clickExchangeGift'");
    target.tvExchangeGift = Utils.castView(view, R.id.tv_exchange_gift, "field 'tvExchangeGift'", TextView.class);
    viewTvExchangeGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickExchangeGift();
      }
    });
    // Looked up without a cast, so the divider may be any View type in the layout.
    target.viewActDashDivider = Utils.findRequiredView(source, R.id.view_act_dash_divider, "field 'viewActDashDivider'");
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    target.tvCheckActDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_act_detail, "field 'tvCheckActDetail'", TextView.class);
    target.tvHasSettedStopActTip = Utils.findRequiredViewAsType(source, R.id.tv_has_setted_stop_act, "field 'tvHasSettedStopActTip'", TextView.class);
    // From here on, views are bound only for clicks. The fragment gets no field for them, and the
    // only reference left is the view* field kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'clickFreeBuyNow'");
    viewTvBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFreeBuyNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collected_points, "method 'clickCollectedPoints'");
    viewLlCollectedPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCollectedPoints();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completed_count, "method 'clickCompletedCount'");
    viewLlCompletedCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCompletedCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_act, "method 'clickCloseAct'");
    viewTvCloseAct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCloseAct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_act, "method 'clickUpdateAct'");
    viewTvUpdateAct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUpdateAct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_material, "method 'clickDownloadMaterial'");
    viewTvDownloadMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDownloadMaterial();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled. The clears below still reach the
    // fragment, while any later call already sees the binding as cleared.
    MemberCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the thirty view fields set in the constructor, so the fragment stops holding the old
    // view tree.
    target.tvActOptGatherMorePoints = null;
    target.tvMemberCardBuyTip = null;
    target.tvShopName = null;
    target.tvBuyNow = null;
    target.tvExpirationDate = null;
    target.tvOpenOrContinue = null;
    target.rlMemberCard = null;
    target.tvActOverTip = null;
    target.tvNotify = null;
    target.llCustomerLoseNotify = null;
    target.tvCardSendCount = null;
    target.tvMemberActCollectCount = null;
    target.tvMemberActReachCount = null;
    target.llAvatarContainer = null;
    target.ivMemberActDetailArrow = null;
    target.tvActOpt = null;
    target.tvActReward = null;
    target.tvActDuration = null;
    target.llCreateNewAct = null;
    target.serviceExpireTipView = null;
    target.rlAvatars = null;
    target.llActOperation = null;
    target.llDownloadMaterial = null;
    target.llActInfo = null;
    target.llCheckActDetail = null;
    target.tvExchangeGift = null;
    target.viewActDashDivider = null;
    target.svRoot = null;
    target.tvCheckActDetail = null;
    target.tvHasSettedStopActTip = null;

    // Detaching each listener breaks the link from the view back to the fragment, which the
    // anonymous listener captures. The view* reference is dropped right after.
    viewTvCardBuyNow.setOnClickListener(null);
    viewTvCardBuyNow = null;
    viewTvOpenOrContinue.setOnClickListener(null);
    viewTvOpenOrContinue = null;
    viewLlCreateNewAct.setOnClickListener(null);
    viewLlCreateNewAct = null;
    viewRlAvatars.setOnClickListener(null);
    viewRlAvatars = null;
    viewLlCheckActDetail.setOnClickListener(null);
    viewLlCheckActDetail = null;
    viewTvExchangeGift.setOnClickListener(null);
    viewTvExchangeGift = null;
    viewTvBuyNow.setOnClickListener(null);
    viewTvBuyNow = null;
    viewLlCollectedPoints.setOnClickListener(null);
    viewLlCollectedPoints = null;
    viewLlCompletedCount.setOnClickListener(null);
    viewLlCompletedCount = null;
    viewTvCloseAct.setOnClickListener(null);
    viewTvCloseAct = null;
    viewTvUpdateAct.setOnClickListener(null);
    viewTvUpdateAct = null;
    viewTvDownloadMaterial.setOnClickListener(null);
    viewTvDownloadMaterial = null;
  }
}
