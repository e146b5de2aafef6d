/*
 * Connects ShopEditFragment to its inflated layout. Each required view is looked up and stored in
 * the fragment's public fields, and a debounced click listener on the shop address row calls
 * onClickShopAddress. unbind reverses this: it clears the target, nulls every field and detaches
 * the listener, and a second call throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.ShopHeadUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.ShopLogoUpdateImageView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class ShopEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public ShopEditFragment target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  public View viewShopAddress;

  @UiThread
  public ShopEditFragment_ViewBinding(final ShopEditFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.vShopEditLogo = Utils.findRequiredViewAsType(source, R.id.shopedit_v_logo, "field 'vShopEditLogo'", ShopLogoUpdateImageView.class);
    target.vShopEditHead = Utils.findRequiredViewAsType(source, R.id.shopedit_v_head, "field 'vShopEditHead'", ShopHeadUpdateImageView.class);
    target.etShopMobile = Utils.findRequiredViewAsType(source, R.id.et_shop_mobile, "field 'etShopMobile'", EditText.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.etShopAddDetail = Utils.findRequiredViewAsType(source, R.id.et_shop_add_detail, "field 'etShopAddDetail'", EditText.class);
    target.rlAddDetail = Utils.findRequiredViewAsType(source, R.id.rl_add_detail, "field 'rlAddDetail'", RelativeLayout.class);
    target.ivAddDetailLine = Utils.findRequiredViewAsType(source, R.id.iv_add_detail_line, "field 'ivAddDetailLine'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llMerchantInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_info, "field 'llMerchantInfo'", LinearLayout.class);
    target.llBigMerchantInfo = Utils.findRequiredViewAsType(source, R.id.ll_big_merchant_info, "field 'llBigMerchantInfo'", LinearLayout.class);
    target.viewAccountName = Utils.findRequiredViewAsType(source, R.id.view_account_name, "field 'viewAccountName'", CommonItemView.class);
    target.viewAccountMobile = Utils.findRequiredViewAsType(source, R.id.view_account_mobile, "field 'viewAccountMobile'", CommonItemView.class);
    // Looked up without a cast because the row only serves as a click source and has no field in
    // the fragment.
    view = Utils.findRequiredView(source, R.id.rl_shop_address, "method 'onClickShopAddress'");
    viewShopAddress = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled, so onClickShopAddress does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShopAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEditFragment target = this.target;
    // Guards against unbinding twice; the target is read once and the field is cleared before the
    // views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vShopEditLogo = null;
    target.vShopEditHead = null;
    target.etShopMobile = null;
    target.tvShopAddress = null;
    target.etShopAddDetail = null;
    target.rlAddDetail = null;
    target.ivAddDetailLine = null;
    target.tvShopName = null;
    target.llMerchantInfo = null;
    target.llBigMerchantInfo = null;
    target.viewAccountName = null;
    target.viewAccountMobile = null;

    // Detaching the listener drops the row's reference to the fragment through the anonymous
    // listener.
    viewShopAddress.setOnClickListener(null);
    viewShopAddress = null;
  }
}
