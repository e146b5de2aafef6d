/*
 * Binds the seven view fields of ShopLogoUpdateImageView from a source view by id, and unbind sets
 * each field back to null. No listeners are attached here, so unbinding has only fields to clear.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class ShopLogoUpdateImageView_ViewBinding implements Unbinder {
    public ShopLogoUpdateImageView target;

    @UiThread
    public ShopLogoUpdateImageView_ViewBinding(ShopLogoUpdateImageView target) {
        // Passes the view as its own source, so the ids are resolved among its inflated children.
        this(target, target);
    }

    @UiThread
    public ShopLogoUpdateImageView_ViewBinding(ShopLogoUpdateImageView target, View source) {
        this.target = target;

        target.sdvUploadImg = Utils
                .findRequiredViewAsType(source, R.id.upload_sdv_img, "field 'sdvUploadImg'", SimpleDraweeView.class);
        // The add area and shadow are bound as plain View; the other fields are checked against
        // their declared widget types.
        target.vUploadAdd = Utils.findRequiredView(source, R.id.upload_v_add, "field 'vUploadAdd'");
        target.vShadowUploadBg = Utils
                .findRequiredView(source, R.id.upload_v_shadowbg, "field 'vShadowUploadBg'");
        target.pbUploadProgress = Utils
                .findRequiredViewAsType(source, R.id.upload_pb_progress, "field 'pbUploadProgress'", ProgressBar.class);
        target.ivUploadError = Utils
                .findRequiredViewAsType(source, R.id.upload_iv_error, "field 'ivUploadError'", ImageView.class);
        // Each required lookup names the field in its error if the id is absent from the layout.
        target.tvShopLogoUploadState = Utils.findRequiredViewAsType(source, R.id.tv_shop_logo_upload_state, "field 'tvShopLogoUploadState'", TextView.class);
        target.tvLogoLabel = Utils.findRequiredViewAsType(source, R.id.tv_logo_label, "field 'tvLogoLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopLogoUpdateImageView target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once nulled, later calls to the view's upload methods would fail, so this runs only when
        // the view is done.
        target.sdvUploadImg = null;
        target.vUploadAdd = null;
        target.vShadowUploadBg = null;
        target.pbUploadProgress = null;
        target.ivUploadError = null;
        target.tvShopLogoUploadState = null;
        target.tvLogoLabel = null;
    }
}
