/*
 * Extends the base list binding to attach TradeListFragment's own views: the new-trade banner,
 * whose click calls clickNewTradePoint, the notify bar and its text. The base binding runs first
 * in the constructor. unbind clears this class's fields and listener, then calls the base unbind.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.widget.MarqueeTextView;
import in.fenmevan.nearbymerchant.widget.TradeListNotifyBar;

public class TradeListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * unbind nulls this, so a second call throws.
   */
  public TradeListFragment target;

  public View newTradePointView;

  @UiThread
  public TradeListFragment_ViewBinding(final TradeListFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.trade_ll_newpoint, "field 'llNewTradePoint' and method 'clickNewTradePoint'");
    target.llNewTradePoint = Utils.castView(view, R.id.trade_ll_newpoint, "field 'llNewTradePoint'", LinearLayout.class);
    // Kept only so unbind can detach the click listener, which holds the fragment.
    newTradePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNewTradePoint();
      }
    });
    target.customNotifyBar = Utils.findRequiredViewAsType(source, R.id.rl_custom_notify_bar, "field 'customNotifyBar'", TradeListNotifyBar.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", MarqueeTextView.class);
  }

  @Override
  public void unbind() {
    TradeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNewTradePoint = null;
    target.customNotifyBar = null;
    target.tvNotify = null;

    newTradePointView.setOnClickListener(null);
    newTradePointView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
