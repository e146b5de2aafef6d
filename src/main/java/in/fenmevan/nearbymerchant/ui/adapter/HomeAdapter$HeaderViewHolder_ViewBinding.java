/*
 * Connects the header holder to its layout. The pull-down refresh view, the marquee notice text,
 * the notice container and the header button row are found by id and stored on the holder. The
 * notice container gets a debounced click listener that calls onClickNotify. The container is also
 * held in homeLlNotifyView, so unbind can remove that listener after nulling the holder's fields.
 * Unbinding twice throws IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.MarqueeTextView;
import in.fenmevan.nearbymerchant.widget.PullDownRefreshView;

public class HomeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HeaderViewHolder target;

  private View homeLlNotifyView;

  @UiThread
  public HomeAdapter$HeaderViewHolder_ViewBinding(HomeAdapter.HeaderViewHolder target,
                                                  View source) {
    this.target = target;

    View view;
    target.pullDownRefresh = Utils.findRequiredViewAsType(source, R.id.pull_down_refresh, "field 'pullDownRefresh'", PullDownRefreshView.class);
    target.homeTvNotify = Utils.findRequiredViewAsType(source, R.id.home_tv_notify, "field 'homeTvNotify'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.home_ll_notify, "field 'homeLlNotify' and method 'onClickNotify'");
    // castView checks the view found above against RelativeLayout; a layout that declares another
    // type under this id fails here.
    target.homeLlNotify = Utils.castView(view, R.id.home_ll_notify, "field 'homeLlNotify'", RelativeLayout.class);
    homeLlNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotify();
      }
    });
    target.llHeadBtns = Utils.findRequiredViewAsType(source, R.id.ll_home_header_btns, "field 'llHeadBtns'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullDownRefresh = null;
    target.homeTvNotify = null;
    target.homeLlNotify = null;
    target.llHeadBtns = null;

    // The listener is detached through the kept reference, because target.homeLlNotify is already
    // null at this point.
    homeLlNotifyView.setOnClickListener(null);
    homeLlNotifyView = null;
  }
}
