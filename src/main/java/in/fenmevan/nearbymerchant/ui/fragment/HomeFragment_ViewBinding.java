/*
 * Connects HomeFragment to its layout: the constructor stores the recycler, the progress view and
 * the image in the fragment's fields. unbind clears them and can run only once; no click handlers
 * are wired here.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.HomePDRRecycleView;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.home_recycle_view, "field 'recycleView'", HomePDRRecycleView.class);
    // A plain View lookup, because vProgress is declared as View and needs no cast.
    target.vProgress = Utils.findRequiredView(source, R.id.home_v_progress, "field 'vProgress'");
    target.ivBeer = Utils.findRequiredViewAsType(source, R.id.iv_beer, "field 'ivBeer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.vProgress = null;
    target.ivBeer = null;
  }
}
