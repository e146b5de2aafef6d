/*
 * Wires the result fragment's six views, the headline and amount BoldTextViews, the goods name and
 * expiry TextViews, the logo ImageView and a LinearLayout, from its inflated layout, and nulls
 * them on unbind. The fragment keeps the returned binder and calls unbind from onDestroyView.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class OldMemberPayResultFragment_ViewBinding implements Unbinder {
  public OldMemberPayResultFragment target;

  @UiThread
  public OldMemberPayResultFragment_ViewBinding(OldMemberPayResultFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so binding fails before any render call.
    target.tvMemberPayResult = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_result, "field 'tvMemberPayResult'", BoldTextView.class);
    target.tvMemberPayResultMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_result_money, "field 'tvMemberPayResultMoney'", BoldTextView.class);
    target.tvMemberPayResultGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_result_goods_name, "field 'tvMemberPayResultGoodsName'", TextView.class);
    target.llPayResultActual = Utils.findRequiredViewAsType(source, R.id.ll_pay_result_actual, "field 'llPayResultActual'", LinearLayout.class);
    target.ivMemberPayResultLogo = Utils.findRequiredViewAsType(source, R.id.iv_member_pay_result_logo, "field 'ivMemberPayResultLogo'", ImageView.class);
    target.tvMemberPayResultExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_result_expire_time, "field 'tvMemberPayResultExpireTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldMemberPayResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above rather than
    // repeat.
    this.target = null;

    target.tvMemberPayResult = null;
    target.tvMemberPayResultMoney = null;
    target.tvMemberPayResultGoodsName = null;
    target.llPayResultActual = null;
    target.ivMemberPayResultLogo = null;
    target.tvMemberPayResultExpireTime = null;
  }
}
