/*
 * Connects MemberDetailFragment's view fields to views found by id in the inflated layout, and
 * clears them again in unbind. The constructor looks up each id in source and, for all fields
 * except rightsRitle, casts the view to the field's type; a missing id or a wrong type makes
 * ButterKnife's Utils throw. unbind works once and throws IllegalStateException on a second call.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class MemberDetailFragment_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live; unbind sets it to null.
   */
  public MemberDetailFragment target;

  @UiThread
  public MemberDetailFragment_ViewBinding(MemberDetailFragment target, View source) {
    this.target = target;

    target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.detail_sdv_icon, "field 'sdvIcon'", SimpleDraweeView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_member_service, "field 'llService'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.detail_tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.detail_iv_sex, "field 'ivSex'", ImageView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.detail_tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.detail_tv_phone, "field 'tvPhone'", TextView.class);
    target.tabvName = Utils.findRequiredViewAsType(source, R.id.detail_tabv_name, "field 'tabvName'", MeTabView.class);
    target.tabvTime = Utils.findRequiredViewAsType(source, R.id.detail_tabv_time, "field 'tabvTime'", MeTabView.class);
    target.tabvCount = Utils.findRequiredViewAsType(source, R.id.detail_tabv_count, "field 'tabvCount'", MeTabView.class);
    target.tabvMoney = Utils.findRequiredViewAsType(source, R.id.detail_tabv_money, "field 'tabvMoney'", MeTabView.class);
    target.tabvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.detail_tabv_money_total, "field 'tabvMoneyTotal'", MeTabView.class);
    // rightsRitle is declared as a plain View, so it is found without a type cast.
    target.rightsRitle = Utils.findRequiredView(source, R.id.detail_ll_title2, "field 'rightsRitle'");
    target.rightsView = Utils.findRequiredViewAsType(source, R.id.detail_ll_rights, "field 'rightsView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    // After this, the fragment holds no view references; renderView called from here on would
    // dereference null fields.
    target.sdvIcon = null;
    target.llService = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.tabvName = null;
    target.tabvTime = null;
    target.tabvCount = null;
    target.tabvMoney = null;
    target.tabvMoneyTotal = null;
    target.rightsRitle = null;
    target.rightsView = null;
  }
}
