/*
 * Connects a SpecialSaleRedeemFragment to its inflated layout on top of the base list bindings. It
 * looks up the exchange input field and wires two click targets to the redeem and QR-scan
 * handlers, and unbind undoes all of it. The constructor must run before those handlers can fire,
 * and unbind may run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;

public class SpecialSaleRedeemFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public SpecialSaleRedeemFragment target;

  public View viewTvExchange;

  public View viewLlExchange;

  @UiThread
  public SpecialSaleRedeemFragment_ViewBinding(final SpecialSaleRedeemFragment target,
      View source) {
    // Base list bindings are made first; unbind reverses this by calling super last.
    super(target, source);

    this.target = target;

    target.etExchange = Utils.findRequiredViewAsType(source, R.id.et_exchange, "field 'etExchange'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClickRedeemBtn'");
    viewTvExchange = view;
    // The debouncing listener filters rapid repeated taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedeemBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange, "method 'onClickScanQrcodeBtn'");
    viewLlExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanQrcodeBtn();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialSaleRedeemFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etExchange = null;

    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
    viewLlExchange.setOnClickListener(null);
    viewLlExchange = null;

    super.unbind();
  }
}
