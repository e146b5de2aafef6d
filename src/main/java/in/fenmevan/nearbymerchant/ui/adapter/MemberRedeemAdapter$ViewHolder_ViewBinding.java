/*
 * Wires the views of a member-redeem row into a MemberRedeemAdapter.ViewHolder by looking each one
 * up by id in the inflated row, and releases them again on unbind. The constructor fills the
 * holder's six view fields. unbind may run only once after that, because it nulls target and a
 * second call finds it null and throws.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CurrPointView;

public class MemberRedeemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which also marks the binding as released.
   */
  public MemberRedeemAdapter.ViewHolder target;

  @UiThread
  public MemberRedeemAdapter$ViewHolder_ViewBinding(MemberRedeemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if source has no view with that
    // id or the view has another type, and the quoted field name appears in the error.
    target.curPoint = Utils.findRequiredViewAsType(source, R.id.cur_point, "field 'curPoint'", CurrPointView.class);
    target.userAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'userAvator'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'tvTotalPoint'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tv_exchange_num, "field 'tvExchangeNum'", TextView.class);
    // rootView is kept as a plain View, so no type check is made for it.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local before clearing the field lets the holder's view fields
    // still be nulled after this.target is reset.
    MemberRedeemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curPoint = null;
    target.userAvator = null;
    target.tvNickname = null;
    target.tvTotalPoint = null;
    target.tvExchangeNum = null;
    target.rootView = null;
  }
}
