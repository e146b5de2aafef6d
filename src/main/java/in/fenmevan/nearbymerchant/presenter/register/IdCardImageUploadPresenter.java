/*
 * Presenter for the ID-card photo step: it connects a multi-image upload helper to the screen's
 * image slots, fills them from info passed in the arguments, and on confirm returns the three
 * images to the calling screen. setView must run before setUploadImageView, because the helper is
 * built with the view cast to BaseFragment. init only loads the passed-in images once the helper
 * exists. Slots are read by position: the first is the card front, the second the back and the
 * third the hand-held photo. Back press always asks before leaving, and a confirmed exit finishes
 * without setting a result.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.parcelable.register.IdCardImageInfo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImgModel;
import in.fenmevan.nearbymerchant.upload.UploadManager;
import in.fenmevan.nearbymerchant.view.register.IdCardImageUploadView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class IdCardImageUploadPresenter extends BasePresenter {

    public IdCardImageUploadView view;
    public Context               context;
    public UploadImageHelper     uploadImageHelper;
    /**
     * Info read from the arguments under ARG_ID_CARD_IMG_INFO and used only to fill the slots in
     * init; clickConfirm builds a new object and does not update this one.
     */
    public IdCardImageInfo       idCardImageInfo;
    public static final String ARG_ID_CARD_IMG_INFO = "id_card_image_info";

    @Inject
    public IdCardImageUploadPresenter(Context context) {
        this.context = context;
    }

    public void setView(IdCardImageUploadView view) {
        this.view = view;
    }

    public void setUploadImageView(List<UploadImageView> uploadImageViewList) {
        // The helper is built once, and later calls keep it and ignore their list. Every upload
        // goes through the shared uploader and always sends the original picture.
        if (null == uploadImageHelper) {
            uploadImageHelper = UploadImageHelper.uploadMultipleImg().setUploadImageViewList(uploadImageViewList)
                    .uploader(UploadManager.cyraBexUploader())
                    .alwaysUploadOriginPic(true)
                    .build((BaseFragment) view);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker and camera results reach the helper here; any result that arrives before
        // setUploadImageView is dropped.
        if (uploadImageHelper != null) {
            uploadImageHelper.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns true so the caller treats the back press as handled; the screen stays open until the
     * exit dialog is confirmed.
     */
    public boolean handleBack() {
        view.showExitConfirmDialog();
        return true;
    }

    public void clickExitDialogConfirm() {
        interaction.finishActivity();
    }

    public void clickConfirm() {

        // There is nothing to submit before setUploadImageView has built the helper.
        if (null == uploadImageHelper) { return; }

        // Confirm is refused while any image is still uploading, and the user must tap again after
        // the uploads end.
        if (uploadImageHelper.isImageUploading()) {
            view.showError(context.getString(R.string.presenter_uploading_shop_images));
            return;
        }
        List<UploadImgModel> imgInfo = uploadImageHelper.getUploadImgInfo();
        for(UploadImgModel item: imgInfo) {
            Timber.v("upload url is:" + item.getServerUrl());
            Timber.v("local path is:" + item.getLocalFilePath());
        }

        // All three slots must be filled. With more than three entries only the first three are
        // used, e.g. four entries still map index 0, 1 and 2 to front, back and hand-held.
        if (imgInfo.size() < 3) {
            view.showError(context.getString(R.string.please_complete_upload_pic));
            return;
        }

        IdCardImageInfo idCardImageInfo = new IdCardImageInfo();

        idCardImageInfo.idCardFrontImgTag = imgInfo.get(0).getTag();
        idCardImageInfo.idCardFrontImgUrl = resolveImagePath(imgInfo.get(0));

        idCardImageInfo.idCardBackImgTag = imgInfo.get(1).getTag();
        idCardImageInfo.idCardBackImgUrl = resolveImagePath(imgInfo.get(1));

        idCardImageInfo.idCardHandHoldImgTag = imgInfo.get(2).getTag();
        idCardImageInfo.idCardHandHoldImgUrl = resolveImagePath(imgInfo.get(2));

        NearStatistic.onSdkEvent(context, "SIGNUP_ID_COMPLETE_COUNT");

        // The result uses ARG_ID_CARD_IMG_INFO, the same key init reads from its arguments.
        Intent intent = new Intent();
        intent.putExtra(ARG_ID_CARD_IMG_INFO, idCardImageInfo);
        interaction.setActivityResult(Activity.RESULT_OK, intent);
        interaction.finishActivity();
    }

    /**
     * Prefers the local file path and falls back to the server URL only when the local path is
     * null or empty, e.g. a local path of "" with server URL u yields u.
     */
    public final String resolveImagePath(UploadImgModel item) {
        if (!TextUtils.isEmpty(item.getLocalFilePath())) {
            return item.getLocalFilePath();
        } else {
            return item.getServerUrl();
        }
    }

    /**
     * Must run after setUploadImageView, or the images are not loaded. A null bundle leaves the
     * field unchanged.
     */
    public void init(Bundle arguments) {

        if (null != arguments) {
            idCardImageInfo = (IdCardImageInfo) arguments.getParcelable(ARG_ID_CARD_IMG_INFO);
        }

        if (null != idCardImageInfo && null != uploadImageHelper) {

            // Both lists keep the front, back and hand-held order that clickConfirm reads back by
            // index.
            List<String> imageUrls = Arrays.asList(idCardImageInfo.idCardFrontImgUrl, idCardImageInfo
                    .idCardBackImgUrl, idCardImageInfo.idCardHandHoldImgUrl);

            List<String> imageTags = Arrays.asList(idCardImageInfo.idCardFrontImgTag, idCardImageInfo
                    .idCardBackImgTag, idCardImageInfo.idCardHandHoldImgTag);

            uploadImageHelper.loadUrls(imageUrls, imageTags);
        }
    }

    public void showExitConfirmDialog() {
        // Cancel only closes the dialog; confirm finishes the screen through
        // clickExitDialogConfirm.
        interaction.showNormalDialog(context.getString(R.string.sureto_upload_id_info),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        clickExitDialogConfirm();
                    }

                    @Override
                    public void onCancel() {}
                });
    }
}
