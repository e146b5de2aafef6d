/*
 * Fills PayInputView's hint, amount, shakeable amount container and currency-symbol fields from
 * the inflated layout. There are no listeners, so unbind only clears the four fields. Each lookup
 * is required and throws if the id is absent. unbind can run once; a second call throws.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PayInputView_ViewBinding implements Unbinder {
  public PayInputView target;

  @UiThread
  public PayInputView_ViewBinding(PayInputView target) {
    // The view is its own lookup root.
    this(target, target);
  }

  @UiThread
  public PayInputView_ViewBinding(PayInputView target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.input_tv_hint, "field 'tvHint'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.input_tv_money, "field 'tvMoney'", TextView.class);
    // Kept as a plain View because it is only shown, hidden and shaken, never read as text.
    target.vMoney = Utils.findRequiredView(source, R.id.input_v_money, "field 'vMoney'");
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.input_tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayInputView target = this.target;
    // A null target means the bindings were already cleared; this guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's methods that touch these fields, such as setHintShown, would fail, so
    // unbind should run only when the view is done.
    target.tvHint = null;
    target.tvMoney = null;
    target.vMoney = null;
    target.tvMoneySymbol = null;
  }
}
