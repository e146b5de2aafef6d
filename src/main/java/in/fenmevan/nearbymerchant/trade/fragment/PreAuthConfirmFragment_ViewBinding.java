/*
 * Binds PreAuthConfirmFragment's amount field, clear button, hint, currency sign and confirm
 * button from the layout, and routes text changes and clicks to the fragment's methods. The
 * constructor keeps each view that received a listener or watcher. Unbind removes those listeners
 * and watchers and nulls every field, and it may run only once.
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

public class PreAuthConfirmFragment_ViewBinding implements Unbinder {
  public PreAuthConfirmFragment target;

  public View refundAmountView;

  public TextWatcher refundAmountTextWatcher;

  public View delView;

  public View refundButtonView;

  @UiThread
  public PreAuthConfirmFragment_ViewBinding(final PreAuthConfirmFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_refund_amount, "field 'etRefundAmount' and method 'refundAmount'");
    target.etRefundAmount = Utils.castView(view, R.id.et_refund_amount, "field 'etRefundAmount'", EditText.class);
    refundAmountView = view;
    // Only onTextChanged forwards to the fragment. It runs on every change, including the setText
    // calls made by renderView and delAmountInput, not just on typing.
    refundAmountTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.refundAmount();
      }
    };
    ((TextView) view).addTextChangedListener(refundAmountTextWatcher);
    // The view is found as a plain View first and then cast to Button; castView throws if the
    // layout's view is not a Button.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'delAmountInput'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", Button.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delAmountInput();
      }
    });
    target.tvRefundHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'tvRefundHint'", TextView.class);
    target.tvMoneySign = Utils.findRequiredViewAsType(source, R.id.refund_tv_sign, "field 'tvMoneySign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_btn_refund, "field 'btnRefund' and method 'confirmClick'");
    target.btnRefund = Utils.castView(view, R.id.detail_btn_refund, "field 'btnRefund'", Button.class);
    refundButtonView = view;
    // Debounced like the clear button, so a quick double tap on confirm calls confirmClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreAuthConfirmFragment target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRefundAmount = null;
    target.ivDel = null;
    target.tvRefundHint = null;
    target.tvMoneySign = null;
    target.btnRefund = null;

    ((TextView) refundAmountView).removeTextChangedListener(refundAmountTextWatcher);
    // The watcher has just been removed from the same view it was added to, before either
    // reference is dropped; otherwise it would keep calling refundAmount on a fragment whose
    // fields are now null.
    refundAmountTextWatcher = null;
    refundAmountView = null;
    delView.setOnClickListener(null);
    delView = null;
    refundButtonView.setOnClickListener(null);
    refundButtonView = null;
  }
}
