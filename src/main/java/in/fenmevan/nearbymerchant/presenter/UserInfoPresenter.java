/*
 * Drives the registration form that collects the owner's name, ID card number and photos, bank
 * account, bank area, bank and bank contact phone. Field values are seeded from the shared
 * RegisterInfo singleton by init and updated by text-change callbacks, the area wheel, and the
 * results of the upload and bank-choice screens. buildRegisterInfo writes them back to that
 * singleton on back or confirm. Typing a card number starts a lookup keyed on its first six
 * digits, whose first record supplies the contact phone and a head-bank hint for the bank chooser.
 * Confirm checks each field, submits the registration, then logs in automatically through the
 * login presenter and routes to the next screen.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.utils.TouchUtil;
import com.cyrabex.essential.utils.ValidateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BankCardInfo;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.ShopTypeCollectionModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModelMapper;
import in.fenmevan.nearbymerchant.parcelable.register.IdCardImageInfo;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.ShopInfoUpdateActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.BankChooseActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.IdCardImageUploadActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.RegisterResultActivity;
import in.fenmevan.nearbymerchant.view.UserInfoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Holds the form state between screens; setView must be called before init or any callback, since
 * the render calls use view without a null check.
 */
public class UserInfoPresenter extends BasePresenter {

    public UserDataRepository userRepository;
    public UserInfoView view;
    public Context context;
    public LoginLogicPresenter loginPresenter;

    public ExecutorTransformer executorTransformer;

    /**
     * Set from the first record of the latest bank lookup and cleared when a lookup returns no
     * records; clickDialBankContacts and clickChooseBank read it.
     */
    public BankCardInfo.RecordsEntity bankRecord;

    //身份证照片 信息
    public IdCardImageInfo idCardImageInfo;

    //身份证
    public String idCardNum;
    //银行账号
    public String bankAccount;
    //银行开户联系号码
    public String bankOpenPhone;
    //银行户主名
    public String bankUserName;
    //银行总行cid
    public String bankCode;
    //银行名
    public String bankName;
    // 总行名
    public String headBankName;
    //省 + 市
    public int bankAreaId = -1;
    /**
     * bankAreaId above stays -1 until an area is chosen or restored, and clickChooseBank refuses
     * to open the bank chooser while it is -1; confirm needs both province and city non-empty.
     */
    public String bankProvince;
    public String bankCity;
    //银行账号前缀
    public String bankCardPrefix;

    //选择银行地区时加载的省市数据
    public ShopTypeCollectionModel shopTypeCollection;

    /**
     * The view is not injected; it arrives later through setView.
     */
    @Inject
    public UserInfoPresenter(UserDataRepository userRepository, Context context, LoginLogicPresenter loginPresenter,
                             ExecutorTransformer executorTransformer) {
        this.userRepository = userRepository;
        this.context = context;
        this.loginPresenter = loginPresenter;
        this.executorTransformer = executorTransformer;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEvent(context, "SIGNUP_INFORMATION_COUNT");
        // The login presenter shares this presenter's lifecycle (created here, destroyed in
        // destroy) so autoLogin can use it once registration succeeds.
        loginPresenter.create();
    }

    //根据输入的银行账户前缀 去请求开户银行信息
    public final void queryBankInfo(String account) {
        String bankCardPrefix = "";
        try {
            // Spaces are stripped before taking six characters, e.g. "6222 0212 34" gives
            // "622202"; fewer than six throws and leaves the prefix "".
            bankCardPrefix = account.replace(" ", "").substring(0, 6);
        } catch (StringIndexOutOfBoundsException e) {
            // 不足6位时使用空前缀
        }
        Timber.v("截取的银行卡：" + bankCardPrefix);
        // The stored prefix starts as null, so even an empty prefix is sent once; after that, a
        // prefix equal to the last one (including "") sends no request.
        if (bankCardPrefix.equals(this.bankCardPrefix)) {
            //与上次查询的前缀相同，不再重复请求
            Timber.v("ignore 银行卡建议信息");
            return;
        }
        // Recorded before the request completes, so a failed lookup is not repeated until the
        // prefix changes.
        this.bankCardPrefix = bankCardPrefix;
        addSubscription(userRepository.getBankInfoByAccount(this.bankCardPrefix)
                .compose(executorTransformer.transformer())
                .subscribe(new BankInfoSubscriber(context)));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Tears down the login presenter started in create.
        loginPresenter.destroy();
    }

