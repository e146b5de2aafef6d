/*
 * Binds an OrderSearchView to its inflated layout by storing the order-id EditText in the view's
 * field and routing clicks on the scan and search views to the view's handlers. The constructor
 * does all lookups and listener setup. The two clickable views are kept here so that unbind can
 * detach their listeners. unbind clears the same references and works only once.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class OrderSearchView_ViewBinding implements Unbinder {
  public OrderSearchView target;

  public View scanView;

  public View searchView;

  @UiThread
  public OrderSearchView_ViewBinding(OrderSearchView target) {
    // The view itself is the root searched for its child views.
    this(target, target);
  }

  @UiThread
  public OrderSearchView_ViewBinding(final OrderSearchView target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, so a layout change fails at
    // bind time rather than at first use.
    target.groupEtOrderid = Utils.findRequiredViewAsType(source, R.id.group_et_orderid, "field 'groupEtOrderid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.group_iv_scan, "method 'onClickScanBtn'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScanBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_btn_search, "method 'onClickSearchBtn'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchView target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupEtOrderid = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach a
    // target whose fields are now null.
    scanView.setOnClickListener(null);
    scanView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
