/*
 * Connects the detail fragment to its inflated layout. The constructor fills each of the
 * fragment's sixteen bound fields with a required lookup. It attaches debouncing click listeners
 * that call onClickVoidBtn on the refund view and onClickPrintReceiptBtn on the print row. The two
 * clickable views are also kept here, so unbind can remove their listeners after it has nulled the
 * fragment's fields. unbind may run only once per binding.
 */
package in.fenmevan.nearbymerchant.trade.fragment.card;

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
import in.fenmevan.nearbymerchant.widget.BoldTextView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class CardTradeDetailFragment_ViewBinding implements Unbinder {
  public CardTradeDetailFragment target;

  /**
   * Held separately from the fragment's field so that its listener can be removed even after
   * target.detailBtnRefund is set to null.
   */
  public View refundButtonView;

  /**
   * Same role as refundButtonView, for the print row.
   */
  public View printButtonView;

  @UiThread
  public CardTradeDetailFragment_ViewBinding(final CardTradeDetailFragment target, View source) {
    this.target = target;

    View view;
    // The refund view is looked up once and serves both the field and the click handler; the
    // description names both, so an error for a missing id tells which field and method depend on
    // it.
    view = Utils.findRequiredView(source, R.id.detail_btn_refund, "field 'detailBtnRefund' and method 'onClickVoidBtn'");
    // castView checks that the found view really is a TextView and throws otherwise.
    target.detailBtnRefund = Utils.castView(view, R.id.detail_btn_refund, "field 'detailBtnRefund'", TextView.class);
    refundButtonView = view;
    // Debouncing drops rapid repeat taps, so one burst of taps starts at most one void request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoidBtn();
      }
    });
    // Every required lookup throws if its id is absent from the inflated layout or the view has
    // another type, so all of these ids must exist with these types.
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
    target.tvPayMoneySign = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_sign, "field 'tvPayMoneySign'", BoldTextView.class);
    target.tvPayActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_actual_money, "field 'tvPayActualMoney'", BoldTextView.class);
    target.detailTabvConfirmCode = Utils.findRequiredViewAsType(source, R.id.detail_tabv_confirm_code, "field 'detailTabvConfirmCode'", MeTabView.class);
    target.detailTabvTradeType = Utils.findRequiredViewAsType(source, R.id.detail_tabv_trade_type, "field 'detailTabvTradeType'", MeTabView.class);
    target.detailTabvPayStatus = Utils.findRequiredViewAsType(source, R.id.detail_tabv_pay_status, "field 'detailTabvPayStatus'", MeTabView.class);
    target.detailTabvPayTime = Utils.findRequiredViewAsType(source, R.id.detail_tabv_pay_time, "field 'detailTabvPayTime'", MeTabView.class);
    target.detailTabvOrderId = Utils.findRequiredViewAsType(source, R.id.detail_tabv_order_id, "field 'detailTabvOrderId'", MeTabView.class);
    target.detailTabAppCode = Utils.findRequiredViewAsType(source, R.id.detail_tabv_app_code, "field 'detailTabAppCode'", MeTabView.class);
    target.detailTenure = Utils.findRequiredViewAsType(source, R.id.detail_tabv_tenure, "field 'detailTenure'", MeTabView.class);
    target.detailMonthlyAmt = Utils.findRequiredViewAsType(source, R.id.detail_tabv_monthly_amt, "field 'detailMonthlyAmt'", MeTabView.class);
    target.detailInterestAmt = Utils.findRequiredViewAsType(source, R.id.detail_tabv_interest_amt, "field 'detailInterestAmt'", MeTabView.class);
    target.detailInvoiceNo = Utils.findRequiredViewAsType(source, R.id.detail_tabv_invoice_no, "field 'detailInvoiceNo'", MeTabView.class);
    target.detailIvBarcode = Utils.findRequiredViewAsType(source, R.id.detail_iv_barcode, "field 'detailIvBarcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_print_button, "field 'llPrintButton' and method 'onClickPrintReceiptBtn'");
    // The print target is the whole LinearLayout row, so a tap anywhere in it triggers printing.
    target.llPrintButton = Utils.castView(view, R.id.ll_print_button, "field 'llPrintButton'", LinearLayout.class);
    printButtonView = view;
    // The listener captures the constructor's final target, so it reaches the fragment even after
    // this.target is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrintReceiptBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTradeDetailFragment target = this.target;
    // A second unbind throws rather than running again on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailBtnRefund = null;
    target.tvPayTypeName = null;
    target.tvPayMoneySign = null;
    target.tvPayActualMoney = null;
    target.detailTabvConfirmCode = null;
    target.detailTabvTradeType = null;
    target.detailTabvPayStatus = null;
    target.detailTabvPayTime = null;
    target.detailTabvOrderId = null;
    target.detailTabAppCode = null;
    target.detailTenure = null;
    target.detailMonthlyAmt = null;
    target.detailInterestAmt = null;
    target.detailInvoiceNo = null;
    target.detailIvBarcode = null;
    target.llPrintButton = null;

    // Removing both listeners drops the anonymous classes' captured references to the fragment.
    refundButtonView.setOnClickListener(null);
    refundButtonView = null;
    printButtonView.setOnClickListener(null);
    printButtonView = null;
  }
}
