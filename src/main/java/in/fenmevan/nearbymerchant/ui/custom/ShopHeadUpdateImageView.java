/*
 * Shows a shop's head image with its upload state. The layout is inflated into this view and its
 * parts are bound with ButterKnife. Taps on the add area go to the listener given through
 * setOnAddClickListener. The upload callbacks toggle a shadow overlay, a progress bar and an error
 * icon over the image. setOnAddClickListener must be called before the first tap, because
 * dispatchAddClick uses addListener without a null check.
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
import in.fenmevan.nearbymerchant.ui.custom.upload.DefaultUploadView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.utils.FrescoUtil;

import timber.log.Timber;

/**
 * 上传商店头像的自定义Layout
 */
public class ShopHeadUpdateImageView extends DefaultUploadView {

    /**
     * These view fields are filled by ButterKnife.bind in initViews, and are set back to null by
     * ShopHeadUpdateImageView_ViewBinding.unbind.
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
    @BindView(R.id.tv_shop_head_upload_state)
    public TextView tvShopHeadUploadState;

    @BindView(R.id.tv_background_image_label)
    public TextView tvBgImageLabel;

    /**
     * Set by setOnAddClickListener and read on every tap of the add area.
     */
    public UploadImageView.UploadImageViewAddListener addListener;

    /**
     * Stored in initViews so showImage can look up the uploaded-state string.
     */
    public Context context;

    public ShopHeadUpdateImageView(Context context) {
        super(context);
        // Every constructor calls initViews after super, so the layout is inflated whichever
        // constructor the framework picks.
        initViews(context);
    }

    public ShopHeadUpdateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ShopHeadUpdateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopHeadUpdateImageView(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Passing this as the root attaches the inflated views directly as children of this view.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_uploadimageview_shophead2, this);
        ButterKnife.bind(this, contentView);
        this.context = context;

        vUploadAdd.setOnClickListener(v -> dispatchAddClick(v));
    }

    private void dispatchAddClick(View v) {
        addListener.onClickAdd(v);
    }

    /**
     * A null desc leaves the label unchanged, while an empty string clears it.
     */
    public void setImageDesc(String desc) {
        if (desc != null) {
            tvBgImageLabel.setText(desc);
        }
    }

    @Override
    public void setOnAddClickListener(UploadImageView.UploadImageViewAddListener addListener) {
        this.addListener = addListener;
    }

    /**
     * The delete listener is ignored, so this view offers no delete action.
     */
    @Override
    public void setDeleteClickListener(UploadImageView.UploadImageViewDeleteListener addListener) {

    }

    @Override
    public boolean isTakePhotoWithCrop() {
        // Returns false, unlike ShopLogoUpdateImageView, which returns true and supplies a crop
        // size.
        return false;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The initial-layout hooks and hideImage are no-ops here, so the image and label stay as they
     * are.
     */
    @Override
    public void showInitialLayout() {

    }

    @Override
    public void hideInitialLayout() {
    }

    @Override
    public void showImage(String url) {
        // A null or empty url leaves both the current image and the state text untouched.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // The image is requested resized to a square 35 dp on a side, converted to pixels for
            // this screen.
            int size = ScreenUtil.dip2px(getContext(), 35);
            FrescoUtil.resizeLoad(uri, sdvUploadImg, null, size, size, null);
            // The state label switches to the upload_already string only once an image url is
            // shown.
            tvShopHeadUploadState.setText(context.getString(R.string.upload_already));
        }
    }

    @Override
    public void hideImage() {

    }

    @Override
    public void showErrorView() {
        // The add area is re-enabled so the user can retry, and the shadow and error icon cover
        // the image.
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
        // Clears the overlay and progress bar but leaves the error icon as it was.
        vUploadAdd.setEnabled(true);
        vShadowUploadBg.setVisibility(View.GONE);
        pbUploadProgress.setVisibility(View.GONE);
    }

    @Override
    public void renderUploadProgress(int progress) {
        // The add area is disabled while progress is shown, so a second pick cannot start during
        // an upload; hideProgress or showErrorView enable it again.
        vUploadAdd.setEnabled(false);
        vShadowUploadBg.setVisibility(View.VISIBLE);
        pbUploadProgress.setVisibility(View.VISIBLE);
        // Progress is clamped to 0..100: for example 130 shows 100, -5 shows 0, and 42 shows 42.
        // Only in-range values are logged.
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
