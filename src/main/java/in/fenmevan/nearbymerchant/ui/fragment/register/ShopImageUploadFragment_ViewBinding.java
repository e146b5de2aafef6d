/*
 * Binds the views of a ShopImageUploadFragment layout to the fragment's fields. It also attaches a
 * debounced click listener to the confirm button that calls onClickConfirm. unbind clears every
 * field it set and removes the listener, and it may be called only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.upload.RegisterUploadImageView;

public class ShopImageUploadFragment_ViewBinding implements Unbinder {
  public ShopImageUploadFragment target;

  public View viewConfirm;

  @UiThread
  public ShopImageUploadFragment_ViewBinding(final ShopImageUploadFragment target, View source) {
    this.target = target;

    View view;
    // The confirm view is both the tvShopImgUploadConfirm field and the click target. It is looked
    // up once, cast to TextView, and kept in viewConfirm for unbind.
    view = Utils.findRequiredView(source, R.id.tv_shop_img_upload_confirm, "field 'tvShopImgUploadConfirm' and method 'onClickConfirm'");
    target.tvShopImgUploadConfirm = Utils.castView(view, R.id.tv_shop_img_upload_confirm, "field 'tvShopImgUploadConfirm'", TextView.class);
    viewConfirm = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap runs onClickConfirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    // Each findRequiredViewAsType call fails when its id is missing from the layout or the view is
    // not of the given class.
    target.tvDetailAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_detail_address_hint, "field 'tvDetailAddressHint'", TextView.class);
    target.tvShopPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_photo_title, "field 'tvShopPhotoTitle'", TextView.class);
    target.tvShopInsidePhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_inside_photo_title, "field 'tvShopInsidePhotoTitle'", TextView.class);
    target.llPartShopPhoto = Utils.findRequiredViewAsType(source, R.id.ll_part_shop_photo, "field 'llPartShopPhoto'", LinearLayout.class);
    target.uploadImgShopOutside = Utils.findRequiredViewAsType(source, R.id.upload_img_shop_outside, "field 'uploadImgShopOutside'", RegisterUploadImageView.class);
    target.uploadImgShopInside = Utils.findRequiredViewAsType(source, R.id.upload_img_shop_inside, "field 'uploadImgShopInside'", RegisterUploadImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is nulled, so the fragment's view fields can
    // still be cleared afterwards.
    ShopImageUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopImgUploadConfirm = null;
    target.tvDetailAddressHint = null;
    target.tvShopPhotoTitle = null;
    target.tvShopInsidePhotoTitle = null;
    target.llPartShopPhoto = null;
    target.uploadImgShopOutside = null;
    target.uploadImgShopInside = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
