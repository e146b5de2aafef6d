/*
 * Binds the guide fragment's free-use text view into its field and routes clicks on three views to
 * its three handlers, then clears all of this in unbind. The free-use view is both a field and a
 * click target. The other two views are click targets only, so they are held just in this class's
 * fields, where unbind can detach them.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CouponOpenServiceGuideFragment_ViewBinding implements Unbinder {
  @UiThread
  public CouponOpenServiceGuideFragment_ViewBinding(CouponOpenServiceGuideFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the error names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_free_use, "field 'tvUse' and method 'onClickFreeUse'");
    target.tvUse = Utils.castView(view, R.id.tv_free_use, "field 'tvUse'", TextView.class);
    freeUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFreeUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_now, "method 'onClickOpenNow'");
    openNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_other_shop, "method 'onClickCheckOtherShop'");
    checkOtherShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckOtherShop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponOpenServiceGuideFragment target = this.target;
    // Throws on a second unbind. target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUse = null;

    // Detaching each listener drops its captured reference to the fragment.
    freeUseView.setOnClickListener(null);
    freeUseView = null;
    openNowView.setOnClickListener(null);
    openNowView = null;
    checkOtherShopView.setOnClickListener(null);
    checkOtherShopView = null;
  }

  /**
   * Set by the constructor and nulled by unbind, so null marks a binding that has been used up.
   */
  public CouponOpenServiceGuideFragment target;

  public View freeUseView;

  public View openNowView;

  public View checkOtherShopView;
}
