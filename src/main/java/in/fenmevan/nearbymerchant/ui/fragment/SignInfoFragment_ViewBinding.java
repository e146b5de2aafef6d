/*
 * Connects SignInfoFragment's annotated fields to the views in its inflated layout, and attaches a
 * debounced click listener to the protocol link that calls clickNearProtocol. The constructor
 * resolves eight required views by id and stores them on the fragment. unbind nulls those fields,
 * removes the link's listener, and can be called only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SignInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  public SignInfoFragment target;

  /**
   * The protocol link has no field on the fragment; this reference exists only so unbind can
   * remove its listener.
   */
  public View nearProtocolView;

  @UiThread
  public SignInfoFragment_ViewBinding(final SignInfoFragment target, View source) {
    this.target = target;

    View view;
    target.vRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.signinfo_ll_content, "field 'contentView'", LinearLayout.class);
    target.tvRateDes = Utils.findRequiredViewAsType(source, R.id.signinfo_tv_ratedes, "field 'tvRateDes'", TextView.class);
    target.reviewRootView = Utils.findRequiredViewAsType(source, R.id.review_ll_content, "field 'reviewRootView'", LinearLayout.class);
    target.reviewDesc = Utils.findRequiredViewAsType(source, R.id.review_desc, "field 'reviewDesc'", TextView.class);
    target.tradeLimitValue = Utils.findRequiredViewAsType(source, R.id.trade_limit_value, "field 'tradeLimitValue'", TextView.class);
    // No cast is needed here because ivSplitLine is declared as a plain View.
    target.ivSplitLine = Utils.findRequiredView(source, R.id.iv_split_line, "field 'ivSplitLine'");
    target.llTradeLimit = Utils.findRequiredViewAsType(source, R.id.ll_trade_limit, "field 'llTradeLimit'", LinearLayout.class);
    // The description names only the method, because this id is bound for a click and not for a
    // field.
    view = Utils.findRequiredView(source, R.id.near_protocol, "method 'clickNearProtocol'");
    nearProtocolView = view;
    // Debouncing suppresses rapid repeat taps, so one double tap opens the protocol page only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNearProtocol();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInfoFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRefresh = null;
    target.contentView = null;
    target.tvRateDes = null;
    target.reviewRootView = null;
    target.reviewDesc = null;
    target.tradeLimitValue = null;
    target.ivSplitLine = null;
    target.llTradeLimit = null;

    // Removing the listener stops the link view from keeping the fragment reachable.
    nearProtocolView.setOnClickListener(null);
    nearProtocolView = null;
  }
}
