/*
 * Connects the eight view fields of a member exchange record holder to views found by id in the
 * row, and clears them and the holder reference on unbind. The constructor must receive the row
 * view that holds every listed id, since each lookup throws with the field name otherwise.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MemberExchangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MemberExchangeAdapter.ViewHolder target;

  @UiThread
  public MemberExchangeAdapter$ViewHolder_ViewBinding(MemberExchangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // vDivider, rootView and vBlank are fetched as plain Views with no type check. The adapter
    // later casts vDivider's layout params to LinearLayout params.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.userAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'userAvator'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tv_exchange_time, "field 'tvExchangeTime'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.vBlank = Utils.findRequiredView(source, R.id.record_v_blank, "field 'vBlank'");
    target.tvRedeemCode = Utils.findRequiredViewAsType(source, R.id.tv_redeem_code, "field 'tvRedeemCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberExchangeAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDivider = null;
    target.userAvator = null;
    target.tvNickname = null;
    target.ivGender = null;
    target.tvExchangeTime = null;
    target.rootView = null;
    target.vBlank = null;
    target.tvRedeemCode = null;
  }
}
