/*
 * Fills the three view fields of a HomeCardStatisticsDataView by id lookup in a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the target itself as the
 * source.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class HomeCardStatisticsDataView_ViewBinding implements Unbinder {
  public HomeCardStatisticsDataView target;

  @UiThread
  public HomeCardStatisticsDataView_ViewBinding(HomeCardStatisticsDataView target) {
    this(target, target);
  }

  @UiThread
  public HomeCardStatisticsDataView_ViewBinding(HomeCardStatisticsDataView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into the error message.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", BoldMoreTextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_data_desc, "field 'tvDataDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCardStatisticsDataView target = this.target;
    // Unbinding works only once, because target is cleared just below and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.tvUnit = null;
    target.tvDataDesc = null;
  }
}