    /**
     * savedInstanceState is not read; all restored values come from RegisterInfo.
     */
    public void init(Bundle savedInstanceState) {
        renderRegisterInfo();
    }

    public final void renderRegisterInfo() {
        // The singleton keeps values from earlier registration steps and from a previous back
        // press through handleBack.
        RegisterInfo info = RegisterInfo.getInstance();
        bankUserName = info.getBankuser();
        view.renderShopOwnerName(bankUserName);
        idCardNum = info.getIdCardNum();
        view.renderIdCardNum(idCardNum);
        String idCardBackImgTag = info.getImgIdCardBackTag();
        // A non-empty back-image tag is taken as the sign that photos were uploaded; only then are
        // all six photo fields copied.
        if (!TextUtils.isEmpty(idCardBackImgTag)) {
            idCardImageInfo = new IdCardImageInfo();
            idCardImageInfo.idCardFrontImgUrl = info.getImgIdCardFrontUrl();
            idCardImageInfo.idCardFrontImgTag = info.getImgIdCardFrontTag();
            idCardImageInfo.idCardBackImgUrl = info.getImgIdCardBackUrl();
            idCardImageInfo.idCardBackImgTag = info.getImgIdCardBackTag();
            idCardImageInfo.idCardHandHoldImgUrl = info.getImgIdCardHandHoldUrl();
            idCardImageInfo.idCardHandHoldImgTag = info.getImgIdCardHandHoldTag();
            view.renderIdCardImgByStatus(true);
        }
        if (!TextUtils.isEmpty(info.getBankaccount())) {
            // The lookup uses the stored digits, while the field shows FormatUtil's formatted
            // form; buildRegisterInfo strips spaces again before saving.
            queryBankInfo(info.getBankaccount());
            bankAccount = FormatUtil.formatBankCard(info.getBankaccount());
            view.renderBankAccountNum(bankAccount);
        } else {
            // With no stored account there is no lookup, so the contact line is cleared.
            view.renderBankContacts("");
        }
        bankProvince = info.getBankprovince();
        bankCity = info.getBankcity();
        if (!TextUtils.isEmpty(info.getBankCityId())) {
            // buildRegisterInfo stores "-1" when no area was chosen, which parses back to -1 and
            // keeps clickChooseBank blocked.
            bankAreaId = Integer.parseInt(info.getBankCityId());
        }
        if (TextUtils.isEmpty(bankProvince) && !TextUtils.isEmpty(bankCity)) {
            view.renderBankArea(bankProvince + " " + bankCity);
        }
        bankName = info.getBankname();
        headBankName = info.getHeadbankname();
        view.renderBankName(info.getBankname());
        bankOpenPhone = info.getBankOpenPhone();
        view.renderBankBindPhone(bankOpenPhone);
        bankCode = info.getBankcode();
        // Shown when either part is present; chooseArea renders the same "province city" form.
        if (!TextUtils.isEmpty(info.getBankcity()) || !TextUtils.isEmpty(info.getBankprovince())) {
            view.renderBankArea(info.getBankprovince() + " " + info.getBankcity());
        }
    }

    /**
     * Must run before init, because init renders straight away.
     */
    public void setView(UserInfoView view) {
        this.view = view;
    }

