/*
 * Binds the coupon detail fragment's layout views into its fields and connects four clickable
 * views to the fragment's handler methods, then undoes both in unbind. The constructor must get
 * the already inflated root, because every lookup searches that view for an id. The fragment is
 * kept in target, and each clicked view is kept in its own field, so unbind can reach them. Unbind
 * clears the fragment's fields and detaches each listener, and can run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;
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
import in.fenmevan.nearbymerchant.widget.CouponActivityDetailFloatView;
import in.fenmevan.nearbymerchant.widget.CouponPreviewView;
import in.fenmevan.nearbymerchant.widget.ObservableScrollView;

/**
 * Holds the fragment and the four clickable views from construction until unbind, so one instance
 * serves a single binding.
 */
public class CouponDetailInfoFragment_ViewBinding implements Unbinder {
  @UiThread
  public CouponDetailInfoFragment_ViewBinding(CouponDetailInfoFragment target, View source) {
    this.target = target;

    // Reused for each element that is both a field and a click target: it is found once, cast for
    // the field, stored for unbind, then given its listener.
    View view;
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.tvExposureCount = Utils.findRequiredViewAsType(source, R.id.tv_exposure_count, "field 'tvExposureCount'", TextView.class);
    target.tvNewCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_new_customer_count, "field 'tvNewCustomerCount'", TextView.class);
    target.tvOldCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_count, "field 'tvOldCustomerCount'", TextView.class);
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_stimulate_symbol, "field 'tvMoneySymbol'", TextView.class);
    target.tvStimulateConsumer = Utils.findRequiredViewAsType(source, R.id.tv_stimulate_consumer, "field 'tvStimulateConsumer'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_avatar_container, "field 'llContainer'", LinearLayout.class);
    target.tvCouponProcess = Utils.findRequiredViewAsType(source, R.id.tv_coupon_process, "field 'tvCouponProcess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_customers, "field 'rlNewCustomers' and method 'checkNewCustomers'");
    target.rlNewCustomers = Utils.castView(view, R.id.rl_new_customers, "field 'rlNewCustomers'", RelativeLayout.class);
    newCustomersView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables it, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkNewCustomers();
      }
    });
    target.couponPreviewView =Utils.findRequiredViewAsType(source, R.id.view_coupon_preview, "field 'couponPreviewView'", CouponPreviewView.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ObservableScrollView.class);
    // viewNormal and viewFloat share a widget type but have separate ids and separate handlers.
    view = Utils.findRequiredView(source, R.id.view_check_coupon_detail, "field 'viewNormal' and method 'clickCheckCouponDetail'");
    target.viewNormal = Utils.castView(view, R.id.view_check_coupon_detail, "field 'viewNormal'", CouponActivityDetailFloatView.class);
    checkCouponDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckCouponDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check_coupon_detail_float, "field 'viewFloat' and method 'clickCheckCouponDetailFloat'");
    target.viewFloat = Utils.castView(view, R.id.view_check_coupon_detail_float, "field 'viewFloat'", CouponActivityDetailFloatView.class);
    checkCouponDetailFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckCouponDetailFloat();
      }
    });
    target.llCouponInfo = Utils.findRequiredViewAsType(source, R.id.ll_coupon_act_info, "field 'llCouponInfo'", LinearLayout.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponBudget = Utils.findRequiredViewAsType(source, R.id.tv_coupon_budget, "field 'tvCouponBudget'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponDate'", TextView.class);
    // These two are bound as plain View with no cast, so any widget type under those ids is
    // accepted.
    target.viewTitleBigMerchantCreate = Utils.findRequiredView(source, R.id.view_title_big_merchant_create, "field 'viewTitleBigMerchantCreate'");
    target.vDownloadMaterial = Utils.findRequiredView(source, R.id.material_rl_download, "field 'vDownloadMaterial'");
    // Only a click handler is wired here, and the fragment has no field for this button, so this
    // stored reference is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_get_activity_materiel, "method 'getActivityMateriel'");
    getActivityMaterielView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getActivityMateriel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailInfoFragment target = this.target;
    // A second unbind throws instead of clearing again. target is nulled first, so that rule holds
    // even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means the fragment no longer refers to the views once it is unbound.
    target.flRoot = null;
    target.tvShareCount = null;
    target.tvExposureCount = null;
    target.tvNewCustomerCount = null;
    target.tvOldCustomerCount = null;
    target.tvMoneySymbol = null;
    target.tvStimulateConsumer = null;
    target.llContainer = null;
    target.tvCouponProcess = null;
    target.rlNewCustomers = null;
    target.couponPreviewView = null;
    target.svRoot = null;
    target.viewNormal = null;
    target.viewFloat = null;
    target.llCouponInfo = null;
    target.tvCouponName = null;
    target.tvCouponBudget = null;
    target.tvCouponMoney = null;
    target.tvCouponCount = null;
    target.tvCouponDate = null;
    target.viewTitleBigMerchantCreate = null;
    target.vDownloadMaterial = null;

    // Each anonymous listener captures target, so leaving the listeners in place would keep the
    // fragment reachable from its views.
    newCustomersView.setOnClickListener(null);
    newCustomersView = null;
    checkCouponDetailView.setOnClickListener(null);
    checkCouponDetailView = null;
    checkCouponDetailFloatView.setOnClickListener(null);
    checkCouponDetailFloatView = null;
    getActivityMaterielView.setOnClickListener(null);
    getActivityMaterielView = null;
  }

  /**
   * Null after unbind, and that null is what unbind checks.
   */
  public CouponDetailInfoFragment target;

  /**
   * Kept only so unbind can detach its listener.
   */
  public View newCustomersView;

  public View checkCouponDetailView;

  public View checkCouponDetailFloatView;

  public View getActivityMaterielView;
}
