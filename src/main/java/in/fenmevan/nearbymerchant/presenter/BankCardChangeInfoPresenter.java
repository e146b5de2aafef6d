/*
 * Drives the bank detail form that follows the account step: area, bank and, optionally, a
 * picture, then the change is submitted. init reads the account type, upload flag, holder name and
 * number from the bundle. clickChooseCity loads the city list once and caches it, and chooseArea
 * records the province, city and cityId. clickChooseBank needs a city; it opens the bank chooser
 * with request code 1, and handleActivityResult stores the result. post checks everything and
 * sends changeBankCard. setView must come before init, and setUploadImageView must run before post
 * whenever uploads are enabled, because post reads uploadImageHelper.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.ShopTypeCollectionModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModelMapper;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.register.BankChooseActivity;
import in.fenmevan.nearbymerchant.ui.custom.upload.SingleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImgModel;
import in.fenmevan.nearbymerchant.upload.UploadManager;
import in.fenmevan.nearbymerchant.view.BankCardChangeInfoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class BankCardChangeInfoPresenter extends BasePresenter {

    public BankCardChangeInfoView                   view;
    public Context                                  context;
    public UserDataRepository                       userDataRepository;
    public UploadImageHelper                        uploadImageHelper;
    public ExecutorTransformer                      executorTransformer;
    public String                                   bankName;
    public String                                   bankId;
    public String                                   provinceName;
    public String                                   cityName;
    public String                                   headBankName;
    public ShopTypeCollectionModel                  areaCollection;
    public boolean                                  uploadPicEnabled;
    public int                                      accountType;
    /**
     * The value -1 means no city has been chosen yet. clickChooseBank refuses to open the bank
     * chooser until chooseArea stores a real id.
     */
    public int                                      cityId          =          -1;
    public String                                   bankCardUserName;
    public String                                   bankCardNumber;

    @Inject
    public BankCardChangeInfoPresenter(Context context, UserDataRepository userDataRepository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    /**
     * position indexes the province list and subPosition indexes that province's cities. An index
     * out of range, or a province with no city list, throws; the exception is logged and shown as
     * an error. The call does nothing before the city list is loaded.
     */
    public void chooseArea(int position, int subPosition){

        if (areaCollection != null){
            try {
                String province = areaCollection.getGroupDataList().get(position);
                ShopTypeModel model = areaCollection.getOriginDataCollection().get(province).get(subPosition);
                cityId = model.getId();
                provinceName = province;
                cityName = model.getName();
                view.renderCityName(provinceName + " " + cityName);
            }catch (Exception e){
                NearLogger.log(e);
                view.showError(context.getString(R.string.address_not_the_same));
            }
        }

    }

    public void clickChooseBank(){
        if (cityId == -1){
            view.showError(context.getString(R.string.presenter_choose_bank_area_first));
        }else {
            Intent intent = BankChooseActivity.getCallIntent(context, cityId);
            interaction.startNearActivityForResult(intent, 1);
        }

    }

    /**
     * The first call fetches and maps the city list, and the subscriber shows the wheel. Later
     * calls reuse the cached areaCollection. A failed fetch leaves it null, so the next click
     * fetches again.
     */
    public void clickChooseCity(){
        if (areaCollection == null){
            view.showLoading();
            addSubscription(userDataRepository.getBankCardChangeCities()
                    .map(ShopTypeModelMapper::transfer)
                    .compose(executorTransformer.transformer())
                    .subscribe(new CityListSubscriber(context)));
        }else {
            showAreaWheel();
        }
    }

    /**
     * The wheel is not shown when there are no provinces, no city lists, or no cities for the
     * first province. Otherwise the view gets the display map of province to city names.
     */
    public final void showAreaWheel() {
        ArrayList<String> headers = areaCollection.getGroupDataList();
        if(headers.size() == 0 || areaCollection.getOriginDataCollection().size() == 0 ||
                areaCollection.getOriginDataCollection().get(headers.get(0)).size() == 0){
            view.showError(context.getString(R.string.address_not_the_same));
        }else{
            LinkedHashMap<String, List<String>> subMap = areaCollection.getShowDataCollection();
            view.showWheelChooseDialog(subMap);
        }
    }

    /**
     * Request code 1 is the bank chooser. Its result is used only when it is RESULT_OK and carries
     * data, and it stores the bank name, id and head bank name. Every other request code goes to
     * the upload helper, if one exists, so the picture picker can finish.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == 1){
            if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null){
                bankName = data.getStringExtra("bank_name");
                bankId = data.getStringExtra("bank_id");
                headBankName = data.getStringExtra("head_bank_name");
                view.renderBankName(bankName);
            }
        }else {
            if(uploadImageHelper != null){
                uploadImageHelper.handleOnActivityResult(requestCode,resultCode,data);
            }
        }
    }

    public void init(Bundle bundle) {
        // PARAMETER_UPLOAD_PIC defaults to true when absent, so a caller must pass false to hide
        // the picture step.
        accountType = bundle.getInt("PARAMETER_ACCOUNT_TYPE");
        uploadPicEnabled = bundle.getBoolean("PARAMETER_UPLOAD_PIC", true);
        bankCardUserName = bundle.getString("PARAMETER_ACCOUNT_BANK_CARD_USER");
        bankCardNumber = bundle.getString("PARAMETER_ACCOUNT_BANK_CARD_NUMBER");

        view.initView(uploadPicEnabled, accountType);

    }

    /**
     * The view must be a BaseFragment, since the helper is built against it through a cast. The
     * helper always uploads the original picture through the shared uploader.
     */
    public void setUploadImageView(UploadImageView uploadImageView){
        uploadImageHelper = new SingleUploadHelperBuilder()
                .setUploadImageView(uploadImageView)
                .uploader(UploadManager.cyraBexUploader())
                .alwaysUploadOriginPic(true)
                .build((BaseFragment)view);
    }

    /**
     * Inner class, so it can cache the loaded collection in areaCollection before showing the
     * wheel.
     */
    public class CityListSubscriber extends DefaultSubscriber<ShopTypeCollectionModel> {

        public CityListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ShopTypeCollectionModel next) {
            super.onNext(next);
            view.hideLoading();
            areaCollection = next;
            showAreaWheel();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }
    }

    /**
     * Each failing check overwrites title, so the last one wins. No area beats no bank, which
     * beats no picture tag, which beats a picture still uploading. For example, with neither area
     * nor bank chosen, only the area message is shown. touchUrl is the tag of the first upload
     * entry alone, and its message depends on whether accountType is 2 or any other value.
     */
    public void post(){

        String title = null;
        String touchUrl = null;
        if (uploadPicEnabled){
            if (uploadImageHelper.isImageUploading()){
                title = context.getString(R.string.presenter_uploading_shop_images);
            }
            List<UploadImgModel> urls = uploadImageHelper.getUploadImgInfo();
            for (UploadImgModel model : urls){
                Timber.v("upload url is:" + model.getServerUrl());
                Timber.v("local path is:" + model.getLocalFilePath());
            }

            if (urls.size() > 0){
                touchUrl = urls.get(0).getTag();
            }
            if (TextUtils.isEmpty(touchUrl)){
                if (accountType == 2){
                    title = context.getString(R.string.bank_card_please_upload_bank_account_license);
                }else {
                    title = context.getString(R.string.bank_card_please_upload_card_font_pic);
                }
            }

        }

        if (TextUtils.isEmpty(bankId)) {
            title = context.getString(R.string.presenter_please_choose_head_bank);
        }
        if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
            title = context.getString(R.string.layout_hint_please_choose_area);
        }

        if (!TextUtils.isEmpty(title)) {
            view.showToast(title);
            return;
        }
        NearStatistic.onSdkEvent(context, "BANKCARD_ACCOUNT_INFORMATION_CONFIRM");
        view.showLoading(context.getString(R.string.common_uploading_please_waite));
        // The last argument is the account type as text only when a picture tag exists, for
        // example "2" for accountType 2. It is null when uploads are disabled. Loading is cleared
        // in onFinally on both success and failure.
        addSubscription(userDataRepository.changeBankCard(
                accountType, bankCardUserName, bankCardNumber, bankId,
                bankName, headBankName, provinceName, cityName,
                touchUrl, touchUrl == null ? null : String.valueOf(accountType))
                .compose(executorTransformer.<String>transformer())
                .subscribe(new DefaultSubscriber<String>(context){

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String next) {
                        super.onNext(next);
                        view.postChangeInfoSuccess(next);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void setView(BankCardChangeInfoView view) {
        this.view = view;
    }
}
