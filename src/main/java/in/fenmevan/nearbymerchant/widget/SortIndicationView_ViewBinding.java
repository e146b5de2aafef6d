/*
 * Finds the label and the two arrow images of a SortIndicationView by id, checks their types and
 * stores them in its fields. unbind clears those fields and may run only once.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SortIndicationView_ViewBinding implements Unbinder {
  public SortIndicationView target;

  @UiThread
  public SortIndicationView_ViewBinding(SortIndicationView target) {
    // The view itself is the search root, so its layout must be inflated before this runs.
    this(target, target);
  }

  @UiThread
  public SortIndicationView_ViewBinding(SortIndicationView target, View source) {
    this.target = target;

    target.tvSortIndicator = Utils.findRequiredViewAsType(source, R.id.tv_sort_indicator, "field 'tvSortIndicator'", TextView.class);
    target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortIndicationView target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortIndicator = null;
    target.ivArrowUp = null;
    target.ivArrowDown = null;
  }
}
