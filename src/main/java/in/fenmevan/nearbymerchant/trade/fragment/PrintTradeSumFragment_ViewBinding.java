/*
 * Binds the summary screen's views by id into the public fields of PrintTradeSumFragment. It gives
 * the print button a debounced click listener that calls clickPrint. Required lookups throw when
 * an id is missing or has the wrong type. unbind clears the fields and detaches the listener, and
 * it may run only once per binding.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PrintTradeSumFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds it null and throws.
   */
  public PrintTradeSumFragment target;

  /**
   * Kept so unbind can still reach the button after target.btnPrint has been nulled.
   */
  public View printButtonView;

  @UiThread
  public PrintTradeSumFragment_ViewBinding(final PrintTradeSumFragment target, View source) {
    this.target = target;

    View view;
    target.srlMeItem = Utils.findRequiredViewAsType(source, R.id.srl_me_item, "field 'srlMeItem'", SwipeRefreshLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.sum_tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.sum_tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.sum_tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRefNum = Utils.findRequiredViewAsType(source, R.id.sum_tv_ref_num, "field 'tvRefNum'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.sum_ll_pay_type, "field 'llPayType'", LinearLayout.class);
    // One lookup feeds both the btnPrint field and the click method. castView checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.sum_btn_print, "field 'btnPrint' and method 'clickPrint'");
    target.btnPrint = Utils.castView(view, R.id.sum_btn_print, "field 'btnPrint'", Button.class);
    printButtonView = view;
    // The debouncing listener drops repeat taps until it re-enables itself, so a double tap sends
    // one print request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrint();
      }
    });
    // vContent is bound as a plain View, so no type check applies.
    target.vContent = Utils.findRequiredView(source, R.id.sum_v_content, "field 'vContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintTradeSumFragment target = this.target;
    // The target is read and cleared first, so a repeated unbind fails before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMeItem = null;
    target.tvShopName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRefNum = null;
    target.llPayType = null;
    target.btnPrint = null;
    target.vContent = null;

    // Removing the listener stops the button from keeping the fragment reachable after its views
    // are destroyed.
    printButtonView.setOnClickListener(null);
    printButtonView = null;
  }
}
