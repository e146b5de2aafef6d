/*
 * Connects ResultFragment's annotated view fields to the views in an inflated layout and
 * disconnects them again. The constructor looks up each id under the given root and assigns it to
 * the matching field of the target. unbind nulls the same fields and forgets the target, so a
 * second unbind call throws.
 */
package in.fenmevan.nearbymerchant.trade.openapi.refund;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class ResultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its nullness is how unbind detects a repeated call.
   */
  public ResultFragment target;

  @UiThread
  public ResultFragment_ViewBinding(ResultFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another class, so a
    // layout edit that drops or retypes one of these ten views fails at bind time rather than
    // later in renderDetail.
    target.civRefundAmount = Utils.findRequiredViewAsType(source, R.id.civ_refund_amount, "field 'civRefundAmount'", CommonItemView.class);
    target.civRefundType = Utils.findRequiredViewAsType(source, R.id.civ_refund_type, "field 'civRefundType'", CommonItemView.class);
    target.civTransactionId = Utils.findRequiredViewAsType(source, R.id.civ_transaction_id, "field 'civTransactionId'", CommonItemView.class);
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layoutSuccess'", LinearLayout.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.ivRefundStatus = Utils.findRequiredViewAsType(source, R.id.iv_refund_status, "field 'ivRefundStatus'", SimpleDraweeView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.error_tv_title, "field 'tvErrorTitle'", TextView.class);
    target.civConfirmCode = Utils.findRequiredViewAsType(source, R.id.civ_confirm_code, "field 'civConfirmCode'", CommonItemView.class);
    target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.result_tv_title, "field 'tvSuccessTitle'", TextView.class);
  }


  @Override
  @CallSuper
  public void unbind() {
    ResultFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the fragment.
    this.target = null;

    // Every field set in the constructor is nulled here; adding a bound view needs an entry in
    // both places.
    target.civRefundAmount = null;
    target.civRefundType = null;
    target.civTransactionId = null;
    target.layoutSuccess = null;
    target.layoutError = null;
    target.ivRefundStatus = null;
    target.tvErrorMessage = null;
    target.tvErrorTitle = null;
    target.civConfirmCode = null;
    target.tvSuccessTitle = null;
  }

}
