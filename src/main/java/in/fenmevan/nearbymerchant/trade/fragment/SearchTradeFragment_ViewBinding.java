/*
 * Binds the search fragment's order-number field and cancel text, and routes clicks on the scan
 * icon and the enquiry button to scan and onClickOctopusEnquiryBtn. The clicked views are kept in
 * view1 and view2 so unbind can detach their listeners. Calling unbind a second time throws.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SearchTradeFragment_ViewBinding implements Unbinder {
  public SearchTradeFragment target;

  public View view1;

  public View view2;

  @UiThread
  public SearchTradeFragment_ViewBinding(final SearchTradeFragment target, View source) {
    this.target = target;

    View view;
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.et_order_no, "field 'etOrderNo'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'scan'");
    view1 = view;
    // The debouncing listener drops clicks that arrive before the next frame, so a quick double
    // tap opens one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_octopus_enquiry, "method 'onClickOctopusEnquiryBtn'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOctopusEnquiryBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrderNo = null;
    target.tvCancel = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound fragment.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