    /**
     * 上传身份证照片或选择银行界面结束后返回，保存返回的信息
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 1 and 2 are the request codes used by clickUploadIdCard and clickChooseBank.
        if (requestCode == 1) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                // Replaces the whole photo info with what the upload screen returned; true clears
                // the error mark that a failed confirm set with false.
                idCardImageInfo = data.getParcelableExtra("id_card_image_info");
                view.renderIdCardImgErrorIcon(true);
                view.renderIdCardImgByStatus(true);
            }
        } else if (requestCode == 2) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                // bank_id becomes bankCode, which confirm requires; a cancelled pick or null data
                // leaves all three values unchanged.
                bankName = data.getStringExtra("bank_name");
                bankCode = data.getStringExtra("bank_id");
                headBankName = data.getStringExtra("head_bank_name");
                view.renderBankName(bankName);
            }
        }
    }

    /**
     * position indexes the province list and position2 the city list of that province, e.g. (0, 2)
     * picks the third city of the first province; does nothing before clickChooseBank Area has
     * loaded data.
     */
    public void chooseArea(int position, int position2) {
        if (shopTypeCollection != null) {
            try {
                List<String> groupList = shopTypeCollection.getGroupDataList();
                String province = groupList.get(position);
                List<ShopTypeModel> cityList = shopTypeCollection.getOriginDataCollection().get(province);
                ShopTypeModel shopType = cityList.get(position2);
                // These assignments come after every lookup, so an out-of-range index or missing
                // province is caught with the previous area left intact.
                bankAreaId = shopType.getId();
                bankProvince = province;
                bankCity = shopType.getName();
                view.renderBankArea(bankProvince + " " + bankCity);
            } catch (Exception ex) {
                NearLogger.log(ex);
                view.showError(context.getString(R.string.address_not_the_same));
            }
        }
    }

    /**
     * Saves the typed values into RegisterInfo before leaving so renderRegisterInfo restores them
     * on return; the bank phone is not passed here and keeps its last value.
     */
    public void handleBack(String bankuser, String idcard_num, String bankaccount) {
        bankUserName = bankuser;
        idCardNum = idcard_num;
        bankAccount = bankaccount;
        buildRegisterInfo();
        interaction.finishActivity();
    }

    /**
     * Copies the presenter state into the shared singleton and returns that same instance.
     */
    public final RegisterInfo buildRegisterInfo() {
        RegisterInfo registerInfo = RegisterInfo.getInstance();
        registerInfo.setBankuser(bankUserName);
        registerInfo.setIdCardNum(idCardNum);
        // Without photo info the stored photo fields are left as they were.
        if (idCardImageInfo != null) {
            registerInfo.setImgIdCardFrontTag(idCardImageInfo.idCardFrontImgTag);
            registerInfo.setImgIdCardFrontUrl(idCardImageInfo.idCardFrontImgUrl);

            registerInfo.setImgIdCardBackTag(idCardImageInfo.idCardBackImgTag);
            registerInfo.setImgIdCardBackUrl(idCardImageInfo.idCardBackImgUrl);

            registerInfo.setImgIdCardHandHoldTag(idCardImageInfo.idCardHandHoldImgTag);
            registerInfo.setImgIdCardHandHoldUrl(idCardImageInfo.idCardHandHoldImgUrl);
        }
        if (!TextUtils.isEmpty(bankAccount)) {
            // An empty account leaves the stored account untouched; otherwise spaces from
            // formatting are removed.
            registerInfo.setBankaccount(bankAccount.replace(" ", ""));
        }
        registerInfo.setBankprovince(bankProvince);
        registerInfo.setBankcity(bankCity);
        // Concatenation stores -1 as "-1" when no area was chosen.
        registerInfo.setBankCityId("" + bankAreaId);
        registerInfo.setBankname(bankName);
        registerInfo.setHeadbankname(headBankName);
        registerInfo.setBankcode(bankCode);
        registerInfo.setBankOpenPhone(bankOpenPhone);
        Timber.v("registerInfo json-" + registerInfo.toJson());
        return registerInfo;
    }

    /**
     * Mirrors the owner name into the bank user name field as the user types.
     */
    public void textChangeShopOwnerName(CharSequence toString) {
        view.renderShopOwnerNameErrorIcon(true);
        view.renderBankUserName(toString.toString());
    }

