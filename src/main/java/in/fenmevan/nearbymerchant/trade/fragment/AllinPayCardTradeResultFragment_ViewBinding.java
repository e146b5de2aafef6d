/*
 * Connects AllinPayCardTradeResultFragment's view fields to views found in a source view tree. It
 * also routes clicks on three views to onPrintButtonClick, onConfirmTradeResult and
 * onClickTradeList. The constructor looks up each view by id and keeps its own reference to each
 * clickable view. unbind clears the fragment's fields first and then removes the listeners through
 * those kept references, and it may run only once.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class AllinPayCardTradeResultFragment_ViewBinding implements Unbinder {
  public AllinPayCardTradeResultFragment target;

  public View viewTradeList;

  public View viewPrintButton;

  public View viewReturnQrcode;

  @UiThread
  public AllinPayCardTradeResultFragment_ViewBinding(
      final AllinPayCardTradeResultFragment target, View source) {
    // The target is kept so unbind can null its fields; null afterwards means the binding is
    // already cleared.
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw; the quoted text only labels the
    // field in that error.
    target.tv_pay_result = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tv_pay_result'", TextView.class);
    target.tv_pay_result_fail_hint = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_fail_hint, "field 'tv_pay_result_fail_hint'", TextView.class);
    target.ll_pay_result_actual = Utils.findRequiredViewAsType(source, R.id.ll_pay_result_actual, "field 'll_pay_result_actual'", LinearLayout.class);
    target.result_tv_actual = Utils.findRequiredViewAsType(source, R.id.result_tv_actual, "field 'result_tv_actual'", TextView.class);
    target.tv_pay_result_actual_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_actual_pay, "field 'tv_pay_result_actual_pay'", TextView.class);
    target.divider_pay_result_success = Utils.findRequiredViewAsType(source, R.id.divider_pay_result_success, "field 'divider_pay_result_success'", ImageView.class);
    // The view is found once and then cast separately, because it serves as both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.ll_print_button, "field 'll_print_button' and method 'onPrintButtonClick'");
    target.ll_print_button = Utils.castView(view, R.id.ll_print_button, "field 'll_print_button'", LinearLayout.class);
    viewPrintButton = view;
    // The debouncing listener drops repeat clicks that arrive before the pending one is handled,
    // so one tap triggers a single print request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrintButtonClick();
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_return_qrcode, "field 'tv_return_qrcode' and method 'onConfirmTradeResult'");
    target.tv_return_qrcode = Utils.castView(view, R.id.tv_return_qrcode, "field 'tv_return_qrcode'", TextView.class);
    // Kept here as well as in the fragment, because unbind nulls the fragment's field before it
    // detaches this listener.
    viewReturnQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmTradeResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tradelist, "field 'tv_tradelist' and method 'onClickTradeList'");
    target.tv_tradelist = Utils.castView(view, R.id.tv_tradelist, "field 'tv_tradelist'", TextView.class);
    viewTradeList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTradeList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllinPayCardTradeResultFragment target = this.target;
    // A second call throws instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_result = null;
    target.tv_pay_result_fail_hint = null;
    target.ll_pay_result_actual = null;
    target.result_tv_actual = null;
    target.tv_pay_result_actual_pay = null;
    target.divider_pay_result_success = null;
    target.ll_print_button = null;
    target.iv_image = null;
    target.tv_return_qrcode = null;
    target.tv_tradelist = null;

    // The listeners are removed through the views kept here, because the fragment's fields are
    // already null at this point.
    viewPrintButton.setOnClickListener(null);
    viewPrintButton = null;
    viewReturnQrcode.setOnClickListener(null);
    viewReturnQrcode = null;
    viewTradeList.setOnClickListener(null);
    viewTradeList = null;
  }
}
