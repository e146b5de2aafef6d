/*
 * Wires an AcquireMultiPayMethodListAdapter.ViewHolder to its item layout by finding the icon and
 * text views by id and storing them in the holder's public fields. unbind nulls those fields
 * again. The constructor must run first, and unbind works only once, because it clears target
 * before releasing the views.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class AcquireMultiPayMethodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AcquireMultiPayMethodListAdapter.ViewHolder target;

  @UiThread
  public AcquireMultiPayMethodListAdapter$ViewHolder_ViewBinding(
      AcquireMultiPayMethodListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when source has no view with this id
    // or the view is not of the given class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcquireMultiPayMethodListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvText = null;
  }
}