    public void textChangeIdCardNum(CharSequence s) {
        view.renderIdCardErrorIcon(true);
        //自动把小写x转化为大写的
        String sTmp = String.valueOf(s);
        // After replacement no lowercase x remains, so re-rendering the field does not rewrite it
        // again, e.g. "11010519900307123x" becomes "11010519900307123X".
        if (sTmp.contains("x")) {
            sTmp = sTmp.replace("x", "X");
            view.renderIdCardNum(sTmp);
        }
    }

    public void textChangeBankCardNum(CharSequence s) {
        Timber.v("textChangeBankCardNum() called with: " + "text = [" + s + "]");
        view.renderBankCardNumErrorIcon(true);
        // Length counts spaces, so "6222 0" passes here but strips to five digits and
        // queryBankInfo falls back to an empty prefix.
        if (s != null && s.length() >= 6) {
            queryBankInfo(s.toString());
        }
    }

    /**
     * Only clears the error mark; the phone value itself is read at confirm.
     */
    public void textChangeBankBindPhone(CharSequence s) {
        view.renderBankBindPhoneErrorIcon(true);
    }

    public void clickChooseBankArea() {
        view.showLoading();
        // The province id comes from an earlier registration step; the city list loaded is for
        // that province only.
        String provinceId = RegisterInfo.getInstance().getProvinceId();
        addSubscription(userRepository.getCities(provinceId)
                .map(ShopTypeModelMapper::transfer)
                .compose(executorTransformer.transformer())
                .subscribe(new ShopAreaSubscriber(this.context)));
    }

    /**
     * Stores the loaded area data for chooseArea and opens the wheel dialog when it has at least
     * one city.
     */
    public class ShopAreaSubscriber extends DefaultSubscriber<ShopTypeCollectionModel> {

        public ShopAreaSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ShopTypeCollectionModel shopAreaCollectionModel) {
            super.onNext(shopAreaCollectionModel);
            view.hideLoading();
            // Stored even when empty, so chooseArea works against whatever was loaded last.
            shopTypeCollection = shopAreaCollectionModel;
            ArrayList<String> remarkList = shopAreaCollectionModel.getGroupDataList();
            // Empty means no provinces, an empty map, or no cities under the first province.
            if (remarkList.size() == 0 ||
                    shopAreaCollectionModel.getOriginDataCollection().size() == 0 ||
                    shopAreaCollectionModel.getOriginDataCollection().get(remarkList.get(0)).size() == 0) {
                view.showError(context.getString(R.string.address_not_the_same));
            } else {
                LinkedHashMap<String, List<String>> dataCollection =
                        shopAreaCollectionModel.getShowDataCollection();
                // The wheel indices map back through getGroupDataList and getOriginDataCollection
                // in chooseArea, so this display data must follow the same ordering.
                view.showWheelChooseDialog(dataCollection);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }
    }

    /**
     * Handles bank lookup results; failures fall to DefaultSubscriber's own handling since onError
     * is not overridden here.
     */
    public class BankInfoSubscriber extends DefaultSubscriber<BankCardInfo> {

        public BankInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(BankCardInfo bankCardInfo) {
            super.onNext(bankCardInfo);
            // Only the first record is used. An empty result clears bankRecord and the shown
            // contact number.
            if (bankCardInfo.getRecords() != null && bankCardInfo.getRecords().size() > 0) {
                BankCardInfo.RecordsEntity bankRecord = bankCardInfo.getRecords().get(0);
                // A null first record leaves the earlier bankRecord and contact line unchanged.
                if (bankRecord != null) {
                    UserInfoPresenter.this.bankRecord = bankRecord;
                    Timber.v("-----head bank id---" + bankRecord.getHeadbankid());
                    Timber.v("--head bank name--" + bankRecord.getHeadbankname());
                    String bankPhone = bankRecord.getCsphone();
                    Timber.v("--bank phone--" + bankPhone);
                    view.renderBankContacts(bankPhone);
                }
            } else {
                UserInfoPresenter.this.bankRecord = null;
                view.renderBankContacts("");
            }
        }
    }

