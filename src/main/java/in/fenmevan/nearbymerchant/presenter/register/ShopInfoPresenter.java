/*
 * Drives the shop information step of sign-up. Field values live in this presenter and are copied
 * to and from the shared RegisterInfo singleton: loadFromRegisterInfo fills them when init runs,
 * and saveToRegisterInfo writes them back on a valid confirm or on back. Photos and shop type come
 * from child screens started for result with request codes 1 and 4 and arrive in
 * handleActivityResult. confirm checks every field, marks each missing one, and only when all pass
 * opens the user info screen with request code 3, whose RESULT_FINISH closes this screen too.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyrabex.essential.utils.TouchUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.parcelable.register.ShopImageInfo;
import in.fenmevan.nearbymerchant.parcelable.register.ShopTypeInfo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.ShopImageUploadActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.ShopTypeActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.UserInfoActivity;
import in.fenmevan.nearbymerchant.view.ShopInfoView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ShopInfoPresenter extends BasePresenter {


    public Context                    context;
    public ShopInfoView               view;
    /**
     * Null until photos are restored or returned by the upload screen; confirm treats null as
     * missing photos.
     */
    public ShopImageInfo              shopImageInfo;
    /**
     * Location of the shop; rebuilt from RegisterInfo only when a longitude is stored.
     */
    public PoiSearchModel             poiSearchModel;
    /**
     * Null until a shop type is picked or restored; formatShopType returns an empty string for
     * null.
     */
    public ShopTypeInfo               shopTypeInfo;
    public String                     detailAddress;
    public String                     shopName;
    public String                     landline;
    @Inject
    public ShopInfoPresenter(Context context) {
        this.context = context;
    }

    public void setView(ShopInfoView view) {
        this.view = view;
    }

    /**
     * Fields are filled from RegisterInfo before the view is updated, so anything saved earlier in
     * the flow reappears; the upload-success state is rendered only when photos were restored.
     */
    public void init(Bundle bundle) {
        loadFromRegisterInfo();
        view.resumeDataToView(shopName,formatShopType(),formatAddress(poiSearchModel),detailAddress,landline);
        if(shopImageInfo!=null){
            view.renderUploadSuccess();
        }
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEvent(context, "SIGNUP_SHOP_INFORMATION_COUNT");
    }

    public void clickUploadShopImg() {
        Intent intent;
        // When photos exist they are passed along so the upload screen can start from them;
        // request code 1 routes the result to the photo branch of handleActivityResult.
        if(shopImageInfo!=null){
            intent = ShopImageUploadActivity.getCallIntent(context,shopImageInfo);
        }
        else{
            intent = ShopImageUploadActivity.getCallIntent(context);
        }
        interaction.startNearActivityForResult(intent, 1);
    }

    public void clickChooseShopType() {
        //调用选择行业的activity
        Intent intent = ShopTypeActivity.getCallIntent(context);
        // Request code 4 routes the pick to the shop type branch of handleActivityResult.
        interaction.startNearActivityForResult(intent,4);
    }



    public void clickAddressChoose() {
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
    }




    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty photo result keeps any photos chosen earlier, and the error icon
        // shows only when no photos exist at all.
        if(requestCode == 1){
            if(resultCode == Activity.RESULT_OK && data !=null){
                 shopImageInfo = data.getParcelableExtra(ShopImageUploadPresenter.ARG_SHOP_IMG_UPLOAD_INFO);
            }
            if(shopImageInfo == null){
                view.renderShopImgUploadErrorIcon(true);
            }
            else{
                Timber.v("店铺内设图：" + shopImageInfo.shopInsideImageUrl);
                Timber.v("店铺logo：" + shopImageInfo.shopOutsideImageUrl);
                view.renderShopImgUploadErrorIcon(false);
                view.renderUploadSuccess();
            }
        }
        else if(requestCode == 2){
        }
        else if(requestCode == 4){
            // The shop type arrives under the "shop_info" extra; a missing value leaves the
            // previous type and its label unchanged.
            if(resultCode == Activity.RESULT_OK && data!=null){
                shopTypeInfo = data.getParcelableExtra("shop_info");
                if(shopTypeInfo==null){
                    return;
                }
                // The label is rebuilt from all chosen levels, not only the type name.
                view.renderShopTypeName(formatShopType());
            }
        }
        else if(requestCode == 3){
            // RESULT_FINISH from the user info screen is passed up to this screen's caller, and
            // this screen closes as well.
            if(resultCode == BaseActivity.RESULT_FINISH){
                interaction.setActivityResult(BaseActivity.RESULT_FINISH,null);
                interaction.finishActivity();
            }
        }
    }

    public void confirm(String detailAddress,String shopName,String landLine) {
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        // The text inputs are stored before validation, so they are kept even when a check fails.
        this.detailAddress = detailAddress;
        this.shopName = shopName;
        this.landline = landLine;
        // Each check below sets its own error icon, so every missing field is marked at once, but
        // errorMsg keeps only the first failure in the order name, type, region, detail address,
        // photos. For example, with an empty name and no photos both icons turn on and the
        // shop-name hint is shown.
        boolean valid = true;
        String errorMsg = "";
        if(TextUtils.isEmpty(shopName)){
            view.renderShopNameErrorIcon(true);
            errorMsg = context.getString(R.string.layout_hint_please_input_shop_name);
            valid = false;
        }
        else{
            view.renderShopNameErrorIcon(false);
        }
        if(shopTypeInfo == null){
            view.renderShopTypeErrorIcon(true);
            valid =false;
            if(TextUtils.isEmpty(errorMsg)){
                errorMsg = context.getString(R.string.hint_please_choose_shop_type);
            }
        }
        else{
            view.renderShopTypeErrorIcon(false);
        }
        if(poiSearchModel == null){
            view.renderAddressErrorIcon(true);
            valid =false;
            if(TextUtils.isEmpty(errorMsg)){
                errorMsg = context.getString(R.string.layout_please_choose_region);
            }
        }
        else{
            view.renderAddressErrorIcon(false);
        }
        if(TextUtils.isEmpty(this.detailAddress)){
            view.renderDetailAddressErrorIcon(true);
            valid =false;
            if(TextUtils.isEmpty(errorMsg)){
                errorMsg = context.getString(R.string.layout_hint_please_input_detail_address);
            }
        }
        else{
            view.renderDetailAddressErrorIcon(false);
        }
        if(shopImageInfo == null){
            view.renderShopImgUploadErrorIcon(true);
            valid =false;
            if(TextUtils.isEmpty(errorMsg)){
                errorMsg = context.getString(R.string.shop_info_error);
            }
        }
        else{
            view.renderShopImgUploadErrorIcon(false);
        }
        if(!valid){
            view.showError(errorMsg);
            return;
        }
        // Values reach RegisterInfo only after every check passes; request code 3 lets a
        // RESULT_FINISH from the next screen close this one as well.
        saveToRegisterInfo();
        Intent intent = UserInfoActivity.getCallIntent(context);
        interaction.startNearActivityForResult(intent,3);
    }

    /**
     * 保存到注册信息中
     */
    public final void saveToRegisterInfo() {
        // Photo, location and type are written only when their object exists, so a missing one
        // leaves the earlier RegisterInfo values in place, while name, detail address and landline
        // are always overwritten, even with null. Coordinates become strings by concatenation,
        // e.g. 12.97 becomes "12.97", which loadFromRegisterInfo parses back with
        // Double.parseDouble.
        RegisterInfo registerInfo = RegisterInfo.getInstance();
        if(shopImageInfo!=null){
            registerInfo.setShopInsideImgTag(shopImageInfo.shopInsideImageTag);
            registerInfo.setShopInsideImgUrl(shopImageInfo.shopInsideImageUrl);
            registerInfo.setShopOutsideImgTag(shopImageInfo.shopOutsideImageTag);
            registerInfo.setShopOutsideImgUrl(shopImageInfo.shopOutsideImageUrl);
        }
        registerInfo.setShopname(shopName);
        if(poiSearchModel!=null){
            registerInfo.setLongitude(""+poiSearchModel.getLongitude());
            registerInfo.setLatitude(""+poiSearchModel.getLatitude());
            registerInfo.setCurLongitude(""+poiSearchModel.getCurLongitude());
            registerInfo.setCurLatitude(""+poiSearchModel.getCurLatitude());
            registerInfo.setProvince(poiSearchModel.getProvince());
            registerInfo.setProvinceId(poiSearchModel.getProvinceId());
            registerInfo.setCity(poiSearchModel.getCity());
            registerInfo.setAddress(poiSearchModel.getShopAddress());
        }
        if(shopTypeInfo!=null){
            registerInfo.setShoptype(shopTypeInfo.getShopTypeName());
            registerInfo.setShopTypeId(String.valueOf(shopTypeInfo.getShopTypeId()));
            registerInfo.setShopTypeLevelData(shopTypeInfo.getChoosedList());
        }
        registerInfo.setDetailAddress(detailAddress);
        registerInfo.setLandline(landline);
    }

    /**
     * Back saves the current text and choices without validation, so a partly filled form is shown
     * again by the next init, then closes with no result set.
     */
    public void handleBack(String detailAddress,String shopName,String landLine) {
        this.detailAddress = detailAddress;
        this.shopName = shopName;
        this.landline = landLine;
        saveToRegisterInfo();
        interaction.finishActivity();
    }


    public final void loadFromRegisterInfo(){
        // Works as the inverse of saveToRegisterInfo. Photos are restored only when the inside tag
        // is non-empty and location only when longitude is non-empty; name, detail address and
        // landline are copied directly and may be null.
        RegisterInfo registerInfo = RegisterInfo.getInstance();
        if(registerInfo!=null){
            if(!TextUtils.isEmpty(registerInfo.getShopInsideImgTag())){
                shopImageInfo = new ShopImageInfo();
                shopImageInfo.shopInsideImageUrl = registerInfo.getShopInsideImgUrl();
                shopImageInfo.shopInsideImageTag = registerInfo.getShopInsideImgTag();
                shopImageInfo.shopOutsideImageTag = registerInfo.getShopOutsideImgTag();
                shopImageInfo.shopOutsideImageUrl = registerInfo.getShopOutsideImgUrl();
            }
            shopName = registerInfo.getShopname();
            if(!TextUtils.isEmpty(registerInfo.getLongitude())){
                poiSearchModel = new PoiSearchModel();
                poiSearchModel.setLongitude(Double.parseDouble(registerInfo.getLongitude()));
                poiSearchModel.setLatitude(Double.parseDouble(registerInfo.getLatitude()));
                poiSearchModel.setCurLongitude(Double.parseDouble(registerInfo.getCurLongitude()));
                poiSearchModel.setCurLatitude(Double.parseDouble(registerInfo.getCurLatitude()));
                poiSearchModel.setProvince(registerInfo.getProvince());
                poiSearchModel.setProvinceId(registerInfo.getProvinceId());
                poiSearchModel.setCity(registerInfo.getCity());
                poiSearchModel.setShopAddress(registerInfo.getAddress());

            }
            detailAddress = registerInfo.getDetailAddress();
            // A non-empty type id rebuilds the type together with its chosen levels, which
            // formatShopType joins into the label.
            if(!TextUtils.isEmpty(registerInfo.getShopTypeId())){
                shopTypeInfo = new ShopTypeInfo();
                shopTypeInfo.setShopTypeId(registerInfo.getShopTypeId());
                shopTypeInfo.setShopTypeName(registerInfo.getShoptype());
                shopTypeInfo.setChoosedList(registerInfo.getShopTypeLevelData());
            }
            landline = registerInfo.getLandline();
        }
    }

    /**
     * Joins the chosen levels with ">" and skips empty entries; for ["Food", "Snacks"] it returns
     * "Food>Snacks". A null shopTypeInfo yields an empty string.
     */
    @NonNull
    public final String formatShopType() {
        if(shopTypeInfo == null){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        List<String> shopTypeListData = shopTypeInfo.getChoosedList();
        for(int i =0; i<shopTypeListData.size() ;i++){
            String item = shopTypeListData.get(i);
            if(!TextUtils.isEmpty(item)){
                stringBuilder.append(item);
                //不是最后一个
                if(i!=shopTypeListData.size()-1){
                    stringBuilder.append(">");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Concatenates province, city and shop address with no separator, skipping empty parts; for
     * province "A", an empty city and address "B" the result is "AB". A null model yields an empty
     * string.
     */
    @NonNull
    public final String formatAddress(PoiSearchModel poiSearchModel) {
        if(poiSearchModel ==null ){
            return  "";
        }
        else{
            Timber.v("address choose:" +poiSearchModel.toString());
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(poiSearchModel.getProvince())) {
                stringBuilder.append(poiSearchModel.getProvince());
            }
            if (!TextUtils.isEmpty(poiSearchModel.getCity())) {
                stringBuilder.append(poiSearchModel.getCity());
            }
            if (!TextUtils.isEmpty(poiSearchModel.getShopAddress())) {
                stringBuilder.append(poiSearchModel.getShopAddress());
            }
            return stringBuilder.toString();
        }
    }
}
