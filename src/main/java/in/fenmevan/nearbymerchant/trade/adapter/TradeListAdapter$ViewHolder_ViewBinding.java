/*
 * Connects a trade row holder to its inflated row layout and disconnects it again. The constructor
 * resolves fifteen child views by id from the source view and casts those that need a concrete
 * widget type. It then assigns them to the holder's public fields. unbind clears the same fields,
 * so the holder no longer keeps those views reachable. Construction must come first, and unbind
 * works once per instance.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class TradeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  public TradeListAdapter.ViewHolder target;

  @UiThread
  public TradeListAdapter$ViewHolder_ViewBinding(TradeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Passing the widget class makes a mismatched view type fail here, with a message naming the
    // field, instead of causing a cast error at first use.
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
    target.ivNewPoint = Utils.findRequiredViewAsType(source, R.id.iv_pay_point, "field 'ivNewPoint'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.trade_tv_name, "field 'tvUserName'", TextView.class);
    target.tvConfirmCode = Utils.findRequiredViewAsType(source, R.id.trade_tv_confirm_code, "field 'tvConfirmCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // This assigns the holder's own itemView field, which hides the RecyclerView field of the same
    // name, so it points at the inner record view and not at the row root.
    target.itemView = Utils.findRequiredView(source, R.id.record_v_item, "field 'itemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call hits the check above and throws.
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
    target.ivNewPoint = null;
    target.tvUserName = null;
    target.tvConfirmCode = null;
    target.tvStatus = null;
    target.itemView = null;
  }
}
