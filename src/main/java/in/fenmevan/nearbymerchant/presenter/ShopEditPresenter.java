/*
 * Backs the shop edit screen. init binds the view and image views, builds an upload helper over
 * the logo view and fills the form from the cached shop info. Image changes and phone edits set
 * the changed flag, which drives the back-press dialog. changeShopInfo checks the input and sends
 * it to the repository off the main thread; on success the subscriber writes the new values into
 * UserCache and tells the view. init must run before changeShopInfo, saveLocalShopInfo or
 * getActivityResultIntent, since they use the imageHelper it creates.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.ShopHeadUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.ShopLogoUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.MultipleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.view.ShopEditView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class ShopEditPresenter extends BasePresenter implements UploadImageHelper.ImageChangeListener {

    /**
     * Intent extra keys that getActivityResultIntent uses to hand the edited values back to the
     * calling screen.
     */
    public static final String EXTRA_LOGO_URL = "logoUrl";
    public static final String EXTRA_HEAD_URL = "headImage";
    public static final String EXTRA_SHOP_NAME = "shopName";
    public static final String EXTRA_MOBILE = "mobile";
    public static final String EXTRA_PROVINCE = "province";
    public static final String EXTRA_CITY = "city";
    public static final String EXTRA_ADDRESS = "shopAddress";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_LATITUDE = "latitude";

    public Context context;

    public UserDataRepository repository;

    public UploadImageHelper imageHelper;
    public ShopEditView view;
    public ShopLogoUpdateImageView logoImageView;
    public ShopHeadUpdateImageView headImageView;

    /**
     * Latest known shop values: init seeds them from the cache and changeShopInfo overwrites
     * mobile and, when given, the address, so later steps read the merged result.
     */
    public String mobile;
    public String province;
    public String city;
    public String shopAddress;
    public String longitude;
    public String latitude;
    /**
     * Head image URL taken from the cached shop info in init and sent unchanged with every save.
     */
    public String headImageUrl;

    /**
     * Set by image changes and phone edits and never reset here, so once true it stays true for
     * the life of this presenter.
     */
    public boolean changed = false;
    public UserCache userCache;

    @Inject
    public ShopEditPresenter(Context context, UserDataRepository repository) {
        this.context = context;
        this.repository = repository;
        this.userCache = UserCache.getInstance(context);
    }

    /**
     * Sends the given label as an SDK event; create passes an empty label.
     */
    public final void trackEditEvent(String lable) {
        Map<String, String> map = new HashMap<>();
        map.put("cate", userCache.getMerchantRole());
        NearStatistic.onSdkEvent(context, lable);
    }

    public void changeShopInfo(String mobile, String shopAddress) {
        NearStatistic.onSdkEvent(context, "MYPAGE_REVISE_SAVE");
        // Allows an empty phone or one with at least 10 characters: "9876543210" (10) passes,
        // "98765" (5) gets the error toast and nothing is sent.
        if (!(TextUtils.isEmpty(mobile) || mobile.length() >= 10)) {
            view.showToast(context.getString(R.string.mine_edit_user_info_shop_phone_error_tip));
            return;
        }
        // Saving during an upload would send a logo URL that is not final yet, so the save is
        // refused until the upload ends.
        if (imageHelper.isImageUploading()) {
            view.showToast(context.getString(R.string.account_info_update_ing));
            return;
        }

        String logoUrl = imageHelper.getUploadUrl(logoImageView);
        this.mobile = mobile;
        // An empty street field keeps the cached address, which init read.
        if (!TextUtils.isEmpty(shopAddress)) {
            this.shopAddress = shopAddress;
        }
        view.showLoading(context.getString(R.string.account_info_update_ing));
        // Only the logo URL, head image URL, address and mobile are passed; every other slot gets
        // null. The subscription is tracked through addSubscription.
        addSubscription(
                repository
                        .changeShopInfo(logoUrl, headImageUrl, null, this.shopAddress, this.mobile, null, null, null, null, null)
                        .compose(ReactiveExecutor.asycTransformer())
                        .subscribe(new ShopEditSubscriber(context)));
    }

    @Override
    public void create() {
        super.create();
        trackEditEvent("");
    }

    /**
     * Receives the save result: loading is hidden on completion or error, and only a true result
     * updates the cache and reports success.
     */
    public class ShopEditSubscriber extends DefaultSubscriber<Boolean> {

        public ShopEditSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            ShopEditPresenter.this.view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            String message = e.getMessage();
            // A null or empty error message shows no toast, but loading is still hidden.
            if (!TextUtils.isEmpty(message)) {
                ShopEditPresenter.this.view.showToast(message);
            }
            ShopEditPresenter.this.view.hideLoading();
        }

        @Override
        public void onNext(Boolean result) {
            super.onNext(result);
            // A false result leaves the cache and screen unchanged; the loading indicator is still
            // cleared in onCompleted.
            if (result) {
                saveLocalShopInfo();
                ShopEditPresenter.this.view.editSuccess();
            }
        }
    }

    /**
     * Mirrors a successful save into UserCache. Logo, head image and address are written only when
     * non-empty, but any non-null mobile, even "", overwrites the cached phone.
     */
    public final void saveLocalShopInfo() {
        String logoUrl = imageHelper.getUploadUrl(logoImageView);
        String headUri = imageHelper.getUploadUrl(headImageView);
        String localMobile = mobile;

        String localShopAddress = shopAddress;
        if (!TextUtils.isEmpty(logoUrl)) {
            Uri logoUri = Uri.parse(logoUrl);
            userCache.setLogoUri(logoUri);
        }
        if (!TextUtils.isEmpty(headUri)) {
            Uri headUriPar = Uri.parse(headUri);
            userCache.updateHeadUri(headUriPar);
        }
        if (localMobile != null) {
            userCache.updateLocalShopTel(localMobile);
        }
        if (!TextUtils.isEmpty(localShopAddress)) {
            userCache.updateLocalShopAddress(localShopAddress);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (imageHelper != null) {
            imageHelper.release();
        }
    }

    /**
     * Builds the result intent with one extra per field that has a value; as in saveLocalShopInfo,
     * mobile is added whenever it is non-null, even if empty.
     */
    public Intent getActivityResultIntent() {
        Intent intent = new Intent();

        String logoUrl = imageHelper.getUploadUrl(logoImageView);
        String headUri = imageHelper.getUploadUrl(headImageView);

        if (!TextUtils.isEmpty(logoUrl)) {
            intent.putExtra(EXTRA_LOGO_URL, logoUrl);
        }
        if (!TextUtils.isEmpty(headUri)) {
            intent.putExtra(EXTRA_HEAD_URL, headUri);
        }
        if (mobile != null) {
            intent.putExtra(EXTRA_MOBILE, mobile);
        }

        if (!TextUtils.isEmpty(province)) {
            intent.putExtra(EXTRA_PROVINCE, province);
        }
        if (!TextUtils.isEmpty(city)) {
            intent.putExtra(EXTRA_CITY, city);
        }
        if (!TextUtils.isEmpty(shopAddress)) {
            intent.putExtra(EXTRA_ADDRESS, shopAddress);
        }
        if (!TextUtils.isEmpty(longitude)) {
            intent.putExtra(EXTRA_LONGITUDE, longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            intent.putExtra(EXTRA_LATITUDE, latitude);
        }
        return intent;
    }

    /**
     * Forwards every result to the upload helper first so picked or cropped images reach the logo
     * view; request code 1 with RESULT_OK is only logged.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (imageHelper != null) {
            imageHelper.handleOnActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Timber.d("Activity result received for request %d", requestCode);
        }
    }

    /**
     * Only the logo view goes into the helper's upload list, so picking and uploading apply to the
     * logo alone. The view must be a BaseFragment, because it is cast for the helper build.
     */
    public void init(ShopEditView view, ShopLogoUpdateImageView logoImageView, ShopHeadUpdateImageView headImageView) {
        this.view = view;
        this.headImageView = headImageView;
        this.logoImageView = logoImageView;
        MultipleUploadHelperBuilder builder = new MultipleUploadHelperBuilder();
        List<UploadImageView> imageViewList = new ArrayList<>();
        imageViewList.add(logoImageView);

        imageHelper = builder
                .setUploadImageViewList(imageViewList)
                .takePhotoWithCrop(true)
                .build((BaseFragment) this.view);
        imageHelper.setChangeListener(this);

        UserLoginEntity.ShopInfoEntity shopInfo = userCache.getShopInfo();
        if (shopInfo != null) {
            Timber.d("User login info is %s", shopInfo);

            String logoUrl = shopInfo.getLogo_url();
            headImageUrl = shopInfo.getHead_img();
            ArrayList<String> urls = new ArrayList<>();
            urls.add(logoUrl);
            // The cached logo URL is loaded into the helper so the current logo shows before any
            // change.
            imageHelper.loadUrls(urls);

            String shopName = shopInfo.getShopname();
            // These fields become the fallback values changeShopInfo sends when the user leaves a
            // field untouched.
            mobile = shopInfo.getTelephone();
            shopAddress = shopInfo.getAddress();
            province = shopInfo.getProvince();
            city = shopInfo.getCity();
            this.view.renderShopInfo(shopName, mobile, shopAddress, province, city);
        } else {
            // With no cached shop info the form stays empty and the fields stay null, so a later
            // save sends only what the user enters.
            this.view.showToast("Query user info failed, please login in again.");
        }
    }

    public void clickShopAddress() {
    }

    public boolean isChange() {
        return changed;
    }

    /**
     * Called by the upload helper whenever an image changes; any change marks the form as edited.
     */
    @Override
    public void onChanged(String uri) {
        changed = true;
    }

    /**
     * Asks whether to keep the edits: cancel finishes the activity and drops unsaved changes,
     * confirm hands control back to the view through confirmChange.
     */
    public void onFragmentBackPress() {
        interaction.showNormalDialog("",
                context.getString(R.string.shop_edit_dialog_msg),
                context.getString(R.string.shop_edit_dialog_ok),
                context.getString(R.string.shop_edit_dialog_cancel),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onCancel() {
                        interaction.finishActivity();
                    }

                    @Override
                    public void onConfirm() {
                        view.confirmChange();
                    }
                });
    }

    /**
     * Case-insensitive compare with the last known phone; a null value or the same digits leave
     * the flag as it is.
     */
    public void onShopMobileChanged(String mobile) {
        if (mobile != null && !mobile.equalsIgnoreCase(this.mobile)) {
            changed = true;
        }
    }
}
