/*
 * Connects the seven annotated child views of a CommonUploadImageView to their fields, and clears
 * them again later. The constructor looks up each view by id under a source view and stores it in
 * the matching field of the target. unbind nulls those fields and the stored target, so the
 * binding can be used only once. ButterKnife.bind in the view's initView creates it, with the view
 * itself as the source.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
    // With no separate source, the target is searched for its own children; this works because the
    // layout was inflated into it.
    this(target, target);
  }

  @UiThread
  public CommonUploadImageView_ViewBinding(CommonUploadImageView target, View source) {
    this.target = target;

    // The string names the field in the error that is raised when the id is missing or the view
    // has another type.
    target.sdvRegisterUpload = Utils.findRequiredViewAsType(source, R.id.sdv_register_upload, "field 'sdvRegisterUpload'", SimpleDraweeView.class);
    target.ivUploadSubscript = Utils.findRequiredViewAsType(source, R.id.iv_upload_subscript, "field 'ivUploadSubscript'", ImageView.class);
    target.rlUploadFail = Utils.findRequiredViewAsType(source, R.id.rl_upload_fail, "field 'rlUploadFail'", RelativeLayout.class);
    target.ivRegisterUploadStatus = Utils.findRequiredViewAsType(source, R.id.progress_register_upload_status, "field 'ivRegisterUploadStatus'", ProgressBar.class);
    target.tvRegisterUploadAlert = Utils.findRequiredViewAsType(source, R.id.tv_register_upload_alert, "field 'tvRegisterUploadAlert'", TextView.class);
    target.rlRegisterUploadProgress = Utils.findRequiredViewAsType(source, R.id.rl_register_upload_progress, "field 'rlRegisterUploadProgress'", RelativeLayout.class);
    target.tvRegisterUpload = Utils.findRequiredViewAsType(source, R.id.tv_register_upload, "field 'tvRegisterUpload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonUploadImageView target = this.target;
    // A second call to unbind fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding holds no reference to the view
    // afterwards.
    this.target = null;

    target.sdvRegisterUpload = null;
    target.ivUploadSubscript = null;
    target.rlUploadFail = null;
    target.ivRegisterUploadStatus = null;
    target.tvRegisterUploadAlert = null;
    target.rlRegisterUploadProgress = null;
    target.tvRegisterUpload = null;
  }
}
