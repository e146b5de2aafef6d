/*
 * Binds the views of the inflated refund-confirm layout to ConfirmFragment's fields and wires
 * their events to its handlers. ButterKnife.bind in onCreateView runs the constructor, which looks
 * up each id and fails if a required view is missing or of the wrong type. The constructor
 * attaches a text watcher that calls refundAmount and debouncing click listeners that call
 * delAmountInput, confirmClick and clickGuide. unbind reverses this by clearing the fragment's
 * fields and detaching every listener.
 */
package in.fenmevan.nearbymerchant.trade.openapi.refund;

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

public class ConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  public ConfirmFragment target;

  /**
   * The views that carry listeners are kept so unbind can detach their watcher or click listener.
   */
  public View etRefundAmountView;
  public TextWatcher etRefundAmountTextWatcher;
  public View ivDelView;
  public View btnRefundView;
  public View tvGuideView;

  @UiThread
  public ConfirmFragment_ViewBinding(final ConfirmFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.et_refund_amount, "field 'etRefundAmount' and method 'refundAmount'");
    target.etRefundAmount = Utils.castView(view, R.id.et_refund_amount, "field 'etRefundAmount'", EditText.class);
    etRefundAmountView = view;
    // Only onTextChanged forwards, so refundAmount runs on every change, including text set by
    // code.
    etRefundAmountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.refundAmount();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etRefundAmountTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'delAmountInput'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", Button.class);
    ivDelView = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delAmountInput();
      }
    });
    // These two views have no listeners, so they are only assigned to the fragment and not kept
    // here.
    target.tvRefundHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'tvRefundHint'", TextView.class);
    target.tvMoneySign = Utils.findRequiredViewAsType(source, R.id.refund_tv_sign, "field 'tvMoneySign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_btn_refund, "field 'btnRefund' and method 'confirmClick'");
    target.btnRefund = Utils.castView(view, R.id.detail_btn_refund, "field 'btnRefund'", Button.class);
    btnRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv_guide, "field 'tvGuide' and method 'clickGuide'");
    target.tvGuide = Utils.castView(view, R.id.confirm_tv_guide, "field 'tvGuide'", TextView.class);
    tvGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGuide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the listeners are then removed through the views stored in this
    // class.
    target.etRefundAmount = null;
    target.ivDel = null;
    target.tvRefundHint = null;
    target.tvMoneySign = null;
    target.btnRefund = null;
    target.tvGuide = null;

    ((TextView) etRefundAmountView).removeTextChangedListener(etRefundAmountTextWatcher);
    etRefundAmountTextWatcher = null;
    etRefundAmountView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    btnRefundView.setOnClickListener(null);
    btnRefundView = null;
    tvGuideView.setOnClickListener(null);
    tvGuideView = null;
  }
}