    /**
     * Every failing check marks its own field, but only the first failing check's message is
     * shown, in the order name, ID, photos, account, phone, area, bank; e.g. empty name plus bad
     * phone flags both and shows the name error.
     */
    public void clickConfirm(String sNnameValue, String sIdcardValue, String sBankaccountValue, String sBankBindPhone) {
        // Rapid repeat taps are ignored so only one registration is submitted.
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        bankUserName = sNnameValue;
        idCardNum = sIdcardValue;
        bankAccount = sBankaccountValue;
        bankOpenPhone = sBankBindPhone;
        boolean checkResult = true;
        String checkErrorHint = "";
        if (TextUtils.isEmpty(bankUserName)) {
            view.renderShopOwnerNameErrorIcon(false);
            checkErrorHint = context.getString(R.string.shop_owner_name_error);
            checkResult = false;
        }
        // Only the length is checked: exactly 18 characters.
        if (TextUtils.isEmpty(idCardNum) || idCardNum.length() != 18) {
            view.renderIdCardErrorIcon(false);
            if (TextUtils.isEmpty(checkErrorHint)) {
                checkErrorHint = context.getString(R.string.id_card_num_error);
            }
            checkResult = false;
        }
        if (idCardImageInfo == null) {
            view.renderIdCardImgErrorIcon(false);
            if (TextUtils.isEmpty(checkErrorHint)) {
                checkErrorHint = context.getString(R.string.please_upload_id_card_pic);
            }
            checkResult = false;
        }
        if (TextUtils.isEmpty(bankAccount)) {
            if (TextUtils.isEmpty(checkErrorHint)) {
                checkErrorHint = context.getString(R.string.please_input_bank_account);
            }
            view.renderBankCardNumErrorIcon(false);
            checkResult = false;
        }
        if (!ValidateUtil.isMobile(bankOpenPhone)) {
            //开户联系电话需为有效手机号
            if (TextUtils.isEmpty(checkErrorHint)) {
                checkErrorHint = context.getString(R.string.sign_up_bank_bind_phone_error_hint);
            }
            view.renderBankBindPhoneErrorIcon(false);
            checkResult = false;
        }
        if (TextUtils.isEmpty(bankProvince) || TextUtils.isEmpty(bankCity)) {
            view.renderBankAreaErrorIcon(false);
            if (TextUtils.isEmpty(checkErrorHint)) {
                checkErrorHint = context.getString(R.string.layout_hint_please_choose_area);
            }
            checkResult = false;
        }
        if (TextUtils.isEmpty(bankCode)) {
            if (TextUtils.isEmpty(checkErrorHint)) {
                checkErrorHint = context.getString(R.string.presenter_please_choose_head_bank);
            }
            view.renderBankChooseErrorIcon(false);
            checkResult = false;
        }
        if (!checkResult) {
            view.showError(checkErrorHint);
            return;
        }
        // Written into the singleton first, so autoLogin later reads phone and password from the
        // same instance.
        RegisterInfo registerInfo = buildRegisterInfo();
        //注册！
        view.showLoading(context.getString(R.string.presenter_registering_now));
        // On success the loading dialog stays up through auto-login and is hidden by
        // AutoLoginListener.onFinally.
        addSubscription(userRepository.register(registerInfo)
                .compose(ReactiveExecutor.<UserLoginEntity>asycTransformer())
                .subscribe(new RegisterSubscriber(context)));
    }

    public class RegisterSubscriber extends DefaultSubscriber<UserLoginEntity> {
        @Override
        public void onNext(UserLoginEntity userLoginEntity) {
            super.onNext(userLoginEntity);
            NearStatistic.onEvent(context, "REGISTER_SUCCESS");
            view.showToast(context.getString(R.string.presenter_register_success));
            //统计注册提交成功的次数
            NearStatistic.onSdkEvent(context, "SIGNUP_SUBMIT_COUNT");
            // The login listener, not this subscriber, hides loading and moves on.
            autoLogin();
        }

