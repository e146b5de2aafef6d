/*
 * Binds the fragment's app bar, list, pull-to-refresh layout and title text view by looking each
 * one up by id in the fragment's root view, and clears them again in unbind. As with the header
 * binding, the stored fragment reference works as a one-time flag: unbind nulls it first and
 * throws if called a second time.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;

public class TradeStatisticsFragment_ViewBinding implements Unbinder {
  public TradeStatisticsFragment fragment;

  @UiThread
  public TradeStatisticsFragment_ViewBinding(TradeStatisticsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base_list_fragment, "field 'recyclerView'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_base_list_fragment, "field 'refreshLayout'", SwipeRefreshLayout.class);
    fragment.title = Utils.findRequiredViewAsType(source, R.id.tv_naviation_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeStatisticsFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a repeated unbind throws at the check above instead of running again.
    this.fragment = null;

    fragment.appBar = null;
    fragment.recyclerView = null;
    fragment.refreshLayout = null;
    fragment.title = null;
  }
}
