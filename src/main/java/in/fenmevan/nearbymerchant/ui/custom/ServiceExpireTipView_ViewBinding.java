/*
 * Wires a ServiceExpireTipView to its layout: it finds the tip and buy-now text views in a source
 * view and stores them on the target. Buy-now taps go through a debouncing listener to the
 * target's clickButNowBtn. unbind undoes each assignment and detaches that listener.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ServiceExpireTipView_ViewBinding implements Unbinder {
  public ServiceExpireTipView target;

  public View buyNowView;

  @UiThread
  public ServiceExpireTipView_ViewBinding(ServiceExpireTipView target) {
    // The view itself is the source, so the ids are looked up in its own child hierarchy.
    this(target, target);
  }

  @UiThread
  public ServiceExpireTipView_ViewBinding(final ServiceExpireTipView target, View source) {
    this.target = target;

    target.tvBuyTip = Utils.findRequiredViewAsType(source, R.id.tv_buy_tip, "field 'tvBuyTip'", TextView.class);
    // One lookup serves both the field and the click handler, so the message names both uses if
    // the id is missing.
    View view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'clickButNowBtn'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    // Kept only so unbind can detach the click listener after the target's fields are nulled.
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButNowBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceExpireTipView target = this.target;
    // A second unbind call fails here instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyTip = null;
    target.tvBuyNow = null;

    // Removing the listener drops the anonymous class's reference to the target, so the view no
    // longer keeps it alive.
    buyNowView.setOnClickListener(null);
    buyNowView = null;
  }
}
