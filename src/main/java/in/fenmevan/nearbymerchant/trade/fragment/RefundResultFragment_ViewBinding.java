/*
 * Connects RefundResultFragment's public view fields to the views of a layout and wires the print
 * and confirm clicks to the fragment's handlers. The constructor looks each view up by id; the
 * required lookups fail if a view is missing or has the wrong type. It keeps the two clickable
 * views in its own fields, so unbind can detach their listeners after clearing the fragment's
 * fields. unbind is allowed once; a second call throws.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class RefundResultFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public RefundResultFragment target;

  /**
   * Same object as target.printView, kept here because unbind nulls the fragment's field before
   * removing this view's listener.
   */
  public View printButtonView;

  /**
   * The confirm button has no field on the fragment, so this is the only reference unbind can use.
   */
  public View confirmView;

  @UiThread
  public RefundResultFragment_ViewBinding(final RefundResultFragment target, View source) {
    this.target = target;

    View view;
    target.civRefundAmount = Utils.findRequiredViewAsType(source, R.id.civ_refund_amount, "field 'civRefundAmount'", CommonItemView.class);
    target.civRefundType = Utils.findRequiredViewAsType(source, R.id.civ_refund_type, "field 'civRefundType'", CommonItemView.class);
    target.civTransactionId = Utils.findRequiredViewAsType(source, R.id.civ_transaction_id, "field 'civTransactionId'", CommonItemView.class);
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layoutSuccess'", LinearLayout.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.ivRefundStatus = Utils.findRequiredViewAsType(source, R.id.iv_refund_status, "field 'ivRefundStatus'", SimpleDraweeView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.error_tv_title, "field 'tvErrorTitle'", TextView.class);
    // One lookup serves both the printView field and the print click handler; the description
    // string names both so a failed lookup reports each use.
    view = Utils.findRequiredView(source, R.id.ll_print_button, "field 'printView' and method 'onPrintButtonClick'");
    target.printView = view;
    printButtonView = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not start
    // two print calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrintButtonClick();
      }
    });
    target.civConfirmCode = Utils.findRequiredViewAsType(source, R.id.civ_confirm_code, "field 'civConfirmCode'", CommonItemView.class);
    target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.result_tv_title, "field 'tvSuccessTitle'", TextView.class);
    // Bound for the click only; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_refund_result_confirm, "method 'onResultConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResultConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundResultFragment target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civRefundAmount = null;
    target.civRefundType = null;
    target.civTransactionId = null;
    target.layoutSuccess = null;
    target.layoutError = null;
    target.ivRefundStatus = null;
    target.tvErrorMessage = null;
    target.tvErrorTitle = null;
    target.printView = null;
    target.civConfirmCode = null;
    target.tvSuccessTitle = null;

    // Listeners are removed through the kept references, since the fragment's fields are already
    // null at this point.
    printButtonView.setOnClickListener(null);
    printButtonView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
