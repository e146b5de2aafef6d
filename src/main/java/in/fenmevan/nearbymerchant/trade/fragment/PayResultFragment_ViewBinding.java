/*
 * Connects PayResultFragment's annotated fields to views in the inflated layout and wires three
 * click handlers to its methods. The constructor looks up each required view by id and casts it
 * where a typed field needs it. It keeps the clickable views so that unbind can later remove their
 * listeners. Unbind then clears every field on the fragment and this object's own references, and
 * it may run only once.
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

public class PayResultFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public PayResultFragment target;

  public View tradeListView;

  public View printButtonView;

  public View returnQrcodeView;

  @UiThread
  public PayResultFragment_ViewBinding(final PayResultFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if the id is missing from the layout, and the quoted
    // description names the field in the error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.vPayConfirm = Utils.findRequiredView(source, R.id.v_payconfirm, "field 'vPayConfirm'");
    target.tvPayConfirm = Utils.findRequiredViewAsType(source, R.id.tv_result_payconfirm, "field 'tvPayConfirm'", TextView.class);
    // One lookup serves both the field and the click handler, so the same view instance receives
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.ll_print_button, "field 'llPrintButton' and method 'onPrintButtonClick'");
    target.llPrintButton = Utils.castView(view, R.id.ll_print_button, "field 'llPrintButton'", LinearLayout.class);
    printButtonView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap triggers onPrintButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintButtonClick();
      }
    });
    target.tvActual = Utils.findRequiredViewAsType(source, R.id.result_tv_actual, "field 'tvActual'", TextView.class);
    target.tvPayResultActualPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_actual_pay, "field 'tvPayResultActualPay'", TextView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvPayResultFailHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_fail_hint, "field 'tvPayResultFailHint'", TextView.class);
    target.llPayResultActual = Utils.findRequiredViewAsType(source, R.id.ll_pay_result_actual, "field 'llPayResultActual'", LinearLayout.class);
    target.dividerPayResultSuccess = Utils.findRequiredViewAsType(source, R.id.divider_pay_result_success, "field 'dividerPayResultSuccess'", ImageView.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.result_iv_barcode, "field 'ivBarCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tradelist, "field 'tvLookTradeList' and method 'onClickTradeList'");
    target.tvLookTradeList = Utils.castView(view, R.id.tv_tradelist, "field 'tvLookTradeList'", TextView.class);
    tradeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTradeList();
      }
    });
    // This view has no field in the fragment; it is stored here only so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_return_qrcode, "method 'onConfirmTradeResult'");
    returnQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmTradeResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultFragment target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.vPayConfirm = null;
    target.tvPayConfirm = null;
    target.llPrintButton = null;
    target.tvActual = null;
    target.tvPayResultActualPay = null;
    target.tvPayResult = null;
    target.tvPayResultFailHint = null;
    target.llPayResultActual = null;
    target.dividerPayResultSuccess = null;
    target.ivBarCode = null;
    target.tvLookTradeList = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    printButtonView.setOnClickListener(null);
    printButtonView = null;
    tradeListView.setOnClickListener(null);
    tradeListView = null;
    returnQrcodeView.setOnClickListener(null);
    returnQrcodeView = null;
  }
}
