/*
 * A fluent builder for an UploadImageHelper that manages one upload slot and reports to a single
 * listener. The setters store options and return the builder, so calls can be chained. build
 * creates the helper for a fragment, uses a default uploader when none was set, applies the
 * options, binds the slot and attaches the listener.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.upload.FileUploader;
import in.fenmevan.nearbymerchant.upload.UploadManager;

public class SingleUploadHelperBuilder {
    private UploadImageView imageView;

    private FileUploader uploader;

    /**
     * true: 从拍照得到的图需要 crop，默认true
     */
    private boolean cropOnTakePhoto = true;

    /**
     * true  : 总是上传原图
     * <p>
     * 默认false
     */
    private boolean alwaysUploadOrigin = false;

    /**
     * Passed to the helper in build, after the slot is bound.
     */
    private UploadImageHelper.SingleUploadListener listener;

    public SingleUploadHelperBuilder setUploadImageView(UploadImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public SingleUploadHelperBuilder setListener(UploadImageHelper.SingleUploadListener listener) {
        this.listener = listener;
        return this;
    }

    public SingleUploadHelperBuilder uploader(FileUploader uploader) {
        this.uploader = uploader;
        return this;
    }

    public SingleUploadHelperBuilder takePhotoWithCrop(boolean crop) {
        this.cropOnTakePhoto = crop;
        return this;
    }

    public SingleUploadHelperBuilder alwaysUploadOriginPic(boolean alwaysUploadOriginPic) {
        this.alwaysUploadOrigin = alwaysUploadOriginPic;
        return this;
    }

    public UploadImageHelper build(BaseFragment fragment) {
        // Built from the fragment's application context and stored in the field, so later builds
        // reuse the same uploader.
        if (uploader == null) {
            uploader = new UploadManager(fragment.getContext().getApplicationContext()).qf2Uploader();
        }

        UploadImageHelper helper = new UploadImageHelper(fragment, uploader);
        helper.setAlwaysUploadOriginPic(alwaysUploadOrigin);
        helper.setReadOnly(cropOnTakePhoto);
        // The view is bound before the listener is attached; both come from whatever the setters
        // stored, including null.
        helper.bindView(imageView);
        helper.setSingleUploadListener(listener);
        return helper;
    }
}
