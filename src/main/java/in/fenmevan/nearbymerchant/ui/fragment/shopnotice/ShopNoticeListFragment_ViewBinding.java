/*
 * ButterKnife binding for the list fragment, layered on the base list binding. The super
 * constructor runs first and binds whatever the base fragment declares. This class then binds the
 * header and the create button and attaches debounced click listeners that forward to clickCreate
 * and clickBack. unbind clears this class's fields and listeners first and calls the base unbind
 * last, so the layers are released in the reverse order of binding.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

public class ShopNoticeListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public ShopNoticeListFragment target;

  public View createView;

  public View backView;

  @UiThread
  public ShopNoticeListFragment_ViewBinding(final ShopNoticeListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.market_v_header, "field 'headerView'", NotifyListHeaderView.class);
    view = Utils.findRequiredView(source, R.id.market_tv_create, "field 'tvCreate' and method 'clickCreate'");
    target.tvCreate = Utils.castView(view, R.id.market_tv_create, "field 'tvCreate'", TextView.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCreate();
      }
    });
    // The back view has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ShopNoticeListFragment target = this.target;
    // Calling unbind twice throws here, before the base unbind runs again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tvCreate = null;

    createView.setOnClickListener(null);
    createView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Base bindings are released after this layer's, the reverse of the constructor order.
    super.unbind();
  }
}
