/*
 * Binds the manager layout's tab strip, pager and expire-tip banner to the fragment's fields, and
 * clears them again in unbind, which may run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;

public class CouponsManagerFragment_ViewBinding implements Unbinder {
  public CouponsManagerFragment target;

  @UiThread
  public CouponsManagerFragment_ViewBinding(CouponsManagerFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the given class.
    target.tlCouponManager = Utils.findRequiredViewAsType(source, R.id.tl_coupon_manager, "field 'tlCouponManager'", TabLayout.class);
    target.vpCouponManager = Utils.findRequiredViewAsType(source, R.id.vp_coupon_manager, "field 'vpCouponManager'", ViewPager.class);
    target.expireTipView = Utils.findRequiredViewAsType(source, R.id.view_service_expire_tip, "field 'expireTipView'", ServiceExpireTipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsManagerFragment target = this.target;
    // Because target is cleared first, a second unbind fails here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCouponManager = null;
    target.vpCouponManager = null;
    target.expireTipView = null;
  }
}
