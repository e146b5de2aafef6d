/*
 * Fills the six view fields of a HomeDataCardView by id lookup in a source view, and sets them
 * back to null on unbind. The one-argument constructor uses the card itself as the source, and the
 * four statistic cells are looked up as HomeCardStatisticsDataView.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class HomeDataCardView_ViewBinding implements Unbinder {
  public HomeDataCardView target;

  @UiThread
  public HomeDataCardView_ViewBinding(HomeDataCardView target) {
    this(target, target);
  }

  @UiThread
  public HomeDataCardView_ViewBinding(HomeDataCardView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so a layout without
    // any one of these six views cannot be bound.
    target.tagView = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'tagView'", ModuleTagView.class);
    target.tvActTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_title, "field 'tvActTitle'", BoldTextView.class);
    target.statisticsData1 = Utils.findRequiredViewAsType(source, R.id.statistics_data_1, "field 'statisticsData1'", HomeCardStatisticsDataView.class);
    target.statisticsData2 = Utils.findRequiredViewAsType(source, R.id.statistics_data_2, "field 'statisticsData2'", HomeCardStatisticsDataView.class);
    target.statisticsData3 = Utils.findRequiredViewAsType(source, R.id.statistics_data_3, "field 'statisticsData3'", HomeCardStatisticsDataView.class);
    target.statisticsData4 = Utils.findRequiredViewAsType(source, R.id.statistics_data_4, "field 'statisticsData4'", HomeCardStatisticsDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDataCardView target = this.target;
    // Unbinding is allowed once; after target is cleared, a second call throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the card's references to its child views; any use of these fields
    // after unbind will meet null.
    target.tagView = null;
    target.tvActTitle = null;
    target.statisticsData1 = null;
    target.statisticsData2 = null;
    target.statisticsData3 = null;
    target.statisticsData4 = null;
  }
}
