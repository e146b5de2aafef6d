/*
 * Connects an OutSideRefundConfirmFragment's layout to its fields and handlers, and later
 * disconnects it. The constructor finds six views in the root view and stores them in the
 * fragment. It adds a text watcher to the amount field that calls refundAmount on each change, and
 * gives the delete and refund buttons debounced click listeners. The view and watcher references
 * it keeps let unbind remove exactly what it added. unbind also clears the fragment fields and
 * throws if it is called a second time.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class OutSideRefundConfirmFragment_ViewBinding implements Unbinder {
  public OutSideRefundConfirmFragment target;

  public View viewRefundAmount;

  /**
   * Kept so unbind can remove this same watcher instance from the amount field.
   */
  public TextWatcher viewRefundAmountTextWatcher;

  public View viewDel;

  public View viewRefund;

  @UiThread
  public OutSideRefundConfirmFragment_ViewBinding(final OutSideRefundConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_refund_amount, "field 'etRefundAmount' and method 'refundAmount'");
    target.etRefundAmount = Utils.castView(view, R.id.et_refund_amount, "field 'etRefundAmount'", EditText.class);
    viewRefundAmount = view;
    viewRefundAmountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.refundAmount();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewRefundAmountTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'delAmountInput'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", Button.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delAmountInput();
      }
    });
    // Views with no handler are looked up and cast in one step; the lookup fails if the view is
    // missing or of another type.
    target.tvRefundHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'tvRefundHint'", TextView.class);
    target.tvMoneySign = Utils.findRequiredViewAsType(source, R.id.refund_tv_sign, "field 'tvMoneySign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_btn_refund, "field 'btnRefund' and method 'confirmClick'");
    target.btnRefund = Utils.castView(view, R.id.detail_btn_refund, "field 'btnRefund'", Button.class);
    viewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.confirm_tv_guide, "field 'tvGuide'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OutSideRefundConfirmFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRefundAmount = null;
    target.ivDel = null;
    target.tvRefundHint = null;
    target.tvMoneySign = null;
    target.btnRefund = null;
    target.tvGuide = null;

    ((TextView) viewRefundAmount).removeTextChangedListener(viewRefundAmountTextWatcher);
    viewRefundAmountTextWatcher = null;
    viewRefundAmount = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;
  }
}
