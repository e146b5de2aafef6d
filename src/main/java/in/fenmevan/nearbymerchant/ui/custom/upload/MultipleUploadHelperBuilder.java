/*
 * A fluent builder that collects options and a list of upload slots, then creates one
 * UploadImageHelper for a fragment and binds each slot in list order. Each setter returns the
 * builder, so calls can be chained. Nothing is created until build, which fills in a default
 * uploader when none was given.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.upload.FileUploader;
import in.fenmevan.nearbymerchant.upload.UploadManager;

import java.util.List;

public class MultipleUploadHelperBuilder {

    private FileUploader uploader;

    /**
     * true:  总是上传原图
     * <p>
     * 默认false
     */
    private boolean alwaysUploadOrigin;

    /**
     * true:  按顺序上传
     * false: 同时上传
     * <p>
     * 默认false
     */
    private boolean orderlyUpload = false;

    /**
     * true : 从拍照得到的图需要 crop，默认true
     * <p>
     * 默认true
     */
    private boolean cropOnTakePhoto = true;

    /**
     * Kept by reference and not copied, so changes made to the list before build decide which
     * slots get bound.
     */
    private List<UploadImageView> uploadImageViews;

    public MultipleUploadHelperBuilder setUploadImageViewList(List<UploadImageView> uploadImageViewList) {
        this.uploadImageViews = uploadImageViewList;
        return this;
    }

    /**
     * @param ordered 是否按照UploadViewList顺序上传，默认false
     */
    public MultipleUploadHelperBuilder uploadOrderly(boolean ordered) {
        this.orderlyUpload = ordered;
        return this;
    }

    public MultipleUploadHelperBuilder uploader(FileUploader uploader) {
        this.uploader = uploader;
        return this;
    }

    public MultipleUploadHelperBuilder takePhotoWithCrop(boolean crop) {
        this.cropOnTakePhoto = crop;
        return this;
    }

    public MultipleUploadHelperBuilder alwaysUploadOriginPic(boolean alwaysUploadOriginPic) {
        this.alwaysUploadOrigin = alwaysUploadOriginPic;
        return this;
    }

    public UploadImageHelper build(BaseFragment fragment) {
        // The default uploader is written back into the field, so a second build on the same
        // builder reuses it.
        if (uploader == null) {
            uploader = new UploadManager(fragment.getContext().getApplicationContext()).qf2Uploader();
        }

        // The options are copied into the helper before any view is bound.
        UploadImageHelper helper = new UploadImageHelper(fragment, uploader);
        helper.setHideUnusedSlots(orderlyUpload);
        helper.setReadOnly(cropOnTakePhoto);
        helper.setAlwaysUploadOriginPic(alwaysUploadOrigin);
        // A null list binds nothing, and so does an empty one.
        if (uploadImageViews != null) {
            for (int i = 0; i < uploadImageViews.size(); i++) {
                helper.bindView(uploadImageViews.get(i));
            }
        }
        return helper;
    }
}
