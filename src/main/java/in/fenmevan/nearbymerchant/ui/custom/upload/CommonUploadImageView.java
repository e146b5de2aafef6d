/*
 * A framed image slot that shows a picked picture, its upload progress and a failure overlay, and
 * gives an upload helper the form parameters to send with the file. Every constructor inflates the
 * layout into this view and binds its children. It then fills a parameter map that getUploadParams
 * returns and setTag updates. The show, hide and progress methods are called from outside while an
 * upload runs. A click anywhere on the view goes to the listener set through
 * setOnAddClickListener.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CommonUploadImageView extends DefaultUploadView {

    /**
     * A value for setTag, which stores it as the "tag" entry of the upload parameters.
     */
    public final static String TAG_OPEN_LICENCE = "openlicence";

    @BindView(R.id.sdv_register_upload)
    SimpleDraweeView sdvRegisterUpload;
    @BindView(R.id.iv_upload_subscript)
    ImageView ivUploadSubscript;
    @BindView(R.id.rl_upload_fail)
    RelativeLayout rlUploadFail;
    @BindView(R.id.progress_register_upload_status)
    ProgressBar ivRegisterUploadStatus;
    @BindView(R.id.tv_register_upload_alert)
    TextView tvRegisterUploadAlert;
    @BindView(R.id.rl_register_upload_progress)
    RelativeLayout rlRegisterUploadProgress;
    @BindView(R.id.tv_register_upload)
    TextView tvRegisterUpload;

    /**
     * Created once in initView and returned by reference from getUploadParams, so anyone still
     * holding the map sees a later setTag.
     */
    private Map<String, String> extraParams;

    private UploadImageViewAddListener addListener;

    public CommonUploadImageView(Context context) {
        super(context);
        initView(context);
    }

    public CommonUploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonUploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommonUploadImageView(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Runs from every constructor after super, so the child views exist before any other method
     * touches them.
     */
    private void initView(Context context) {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.view_uploadimageview_register, this);
        // Fills the annotated fields from the inflated children; each id is required, so a layout
        // missing one fails here.
        ButterKnife.bind(this, rootView);
        // A click before any add listener is set does nothing, because handleClick checks for
        // null.
        setOnClickListener(v -> handleClick(v));

        extraParams = new HashMap<>();
        extraParams.put("category", "1");
        extraParams.put("source", "2");
        // The user id is read only once, here, so if the cached id changes later this map keeps
        // the old value.
        extraParams.put("userid", UserCache.getInstance(context).getUserId());
        // Stays empty until setTag replaces it.
        extraParams.put("tag", "");
    }

    @Override
    public void showProgress() {
        Timber.v(getTaskId() + " register upload show progress");
        rlRegisterUploadProgress.setVisibility(VISIBLE);
        // Resets the label so the last percentage of an earlier upload is not shown when a new one
        // starts.
        tvRegisterUploadAlert.setText("0%");
    }

    @Override
    public void hideProgress() {
        Timber.v(getTaskId() + " register upload hide progress");
        rlRegisterUploadProgress.setVisibility(GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void renderUploadProgress(int progress) {
        Timber.v(getTaskId() + " register upload progress:" + progress);
        // No clamping: 45 shows "45%", and a value outside 0 to 100 is shown as it is.
        tvRegisterUploadAlert.setText(progress + "%");
    }

    @Override
    public void showErrorView() {
        rlUploadFail.setVisibility(VISIBLE);
    }

    @Override
    public void hideErrorView() {
        rlUploadFail.setVisibility(GONE);
    }


    @Override
    public Map<String, String> getUploadParams() {
        return extraParams;
    }

    @Override
    public void showImage(String imagePath) {
        // Hides the corner mark and switches the label to the reupload text, so the slot reads as
        // filled.
        ivUploadSubscript.setVisibility(GONE);
        sdvRegisterUpload.setImageURI(Uri.parse(imagePath));
        tvRegisterUpload.setText(R.string.reupload);
    }

    @Override
    public void hideImage() {
        sdvRegisterUpload.setImageURI("");
    }

    @Override
    public void setOnAddClickListener(UploadImageViewAddListener listener) {
        this.addListener = listener;
    }

    private void handleClick(View view) {
        if (addListener != null) {
            addListener.onClickAdd(view);
        }
    }

    @Override
    public boolean isTakePhotoWithCrop() {
        return true;
    }

    @Override
    public CropSize getCropSize() {
        // The same 800 by 600 (4:3) size as the base class, built new on each call, so a caller
        // that changes it alters only its own copy.
        return new CropSize(800, 600);
    }

    public void setPlaceHolderImage(@DrawableRes int imageResId) {
        // Set on the drawee hierarchy, so it shows while the slot has no image of its own.
        sdvRegisterUpload.getHierarchy().setPlaceholderImage(imageResId);
    }

    public void setTag(String tag) {
        // Overwrites only the "tag" entry; category, source and userid keep their values from
        // initView.
        extraParams.put("tag", tag);
    }
}
