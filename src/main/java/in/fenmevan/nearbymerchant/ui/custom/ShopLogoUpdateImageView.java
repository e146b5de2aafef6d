/*
 * Shows and uploads a shop logo, with the same structure as ShopHeadUpdateImageView. The layout is
 * inflated into this view and bound with ButterKnife. Add-area taps go to a listener that must be
 * set first, and the upload callbacks toggle an overlay, a progress bar and an error icon. This
 * view differs in asking for a cropped photo, supplying a 180 by 180 crop size and fixed upload
 * parameters, and clearing its state label when an image is shown.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.upload.CropSize;
import in.fenmevan.nearbymerchant.ui.custom.upload.DefaultUploadView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.utils.FrescoUtil;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 上传商店Logo的自定义Layout
 */
public class ShopLogoUpdateImageView extends DefaultUploadView {

    /**
     * These view fields are filled by ButterKnife.bind in initViews and nulled by
     * ShopLogoUpdateImageView_ViewBinding.unbind.
     */
    @BindView(R.id.upload_sdv_img)
    public SimpleDraweeView sdvUploadImg;
    @BindView(R.id.upload_v_add)
    public View             vUploadAdd;
    @BindView(R.id.upload_v_shadowbg)
    public View             vShadowUploadBg;
    @BindView(R.id.upload_pb_progress)
    public ProgressBar      pbUploadProgress;
    @BindView(R.id.upload_iv_error)
    public ImageView        ivUploadError;
    @BindView(R.id.tv_shop_logo_upload_state)
    public TextView tvShopLogoUploadState;

    @BindView(R.id.tv_logo_label)
    public TextView tvLogoLabel;

    /**
     * Set by setOnAddClickListener; dispatchAddClick calls it with no null check, so it must be
     * set before the user can tap.
     */
    public UploadImageView.UploadImageViewAddListener addListener;

    public ShopLogoUpdateImageView(Context context) {
        super(context);
        // Each constructor ends with initViews, so the child views exist before any other method
        // runs.
        initViews(context);
    }

    public ShopLogoUpdateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ShopLogoUpdateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopLogoUpdateImageView(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflating with this as root makes the logo layout's views direct children of this view.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_uploadimageview_shoplogo, this);
        ButterKnife.bind(this, contentView);

        // Forwards a tap on the add area, with the tapped view, to the registered listener.
        vUploadAdd.setOnClickListener(v -> dispatchAddClick(v));
    }

    private void dispatchAddClick(View v) {
        addListener.onClickAdd(v);
    }

    /**
     * A null desc keeps the current label text, while an empty string clears it.
     */
    public void setImageDesc(String desc) {
        if (desc != null) {
            tvLogoLabel.setText(desc);
        }
    }

    @Override
    public void setOnAddClickListener(UploadImageView.UploadImageViewAddListener addListener) {
        this.addListener = addListener;
    }

    /**
     * Delete taps are not supported here, and the listener passed in is discarded.
     */
    @Override
    public void setDeleteClickListener(UploadImageView.UploadImageViewDeleteListener addListener) {

    }

    @Override
    public boolean isTakePhotoWithCrop() {
        // Returns true, which goes together with getCropSize below.
        return true;
    }

    /**
     * A fresh map is built on each call, so callers may change it without affecting later uploads.
     */
    @Override
    public Map<String, String> getUploadParams() {
        Map<String, String> uploadParams = new HashMap<>();
        uploadParams.put("category", "1");
        uploadParams.put("source", "2");
        uploadParams.put("tag", "otherphoto");
        return uploadParams;
    }

    /**
     * The crop size is 180 by 180, a square, matching the square logo display.
     */
    @Override
    public CropSize getCropSize() {
        return new CropSize(180, 180);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void showInitialLayout() {

    }

    @Override
    public void hideInitialLayout() {
    }

    @Override
    public void showImage(String url) {
        // A null or empty url changes nothing, so the previous image and label stay.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            int size = ScreenUtil.dip2px(getContext(), 35);
            FrescoUtil.resizeLoad(uri, sdvUploadImg, null, size, size, null);
            // The state text is cleared, where the head-image view instead sets an uploaded
            // message.
            tvShopLogoUploadState.setText("");
        }
    }

    @Override
    public void hideImage() {

    }

    @Override
    public void showErrorView() {
        // The add area is re-enabled for a retry while the shadow and error icon show over the
        // image.
        vUploadAdd.setEnabled(true);
        vShadowUploadBg.setVisibility(View.VISIBLE);
        ivUploadError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorView() {
        vShadowUploadBg.setVisibility(View.GONE);
        ivUploadError.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Ends the progress state but does not hide the error icon; hideErrorView does that.
        vUploadAdd.setEnabled(true);
        vShadowUploadBg.setVisibility(View.GONE);
        pbUploadProgress.setVisibility(View.GONE);
    }

    @Override
    public void renderUploadProgress(int progress) {
        // Disabling the add area blocks a new pick while progress is shown.
        vUploadAdd.setEnabled(false);
        vShadowUploadBg.setVisibility(View.VISIBLE);
        pbUploadProgress.setVisibility(View.VISIBLE);
        // Out-of-range values are clamped: 150 shows 100 and -1 shows 0. Only values from 0 to 100
        // reach the log line.
        if (progress > 100) {
            pbUploadProgress.setProgress(100);
        } else if (progress < 0) {
            pbUploadProgress.setProgress(0);
        } else {
            pbUploadProgress.setProgress(progress);
            Timber.v("====renderUploadProgress");
        }
    }

}
