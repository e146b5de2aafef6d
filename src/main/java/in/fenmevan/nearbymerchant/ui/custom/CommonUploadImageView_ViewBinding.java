/*
 * Fills each view field of CommonUploadImageView by looking up its id in a source view, and clears
 * them again in unbind. ButterKnife.bind on the view itself reaches the single-argument
 * constructor, which uses the target as its own source.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class CommonUploadImageView_ViewBinding implements Unbinder {
  private CommonUploadImageView target;

  @UiThread
  public CommonUploadImageView_ViewBinding(CommonUploadImageView target) {
    this(target, target);
  }

  @UiThread
  public CommonUploadImageView_ViewBinding(CommonUploadImageView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.dvUploadImg = Utils.findRequiredViewAsType(source, R.id.dv_upload_img, "field 'dvUploadImg'", SimpleDraweeView.class);
    target.progressbarUploadProgress = Utils.findRequiredViewAsType(source, R.id.progressbar_upload_progress, "field 'progressbarUploadProgress'", ProgressBar.class);
    target.ivDeleteUpload = Utils.findRequiredViewAsType(source, R.id.iv_delete_upload, "field 'ivDeleteUpload'", ImageView.class);
    target.rlUploadAdd = Utils.findRequiredViewAsType(source, R.id.rl_upload_add, "field 'rlUploadAdd'", RelativeLayout.class);
    target.ivErrorUpload = Utils.findRequiredViewAsType(source, R.id.iv_error_upload, "field 'ivErrorUpload'", ImageView.class);
    target.rlHalfTransparent = Utils.findRequiredViewAsType(source, R.id.rr_half_transparent, "field 'rlHalfTransparent'", RelativeLayout.class);
    target.ivUploadAdd = Utils.findRequiredViewAsType(source, R.id.iv_upload_add, "field 'ivUploadAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running again.
    CommonUploadImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the target no longer holds the views; any use of them after this fails.
    target.dvUploadImg = null;
    target.progressbarUploadProgress = null;
    target.ivDeleteUpload = null;
    target.rlUploadAdd = null;
    target.ivErrorUpload = null;
    target.rlHalfTransparent = null;
    target.ivUploadAdd = null;
  }
}
