/*
 * Wires the views of TradeListContainerFragment's layout into the fragment's fields and routes
 * four click targets (statistic, back, filter, settle) to the fragment's click methods. The
 * constructor looks up each required view under source, so it must run after the layout exists.
 * unbind reverses this once: it nulls the fragment's fields and detaches the click listeners.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import in.fenmevan.nearbymerchant.R;

public class TradeListContainerFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and checks for null, which is how it rejects a second call.
   */
  public TradeListContainerFragment target;

  /**
   * The four View fields keep the clickable views only so that unbind can remove their listeners
   * later.
   */
  public View statisticView;

  public View backView;

  public View filterView;

  public View settleView;

  @UiThread
  public TradeListContainerFragment_ViewBinding(final TradeListContainerFragment target, View source) {
    this.target = target;

    View view;
    target.tlTradeManager = Utils.findRequiredViewAsType(source, R.id.tl_trade_list, "field 'tlTradeManager'", TabLayout.class);
    target.vpTradeManager = Utils.findRequiredViewAsType(source, R.id.vp_trade_list_container, "field 'vpTradeManager'", ViewPager.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // For clickable views, the lookup and the cast are separate steps so the raw View can be kept
    // for unbinding. The description names both the field and the method, so an error for a
    // missing id mentions both.
    view = Utils.findRequiredView(source, R.id.iv_statistic, "field 'ivStatistic' and method 'clickStatistic'");
    target.ivStatistic = Utils.castView(view, R.id.iv_statistic, "field 'ivStatistic'", ImageView.class);
    statisticView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick burst of taps reaches
    // clickStatistic only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStatistic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'clickFilter'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settle, "field 'tvSettle' and method 'clickSettle'");
    target.tvSettle = Utils.castView(view, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    settleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSettle();
      }
    });
    // tvBack and tvBackWord are bound without click handlers; only the ImageView ivBack triggers
    // clickBack.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvBackWord = Utils.findRequiredViewAsType(source, R.id.tv_back_word, "field 'tvBackWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeListContainerFragment target = this.target;
    // A second unbind throws here instead of passing silently, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTradeManager = null;
    target.vpTradeManager = null;
    target.tvDate = null;
    target.ivStatistic = null;
    target.ivBack = null;
    target.tvFilter = null;
    target.tvSettle = null;
    target.tvBack = null;
    target.tvBackWord = null;

    // Each anonymous listener holds the fragment, so the listeners are removed to stop the views
    // from keeping the fragment reachable.
    statisticView.setOnClickListener(null);
    statisticView = null;
    backView.setOnClickListener(null);
    backView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    settleView.setOnClickListener(null);
    settleView = null;
  }
}
