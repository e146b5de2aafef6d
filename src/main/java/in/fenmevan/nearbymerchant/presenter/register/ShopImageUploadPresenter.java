/*
 * Runs the shop photo step of sign-up. It wraps two upload views in one multi-image helper,
 * refills them from a ShopImageInfo passed in a Bundle, and on confirm packs the two chosen images
 * back into a ShopImageInfo returned as the activity result. Calls must come in the order setView,
 * setUploadImageView, then init, because init, handleActivityResult and clickConfirm do nothing
 * while imageHelper is still null. Index 0 of the helper's lists is the outside image and index 1
 * the inside one, both when loading and when returning.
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
import in.fenmevan.nearbymerchant.parcelable.register.ShopImageInfo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.upload.MultipleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImgModel;
import in.fenmevan.nearbymerchant.upload.UploadManager;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.register.ShopImageUploadView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ShopImageUploadPresenter extends BasePresenter {

    public        Context                    context;
    public        ShopImageUploadView        view;
    public        UploadImageHelper          imageHelper;
    /**
     * Key for the ShopImageInfo read from the Bundle in init and for the result extra put in
     * clickConfirm; ShopInfoPresenter reads the returned photos under the same key.
     */
    public final static String               ARG_SHOP_IMG_UPLOAD_INFO = "shop_upload_img";

    @Inject
    public ShopImageUploadPresenter(Context context) {
        this.context = context;
    }

    public void setView(ShopImageUploadView view) {
        this.view = view;
    }

    /**
     * Restores earlier choices by handing the helper the outside and inside URLs and tags as two
     * parallel lists in that order. A null bundle, a missing ShopImageInfo or a helper not yet
     * built leaves the views empty.
     */
    public void init(Bundle bundle) {
        if(bundle != null){
            ShopImageInfo shopImageInfo = bundle.getParcelable(ARG_SHOP_IMG_UPLOAD_INFO);
            if(shopImageInfo!=null){
                List<String>  paths = Arrays.asList(shopImageInfo.shopOutsideImageUrl,shopImageInfo.shopInsideImageUrl);
                List<String> tags = Arrays.asList(shopImageInfo.shopOutsideImageTag,shopImageInfo.shopInsideImageTag);
                if(imageHelper!=null){
                    imageHelper.loadUrls(paths,tags);
                }
            }
        }

    }

    /**
     * Forwards the activity result unchanged to the helper; results that arrive before
     * setUploadImageView are dropped.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (imageHelper != null) {
            imageHelper.handleOnActivityResult(requestCode, resultCode, data);
        }
    }



    public void clickConfirm() {
        // The statistic is logged before any check, so attempts that fail below are counted too.
        NearStatistic.onSdkEvent(context, "SIGNUP_SHOPINFORMATION_PHOTO_COUNT");
        if (imageHelper == null) {
            return;
        }
        // Confirm is refused while the helper reports an upload in progress, so an image still
        // uploading is never returned.
        if (imageHelper.isImageUploading()) {
            view.showError(context.getString(R.string.presenter_uploading_shop_images));
            return;
        }

        List<UploadImgModel> uploadImgInfoList = imageHelper.getUploadImgInfo();
        for (UploadImgModel uploadImgInfo : uploadImgInfoList) {
            Timber.v("upload url is:" + uploadImgInfo.getServerUrl());
            Timber.v("local path is:" + uploadImgInfo.getLocalFilePath());
        }
        //实际上只有两个listitem
        if (uploadImgInfoList.size() < 2) {
            // Both slots are required; with fewer than two entries the error is shown and the
            // screen stays open.
            view.showError(context.getString(R.string.shop_image_upload_error_msg));
            return;
        }
        // Entry 0 fills the outside fields and entry 1 the inside fields, each path chosen by
        // getImagePath; the activity then finishes with RESULT_OK and this ShopImageInfo.
        Intent intent = new Intent();
        ShopImageInfo shopImageInfo = new ShopImageInfo();
        shopImageInfo.shopOutsideImageTag = uploadImgInfoList.get(0).getTag();
        shopImageInfo.shopOutsideImageUrl = getImagePath(uploadImgInfoList.get(0));
        shopImageInfo.shopInsideImageTag = uploadImgInfoList.get(1).getTag();
        shopImageInfo.shopInsideImageUrl = getImagePath(uploadImgInfoList.get(1));
        intent.putExtra(ARG_SHOP_IMG_UPLOAD_INFO,shopImageInfo);
        interaction.setActivityResult(Activity.RESULT_OK,intent);
        interaction.finishActivity();

    }

    /**
     * 优先使用本地的文件路径作为图片路径
     */
    public final String getImagePath(UploadImgModel orderItemViewModel){
        // For example, a model with local path "/sdcard/a.jpg" and a server URL yields
        // "/sdcard/a.jpg"; with a null or empty local path it yields the server URL, which may
        // itself be null.
        if(!TextUtils.isEmpty(orderItemViewModel.getLocalFilePath())){
            return orderItemViewModel.getLocalFilePath();
        }
        else {
            return orderItemViewModel.getServerUrl();
        }
    }

    public void setUploadImageView(UploadImageView upLoadIdView,UploadImageView upLoadIDBackView){
        // The first view becomes list index 0 (outside image) and the second index 1 (inside
        // image), matching init and clickConfirm. The view is cast to BaseFragment, so setView
        // must run first, and a view that is not a BaseFragment throws ClassCastException here.
        imageHelper = new MultipleUploadHelperBuilder().setUploadImageViewList(
                Arrays.asList(upLoadIdView,upLoadIDBackView))
                .uploader(UploadManager.cyraBexUploader())
                .alwaysUploadOriginPic(true)
                .build((BaseFragment) view);

    }


    /**
     * Always returns true to report the back press as handled; the screen stays open and the view
     * is asked to show its confirm dialog.
     */
    public boolean handleBack() {
        view.showConfirmDialog();
        return true;
    }


    public void showConfirmDialog() {
        // Confirming finishes the activity without setting a result here; cancelling keeps the
        // screen open.
        interaction.showNormalDialog(context.getString(R.string.exit_shop_upload_msg), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                interaction.finishActivity();
            }

            @Override
            public void onCancel() {
                //NOP
            }
        });
    }


    /**
     * Static accessor for the interaction field inherited from BasePresenter.
     */
    public static Interaction getInteraction(ShopImageUploadPresenter shopImageUploadPresenter) {
        return shopImageUploadPresenter.interaction;
    }
}
