/*
 * Renders one image-upload tile: an add area shown while empty, the picked image with a
 * translucent overlay and progress bar, a delete button and an error icon. initView inflates the
 * layout into this view, binds the views through the generated binding, and routes add and delete
 * taps to listeners the caller supplies. The show and hide methods only switch visibility, so the
 * caller drives the tile through its states, for example setImage when a picture is chosen,
 * renderUploadProgress while sending and hideProgress when done. position and cropSize are plain
 * values kept for the caller.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.upload.CropSize;
import in.fenmevan.nearbymerchant.ui.custom.upload.DefaultUploadView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;

public class CommonUploadImageView extends DefaultUploadView {

    @BindView(R.id.dv_upload_img)
    SimpleDraweeView dvUploadImg;
    @BindView(R.id.progressbar_upload_progress)
    ProgressBar progressbarUploadProgress;
    @BindView(R.id.iv_delete_upload)
    ImageView ivDeleteUpload;
    @BindView(R.id.rl_upload_add)
    RelativeLayout rlUploadAdd;
    @BindView(R.id.iv_error_upload)
    ImageView ivErrorUpload;
    @BindView(R.id.rr_half_transparent)
    RelativeLayout rlHalfTransparent;
    @BindView(R.id.iv_upload_add)
    ImageView ivUploadAdd;
    /**
     * Set through setOnAddClickListener and setDeleteClickListener; each must be set before the
     * matching tap, since the click handlers call it without a null check.
     */
    private UploadImageView.UploadImageViewAddListener addListener;
    private UploadImageView.UploadImageViewDeleteListener deleteListener;
    private int position;
    /**
     * Null means getCropSize falls back to the parent's crop size.
     */
    private CropSize cropSize;

    public CommonUploadImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public CommonUploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CommonUploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.
                view_image_upload, this);
        // inflate with this as root attaches the layout and returns this view, so bind fills the
        // @BindView fields here; the listener setup below depends on them.
        ButterKnife.bind(view);
        rlUploadAdd.setOnClickListener(this::onAddClicked);
        ivDeleteUpload.setOnClickListener(this::onDeleteClicked);
        GenericDraweeHierarchy hierarchy = dvUploadImg.getHierarchy();
        // Placeholder shown by the image view until a picture loads.
        hierarchy.setPlaceholderImage(R.drawable.ic_default_avatar);
        dvUploadImg.setHierarchy(hierarchy);
    }

    public CropSize getCropSize() {
        if (cropSize != null) {
            return cropSize;
        } else {
            return super.getCropSize();
        }
    }

    public int getPosition() {
        return position;
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void hideDeleteButton() {
        ivDeleteUpload.setVisibility(GONE);
    }

    public void hideErrorView() {
        ivErrorUpload.setVisibility(GONE);
    }

    public void hideImage() {
        dvUploadImg.setVisibility(GONE);
    }

    public void hideInitialLayout() {
        rlUploadAdd.setVisibility(GONE);
    }

    public void hideProgress() {
        progressbarUploadProgress.setVisibility(GONE);
        rlHalfTransparent.setVisibility(GONE);
    }

    private void onAddClicked(View view) {
        addListener.onClickAdd(view);
    }

    private void onDeleteClicked(View view) {
        deleteListener.onClickDelete(view);
    }

    @Override
    public void renderUploadProgress(int progress) {
        progressbarUploadProgress.setVisibility(VISIBLE);
        rlHalfTransparent.setVisibility(VISIBLE);
        if (progress > 100) {
            progressbarUploadProgress.setProgress(100);
        } else if (progress < 0) {
            progressbarUploadProgress.setProgress(0);
        } else {
            progressbarUploadProgress.setProgress(progress);
        }
    }

    public void setAddBtn(@DrawableRes int src) {
        // Sets the background of the add icon, while setInitialImg sets its image and
        // setInitialBackground the surrounding area.
        ivUploadAdd.setBackgroundResource(src);
    }

    public void setCropSize(CropSize cropSize) {
        this.cropSize = cropSize;
    }

    public void setDeleteClickListener(UploadImageView.UploadImageViewDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setImage(String url) {
        // Hides the add area and shows the whole picture layout, including progress overlay and
        // delete button, before loading the URL.
        showAddLayout(false);
        showPicLayout(true);
        dvUploadImg.setImageURI(Uri.parse(url));
    }

    public void setInitialBackground(int res) {
        rlUploadAdd.setBackgroundResource(res);
    }

    public void setInitialImg(int res) {
        ivUploadAdd.setImageResource(res);
    }

    public void setOnAddClickListener(UploadImageView.UploadImageViewAddListener addListener) {
        this.addListener = addListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Same clamp as renderUploadProgress but leaves visibility alone, so the bar can be updated
     * while hidden.
     */
    public void setProgress(int progress) {
        if (progress > 100) {
            progressbarUploadProgress.setProgress(100);
        } else if (progress < 0) {
            progressbarUploadProgress.setProgress(0);
        } else {
            progressbarUploadProgress.setProgress(progress);
        }

    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void showAddLayout(boolean isShow) {
        if (isShow) {
            rlUploadAdd.setVisibility(VISIBLE);
        } else {
            rlUploadAdd.setVisibility(GONE);
        }
    }

    public void showDeleteButton() {
        ivDeleteUpload.setVisibility(VISIBLE);
    }

    public void showErrorView() {
        ivErrorUpload.setVisibility(VISIBLE);
    }

    public void showImage(String path) {
        // Unlike setImage, reveals only the image view and leaves the add area, overlay and delete
        // button as they are.
        dvUploadImg.setVisibility(VISIBLE);
        dvUploadImg.setImageURI(Uri.parse(path));
    }

    public void showInitialLayout() {
        rlUploadAdd.setVisibility(VISIBLE);
    }

    /**
     * Switches the image, progress bar, overlay and delete button together; the error icon and add
     * area are untouched.
     */
    public void showPicLayout(boolean isShow) {
        if (isShow) {
            dvUploadImg.setVisibility(VISIBLE);
            progressbarUploadProgress.setVisibility(VISIBLE);
            rlHalfTransparent.setVisibility(VISIBLE);
            ivDeleteUpload.setVisibility(VISIBLE);
        } else {
            dvUploadImg.setVisibility(GONE);
            progressbarUploadProgress.setVisibility(GONE);
            ivDeleteUpload.setVisibility(GONE);
            rlHalfTransparent.setVisibility(GONE);
        }
    }

    public void showProgress() {
        progressbarUploadProgress.setVisibility(VISIBLE);
        rlHalfTransparent.setVisibility(VISIBLE);
    }
}
