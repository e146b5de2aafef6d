/*
 * Drives a screen for adding or editing a food item. It fills the form from a GoodsModel passed in
 * a Bundle, manages the image slots through an UploadImageHelper, checks the entered fields, and
 * then asks ManageRepository to update the item if a model was loaded or to add a new one
 * otherwise. setView must come first, then initUploadImageHelper, then init, because init uses
 * uploadHelper and the helper is built from the view. After a successful save the view shows
 * success and pops back after one second. The back key opens an uploading prompt or an exit prompt
 * instead of leaving directly.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.upload.MultipleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.view.FoodEditView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GoodsEditPresenter extends BasePresenter {

    public ManageRepository repository;
    public Context context;
    public UploadImageHelper uploadHelper;
    public FoodEditView view;
    /**
     * Set only by init from the "info" parcelable; when it is non-null, confirm updates this
     * item's id instead of adding a new item.
     */
    public GoodsModel goodsModel;

    @Inject
    public GoodsEditPresenter(ManageRepository repository, Context context) {
        this.context = context;
        this.repository = repository;
    }

    public void init(Bundle bundle) {
        // Without a bundle or an "info" entry, the form stays empty and goodsModel stays null, so
        // confirm adds a new item.
        if (bundle != null && bundle.getParcelable("info") != null) {
            goodsModel = bundle.getParcelable("info");
            if (goodsModel != null) {
                view.renderGoodsTextInfo(String.valueOf(goodsModel.getPrice()), goodsModel.getTitle(), goodsModel.getDescription());
                if (goodsModel.getImages()!=null) {
                    String[] imgs = goodsModel.getImages();
                    // Existing image URLs are loaded into the helper, and the view then gets the
                    // helper's image count.
                    uploadHelper.loadUrls(Arrays.asList(imgs));
                    view.renderUploadPicNum(uploadHelper.getUploadImageSize());
                }
            }
        }
    }

    public void initUploadImageHelper(List<UploadImageView> imageViews) {
        // The view is cast to BaseFragment, so a view of any other type throws ClassCastException
        // here; uploadOrderly(true) is passed to the builder.
        uploadHelper = new MultipleUploadHelperBuilder().setUploadImageViewList(imageViews).uploadOrderly(true).build((BaseFragment) view);
        uploadHelper.notifyDataChange();
        uploadHelper.subscribe(new UploadImageHelper.UploadSubscriber() {
            @Override
            public void onDelete(String url) {
                // Deleting an image refreshes the image count shown on the view.
                view.renderUploadPicNum(uploadHelper.getUploadImageSize());
            }

            @Override
            public void onUploadSuccess() {

            }

            @Override
            public void onClickAdd(String imageLocalUrl) {

            }
        });

    }

    /**
     * 编辑商品完成
     */
    public void confirm(String name, String title, String price, String des) {
        // Checks run in this order: images, title, description, price, upload state. The first
        // failure shows its message and returns without saving.
        List<String> images = uploadHelper.getUploadUrlList();
        try {
            //图片
            if (images == null || images.size() == 0) {
                view.showError(context.getString(R.string.upload_at_least_one_pic));
                return;
            }

            //商品标题(名称)检验
            if (TextUtils.isEmpty(title)) {
                view.showError(context.getString(R.string.goods_title_cannot_be_empty));
                return;
            }

            //商品描述信息检验
            if (TextUtils.isEmpty(des)) {
                view.showError(context.getString(R.string.goods_des_cannot_be_empty));
                return;
            }
            //商品价格检验
            if (TextUtils.isEmpty(price)) {
                view.showError(context.getString(R.string.goods_price_cannot_be_empty));
                return;
            }
            // A price that is not a number throws here, and the catch below shows the price
            // message.
            if (TextUtils.isEmpty(price) || Float.valueOf(price) <= 0) {
                //商品价格>0
                view.showError(context.getString(R.string.goods_price_greatter_than_zero));
                return;
            }

            //检查有正在上传中的item
            if (isUploading()) {
                view.showError(context.getString(R.string.you_have_pic_uploading));
                return;
            }
        } catch (Exception e) {
            view.showError(context.getString(R.string.goods_price_greatter_than_zero));
            return;
        }

        Timber.v("clickFreeTry  clicked");

        view.showLoadToast(context.getString(R.string.saving));
        Timber.v("clickFreeTry  clicked");
        // The price already passed the same parse during the checks, so this gives the value that
        // was checked; for example "12.5" gives 12.5f.
        Float priceValue = Float.valueOf(price);
        // Image URLs are sent as one JSON array string; for example, a list of u1 and u2 becomes
        // ["u1","u2"].
        String imageValue = new Gson().toJson(images);

        // A loaded model means an edit, so its id goes to updateFoodInfo; otherwise addFoodInfo
        // creates a new item.
        if (goodsModel!=null) {
            addSubscription(repository.updateFoodInfo(goodsModel.getId(),name, des, priceValue, imageValue)
                    .compose(ReactiveExecutor.asycTransformer())
                    .subscribe(new UpdateFoodSubscriber(context)));

        } else {
            addSubscription(repository.addFoodInfo(name, des, priceValue, imageValue)
                    .compose(ReactiveExecutor.asycTransformer())
                    .subscribe(new SaveFoodSubscriber(context)));
        }

    }

    public void setView(FoodEditView view) {
        this.view = view;
    }


    /**
     * Handles the add request: status 0 counts as success and closes the screen after a delay, and
     * any other status only shows failure.
     */
    public class SaveFoodSubscriber extends DefaultSubscriber<FoodInfo.Info> {
        public SaveFoodSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(FoodInfo.Info info) {
            super.onNext(info);
            if (info.status == 0) {
                view.loadToastSuccess();
                postPopBack();
            } else {
                view.loadToastFail();
            }
        }
    }

    /**
     * Handles the update request the same way SaveFoodSubscriber handles the add request.
     */
    public class UpdateFoodSubscriber extends DefaultSubscriber<FoodInfo.Info> {
        public UpdateFoodSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(FoodInfo.Info info) {
            super.onNext(info);
            if (info.status == 0) {
                view.loadToastSuccess();
                postPopBack();
            } else {
                view.loadToastFail();
            }
        }
    }

    /**
     * pure popback
     */
    private void popBack() {
        view.popBack();
    }

    /**
     * popback with delay
     */
    public final void postPopBack() {
        // new Handler() binds to the calling thread's Looper, and popBack runs 1000 ms later,
        // after the success toast has appeared.
        new Handler().postDelayed(this::popBack, 1000);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent returns before the helper sees the result, so the image count is not
        // refreshed.
        if (data == null) {
            return;
        }
        uploadHelper.handleOnActivityResult(requestCode,resultCode,data);
        view.renderUploadPicNum(uploadHelper.getUploadImageSize());
    }

    /**
     * 检查是否有item正在上传中
     */
    public final boolean isUploading() {
        return uploadHelper.isImageUploading();
    }

    /**
     * 处理返回键点击事件
     */
    public boolean handleBackKeyClick() {
        // The method returns true in both branches, so the back key is always reported as handled.
        if (isUploading()) {
            //存在图片项处于上传中，是否返回给用户提示
            view.showUploadingAlertDialog();
        } else {
            view.showExitDialog();
        }

        return true;
    }

    public void showUploadCancelDialog() {
        // Confirming finishes the activity even while images are still uploading; cancelling does
        // nothing.
        interaction.showNormalDialog(context.getString(R.string.have_image_uploading_confirm_exit), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                interaction.finishActivity();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void showExitDialog() {
        // Confirming finishes the activity and discards the edit; cancelling keeps the user on the
        // screen.
        interaction.showNormalDialog(context.getString(R.string.editing_now_confirm_exit), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                interaction.finishActivity();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
