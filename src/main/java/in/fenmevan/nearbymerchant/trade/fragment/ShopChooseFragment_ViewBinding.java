/*
 * Binds the shop picker's app bar, all-shops text and letter-indexed list, and routes all-shops
 * clicks to onClickAllShop. Only the all-shops view has a listener, so view1 is the only view
 * unbind must detach. A second unbind throws.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

public class ShopChooseFragment_ViewBinding implements Unbinder {
  public ShopChooseFragment target;

  public View view1;

  @UiThread
  public ShopChooseFragment_ViewBinding(final ShopChooseFragment target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    // The all-shops view is both a field and a click target. It is looked up once and then cast,
    // and the description names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.tv_all_shop, "field 'tvAllShop' and method 'onClickAllShop'");
    target.tvAllShop = Utils.castView(view, R.id.tv_all_shop, "field 'tvAllShop'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllShop();
      }
    });
    target.viewShopList = Utils.findRequiredViewAsType(source, R.id.view_shop_list, "field 'viewShopList'", LetterClassifyAndIndexGroupView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.tvAllShop = null;
    target.viewShopList = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
