/*
 * Binds the swipe-card fragment's amount TextView to tv_money and clears it on unbind; there are
 * no click handlers to detach, and a second unbind throws.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SwipeCardTradeFragment_ViewBinding implements Unbinder {
  public SwipeCardTradeFragment target;

  @UiThread
  public SwipeCardTradeFragment_ViewBinding(SwipeCardTradeFragment target, View source) {
    this.target = target;

    // Throws, naming tv_money, if the layout lacks the id.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeCardTradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
  }
}
