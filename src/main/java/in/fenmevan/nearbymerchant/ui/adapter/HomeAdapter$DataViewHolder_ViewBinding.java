/*
 * Binds the statistics pager and its indicator row into DataViewHolder by id, and nulls both on
 * unbind. A missing view throws during construction, and a second unbind throws
 * IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.RecycleViewPager;

public class HomeAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.DataViewHolder target;

  @UiThread
  public HomeAdapter$DataViewHolder_ViewBinding(HomeAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.vpStatisticsData = Utils.findRequiredViewAsType(source, R.id.rvp_statistics_data, "field 'vpStatisticsData'", RecycleViewPager.class);
    target.llDataIndicator = Utils.findRequiredViewAsType(source, R.id.ll_data_indicator, "field 'llDataIndicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above catch a repeated unbind.
    this.target = null;

    target.vpStatisticsData = null;
    target.llDataIndicator = null;
  }
}
