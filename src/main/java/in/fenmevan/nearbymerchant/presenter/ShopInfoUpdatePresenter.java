/*
 * Backs the screen where a merchant fills in required shop details: name, detail address, region,
 * shop type and an optional logo. setView, setListener and setUploadImageView bind the screen
 * before init renders the cached name and address. Regions are fetched on demand and shown in a
 * wheel, and the chosen index maps back into the stored list; the shop type comes back from a
 * separate activity under request code 3. clickConfirm checks every field, then submits; on
 * success the cache is updated, the needs-update flag is cleared and the app moves on to the main
 * activity.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.register.RegionInfoEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.parcelable.register.ShopTypeInfo;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.ShopTypeActivity;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.SingleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.ShopInfoUpdateView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShopInfoUpdatePresenter extends BasePresenter {
    public Context context;

    public UserDataRepository repository;

    public ShopInfoUpdateView view;
    public ShopInfoUpdateView.InteractionListener interactionListener;
    public UploadImageHelper uploadHelper;
    public UploadImageView uploadView;

    public ShopTypeInfo shopType;
    public String shopAddress;
    public String shopName;

    /**
     * Passed as given to the region lookup and to addShopInfo; both stay null unless set
     * elsewhere.
     */
    public Double longitude;
    public Double latitude;

    public String regionCode;

    public String regionName;

    /**
     * The list the region wheel was built from; chooseRegion indexes it, so it must not change
     * between showing the wheel and picking.
     */
    public List<RegionInfoEntity.RegionEntity> regions;

    @Inject
    public ShopInfoUpdatePresenter(UserDataRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    public void init() {
        UserCache userCache = UserCache.getInstance(context);
        shopAddress = userCache.getShopAddress();
        if (!TextUtils.isEmpty(shopAddress)) {
            view.renderShopDetailAddress(shopAddress);
        }
        shopName = userCache.getShopName();
        if (!TextUtils.isEmpty(shopName)) {
            view.renderShopName(shopName);
        }
        // Region text is restored only when a region was already chosen on this instance, for
        // example when init runs again after a pick.
        if (!TextUtils.isEmpty(regionName) && !TextUtils.isEmpty(regionCode)){
            view.setTextToRegionTV(regionName);
        }
        if (shopType != null) {
            view.renderShopTypeName(getShopTypePath());
        }
    }

    /**
     * Loads the regions (near the shop's location when known) and opens the wheel with their names.
     */
    public void clickChooseRegion(){
        view.showLoading();
        addSubscription(repository.getRegisterRegionInfos(longitude, latitude, null)
                .compose(ReactiveExecutor.<RegionInfoEntity>asycTransformer())
                .subscribe(new RegionSubscriber(context)));
    }

    /**
     * position indexes the region list the wheel was opened with.
     */
    public void chooseRegion(int position) {
        // Requires a prior region load; a position outside the loaded list throws.
        RegionInfoEntity.RegionEntity region = regions.get(position);
        regionCode = region.getId();
        regionName = region.getName();
        view.setTextToRegionTV(regionName);
    }

    public class RegionSubscriber extends DefaultSubscriber<RegionInfoEntity> {

        public RegionSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(RegionInfoEntity regionInfoEntity) {
            super.onNext(regionInfoEntity);
            view.hideLoading();
            // The stored list is replaced even when the new result is empty, so no stale list
            // stays behind for chooseRegion.
            regions = regionInfoEntity.getRegions();
            if (regions == null || regions.size() == 0) {
                view.showError(context.getString(R.string.no_data));
                return;
            }
            // Wheel entries keep the list's order, so wheel position i matches regions.get(i).
            List<String> names = new ArrayList<>(regions.size());
            for (RegionInfoEntity.RegionEntity region : regions) {
                names.add(region.getName());
            }
            view.showRegionWheelDialog(names);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }
    }

    public void clickConfirm() {
        // Checks run in order: name, address, region, shop type, then upload state; only the first
        // failure is shown and nothing is submitted.
        if (TextUtils.isEmpty(shopName)) {
            view.showError(context.getString(R.string.pelase_input_shop_name));
            return;
        }
        if (TextUtils.isEmpty(shopAddress)) {
            view.showError(context.getString(R.string.please_input_detail_address));
            return;
        }
        if (TextUtils.isEmpty(regionCode)) {
            view.showError(context.getString(R.string.please_choose_region));
            return;
        }
        if (shopType == null) {
            view.showError(context.getString(R.string.please_choose_shop_type));
            return;
        }
        if (uploadHelper != null && uploadHelper.isImageUploading()) {
            view.showError(context.getString(R.string.pic_is_uploading));
            return;
        }
        // The logo is optional: without an upload helper, null is sent.
        String logoUrl = uploadHelper != null ? uploadHelper.getUploadUrl(uploadView) : null;

        view.showLoadToast(context.getString(R.string.committing_now));
        addSubscription(
                repository.addShopInfo(
                        regionCode, shopAddress, String.valueOf(shopType.getShopTypeId()),
                        logoUrl, longitude, latitude, shopName)
                        .compose(ReactiveExecutor.<Boolean>asycTransformer())
                        .subscribe(new ShopInfoUpdateSubscriber(context)));
    }

    /**
     * With no address yet, the input screen opens with the hint text and the flag true; otherwise
     * it opens with the current address and false.
     */
    public void clickInputDetailAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            String hint = context.getString(R.string.shop_info_update_address_hint);
            interactionListener.goToInputAddressFragment(hint, true);
        } else {
            interactionListener.goToInputAddressFragment(address, false);
        }
    }

    public void clickInputShopName(String currentShopName) {
        interactionListener.goToInputShopNameFragment(currentShopName);
    }

    /**
     * Results delivered to the fragment go only to the upload helper, which handles image picking.
     */
    public void handleFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        if (uploadHelper != null) {
            uploadHelper.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 3 is the request code used by setShopType()
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            // The shop type activity returns its choice under "shop_info"; a missing extra leaves
            // the earlier choice as it was.
            shopType = data.getParcelableExtra("shop_info");
            if (shopType == null) {
                return;
            }
            view.renderShopTypeName(getShopTypePath());
        }
    }

    /**
     * Joins the non-empty entries of the chosen path with ">", e.g. ["Food", "Bakery"] gives
     * "Food>Bakery"; with no shop type it returns "".
     */
    @NonNull public final String getShopTypePath() {
        if (shopType == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        List<String> choosedList = shopType.getChoosedList();
        for (int i = 0; i < choosedList.size(); i++) {
            String s = choosedList.get(i);
            if (!TextUtils.isEmpty(s)) {
                builder.append(s);
                if (i != choosedList.size() - 1) {
                    builder.append(">");
                }
            }
        }
        return builder.toString();
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
        view.renderShopName(shopName);
    }

    public void setShopType() {
        interaction.startNearActivityForResult(ShopTypeActivity.getCallIntent(context), 3);
    }

    /**
     * Needs setView to have run first, because the current view is cast to BaseFragment for the
     * helper build; each call replaces the helper.
     */
    public void setUploadImageView(CommonUploadImageView uploadView) {
        this.uploadView = uploadView;
        uploadHelper = new SingleUploadHelperBuilder()
                .setUploadImageView(uploadView)
                .build((BaseFragment) view);
    }

    public void setView(ShopInfoUpdateView view) {
        this.view = view;
    }

    public void setShopDetailAddress(String detailAddress) {
        this.shopAddress = detailAddress;
        view.renderShopDetailAddress(detailAddress);
    }

    public void setListener(ShopInfoUpdateView.InteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * On success, stores the shop name and, when an upload URL exists, stores it through
     * updateHeadUri. It then clears the needs-update flag, starts the main activity and closes
     * this one. The view null check skips all screen work once the view is gone.
     */
    public class ShopInfoUpdateSubscriber extends DefaultSubscriber<Boolean> {

        public ShopInfoUpdateSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (view != null) {
                view.loadToastFail();
                view.showError(e.getMessage());
            }
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            if (view == null) {
                return;
            }

            if (aBoolean) {
                view.loadToastSuccess();
                UserCache userCache = UserCache.getInstance(context);
                String logoUrl = uploadHelper != null ? uploadHelper.getUploadUrl(uploadView) : null;
                userCache.updateShopName(shopName);
                if (logoUrl != null) {
                    userCache.updateHeadUri(Uri.parse(logoUrl));
                }
                userCache.setNeedUpdateInfo(false);

                interaction.startNearActivity(MainActivity.getCallingIntent(context));
                interaction.finishActivity();
            } else {
                view.loadToastFail();
            }
        }
    }

    /**
     * Confirming leaves through CommonUtils.reLogin with false; cancelling keeps the user on the
     * form.
     */
    public void showExitDialog() {
        interaction.showNormalDialog(context.getString(R.string.sure_exit_edit_shop_info),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        CommonUtils.reLogin(context, false);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Codes 1 and 2 for the address and shop-name steps; the shop-type request uses 3, so all
     * three stay distinct.
     */
    public static final int REQUEST_CODE_ADDRESS = 1;
    public static final int REQUEST_CODE_SHOP_NAME = 2;

}
