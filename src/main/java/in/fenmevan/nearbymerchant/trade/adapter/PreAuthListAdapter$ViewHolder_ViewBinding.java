/*
 * Connects a PreAuthListAdapter.ViewHolder to its inflated record layout. The constructor looks up
 * eighteen views by id in the source view and stores them in the holder. These cover both the
 * trade-record content and the search bar, which share one row layout. unbind clears every one of
 * those fields and the stored holder reference, so the binding stops referring to the row's views
 * afterwards.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class PreAuthListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PreAuthListAdapter.ViewHolder target;

  @UiThread
  public PreAuthListAdapter$ViewHolder_ViewBinding(PreAuthListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The typed lookups also check the class of the view they find. Changing a widget type in the
    // layout without changing the matching field type makes binding fail at runtime.
    target.ivPayTypeLogo = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_logo, "field 'ivPayTypeLogo'", SimpleDraweeView.class);
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountOrigin = Utils.findRequiredViewAsType(source, R.id.tv_amount_origin, "field 'tvAmountOrigin'", TextView.class);
    target.tvMoneySign = Utils.findRequiredViewAsType(source, R.id.tv_money_sign, "field 'tvMoneySign'", TextView.class);
    target.llTradeListOrderCheapInfo = Utils.findRequiredViewAsType(source, R.id.ll_trade_list_order_cheap_info, "field 'llTradeListOrderCheapInfo'", LinearLayout.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vBlank = Utils.findRequiredView(source, R.id.record_v_blank, "field 'vBlank'");
    target.vContent = Utils.findRequiredView(source, R.id.record_v_content, "field 'vContent'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.trade_tv_name, "field 'tvUserName'", TextView.class);
    target.tvConfirmCode = Utils.findRequiredViewAsType(source, R.id.trade_tv_confirm_code, "field 'tvConfirmCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.itemView = Utils.findRequiredView(source, R.id.record_v_item, "field 'itemView'");
    // The search-bar views are required for every row, not only the search row, so every inflated
    // record layout must contain them.
    target.searchView = Utils.findRequiredView(source, R.id.group_ll_search, "field 'searchView'");
    target.etOrderId = Utils.findRequiredViewAsType(source, R.id.group_et_orderid, "field 'etOrderId'", EditText.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.group_ibtn_exchange, "field 'btnExchange'", ImageButton.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.group_iv_scan, "field 'ivScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreAuthListAdapter.ViewHolder target = this.target;
    // Setting target to null before clearing the fields makes a repeated unbind throw instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayTypeLogo = null;
    target.tvPayTypeName = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvAmountOrigin = null;
    target.tvMoneySign = null;
    target.llTradeListOrderCheapInfo = null;
    target.vDivider = null;
    target.vBlank = null;
    target.vContent = null;
    target.tvUserName = null;
    target.tvConfirmCode = null;
    target.tvStatus = null;
    target.itemView = null;
    target.searchView = null;
    target.etOrderId = null;
    target.btnExchange = null;
    target.ivScan = null;
  }
}