        public RegisterSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            // Form state is kept, so the user can correct and confirm again.
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }
    }

    /**
     * Replaces any previous listener on the login presenter; the credentials come from
     * RegisterInfo, which onFinally clears afterwards.
     */
    public final void autoLogin() {
        loginPresenter.setLoginListener(new AutoLoginListener());
        loginPresenter.login(RegisterInfo.getInstance().getPhoneNum(),
                RegisterInfo.getInstance().getPassword(), true);
    }

    public void clickDialBankContacts() {
        // ACTION_DIAL opens the dialer with the number filled in without placing the call; nothing
        // happens before a lookup has found a record.
        if (bankRecord != null) {
            Intent dial = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + bankRecord.getCsphone()));
            interaction.startNearActivity(dial);
        }
    }

    public void clickUploadIdCard() {
        // When photos exist they are passed in so the upload screen starts from them; request code
        // 1 routes the result to handleActivityResult.
        if (idCardImageInfo == null) {
            Intent callIntent = IdCardImageUploadActivity.getCallIntent(context);
            interaction.startNearActivityForResult(callIntent, 1);
        } else {
            Intent callIntent = IdCardImageUploadActivity.getCallIntent(context, idCardImageInfo);
            interaction.startNearActivityForResult(callIntent, 1);
        }

    }

    public void clickChooseBank() {
        // The bank list depends on the area, so an area must be chosen first.
        if (bankAreaId == -1) {
            view.showError(context.getString(R.string.presenter_choose_bank_area_first));
            return;
        }
        // With a lookup record the chooser receives its head bank name and id; request code 2
        // routes the result back.
        if (bankRecord != null) {
            Intent callIntent = BankChooseActivity.getCallIntent(context, bankAreaId, bankRecord.getHeadbankname(), bankRecord.getHeadbankid());
            interaction.startNearActivityForResult(callIntent, 2);
        } else {
            Intent callIntent = BankChooseActivity.getCallIntent(context, bankAreaId);
            interaction.startNearActivityForResult(callIntent, 2);
        }
    }

    /**
     * Every outcome starts the next screen, sets RESULT_FINISH for the caller and finishes this
     * screen.
     */
    public class AutoLoginListener implements LoginLogicPresenter.LoginListener {

        public AutoLoginListener() {
        }

        @Override
        public void onError(Throwable e) {
            // Falls back to manual login on the login screen.
            view.showToast(context.getString(R.string.presenter_auto_login_fail_please_login_manual));
            Intent intent = new Intent(context, LoginActivity.class);
            interaction.startNearActivity(intent);
            interaction.setActivityResult(BaseActivity.RESULT_FINISH, null);
            interaction.finishActivity();
        }

        @Override
        public void onNext(UserLoginEntity userLoginEntity) {
            // Stores remember_pass_checked as false after the automatic login.
            SpManager.getInstance(context).save("remember_pass_checked", false);
            // Accounts needing more details go to the shop info update screen, others to the
            // registration result screen.
            if (userLoginEntity.isNeedAddInformation()) {
                Intent intent = new Intent(context, ShopInfoUpdateActivity.class);
                interaction.startNearActivity(intent);
                interaction.setActivityResult(BaseActivity.RESULT_FINISH, null);
                interaction.finishActivity();
            } else {
                Intent callIntent = RegisterResultActivity.getCallIntent(context);
                interaction.startNearActivity(callIntent);
                interaction.setActivityResult(BaseActivity.RESULT_FINISH, null);
                interaction.finishActivity();
            }
        }

        @Override
        public void onFinally() {
            // Hides the loading dialog left up since confirm and clears the shared registration
            // data through clearInstance.
            view.hideLoading();
            RegisterInfo.clearInstance();
        }
    }
}
