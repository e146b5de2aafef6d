/*
 * Fills the banner holder's four view fields from the inflated source by id, and nulls them again
 * on unbind. Construction throws if any view is missing or has the wrong type. No click listeners
 * are set here, because banner clicks go through the pager's URL setup. Calling unbind a second
 * time throws IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.banner.InfinityLoopViewPager;
import in.fenmevan.nearbymerchant.widget.BoldTextView;
import in.fenmevan.nearbymerchant.widget.ModuleTagView;

public class HomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BannerViewHolder target;

  @UiThread
  public HomeAdapter$BannerViewHolder_ViewBinding(HomeAdapter.BannerViewHolder target,
                                                  View source) {
    this.target = target;

    target.ivBannerTag = Utils.findRequiredViewAsType(source, R.id.iv_banner_tag, "field 'ivBannerTag'", ModuleTagView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", BoldTextView.class);
    // vTitle is looked up as a plain View, so any view type under this id satisfies it.
    target.vTitle = Utils.findRequiredView(source, R.id.banner_rl_title, "field 'vTitle'");
    target.homeVpBanner = Utils.findRequiredViewAsType(source, R.id.home_vp_banner, "field 'homeVpBanner'", InfinityLoopViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBannerTag = null;
    target.tvBannerTitle = null;
    target.vTitle = null;
    target.homeVpBanner = null;
  }
}
