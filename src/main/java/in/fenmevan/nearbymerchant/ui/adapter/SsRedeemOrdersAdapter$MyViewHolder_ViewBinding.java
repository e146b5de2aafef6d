/*
 * Looks up the eight views of one redeem-order row under its root view and stores them in the
 * MyViewHolder fields. unbind nulls every field and the stored target. The list of lookups must
 * stay in step with the fields declared on MyViewHolder and with the row layout's ids. The adapter
 * later writes text into these fields and changes the divider's margin and the blank view's
 * visibility.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class SsRedeemOrdersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SsRedeemOrdersAdapter.MyViewHolder target;

  @UiThread
  public SsRedeemOrdersAdapter$MyViewHolder_ViewBinding(SsRedeemOrdersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvRedeemTime = Utils.findRequiredViewAsType(source, R.id.tv_redeem_time, "field 'tvRedeemTime'", TextView.class);
    // The redeem code and the order money are looked up as BoldTextView, unlike the plain TextView
    // fields around them.
    target.tvRedeemCode = Utils.findRequiredViewAsType(source, R.id.tv_redeem_code, "field 'tvRedeemCode'", BoldTextView.class);
    target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", BoldTextView.class);
    // The blank spacer and the divider are kept as plain View, because the adapter changes only
    // their layout params and visibility.
    target.vBlank = Utils.findRequiredView(source, R.id.record_v_blank, "field 'vBlank'");
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsRedeemOrdersAdapter.MyViewHolder target = this.target;
    // A repeated unbind finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvRedeemTime = null;
    target.tvRedeemCode = null;
    target.tvUserTel = null;
    target.tvOrderMoney = null;
    target.vBlank = null;
    target.vDivider = null;
    target.tvMoneySymbol = null;
  }
}
