/*
 * Finds the three text children of HomeCardActDataView by id and assigns them to its fields, then
 * sets them back to null in unbind.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class HomeCardActDataView_ViewBinding implements Unbinder {
  public HomeCardActDataView target;

  @UiThread
  public HomeCardActDataView_ViewBinding(HomeCardActDataView target) {
    // The view is both the target and the tree that is searched.
    this(target, target);
  }

  @UiThread
  public HomeCardActDataView_ViewBinding(HomeCardActDataView target, View source) {
    this.target = target;

    target.tvDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_data_desc, "field 'tvDataDesc'", TextView.class);
    // tv_data must be a BoldMoreTextView in the layout, or this lookup throws.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", BoldMoreTextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCardActDataView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDataDesc = null;
    target.tvData = null;
    target.tvUnit = null;
  }
}
