/*
 * Runs a group of image upload slots inside a fragment. It binds UploadImageView slots, lets the
 * user take or pick a photo, uploads it through a FileUploader, and redraws the slots from an
 * ordered map of UploadImageInfo keyed by task id. A tap on add records currentTaskId and opens
 * the chooser. The host must forward onActivityResult to handleOnActivityResult, which fills that
 * entry or a new one and starts the upload. UploadProgressCallback then updates the entry and its
 * view and notifies listeners. notifyDataChange assigns map entries to views by position, so a
 * view's task id follows the map order.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.utils.SecurityUtil;
import com.cyrabex.essential.utils.ToastUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.manage.UploadImageInfo;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.upload.FileUploader;
import in.fenmevan.nearbymerchant.upload.UploadManager;
import in.fenmevan.nearbymerchant.upload.takepicUtils.PicChooseHelper;
import in.fenmevan.nearbymerchant.upload.takepicUtils.PictureBean;
import in.fenmevan.nearbymerchant.upload.takepicUtils.UriUtil;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class UploadImageHelper {
    /**
     * Static, so it is shared by every helper instance; subscribe or unSubscribe on any instance
     * replaces or clears it for all of them.
     */
    public static UploadSubscriber subscriber;
    /**
     * Slots in bind order; notifyDataChange pairs the n-th map entry with the n-th view here.
     */
    public List<UploadImageView> viewList;
    public FileUploader mFileUploader;
    /**
     * Insertion-ordered so the display order of entries stays stable; keys are task ids.
     */
    public Map<String, UploadImageInfo> uploadInfoMap;
    /**
     * Set by onAddClick and read by handleOnActivityResult to decide which entry the returned
     * picture replaces.
     */
    public String currentTaskId;
    public PicChooseHelper picChooseHelper;
    public BaseActivity activity;
    /**
     * When false, bindView gives every slot an empty entry; when true, only chosen or loaded
     * images have entries and at most one spare slot stays visible.
     */
    public boolean hideUnusedSlots = false;
    public ImageChangeListener imageChangeListener;
    public boolean alwaysUploadOrigin = false;
    public SingleUploadListener singleUploadListener;

    /**
     * init must run first because it creates viewList and uploadInfoMap, which every other method
     * reads.
     */
    public UploadImageHelper(BaseFragment baseFragment, FileUploader fileUploader) {
        init(baseFragment);
        new UploadManager(baseFragment.getContext().getApplicationContext());
        mFileUploader = fileUploader;
    }

    private void onAddClick(UploadImageView uploadImageView, View view) {
        // Stored before the chooser opens because the picture comes back later through
        // handleOnActivityResult.
        currentTaskId = uploadImageView.getTaskId();
        if (subscriber != null) {
            subscriber.onClickAdd(uploadImageView.getTaskId());
        }
        if (singleUploadListener != null) {
            singleUploadListener.onClickAdd();
        }
        // Type 1 when the view asks for cropped camera capture, type 2 otherwise.
        if (uploadImageView.isTakePhotoWithCrop()) {
            picChooseHelper.setCurrentTakePicType(1);

        } else {
            picChooseHelper.setCurrentTakePicType(2);
        }
        showPicChooseDialog();
    }

    private void onDeleteClick(UploadImageView uploadImageView, View view) {
        // Captured first because notifyDataChange below may give this view a different task id.
        String deletedTaskId = uploadImageView.getTaskId();
        resetViewState(uploadImageView);
        if (mFileUploader != null) {
            mFileUploader.cancelUpload(uploadImageView.getUploadTaskId());
        }
        if (uploadInfoMap != null) {
            uploadInfoMap.remove(uploadImageView.getTaskId());
        }
        // Remaining entries are laid out again from the first view. With images A, B, C, deleting
        // A makes B show in slot 0 and C in slot 1.
        notifyDataChange();
        if (subscriber != null) {
            subscriber.onDelete(deletedTaskId);
        }
        if (singleUploadListener != null) {
            singleUploadListener.onClickDelete();
        }
    }

    private void onPicTypeSelected(DialogInterface dialog, int which) {
        // Index 0 is the first dialog item (camera) and index 1 the second (gallery), as built in
        // showPicChooseDialog. A result of 0 from checkSelfPermission is PERMISSION_GRANTED.
        if (which == 0) {
            boolean hasCameraPerm = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == 0;
            Timber.d("showPicChoseDialog(): hasCameraPerm = %s", hasCameraPerm);
            if (hasCameraPerm) {
                picChooseHelper.takePicture();
            } else {
                requestCameraPermission(activity);
            }
        } else if (which == 1) {
            picChooseHelper.chooseFromGallery();
        }
    }

    public static MultipleUploadHelperBuilder uploadMultipleImg() {
        return new MultipleUploadHelperBuilder();
    }

    public static SingleUploadHelperBuilder uploadSingleImg() {
        return new SingleUploadHelperBuilder();
    }

    public class UploadProgressCallback implements FileUploader.UploadProgressListener {
        public UploadImageInfo imageInfo;
        public String taskId;
        public UploadImageView imageView;

        /**
         * The view is looked up once, here, so later progress goes to this view even if
         * notifyDataChange moves the task id elsewhere.
         */
        public UploadProgressCallback(UploadImageInfo imageInfo, String taskId) {
            this.imageInfo = imageInfo;
            this.taskId = taskId;
            this.imageView = findView(UploadImageHelper.this, taskId);
        }

        @Override
        public void onComplete(String key, String imgServerUrl, String response) {
            Log.d("UploadImageHelper", "onComplete() called with: key = ["
                    + key + "], imgServerUrl = [" + imgServerUrl + "], response = [" + response + "]");
            if (imageInfo == null) {
                return;
            }
            if (imageView != null) {
                imageView.hideProgress();
            }
            // Records status 2 together with the server URL and stores the uploader's key as the
            // image tag, which getUploadImgInfo later returns.
            imageInfo.setUploadStatus(2);
            imageInfo.setUploadServerUrl(imgServerUrl);
            imageInfo.setUploadImageTag(key);
            if (getSubscriber() != null) {
                getSubscriber().onUploadSuccess();
            }
            SingleUploadListener listener = getSingleUploadListener();
            if (listener != null) {
                listener.onUploadSuccess(imgServerUrl);
            }
        }

        @Override
        public void onProgress(double progress) {
            if (imageInfo == null) {
                return;
            }
            // Truncates, so a fraction of 0.456 is stored and drawn as 45.
            int percentage = (int) (progress * 100);
            imageInfo.setProgress(percentage);
            if (imageView != null) {
                imageView.renderUploadProgress(percentage);
            }
        }

        @Override
        public void onStart(String key) {

        }

        @Override
        public void onError(Throwable e) {
            // Status 4 is what renderViewState shows through the isUploadError branch once the
            // slot is redrawn.
            imageInfo.setUploadStatus(4);
            reportUploadError(UploadImageHelper.this, taskId);
        }
    }

    /**
     * Empty and failed entries are not counted; uploads still in progress are.
     */
    public int getUploadImageSize() {
        int count = 0;
        for (Map.Entry<String, UploadImageInfo> entry : uploadInfoMap.entrySet()) {
            UploadImageInfo info = entry.getValue();
            if (info.isUploaded() || info.isUploading()) {
                count++;
            }
        }
        return count;
    }


    public List<UploadImgModel> getUploadImgInfo() {
        List<UploadImgModel> resultList = new ArrayList<>(uploadInfoMap.size());
        for (Map.Entry<String, UploadImageInfo> entry : uploadInfoMap.entrySet()) {
            UploadImageInfo info = entry.getValue();
            UploadImgModel uploadImgModel = new UploadImgModel();
            // Drops entries that are not uploaded or have no server URL, so the result can be
            // shorter than the slot count. Order follows the map.
            if (!info.isUploaded() || TextUtils.isEmpty(info.getUploadServerUrl())) {
                continue;
            }

            uploadImgModel.setServerUrl(info.getUploadServerUrl());
            uploadImgModel.setTag(info.getUploadImageTag());
            uploadImgModel.setLocalFilePath(info.getLocalImageUrl());
            resultList.add(uploadImgModel);
        }
        return resultList;
    }

    public String getUploadUrl(UploadImageView view) {
        UploadImageInfo info = uploadInfoMap.get(view.getTaskId());
        if (info == null) {
            // An empty string means there is no entry for this view. If an entry exists, its
            // server URL is returned as stored, possibly null.
            return "";
        }
        return info.getUploadServerUrl();
    }

    public List<String> getUploadUrlList() {
        List<String> resultList = new ArrayList<>(uploadInfoMap.size());
        // Uses the same filter as getUploadImgInfo, so only finished uploads with a URL are
        // listed.
        List<UploadImgModel> uploadImgModels = getUploadImgInfo();
        for (UploadImgModel uploadImgModel : uploadImgModels) {
            resultList.add(uploadImgModel.getServerUrl());
        }
        return resultList;
    }

    public void bindView(UploadImageView view) {
        // A view is only added once; rebinding it keeps its id but resets its entry and listeners.
        if (!viewList.contains(view)) {
            view.setTaskId(SecurityUtil.createUniqueId());
            viewList.add(view);
        }
        if (!hideUnusedSlots) {
            uploadInfoMap.put(view.getTaskId(), UploadImageInfo.empty());
        }
        resetViewState(view);
        view.setOnAddClickListener(v -> onAddClick(view, v));
        view.setDeleteClickListener(v -> onDeleteClick(view, v));
    }

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        PictureBean result = null;
        try {
            // A missing file is logged and treated like a cancelled pick, since result stays null.
            result = picChooseHelper.receivePics(requestCode, resultCode, data);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (result == null || result.isEmpty()) {
            return;
        }

        UploadImageInfo info;
        String taskId;
        // With hideUnusedSlots off, every bound slot has an entry, so the tapped slot is reused.
        // Any earlier upload on it is cancelled and the slot is redrawn.
        if (uploadInfoMap.containsKey(currentTaskId)) {
            taskId = currentTaskId;
            UploadImageView imageView = findViewByTaskId(taskId);
            if (imageView != null) {
                mFileUploader.cancelUpload(imageView.getUploadTaskId());
                resetViewState(imageView);
            }
            info = uploadInfoMap.get(currentTaskId);
            info.setUploadStatus(3);
        } else {
            // Reached when the tapped slot had no entry, for example a spare slot while
            // hideUnusedSlots is on. The picture is appended and lands on the next free view by
            // position.
            taskId = SecurityUtil.createUniqueId();
            info = new UploadImageInfo();
            info.setUploadStatus(3);
            uploadInfoMap.put(taskId, info);
        }
        info.setLocalImageUrl(UriUtil.fileUri(getDisplayImagePath(result)));
        // Must run before uploadFile so a view already carries this task id; uploadFile reads that
        // view's upload params and stores its upload task id.
        notifyDataChange();

        uploadFile(getUploadImagePath(result), taskId, info);

        if (imageChangeListener != null) {
            imageChangeListener.onChanged(taskId);
        }
    }

    public final String getDisplayImagePath(PictureBean result) {
        // Prefers the cropped file for display, falling back to the original when there is no crop
        // path.
        return !TextUtils.isEmpty(result.getCropImgPath()) ? result.getCropImgPath() : result.getOriginImgPath();
    }

    public boolean isImageUploading() {
        for (Map.Entry<String, UploadImageInfo> entry : uploadInfoMap.entrySet()) {
            UploadImageInfo info = entry.getValue();
            if (info.isUploading()) {
                return true;
            }
        }
        return false;
    }
    public SingleUploadListener getSingleUploadListener(){
        return singleUploadListener;
    }

    public final String getUploadImagePath(PictureBean result) {
        // Example: with crop "c.jpg" and origin "o.jpg", the upload uses "o.jpg" when
        // alwaysUploadOrigin is set and "c.jpg" otherwise. Either way it falls back when the
        // preferred path is empty.
        if (alwaysUploadOrigin) {
            return !TextUtils.isEmpty(result.getOriginImgPath()) ? result.getOriginImgPath() : result.getCropImgPath();
        }
        return !TextUtils.isEmpty(result.getCropImgPath()) ? result.getCropImgPath() : result.getOriginImgPath();
    }

    @Nullable
    public final UploadImageView findViewByTaskId(String taskId) {
        for (int i = 0; i < viewList.size(); i++) {
            UploadImageView imageView = viewList.get(i);
            // Compares ids case-insensitively and returns the first match, or null when no bound
            // view has the id.
            if (imageView.getTaskId().equalsIgnoreCase(taskId)) {
                return imageView;
            }
        }
        return null;
    }

    public void loadUrl(String url) {
        if (uploadInfoMap != null) {
            // Any earlier entries are dropped, and a fresh id is generated for the single new
            // entry. An empty URL yields an empty add slot instead of an image.
            uploadInfoMap.clear();
        }
        UploadImageInfo info = TextUtils.isEmpty(url) ? UploadImageInfo.empty() :
                UploadImageInfo.createUploaded(url);
        uploadInfoMap.put(SecurityUtil.createUniqueId(), info);
        notifyDataChange();
    }

    public void loadUrls(List<String> imagePathList) {
        // Replaces all entries with one per list item in list order. Empty items become empty
        // slots.
        uploadInfoMap.clear();
        for (int i = 0; i < imagePathList.size(); i++) {
            String url = imagePathList.get(i);
            UploadImageInfo info = TextUtils.isEmpty(url) ? UploadImageInfo.empty() :
                    UploadImageInfo.createUploaded(url);
            uploadInfoMap.put(SecurityUtil.createUniqueId(), info);
        }
        notifyDataChange();
    }

    public final void init(BaseFragment fragment) {
        // The fragment must already be attached to a BaseActivity, since its activity is cast
        // directly.
        activity = (BaseActivity) fragment.getActivity();
        picChooseHelper = PicChooseHelper.createInstance(fragment, 1);
        viewList = new ArrayList<>(10);
        uploadInfoMap = new LinkedHashMap<>(10);
    }

    public final void resetViewState(UploadImageView imageView) {
        imageView.showInitialLayout();
        imageView.hideDeleteButton();
        imageView.hideProgress();
        imageView.hideImage();
        imageView.hideErrorView();
    }

    public void notifyDataChange() {
        int index = 0;
        for (Map.Entry<String, UploadImageInfo> entry : uploadInfoMap.entrySet()) {
            UploadImageInfo info = entry.getValue();
            String taskId = entry.getKey();
            // Entries beyond the number of views are skipped and do not advance index, so index
            // ends as the count of views that received an entry.
            if (index <= viewList.size() - 1) {
                UploadImageView imageView = viewList.get(index);
                imageView.setTaskId(taskId);
                renderViewState(info, imageView);
                index++;
            }
        }
        if (hideUnusedSlots) {
            // Walks down from the last view. Example: with 3 views and 1 entry, index is 1, so
            // view 2 is hidden and view 1 is shown reset as the single spare add slot. Both get
            // fresh ids that are not in the map.
            for (int i = viewList.size() - 1; i >= index; i--) {
                UploadImageView imageView = viewList.get(i);
                imageView.setTaskId(SecurityUtil.createUniqueId());
                if (i == index) {
                    imageView.show();
                    resetViewState(imageView);
                } else {
                    imageView.hide();
                }
            }
        }
    }

    public final void renderViewState(UploadImageInfo info, UploadImageView imageView) {
        imageView.show();
        // Uploaded images show the local file when one is known and otherwise the server URL, as
        // happens for entries from loadUrl.
        if (info.isUploaded()) {
            imageView.showImage(!TextUtils.isEmpty(info.getLocalImageUrl()) ?
                    info.getLocalImageUrl() : info.getUploadServerUrl());
            imageView.showDeleteButton();
            imageView.hideInitialLayout();
            imageView.hideProgress();
            imageView.hideErrorView();
        } else if (info.isUploading()) {
            imageView.showImage(info.getLocalImageUrl());
            imageView.showDeleteButton();
            imageView.showProgress();
            imageView.renderUploadProgress(info.getProgress());
            imageView.hideInitialLayout();
            imageView.hideErrorView();
        } else if (info.isInitialStatus()) {
            imageView.showInitialLayout();
            imageView.hideImage();
            imageView.hideDeleteButton();
            imageView.hideProgress();
            imageView.hideErrorView();
        } else if (info.isUploadError()) {
            imageView.showImage(info.getLocalImageUrl());
            imageView.showDeleteButton();
            imageView.showErrorView();
            imageView.hideProgress();
            imageView.hideInitialLayout();
        } else {
            // Any status not matched above hides the slot entirely.
            imageView.hide();
        }
    }

    public void release() {
        // Cancels using the upload ids stored on the views. After this, activity is null, so
        // upload-failure toasts are no longer shown.
        for (UploadImageView imageView : viewList) {
            if (mFileUploader != null) {
                mFileUploader.cancelUpload(imageView.getUploadTaskId());
            }
        }
        activity = null;
        // This also clears the static subscriber shared with every other helper instance.
        unSubscribe();
    }

    public final void showUploadError(String taskId) {
        UploadImageView imageView = findViewByTaskId(taskId);
        if (imageView != null) {
            imageView.showErrorView();
            imageView.hideProgress();
        }
        // The toast is shown only while activity is set, so after release no toast appears.
        showUploadFailToast();
    }

    public interface UploadSubscriber {
        void onUploadSuccess();

        void onClickAdd(String taskId);

        void onDelete(String taskId);
    }

    public interface ImageChangeListener {
        void onChanged(String taskId);
    }

    public void setAlwaysUploadOriginPic(boolean alwaysUploadOrigin) {
        this.alwaysUploadOrigin = alwaysUploadOrigin;
    }


    public void setChangeListener(ImageChangeListener imageChangeListener) {
        this.imageChangeListener = imageChangeListener;
    }

    public void setSingleUploadListener(SingleUploadListener singleUploadListener) {
        this.singleUploadListener = singleUploadListener;
    }

    public void setReadOnly(boolean readable) {

    }

    public void subscribe(UploadSubscriber subscriber) {
        UploadImageHelper.subscriber = subscriber;
    }

    public final void requestCameraPermission(BaseActivity baseActivity) {

        // Uses request code 1. A denial opens a dialog whose confirm button opens the app's
        // details screen; a grant goes straight to the camera.
        baseActivity.requestPermission(1, new String[]{
                Manifest.permission.CAMERA
        }, new Interaction.RequestPermissionCallback() {
            @Override
            public void onPermissionDeny(int requestCode) {
                baseActivity.showNormalDialog(baseActivity.getString(R.string.common_dialog_title),
                        baseActivity.getString(R.string.permission_explain_msg, baseActivity.getString(R.string.camera_permission)),
                        baseActivity.getString(R.string.go_setting), baseActivity.getString(R.string.text_cancel), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                            @Override
                            public void onConfirm() {
                                CommonUtils.startAppDetail(baseActivity);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onPermissionGranted(int requestCode) {
                getPicChooseHelper(UploadImageHelper.this).takePicture();
            }
        });
    }

    public interface SingleUploadListener {
        void onUploadFail(String errMsg);

        void onUploadSuccess(String url);

        void onClickAdd();

        void onClickDelete();
    }

    /**
     * Static accessors used by UploadProgressCallback and the permission callback to reach this
     * helper's members.
     */
    public static PicChooseHelper getPicChooseHelper(UploadImageHelper helper) {
        return helper.picChooseHelper;
    }

    public static UploadImageView findView(UploadImageHelper helper, String taskId) {
        return helper.findViewByTaskId(taskId);
    }

    public static UploadSubscriber getSubscriber() {
        return subscriber;
    }

    public static void reportUploadError(UploadImageHelper helper, String taskId) {
        helper.showUploadError(taskId);
    }

    public void unSubscribe() {
        subscriber = null;
    }

    public void setHideUnusedSlots(boolean hideUnusedSlots) {
        this.hideUnusedSlots = hideUnusedSlots;
    }

    public final void showPicChooseDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_select)
                .setItems(new CharSequence[]{activity.getString(R.string.camera), activity.getString(R.string.gallary)},
                        (dialog, which) -> onPicTypeSelected(dialog, which)).create().show();

    }

    public final void showUploadFailToast() {
        if (activity != null) {
            ToastUtil.showToastOnUiThread(activity, activity.getString(R.string.upload_image_fail_please_retry));
        }
    }

    public final void uploadFile(String imagePath, String taskId, UploadImageInfo imageInfo) {
        uploadFileWithParams(imagePath, null, taskId, imageInfo);
    }

    /**
     * 使用params作为上传参数
     */
    public final void uploadFileWithParams(String imagePath, @Nullable Map<String, String> params, String taskId, UploadImageInfo imageInfo) {
        try {
            UploadImageView view = findView(this, taskId);

            // Explicit params take precedence; otherwise the bound view's own upload params are
            // sent, and null is passed when neither exists.
            if (params == null && view != null) {
                params = view.getUploadParams();
            }

            String uploadTaskId = mFileUploader.upload(new File(imagePath), params, new UploadProgressCallback(imageInfo, taskId));
            if (view != null) {
                // Kept on the view so delete, replace and release can cancel this upload through
                // the uploader.
                view.setUploadTaskId(uploadTaskId);
            }
        } catch (Exception e) {
            // Any failure while starting the upload marks the entry with status 4 and shows the
            // error state on the slot at once.
            NearLogger.log(e);
            imageInfo.setUploadStatus(4);
            UploadImageHelper.this.showUploadError(taskId);
        }
    }

    public void loadUrls(List<String> uploadUrList, List<String> imageTagList) {
        uploadInfoMap.clear();
        for (int i = 0; i < uploadUrList.size(); i++) {
            String url = uploadUrList.get(i);
            UploadImageInfo info;
            if (TextUtils.isEmpty(url)) {
                info = UploadImageInfo.empty();
            } else {
                info = UploadImageInfo.createUploaded(url);
                // imageTagList is read at the same index as each non-empty URL, so it must be at
                // least as long as uploadUrList up to the last such URL.
                info.setUploadImageTag(imageTagList.get(i));
            }
            uploadInfoMap.put(SecurityUtil.createUniqueId(), info);
        }
        notifyDataChange();
    }
}
