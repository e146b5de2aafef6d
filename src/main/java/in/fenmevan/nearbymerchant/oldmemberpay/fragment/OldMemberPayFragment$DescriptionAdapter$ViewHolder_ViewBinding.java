/*
 * Wires the title and description TextViews of one description row holder to views found in that
 * row, and nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's nested class name plus the _ViewBinding suffix.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class OldMemberPayFragment$DescriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OldMemberPayFragment.DescriptionAdapter.ViewHolder target;

  @UiThread
  public OldMemberPayFragment$DescriptionAdapter$ViewHolder_ViewBinding(OldMemberPayFragment.DescriptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from the row or the
    // view is not a TextView; the quoted field name goes into that message.
    target.tvVhMemberPayDesTitle = Utils.findRequiredViewAsType(source, R.id.tv_vh_member_pay_des_title, "field 'tvVhMemberPayDesTitle'", TextView.class);
    target.tvVhMemberPayDesDescription = Utils.findRequiredViewAsType(source, R.id.tv_vh_member_pay_des_description, "field 'tvVhMemberPayDesDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldMemberPayFragment.DescriptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVhMemberPayDesTitle = null;
    target.tvVhMemberPayDesDescription = null;
  }
}
