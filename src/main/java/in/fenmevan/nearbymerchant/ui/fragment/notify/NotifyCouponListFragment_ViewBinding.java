/*
 * Binds NotifyCouponListFragment's view fields and the create button's click handler, on top of
 * the list bindings made by the base class. Clicks on the create button pass through a debouncing
 * listener, which drops rapid repeat taps, before reaching onClickCreateNewAct. unbind clears this
 * class's fields and removes the click listener first, then lets the base class clear its own
 * bindings.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

public class NotifyCouponListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public NotifyCouponListFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View createNewActView;

  @UiThread
  public NotifyCouponListFragment_ViewBinding(final NotifyCouponListFragment target, View source) {
    // The base class binds the shared list views before this class binds its own.
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.coupon_v_header, "field 'headerView'", NotifyListHeaderView.class);
    View view;
    // The view is looked up once and serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_create_new_act, "field 'tvCreateNewAct' and method 'onClickCreateNewAct'");
    target.tvCreateNewAct = Utils.castView(view, R.id.tv_create_new_act, "field 'tvCreateNewAct'", TextView.class);
    createNewActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateNewAct();
      }
    });
    target.serviceExpireTipView = Utils.findRequiredViewAsType(source, R.id.view_service_expire_tip, "field 'serviceExpireTipView'", ServiceExpireTipView.class);
  }

  @Override
  public void unbind() {
    NotifyCouponListFragment target = this.target;
    // A second unbind call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.headerView = null;
    target.tvCreateNewAct = null;
    target.serviceExpireTipView = null;

    // Removing the listener means the button no longer calls into the fragment after unbinding.
    createNewActView.setOnClickListener(null);
    createNewActView = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
