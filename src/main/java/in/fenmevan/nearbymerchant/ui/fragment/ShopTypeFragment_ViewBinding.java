/*
 * Connects ShopTypeFragment's annotated fields and click methods to the views in its inflated
 * layout. The constructor looks up each required view by id, casts it, and stores it on the
 * fragment. It also attaches debounced click listeners to the two lever labels, which call the
 * fragment's level-navigation methods. unbind reverses all of this exactly once. The lever views
 * are kept in fields of their own so that their listeners can be removed.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ShopTypeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  public ShopTypeFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the first lever.
   */
  public View firstLeverView;

  public View secondLeverView;

  @UiThread
  public ShopTypeFragment_ViewBinding(final ShopTypeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_shop_type_first_lever, "field 'tvShopTypeFirstLever' and method 'onClickFirstLevelNavigation'");
    target.tvShopTypeFirstLever = Utils.castView(view, R.id.tv_shop_type_first_lever, "field 'tvShopTypeFirstLever'", TextView.class);
    firstLeverView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap triggers
    // the navigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFirstLevelNavigation();
      }
    });
    // Each required view is looked up and cast to the declared field type; a missing id or a wrong
    // type fails here, at bind time.
    target.tvShopTypeThirdHint = Utils.findRequiredViewAsType(source, R.id.tv_shop_type_third_hint, "field 'tvShopTypeThirdHint'", TextView.class);
    target.lvShopTypeList = Utils.findRequiredViewAsType(source, R.id.lv_shop_type_list, "field 'lvShopTypeList'", ListView.class);
    target.tvShopTypeFirstHint = Utils.findRequiredViewAsType(source, R.id.tv_shop_type_first_hint, "field 'tvShopTypeFirstHint'", TextView.class);
    target.tvShopTypeSecondHint = Utils.findRequiredViewAsType(source, R.id.tv_shop_type_second_hint, "field 'tvShopTypeSecondHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_type_second_lever, "field 'tvShopTypeSecondLever' and method 'onClickSecondLevelNavigation'");
    target.tvShopTypeSecondLever = Utils.castView(view, R.id.tv_shop_type_second_lever, "field 'tvShopTypeSecondLever'", TextView.class);
    secondLeverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSecondLevelNavigation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeFragment target = this.target;
    // A second unbind throws IllegalStateException, which is why the fragment nulls its Unbinder
    // after using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopTypeFirstLever = null;
    target.tvShopTypeThirdHint = null;
    target.lvShopTypeList = null;
    target.tvShopTypeFirstHint = null;
    target.tvShopTypeSecondHint = null;
    target.tvShopTypeSecondLever = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    firstLeverView.setOnClickListener(null);
    firstLeverView = null;
    secondLeverView.setOnClickListener(null);
    secondLeverView = null;
  }
}
