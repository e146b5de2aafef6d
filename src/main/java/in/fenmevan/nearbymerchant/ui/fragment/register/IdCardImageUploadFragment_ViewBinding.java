/*
 * Connects IdCardImageUploadFragment to its inflated layout. The constructor looks up the confirm
 * button, the hint and title texts, three RegisterUploadImageView widgets and a container, and
 * stores them in the fragment's fields. It also wires the confirm tap to onClickConfirm. unbind
 * reverses this exactly once, clearing every field and the click listener so the fragment keeps no
 * views from a destroyed layout.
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

public class IdCardImageUploadFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public IdCardImageUploadFragment target;

  /**
   * Kept apart from the fragment's own field so that unbind can still detach the click listener
   * after that field has been nulled.
   */
  public View viewTvIdCardImgUploadConfirm;

  @UiThread
  public IdCardImageUploadFragment_ViewBinding(final IdCardImageUploadFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.tv_id_card_img_upload_confirm, "field 'tvIdCardImgUploadConfirm' and method 'onClickConfirm'");
    target.tvIdCardImgUploadConfirm = Utils.castView(view, R.id.tv_id_card_img_upload_confirm, "field 'tvIdCardImgUploadConfirm'", TextView.class);
    viewTvIdCardImgUploadConfirm = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on confirm calls
    // onClickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickConfirm();
      }
    });
    target.tvIdCardUploadHint = Utils.findRequiredViewAsType(source, R.id.tv_id_card_upload_hint, "field 'tvIdCardUploadHint'", TextView.class);
    target.tvShopPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_photo_title, "field 'tvShopPhotoTitle'", TextView.class);
    target.uploadImgIdCardFront = Utils.findRequiredViewAsType(source, R.id.upload_img_id_card_front, "field 'uploadImgIdCardFront'", RegisterUploadImageView.class);
    target.uploadImgIdCardBack = Utils.findRequiredViewAsType(source, R.id.upload_img_id_card_back, "field 'uploadImgIdCardBack'", RegisterUploadImageView.class);
    target.tvShopInsidePhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_inside_photo_title, "field 'tvShopInsidePhotoTitle'", TextView.class);
    target.uploadImgIdCardHandHold = Utils.findRequiredViewAsType(source, R.id.upload_img_id_card_hand_hold, "field 'uploadImgIdCardHandHold'", RegisterUploadImageView.class);
    target.llPartShopPhoto = Utils.findRequiredViewAsType(source, R.id.ll_part_shop_photo, "field 'llPartShopPhoto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardImageUploadFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdCardImgUploadConfirm = null;
    target.tvIdCardUploadHint = null;
    target.tvShopPhotoTitle = null;
    target.uploadImgIdCardFront = null;
    target.uploadImgIdCardBack = null;
    target.tvShopInsidePhotoTitle = null;
    target.uploadImgIdCardHandHold = null;
    target.llPartShopPhoto = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment, so
    // the view can no longer call into it.
    viewTvIdCardImgUploadConfirm.setOnClickListener(null);
    viewTvIdCardImgUploadConfirm = null;
  }
}
