/*
 * Wires the fragment's two NoScrollListViews and its BoldTextView hint to views in the inflated
 * layout, and nulls those fields on unbind. ButterKnife.bind in onCreateView creates it, and the
 * fragment doesn't keep the returned binder.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollListView;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class OldMemberPayFragment_ViewBinding implements Unbinder {
  public OldMemberPayFragment target;

  @UiThread
  public OldMemberPayFragment_ViewBinding(OldMemberPayFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the quoted field,
    // so layout and field types must match.
    target.lvMemberPayInfo = Utils.findRequiredViewAsType(source, R.id.lv_member_pay_info, "field 'lvMemberPayInfo'", NoScrollListView.class);
    target.tvMemberPayEverydayPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_everyday_price_hint, "field 'tvMemberPayEverydayPriceHint'", BoldTextView.class);
    target.lvMemberPayServiceDes = Utils.findRequiredViewAsType(source, R.id.lv_member_pay_service_des, "field 'lvMemberPayServiceDes'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldMemberPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.lvMemberPayInfo = null;
    target.tvMemberPayEverydayPriceHint = null;
    target.lvMemberPayServiceDes = null;
  }
}
