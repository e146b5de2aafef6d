/*
 * Adds the two extra TextViews of the edit screen to the parent's bindings. The constructor binds
 * the parent's views first and then these two. unbind clears them before delegating to the parent.
 * It keeps its own target, typed to the subclass.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SpecialSaleEdit2Fragment_ViewBinding extends SpecialSaleCreate2Fragment_ViewBinding {
  public SpecialSaleEdit2Fragment target;

  @UiThread
  public SpecialSaleEdit2Fragment_ViewBinding(SpecialSaleEdit2Fragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvRedeemDaysDes = Utils.findRequiredViewAsType(source, R.id.tv_redeem_days_des, "field 'tvRedeemDaysDes'", TextView.class);
    target.tvMinDays = Utils.findRequiredViewAsType(source, R.id.tv_min_days, "field 'tvMinDays'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialSaleEdit2Fragment target = this.target;
    // Guards against a repeat unbind before the parent's own check runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRedeemDaysDes = null;
    target.tvMinDays = null;

    super.unbind();
  }
}
