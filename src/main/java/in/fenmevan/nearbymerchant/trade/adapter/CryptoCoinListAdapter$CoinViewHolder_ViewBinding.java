/*
 * Connects the four views of a CryptoCoinListAdapter.CoinViewHolder, namely the root, the icon,
 * the short name and the name, to their ids in the coin row layout, and nulls them on unbind. The
 * lookups are required and typed, so a missing id or a wrong view class stops holder creation.
 * unbind works once, and a repeated call throws because target is already null.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class CryptoCoinListAdapter$CoinViewHolder_ViewBinding implements Unbinder {
  public CryptoCoinListAdapter.CoinViewHolder target;

  @UiThread
  public CryptoCoinListAdapter$CoinViewHolder_ViewBinding(
      CryptoCoinListAdapter.CoinViewHolder target, View source) {
    this.target = target;

    // clRoot is the view the adapter attaches the row click listener to.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdvIcon'", SimpleDraweeView.class);
    target.tvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'tvShortName'", BoldTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CryptoCoinListAdapter.CoinViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.sdvIcon = null;
    target.tvShortName = null;
    target.tvName = null;
  }
}
