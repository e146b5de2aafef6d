/*
 * Binds the 19 view fields of a CouponListAdapter.ViewHolder to views found by id inside one row
 * view, and clears them again on unbind. The constructor looks up each id and casts it to the
 * field's type, and fails with an exception naming the field if a required view is absent.
 * unbind() drops the holder reference and sets every field back to null, so the same holder can't
 * be cleared twice.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reach the same fields later; null after unbind marks the bindings as
   * cleared.
   */
  public CouponListAdapter.ViewHolder holder;

  @UiThread
  public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder holder, View view) {
    this.holder = holder;
    // The field tvCouponCategory is an ImageView taking the id iv_coupon_category, while the id
    // tv_coupon_category goes to tvCouponName on the next line, so match the ids, not the field
    // prefixes, when editing the layout.
    holder.tvCouponCategory = Utils.findRequiredViewAsType(view, R.id.iv_coupon_category, "field 'tvCouponCategory'", ImageView.class);
    holder.tvCouponName = Utils.findRequiredViewAsType(view, R.id.tv_coupon_category, "field 'tvCouponName'", TextView.class);
    holder.tvReceivedCouponCount = Utils.findRequiredViewAsType(view, R.id.tv_received_coupon_count, "field 'tvReceivedCouponCount'", TextView.class);
    holder.tvUsedCoupon0 = Utils.findRequiredViewAsType(view, R.id.tv_used_coupon0, "field 'tvUsedCoupon0'", TextView.class);
    holder.tvUsedCouponCount0 = Utils.findRequiredViewAsType(view, R.id.tv_used_coupon_count0, "field 'tvUsedCouponCount0'", TextView.class);
    holder.tvUsedCoupon = Utils.findRequiredViewAsType(view, R.id.tv_used_coupon, "field 'tvUsedCoupon'", TextView.class);
    holder.tvUsedCouponCount = Utils.findRequiredViewAsType(view, R.id.tv_used_coupon_count, "field 'tvUsedCouponCount'", TextView.class);
    holder.tvCouponActivityStartAndEndDate = Utils.findRequiredViewAsType(view, R.id.tv_coupon_activity_start_and_end_date, "field 'tvCouponActivityStartAndEndDate'", TextView.class);
    holder.rlCouponMoney = Utils.findRequiredViewAsType(view, R.id.rl_coupon_money, "field 'rlCouponMoney'", RelativeLayout.class);
    holder.tvCouponTotalCount = Utils.findRequiredViewAsType(view, R.id.tv_coupon_total_count, "field 'tvCouponTotalCount'", TextView.class);
    holder.tvCouponTotal = Utils.findRequiredViewAsType(view, R.id.tv_coupon_total, "field 'tvCouponTotal'", TextView.class);
    holder.rlItem = Utils.findRequiredViewAsType(view, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    holder.llCouponOperate = Utils.findRequiredViewAsType(view, R.id.ll_coupon_operate, "field 'llCouponOperate'", LinearLayout.class);
    holder.btnCouponDownloadMaterial = Utils.findRequiredViewAsType(view, R.id.btn_coupon_download_material, "field 'btnCouponDownloadMaterial'", Button.class);
    holder.btnCouponDataDetail = Utils.findRequiredViewAsType(view, R.id.btn_coupon_data_detail, "field 'btnCouponDataDetail'", Button.class);
    // viewLine1 here and vExpireTip below are looked up as plain View with no cast, so any view
    // type at those ids is accepted.
    holder.viewLine1 = Utils.findRequiredView(view, R.id.view_line1, "field 'viewLine1'");
    holder.tvExpireTip = Utils.findRequiredViewAsType(view, R.id.tv_act_expire_tip, "field 'tvExpireTip'", TextView.class);
    holder.vExpireTip = Utils.findRequiredView(view, R.id.expire_ll_act_tip, "field 'vExpireTip'");
    holder.tvBigMchtCreate = Utils.findRequiredViewAsType(view, R.id.tv_big_merchant_create, "field 'tvBigMchtCreate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the method clear this.holder before the field reset and still
    // reach the fields through the local.
    CouponListAdapter.ViewHolder holder = this.holder;
    // A second call finds null and throws, so each binding can be cleared only once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // After this point any code reading these holder fields gets null, so nothing may touch the
    // row's views through the holder after unbind.
    holder.tvCouponCategory = null;
    holder.tvCouponName = null;
    holder.tvReceivedCouponCount = null;
    holder.tvUsedCoupon0 = null;
    holder.tvUsedCouponCount0 = null;
    holder.tvUsedCoupon = null;
    holder.tvUsedCouponCount = null;
    holder.tvCouponActivityStartAndEndDate = null;
    holder.rlCouponMoney = null;
    holder.tvCouponTotalCount = null;
    holder.tvCouponTotal = null;
    holder.rlItem = null;
    holder.llCouponOperate = null;
    holder.btnCouponDownloadMaterial = null;
    holder.btnCouponDataDetail = null;
    holder.viewLine1 = null;
    holder.tvExpireTip = null;
    holder.vExpireTip = null;
    holder.tvBigMchtCreate = null;
  }
}
