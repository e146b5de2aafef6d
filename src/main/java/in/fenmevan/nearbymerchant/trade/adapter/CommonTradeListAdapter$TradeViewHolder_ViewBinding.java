/*
 * Binds the thirteen views of a CommonTradeListAdapter.TradeViewHolder to their ids in the trade
 * item layout and releases them on unbind. Every lookup is required and most are typed. A layout
 * with a missing id, or with a view of another class, therefore fails when the holder is created
 * rather than later during binding. The constructor fills all fields in one pass. unbind first
 * clears target so that a repeated call is detected, and then nulls every field.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class CommonTradeListAdapter$TradeViewHolder_ViewBinding implements Unbinder {
  public CommonTradeListAdapter.TradeViewHolder target;

  @UiThread
  public CommonTradeListAdapter$TradeViewHolder_ViewBinding(
      CommonTradeListAdapter.TradeViewHolder target, View source) {
    this.target = target;

    target.dvTradeIcon = Utils.findRequiredViewAsType(source, R.id.dv_trade_icon, "field 'dvTradeIcon'", SimpleDraweeView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.llCheapInfo = Utils.findRequiredViewAsType(source, R.id.ll_cheap_info, "field 'llCheapInfo'", LinearLayout.class);
    target.tvTradeTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_time, "field 'tvTradeTime'", TextView.class);
    target.tvTradeDesc = Utils.findRequiredViewAsType(source, R.id.tv_trade_desc, "field 'tvTradeDesc'", TextView.class);
    // Three amount-related fields are declared as BoldTextView, so the views at tv_confirm_code,
    // tv_actual_amount and tv_currency_symbol must be BoldTextView instances or subclasses.
    target.tvConfirmCode = Utils.findRequiredViewAsType(source, R.id.tv_confirm_code, "field 'tvConfirmCode'", BoldTextView.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tvActualAmount'", BoldTextView.class);
    target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", BoldTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderAmountWithCurrency = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_with_currency, "field 'tvOrderAmountWithCurrency'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // vDivider stays an untyped View. The adapter later casts its layout params to
    // LinearLayout.LayoutParams, which depends on the divider's parent in the layout and not on
    // this lookup.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // recordVBlank is the spacer that the adapter shows under the last row of a group and hides
    // elsewhere.
    target.recordVBlank = Utils.findRequiredViewAsType(source, R.id.record_v_blank, "field 'recordVBlank'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTradeListAdapter.TradeViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dvTradeIcon = null;
    target.tvCustomerName = null;
    target.llCheapInfo = null;
    target.tvTradeTime = null;
    target.tvTradeDesc = null;
    target.tvConfirmCode = null;
    target.tvActualAmount = null;
    target.tvCurrencySymbol = null;
    target.tvStatus = null;
    target.tvOrderAmountWithCurrency = null;
    target.rlRoot = null;
    target.vDivider = null;
    target.recordVBlank = null;
  }
}
