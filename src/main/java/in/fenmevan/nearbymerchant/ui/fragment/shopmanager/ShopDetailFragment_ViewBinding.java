/*
 * Connects ShopDetailFragment's annotated fields and click handlers to its inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id, assigns it to the fragment's
 * field, and attaches debounced click listeners that call the fragment's handler methods. It keeps
 * the three clickable views so unbind can later detach their listeners. unbind clears every field
 * and the target reference, and a second call throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class ShopDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the binding as cleared.
   */
  public ShopDetailFragment target;

  /**
   * Kept only so unbind can remove its click listener. The same holds for the two fields below.
   */
  public View viewShopSignInfo;

  public View viewDownloadQrcode;

  public View viewDelShop;

  @UiThread
  public ShopDetailFragment_ViewBinding(final ShopDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // given class. The quoted string names the field in that error.
    target.sdvShopLogo = Utils.findRequiredViewAsType(source, R.id.sdv_shop_logo, "field 'sdvShopLogo'", SimpleDraweeView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.viewShopName = Utils.findRequiredViewAsType(source, R.id.view_shop_name, "field 'viewShopName'", CommonItemView.class);
    target.viewLoginAccount = Utils.findRequiredViewAsType(source, R.id.view_login_account, "field 'viewLoginAccount'", CommonItemView.class);
    target.viewRegisterTime = Utils.findRequiredViewAsType(source, R.id.view_register_time, "field 'viewRegisterTime'", CommonItemView.class);
    target.viewShopMobile = Utils.findRequiredViewAsType(source, R.id.view_shop_mobile, "field 'viewShopMobile'", CommonItemView.class);
    target.viewShopAddress = Utils.findRequiredViewAsType(source, R.id.view_shop_address, "field 'viewShopAddress'", CommonItemView.class);
    target.viewPayee = Utils.findRequiredViewAsType(source, R.id.view_payee, "field 'viewPayee'", CommonItemView.class);
    target.viewBankAccount = Utils.findRequiredViewAsType(source, R.id.view_bank_account, "field 'viewBankAccount'", CommonItemView.class);
    target.viewBankName = Utils.findRequiredViewAsType(source, R.id.view_bank_name, "field 'viewBankName'", CommonItemView.class);
    // The "method ..." string names the handler in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.view_shop_sign_info, "method 'onClickShopSignInfo'");
    viewShopSignInfo = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShopSignInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_qrcode, "method 'onClickDownloadQrcodeBtn'");
    viewDownloadQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDownloadQrcodeBtn();
      }
    });
    // The delete button only calls onClickDelShopBtn, which opens the password dialog.
    view = Utils.findRequiredView(source, R.id.btn_del_shop, "method 'onClickDelShopBtn'");
    viewDelShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDelShopBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailFragment target = this.target;
    // Guards against a second unbind. ShopDetailFragment nulls its Unbinder after one call, so
    // that path reaches this guard only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the guard at once.
    this.target = null;

    target.sdvShopLogo = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.viewShopName = null;
    target.viewLoginAccount = null;
    target.viewRegisterTime = null;
    target.viewShopMobile = null;
    target.viewShopAddress = null;
    target.viewPayee = null;
    target.viewBankAccount = null;
    target.viewBankName = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    viewShopSignInfo.setOnClickListener(null);
    viewShopSignInfo = null;
    viewDownloadQrcode.setOnClickListener(null);
    viewDownloadQrcode = null;
    viewDelShop.setOnClickListener(null);
    viewDelShop = null;
  }
}
