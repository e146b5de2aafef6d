/*
 * Binds the eight view fields of HomeActDataCardView to children of a source view by id and clears
 * them again in unbind. Each field must keep the type named here, since every lookup checks the
 * view's class.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class HomeActDataCardView_ViewBinding implements Unbinder {
  public HomeActDataCardView target;

  @UiThread
  public HomeActDataCardView_ViewBinding(HomeActDataCardView target) {
    // Searches the card itself, which works because initView inflates the layout into the card.
    this(target, target);
  }

  @UiThread
  public HomeActDataCardView_ViewBinding(HomeActDataCardView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has a different view type, naming the field in the
    // message, so a layout missing any of these children fails at bind time rather than later.
    target.tagView = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'tagView'", ModuleTagView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", BoldTextView.class);
    target.dvActIcon = Utils.findRequiredViewAsType(source, R.id.dv_act_icon, "field 'dvActIcon'", SimpleDraweeView.class);
    target.tvActTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_title, "field 'tvActTitle'", TextView.class);
    target.tvActDesc = Utils.findRequiredViewAsType(source, R.id.tv_act_desc, "field 'tvActDesc'", TextView.class);
    target.actData1 = Utils.findRequiredViewAsType(source, R.id.act_data_1, "field 'actData1'", HomeCardActDataView.class);
    target.actData2 = Utils.findRequiredViewAsType(source, R.id.act_data_2, "field 'actData2'", HomeCardActDataView.class);
    target.actData3 = Utils.findRequiredViewAsType(source, R.id.act_data_3, "field 'actData3'", HomeCardActDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActDataCardView target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, a setData call on the card would reach null fields.
    target.tagView = null;
    target.tvCardTitle = null;
    target.dvActIcon = null;
    target.tvActTitle = null;
    target.tvActDesc = null;
    target.actData1 = null;
    target.actData2 = null;
    target.actData3 = null;
  }
}
