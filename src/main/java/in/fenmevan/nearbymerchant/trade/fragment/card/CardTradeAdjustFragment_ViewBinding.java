/*
 * Connects the adjust fragment to its inflated layout. The constructor looks up the trace-number
 * row and the confirm button, stores them in the fragment's fields, and routes button taps to
 * onClickConfirmBtn. unbind reverses all of this and may run only once per binding.
 */
package in.fenmevan.nearbymerchant.trade.fragment.card;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class CardTradeAdjustFragment_ViewBinding implements Unbinder {
  public CardTradeAdjustFragment target;

  /**
   * Kept so that unbind can still remove the button's click listener after the fragment's fields
   * have been cleared.
   */
  public View confirmButtonView;

  @UiThread
  public CardTradeAdjustFragment_ViewBinding(final CardTradeAdjustFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout mismatch fails at bind time rather than at first use.
    target.civTraceNo = Utils.findRequiredViewAsType(source, R.id.civ_trace_no, "field 'civTraceNo'", CommonItemView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickConfirmBtn'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmButtonView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a double tap
    // does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTradeAdjustFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civTraceNo = null;
    target.btnConfirm = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
