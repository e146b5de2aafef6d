/*
 * Describes one upload slot as UploadImageHelper drives it. It carries two ids: the slot's task
 * id, keyed into the helper's map, and the uploader's id for cancelling. It also has show and hide
 * toggles for each visual part, plus add and delete click hooks.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.view.View;

import java.util.Map;

public interface UploadImageView {
    /**
     * 同时只有拍摄图片和添加图片两个按钮,需要通过这个接口去设置拍摄图片的时候是不是需要剪裁
     *
     * @return true是需要带剪裁的拍摄,false是不需要剪裁的拍摄
     */
    boolean isTakePhotoWithCrop();

    String getTaskId();

    /**
     * Reassigned by the helper whenever entries are laid out again, so it is not fixed for the
     * slot's lifetime.
     */
    void setTaskId(String taskId);

    String getUploadTaskId();

    void setUploadTaskId(String uploadTaskId);

    CropSize getCropSize();

    void setOnAddClickListener(UploadImageViewAddListener addClickListener);

    void setDeleteClickListener(UploadImageViewDeleteListener deleteClickListener);

    /**
     * Sent with the upload when the caller supplies no params of its own.
     */
    Map<String, String> getUploadParams();

    void show();
    void hide();

    void showErrorView();

    void hideErrorView();

    void showImage(String imageUrl);

    void hideImage();

    void showDeleteButton();

    void hideDeleteButton();

    void showProgress();

    void hideProgress();

    void hideInitialLayout();

    void showInitialLayout();

    void renderUploadProgress(int progress);

    /*
    作为点击添加按钮的监听
     */
    interface UploadImageViewAddListener {
        void onClickAdd(View view);
    }


    /*
    作为点击删除按钮的监听
     */
    interface UploadImageViewDeleteListener {
        void onClickDelete(View view);
    }

}
