/*
 * Wraps the merchant app's user, shop, bank-card, QR-code, refund and account server calls, plus
 * some local storage, as RxJava 1 Observables. Each public method hands a private ...Request
 * helper to Observable.unsafeCreate, so the helper runs on the subscribing thread once per
 * subscription. A typical helper makes a direct call on one of three Retrofit services and passes
 * the returned wrapper to netMsgHandler.handleError. It then emits a value derived from that
 * wrapper and completes. A few helpers use local state instead: the greenDAO SimpleAccountInfo
 * table for remembered logins, AppConfigEntityCache for app config, and SpManager preferences for
 * the home-service list. The constructor must set these collaborators before any subscription,
 * because the helpers read them directly.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.exception.RequestException;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.SecurityUtil;

import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.data.database.DaoSession;
import in.fenmevan.nearbymerchant.data.database.DbProvider;
import in.fenmevan.nearbymerchant.data.database.SimpleAccountInfo;
import in.fenmevan.nearbymerchant.data.database.SimpleAccountInfoDao;
import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.AppConfigEntityCache;
import in.fenmevan.nearbymerchant.data.entity.BankCardInfo;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import in.fenmevan.nearbymerchant.data.entity.CityInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.ContactInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceEntity;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceModuleListEntity;
import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;
import in.fenmevan.nearbymerchant.data.entity.ReceiptLogoEntity;
import in.fenmevan.nearbymerchant.data.entity.RegionsEntity;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.data.entity.UserGuideEntity;
import in.fenmevan.nearbymerchant.data.entity.UserInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.ValidatePwResultEntity;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardAccountTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardChangeConfirmEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardChangeInfoSuccessEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardValidateAccountEntity;
import in.fenmevan.nearbymerchant.data.entity.home.MerchantAdviceEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserMainServiceConfigAndStateEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserStatisticsDataListEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.data.entity.pay.EnvEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.PrintNum;
import in.fenmevan.nearbymerchant.data.entity.pay.PrintTradeSumEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CascadeShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CityEntity;
import in.fenmevan.nearbymerchant.data.entity.register.IsSignedEntity;
import in.fenmevan.nearbymerchant.data.entity.register.PreSignupEntity;
import in.fenmevan.nearbymerchant.data.entity.register.RegionInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.remotepay.RemotePayPermEntity;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopList;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseContainer;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.GlobalNetService;
import in.fenmevan.nearbymerchant.data.network.service.MessageNetService;
import in.fenmevan.nearbymerchant.data.network.service.UserNetService;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearmerchant.data.R;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Each instance asks RetrofitCreatorFactory for its three services while its fields initialize,
 * then the constructor adds the Context-based collaborators; all fields are public and mutable.
 */
public class UserDataRepositoryIml implements UserDataRepository {

    /**
     * Service for the main user endpoints, used by almost every helper below; field initializers
     * run before the constructor body, so the three services exist without the constructor
     * touching them.
     */
    public UserNetService userNetService = RetrofitCreatorFactory
            .createQtServerInstance()
            .getService(UserNetService.class);

    /**
     * Only pushTokenSetRequest uses this push-server service.
     */
    public MessageNetService messageNetService = RetrofitCreatorFactory
            .createPushServerInstance()
            .getService(MessageNetService.class);

    /**
     * Only getEnvConfigRequest uses this app-global service.
     */
    public GlobalNetService globalNetService = RetrofitCreatorFactory
            .createAppGlobalInstance()
            .getService(GlobalNetService.class);

    /**
     * Receives the server wrapper in most helpers before a value is emitted; logoutRequest is the
     * one network helper that skips it.
     */
    public NetMsgHandler netMsgHandler;

    /**
     * Holds the JSON text of the home-service list written by fetchHomeServiceAndCache and read
     * back by getHomeServiceFromCacheRequest.
     */
    public SpManager spManager;

    /**
     * Source of the SimpleAccountInfo DAO used by saveAccountInfo, getCachedAccountRequest and
     * clearAccountPwdRequest for remembered accounts.
     */
    public DaoSession daoSession;

    /**
     * Local store for AppConfigEntity; appConfig reads it first and refills it after a network
     * fetch.
     */
    public AppConfigEntityCache appConfigCache;

    /**
     * Needed inside helpers for the device id, manifest meta-data, app version name and string
     * resources.
     */
    public Context context;

    /**
     * Builds every Context-dependent collaborator up front, so a subscription made right after
     * construction finds netMsgHandler, spManager, daoSession and appConfigCache already set.
     */
    public UserDataRepositoryIml(Context context) {
        netMsgHandler = NetMsgHandler.getHandler(context);
        spManager = SpManager.getInstance(context);

        daoSession = DbProvider.getDaoSession(context);
        this.context = context;
        appConfigCache = new AppConfigEntityCache(context);
    }

    /**
     * Static factory equivalent to the constructor; each call returns a separate instance with its
     * own fields.
     */
    public static UserDataRepositoryIml createUserDataRepository(Context context) {
        return new UserDataRepositoryIml(context);
    }

    @Override
    public Observable<UserLoginEntity> login(String phone) {
        // The phone argument reaches loginRequest as its first parameter and is sent as the first
        // argument of loginQianTai; because unsafeCreate runs the lambda for each subscriber,
        // subscribing twice sends two login requests.
        return Observable.unsafeCreate(subscriber -> {
            loginRequest(phone, subscriber);
        });
    }

    @Override
    public Observable<AppConfigEntity> appConfig() {
        // cached config first, falling back to the network and caching the result
        return Observable.<AppConfigEntity>unsafeCreate(subscriber -> {
            getAppConfigFromCache(subscriber);
        }).onErrorResumeNext(Observable.<AppConfigEntity>unsafeCreate(subscriber -> {
            appConfigRequest(subscriber);
        }).doOnNext(appConfigEntity -> {
            saveAppConfigCache(appConfigEntity);
        }));
    }

    @Override
    public Observable<EnvEntity> getEnvConfig(String username, String password, String operatorId,
                                              String getcodetoken, boolean isSaveAccount) {
        // The account row is written inside getEnvConfigRequest, so nothing is stored locally
        // until a subscriber subscribes.
        return Observable.unsafeCreate(subscriber -> {
            getEnvConfigRequest(username, password, operatorId, getcodetoken, isSaveAccount, subscriber);
        });
    }

    @Override
    public Observable<UserLoginEntity> login(String username, String operatorId, String password, boolean isSaveAccount) {
        // Password login; the local account save happens the same way as in getEnvConfig.
        return Observable.unsafeCreate(subscriber -> {
            loginWithPasswordRequest(username, operatorId, password, isSaveAccount, subscriber);
        });
    }

    @Override
    public Observable<ResponseDataWrapper> pushTokenSet(boolean openPush) {
        // openPush is turned into 1 or 0 inside pushTokenSetRequest.
        return Observable.unsafeCreate(subscriber -> {
            pushTokenSetRequest(openPush, subscriber);
        });
    }

    @Override
    public Observable<Boolean> logout() {
        // Emits a plain Boolean built from the raw response container; see logoutRequest.
        return Observable.unsafeCreate(subscriber -> {
            logoutRequest(subscriber);
        });
    }

    @Override
    public Observable<List<SimpleAccountInfo>> getCachedAccount(boolean isOperator) {
        // Reads only the local table; isOperator picks rows with or without an operator id.
        return Observable.unsafeCreate(subscriber -> {
            getCachedAccountRequest(isOperator, subscriber);
        });
    }

    @Override
    public Observable<UserInfoEntity> getUserInfo() {
        return Observable.unsafeCreate(subscriber -> {
            getUserInfoRequest(subscriber);
        });
    }

    @Override
    public Observable<UserQrcodeEntity> getUserQrcode() {
        return Observable.unsafeCreate(subscriber -> {
            getUserQrcodeRequest(subscriber);
        });
    }

    @Override
    public Observable<UserQrcodeEntity> getOperatorQrcode(String operatorId) {
        // Same server endpoint as getUserQrcode with operatorId filled in; getChileShopQrcode
        // fills the other optional slot instead.
        return Observable.unsafeCreate(subscriber -> {
            getOperatorQrcodeRequest(operatorId, subscriber);
        });
    }

    @Override
    public Observable<ResponseDataWrapper> upReceiptInfo() {
        return Observable.unsafeCreate(subscriber -> {
            upReceiptInfoRequest(subscriber);
        });
    }

    @Override
    public Observable<NearProtocolListEntity> getProtocol() {
        return Observable.unsafeCreate(subscriber -> {
            getProtocolRequest(subscriber);
        });
    }

    @Override
    public Observable<RegionsEntity> getRegionInfos(@Nullable Integer regionId) {
        // regionId may be null; the parameterless deprecated overload below passes exactly that.
        return Observable.unsafeCreate(subscriber -> {
            getRegionInfosRequest(regionId, subscriber);
        });
    }

    @Override
    public Observable<String> preSignUp(String phone, String password, String smsCheckCode) {
        // Emits only the user id from the pre-signup response, not the whole entity.
        return Observable.unsafeCreate(subscriber -> {
            preSignUpRequest(phone, password, smsCheckCode, subscriber);
        });
    }

    @Override
    public Observable<UserLoginEntity> register(RegisterInfo registerInfo) {
        // registerRequest may rewrite the latitude and longitude held in the passed RegisterInfo
        // before sending it.
        return Observable.unsafeCreate(subscriber -> {
            registerRequest(registerInfo, subscriber);
        });
    }

    @Override
    public Observable<CascadeShopTypeEntity> getCascadeShopType() {
        return Observable.unsafeCreate(subscriber -> {
            getCascadeShopTypeRequest(subscriber);
        });
    }

    @Override
    public Observable<CityEntity> getCities(String provinceId) {
        return Observable.unsafeCreate(subscriber -> {
            getCitiesRequest(provinceId, subscriber);
        });
    }

    @Override
    public Observable<ShopTypeEntity> getShopType() {
        return Observable.unsafeCreate(subscriber -> {
            getShopTypeRequest(subscriber);
        });
    }

    @Override
    public Observable<ShopEntity> getShopDetail(String shopId) {
        return Observable.unsafeCreate(subscriber -> {
            getShopDetailRequest(shopId, subscriber);
        });
    }

    @Override
    public Observable<Boolean> addShopInfo(String region, String shopId, String address, String addr_detail, @Nullable Double longitude, @Nullable Double latitude, String customerTel) {
        // longitude and latitude may be null and are forwarded unchanged to createShop; the result
        // is the wrapper's success flag.
        return Observable.unsafeCreate(subscriber -> {
            addShopInfoRequest(region, shopId, address, addr_detail, longitude, latitude, customerTel, subscriber);
        });
    }

    @Override
    public Observable<Boolean> changeShopInfo(String shopId, String shopName, String shopType, String regionName, String cityId, String address, String addrdetail, String longitude, String latitude, String customerTel) {
        return Observable.unsafeCreate(subscriber -> {
            // Unlike addShopInfo, the coordinates here are Strings and no device id is added.
            changeShopInfoRequest(shopId, shopName, shopType, regionName, cityId, address, addrdetail, longitude, latitude, customerTel, subscriber);
        });
    }

    @Override
    public Observable<List<ShopEntity>> getShops(String type, int pagenum, int count) {
        return Observable.unsafeCreate(subscriber -> {
            getShopsRequest(type, pagenum, count, subscriber);
        });
    }

    @Override
    public Observable<ContactInfoEntity> getContactInfo() {
        return Observable.unsafeCreate(subscriber -> {
            getContactInfoRequest(subscriber);
        });
    }

    @Override
    public Observable<List<ShopEntity>> getAllShop() {
        // getAllShopRequest ignores paging and uses fixed arguments instead.
        return Observable.unsafeCreate(subscriber -> {
            getAllShopRequest(subscriber);
        });
    }

    @Override
    public Observable<RegionInfoEntity> getRegionInfosByLocation(double latitude, double longitude) {
        return Observable.unsafeCreate(subscriber -> {
            getRegionInfosByLocationRequest(latitude, longitude, subscriber);
        });
    }

    @Override
    public Observable<RegionInfoEntity> getRegisterRegionInfoWithCity(Double longitude, Double latitude, String cityId) {
        return Observable.unsafeCreate(subscriber -> {
            // Argument order changes here: cityId moves to the front for
            // getRegisterRegionInfoWithCityRequest.
            getRegisterRegionInfoWithCityRequest(cityId, longitude, latitude, subscriber);
        });
    }

    @Override
    public Observable<RegionInfoEntity> getRegisterRegionInfos(Double longitude, Double latitude, String catcode) {
        return Observable.unsafeCreate(subscriber -> {
            getRegisterRegionInfosRequest(longitude, latitude, catcode, subscriber);
        });
    }

    @Override
    public Observable<Boolean> sendSmsCode(String phoneNum) {
        return Observable.unsafeCreate(subscriber -> {
            sendSmsCodeRequest(phoneNum, subscriber);
        });
    }

    @Override
    public Observable<Boolean> checkSmsCode(String phoneNum, String checkCode) {
        return Observable.unsafeCreate(subscriber -> {
            checkSmsCodeRequest(phoneNum, checkCode, subscriber);
        });
    }

    @Override
    public Observable<ResponseDataWrapper> addPrintNum(String tradeId, String op) {
        return Observable.unsafeCreate(subscriber -> {
            addPrintNumRequest(tradeId, op, subscriber);
        });
    }


    @Override
    public Observable<Boolean> delShop(String shopId) {
        return Observable.unsafeCreate(subscriber -> {
            // Emits wrapper.isSuccess() directly from deleteShopRequest.
            deleteShopRequest(shopId, subscriber);
        });
    }

    @Override
    public Observable<Boolean> checkIsCorrectSaleManPhone(String phoneNum) {
        return Observable.unsafeCreate(subscriber -> {
            // Unlike checkIsSigned, a phone that is not a saleman produces an error rather than
            // false.
            checkIsCorrectSaleManPhoneRequest(phoneNum, subscriber);
        });
    }

    @Override
    public Observable<Boolean> checkIsSigned(String phoneNum) {
        return Observable.unsafeCreate(subscriber -> {
            // Emits true only when the server's is_signup value is 1.
            checkIsSignedRequest(phoneNum, subscriber);
        });
    }

    @Override
    public Observable<PrintNum> getPrintNum(String tradeId) {
        return Observable.unsafeCreate(subscriber -> {
            getPrintNumRequest(tradeId, subscriber);
        });
    }

    @Override
    public Observable<UserGuideEntity> getCryptoUseGuideInfo() {
        return Observable.unsafeCreate(subscriber -> {
            getCryptoUseGuideRequest(subscriber);
        });
    }

    @Override
    public Observable<String> changeBankCard(int accountType, String bankCode, String bankName, String headBankCode,
                                             String headBankName, String bankProvinceCode, String bankCityCode,
                                             String bankAccount, String bankUser, String reservePhone) {
        return Observable.unsafeCreate(subscriber -> {
            // All ten values are forwarded by position; the emitted String is the message from the
            // success entity, or null when the entity is null.
            changeBankCardRequest(accountType, bankCode, bankName, headBankCode, headBankName,
                    bankProvinceCode, bankCityCode, bankAccount, bankUser, reservePhone, subscriber);
        });
    }

    @Override
    public Observable<PrintTradeSumEntity> getPrintTradeSum() {
        return Observable.unsafeCreate(subscriber -> {
            getPrintTradeSumRequest(subscriber);
        });
    }

    @Override
    public Observable<Boolean> hasRemotePayPerm() {
        return Observable.unsafeCreate(subscriber -> {
            hasRemotePayPermRequest(subscriber);
        });
    }

    @Override
    public Observable<AccountPayStateEntity> getAccountPayState(String operatorId) {
        return Observable.unsafeCreate(subscriber -> {
            // operatorId is forwarded unchanged to userPayInfo.
            getAccountPayStateRequest(operatorId, subscriber);
        });
    }

    @Override
    public Observable<AcquirePayConfigEntity> getAcquireConfig() {
        return Observable.unsafeCreate(subscriber -> {
            getAcquireConfigRequest(subscriber);
        });
    }

    @Override
    public Observable<AcquirePayConfigEntity> getAcquireConfigCache(AcquirePayConfigEntityCache cache) {
        return Observable.unsafeCreate(subscriber -> {
            // Reads the cache object supplied by the caller, not a field of this class; an empty
            // cache yields an error carrying the localized no_data text.
            getAcquireConfigFromCache(cache, subscriber);
        });
    }

    @Override
    public Observable<BankCardValidateAccountEntity> validateBankCardAccount(int type, String bankName, String accountNumber) {
        return Observable.unsafeCreate(subscriber -> {
            validateBankCardAccountRequest(type, bankName, accountNumber, subscriber);
        });
    }

    @Override
    public Observable<UserStatisticsDataListEntity> getUserStatisticsData() {
        return Observable.unsafeCreate(subscriber -> {
            getUserStatisticsDataRequest(subscriber);
        });
    }

    @Override
    public Observable<UserMainServiceConfigAndStateEntity> getUserServiceConfigAndState() {
        return Observable.unsafeCreate(subscriber -> {
            // Besides emitting the entity, this stores its service list in preferences so
            // getHomeServiceFromCache can serve it later.
            fetchHomeServiceAndCache(subscriber);
        });
    }

    @Override
    public Observable<List<MerchantServiceEntity>> getHomeServiceFromCache() {
        return Observable.unsafeCreate(subscriber -> {
            // Offline counterpart of getUserServiceConfigAndState; it errors when nothing has been
            // cached yet.
            getHomeServiceFromCacheRequest(subscriber);
        });
    }

    @Override
    @Deprecated
    public Observable<RegionsEntity> getRegionInfos() {
        // Delegates with a null regionId, so both overloads share getRegionInfosRequest.
        return getRegionInfos(null);
    }

    @Override
    public Observable<MeTabEntity> getMeTabList(String operatorId) {
        return Observable.unsafeCreate(subscriber -> {
            getMeTabListRequest(operatorId, subscriber);
        });
    }

    @Override
    public Observable<MerchantServiceModuleListEntity> getMchtService() {
        return Observable.unsafeCreate(subscriber -> {
            getMchtServiceRequest(subscriber);
        });
    }

    @Override
    public Observable<BankCardListEntity> getBankCardList() {
        return Observable.unsafeCreate(subscriber -> {
            getBankCardListRequest(subscriber);
        });
    }

    @Override
    public Observable<String> getBankCardChangeConfirmEntity() {
        return Observable.unsafeCreate(subscriber -> {
            // Emits the items String of the confirmation entity, not the entity itself.
            getBankCardChangeConfirmRequest(subscriber);
        });
    }

    @Override
    public Observable<BankCardAccountTypeEntity> getBankCardTypeInfo() {
        return Observable.unsafeCreate(subscriber -> {
            getBankCardTypeRequest(subscriber);
        });
    }

    @Override
    public Observable<MerchantAdviceEntity> getMchtAdvice(String param, int pageNo){
        return Observable.unsafeCreate(subscriber -> {
            getMchtAdviceRequest(param, pageNo, subscriber);
        });
    }

    @Override
    public Observable<BankCardInfo> getBankInfoByAccount(String cardNumber) {
        return Observable.unsafeCreate(subscriber -> {
            getBankInfoByAccountRequest(cardNumber, subscriber);
        });
    }

    @Override
    public Observable<HeadBankInfo> getHeadBanks() {
        return Observable.unsafeCreate(subscriber -> {
            getHeadBanksRequest(subscriber);
        });
    }

    @Override
    public Observable<BranchBankInfo> getBranchBanks(int startOrder, int cityNo, String queryValue) {
        return Observable.unsafeCreate(subscriber -> {
            // The three values map by position onto getBranchBanksRequest and then onto
            // getBranchBanks on the service.
            getBranchBanksRequest(startOrder, cityNo, queryValue, subscriber);
        });
    }

    @Override
    public Observable<CityInfoEntity> getCityInfo(String address) {
        return Observable.unsafeCreate(subscriber -> {
            getCityInfoRequest(address, subscriber);
        });
    }

    @Override
    public Observable<CityInfoEntity> getBankCardChangeCities() {
        return Observable.unsafeCreate(subscriber -> {
            getBankCardChangeCitiesRequest(subscriber);
        });
    }

    @Override
    public Observable<JSONObject> getUserStats() {
        return Observable.unsafeCreate(subscriber -> {
            // Emits an untyped org.json object for the response's data field instead of a typed
            // entity.
            getUserStatsRequest(subscriber);
        });
    }

    @Override
    public Observable<ReceiptLogoEntity> getLogoConfig() {
        return Observable.unsafeCreate(subscriber -> {
            getLogoConfigRequest(subscriber);
        });
    }

    @Override
    public Observable<ResponseDataWrapper> refundApply(String orderid, String total_amount, String operator_id, String payment_routetype, String reason) {
        return Observable.unsafeCreate(subscriber -> {
            // This five-argument refund goes to refundApply on the service; the overload below,
            // which adds credit_total_amount, goes to cryptoRefundApply.
            refundApplyRequest(orderid, total_amount, operator_id, payment_routetype, reason, subscriber);
        });
    }

    @Override
    public Observable<ResponseDataWrapper> refundApply(String orderid, String total_amount, String operator_id, String payment_routetype, String credit_total_amount, String reason) {
        return Observable.unsafeCreate(subscriber -> {
            cryptoRefundApplyRequest(orderid, total_amount, operator_id, payment_routetype, credit_total_amount, reason, subscriber);
        });
    }

    @Override
    public Observable<UserQrcodeEntity> getChileShopQrcode(String shop_id) {
        return Observable.unsafeCreate(subscriber -> {
            // Same endpoint as getUserQrcode, with only the shop id slot filled.
            getChileShopQrcodeRequest(shop_id, subscriber);
        });
    }

    @Override
    public Observable<List<UserQrcodeEntity>> getUserMultiQrcode() {
        return Observable.unsafeCreate(subscriber -> {
            getUserMultiQrcodeRequest(subscriber);
        });
    }

    @Override
    public Observable<ResponseDataWrapper> resetPwd(String setIphone, String setpwd, String setphonecode) {
        return Observable.unsafeCreate(subscriber -> {
            resetPwdRequest(setIphone, setpwd, setphonecode, subscriber);
        });
    }

    @Override
    public Observable<Boolean> clearAccountPwd() {
        return Observable.unsafeCreate(subscriber -> {
            // Blanks the stored passwords locally but keeps the account rows.
            clearAccountPwdRequest(subscriber);
        });
    }

    @Override
    public Observable<Boolean> validatePassword(String operatorId, String password) {
        // Delegates with a null getcodetoken; the three-argument version also turns empty strings
        // into null.
        return validatePassword(operatorId, password, null);
    }

    private void loginRequest(String getcodetoken, Subscriber subscriber) {
        // The unique device id is sent with both login calls and also with push-token,
        // shop-creation and registration requests.
        String uniqueDeviceId = DeviceUtil.getUniqueDeviceId(context);
        ResponseDataWrapper wrapper = userNetService.loginQianTai(getcodetoken, uniqueDeviceId);
        // Emits wrapper.data right after handleError returns and does no checking of its own; most
        // helpers below follow this same handleError, onNext, onCompleted order.
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getEnvConfigRequest(String username, String password, String operatorId,
                                     String getcodetoken, boolean isSaveAccount, Subscriber subscriber) {
        ResponseDataWrapper wrapper = globalNetService
                .getEnvConfig(username, password, operatorId, getcodetoken);
        netMsgHandler.handleError(subscriber, wrapper);
        // The account is saved after handleError returns and before the value is emitted, so a
        // subscriber that receives the result can already read the row back through
        // getCachedAccount.
        saveAccountInfo(username, operatorId, password, isSaveAccount);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loginWithPasswordRequest(String username, String operatorId, String password,
                                          boolean isSaveAccount, Subscriber subscriber) {
        String uniqueDeviceId = DeviceUtil.getUniqueDeviceId(context);
        ResponseDataWrapper wrapper = userNetService
                .loginQianTai(username, operatorId, password, uniqueDeviceId);
        netMsgHandler.handleError(subscriber, wrapper);
        // Same order as getEnvConfigRequest: save locally, then emit.
        saveAccountInfo(username, operatorId, password, isSaveAccount);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void pushTokenSetRequest(boolean openPush, Subscriber subscriber) {
        String uniqueDeviceId = DeviceUtil.getUniqueDeviceId(context);
        // Reads the integer manifest meta-data PUSH_APP_TYPE and sends it as a decimal String.
        String pushAppType = String.valueOf(ApkUtil.getMetaValueInt(context, "PUSH_APP_TYPE"));
        // The service takes an int switch: true becomes 1, false becomes 0.
        int i = openPush ? 1 : 0;
        ResponseDataWrapper wrapper = messageNetService.pushTokenSet(uniqueDeviceId, pushAppType, i);
        netMsgHandler.handleError(subscriber, wrapper);
        // Emits the whole wrapper rather than wrapper.data, so callers see the response fields
        // themselves.
        subscriber.onNext(wrapper);
        subscriber.onCompleted();
    }

    private void logoutRequest(Subscriber subscriber) {
        // Logout skips netMsgHandler and maps the raw container straight to a Boolean.
        ResponseContainer responseContainer = userNetService.logoutQianTai();
        // A null container yields false; otherwise the result is true only for respcd "0000", e.g.
        // "0000" gives true and "1001" gives false.
        if (responseContainer == null) {
            subscriber.onNext(false);
        } else {
            subscriber.onNext(responseContainer.respcd.equals("0000"));
        }
        subscriber.onCompleted();
    }

    private void appConfigRequest(Subscriber subscriber) {
        // The server receives the app's version name together with a fixed OS label.
        String appVersionName = ApkUtil.getVersionName(context);
        String osType = "Android";
        ResponseDataWrapper wrapper = userNetService.appConfig(appVersionName, osType);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * The password is encoded with SecurityUtil.encryptBase64 but stored only when isSaveAccount
     * is true; otherwise the row keeps username and operator id with an empty password, so the
     * account is still listed by getCachedAccount.
     */
    public final void saveAccountInfo(String username, String operatorId, String password, boolean isSaveAccount) {
        String encryptPassword = SecurityUtil.encryptBase64(password);
        SimpleAccountInfo accountInfo = new SimpleAccountInfo();
        accountInfo.setUserName(username);
        accountInfo.setOperatorId(operatorId);
        // An empty string, not null, marks an account without a remembered password;
        // clearAccountPwdRequest writes the same marker.
        String cachePassword = "";
        if (isSaveAccount) {
            cachePassword = encryptPassword;
        }
        accountInfo.setPassWord(cachePassword);
        AbstractDao dao = daoSession.getSimpleAccountInfoDao();
        // Removes any earlier row with the same username and operatorId before inserting, so
        // repeating a login with one pair replaces its row instead of adding another; the
        // WithoutDetaching variant leaves already-loaded entities in greenDAO's identity scope,
        // which getCachedAccountRequest clears with detachAll before querying.
        dao.queryBuilder()
                .where(SimpleAccountInfoDao.Properties.UserName.eq(username))
                .where(SimpleAccountInfoDao.Properties.OperatorId.eq(operatorId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        dao.insert(accountInfo);
    }

    private void saveAppConfigCache(AppConfigEntity appConfigEntity) {
        // Called only from the doOnNext in appConfig, so only network results reach the cache.
        appConfigCache.save(appConfigEntity);
    }

    private void getAppConfigFromCache(Subscriber subscriber) {
        // Returns the cached entity, or signals the error that appConfig turns into a network
        // request.
        AppConfigEntity appConfigEntity = appConfigCache.get();
        if (appConfigEntity == null) {
            // This error exists to trigger onErrorResumeNext in appConfig; its message does not
            // reach the caller when the network fallback succeeds.
            subscriber.onError(new NearNetWorkException("No data cache!"));
        } else {
            subscriber.onNext(appConfigEntity);
        }
        subscriber.onCompleted();
    }

    private void getCachedAccountRequest(boolean isOperator, Subscriber subscriber) {
        AbstractDao<SimpleAccountInfo, Long> dao = daoSession.getSimpleAccountInfoDao();
        // Clears greenDAO's identity scope so the query builds new entity objects; the loop below
        // overwrites each password in memory, and reused cached objects would otherwise be decoded
        // a second time.
        dao.detachAll();
        WhereCondition where;
        // Operator accounts are rows with a non-empty OperatorId and merchant accounts store an
        // empty one; a row whose OperatorId is NULL matches neither SQL comparison.
        if (isOperator) {
            where = SimpleAccountInfoDao.Properties.OperatorId.notEq("");
        } else {
            where = SimpleAccountInfoDao.Properties.OperatorId.eq("");
        }
        // Sorted by Id descending, so rows with higher ids come first in the emitted list.
        List<SimpleAccountInfo> accountInfoList =
                dao.queryBuilder()
                        .where(where)
                        .orderDesc(SimpleAccountInfoDao.Properties.Id).build()
                        .list();
        // Replaces each stored password with SecurityUtil.decryptBase64 of it, the counterpart of
        // the encryptBase64 call in saveAccountInfo; only the in-memory entities change, and the
        // database keeps the encoded form.
        for (SimpleAccountInfo info : accountInfoList) {
            String pwd = info.getPassWord();
            info.setPassWord(SecurityUtil.decryptBase64(pwd));
        }
        subscriber.onNext(accountInfoList);
        subscriber.onCompleted();
    }

    private void getUserInfoRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getUserInfo();
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getUserQrcodeRequest(Subscriber subscriber) {
        // Both optional arguments are null here; getOperatorQrcodeRequest and
        // getChileShopQrcodeRequest each fill one of the two slots.
        ResponseDataWrapper wrapper = userNetService.getUserQrcode(null, null);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getOperatorQrcodeRequest(String operatorId, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getUserQrcode(operatorId, null);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void upReceiptInfoRequest(Subscriber subscriber) {
        // Sends an empty String as the only argument and emits the whole wrapper.
        ResponseDataWrapper wrapper = userNetService.upReceiptInfo("");
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper);
        subscriber.onCompleted();
    }

    private void getProtocolRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getProtocol();
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getRegionInfosRequest(Integer regionId, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getRegionList(regionId);
        netMsgHandler.handleError(subscriber, wrapper);
        // The cast only fixes the static type of the emitted value to match the declared
        // Observable<RegionsEntity>.
        RegionsEntity nearRegionsEntity = (RegionsEntity) wrapper.data;
        subscriber.onNext(nearRegionsEntity);
        subscriber.onCompleted();
    }

    private void preSignUpRequest(String phone, String password, String smsCheckCode, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.preSignUp(phone, password, smsCheckCode);
        netMsgHandler.handleError(subscriber, wrapper);
        // Only the user id is emitted, matching the Observable<String> of preSignUp.
        subscriber.onNext(((PreSignupEntity) wrapper.data).getUserid());
        subscriber.onCompleted();
    }

    private void registerRequest(RegisterInfo registerInfo, Subscriber subscriber) {

        String location = registerInfo.getLatitude();
        String lon = registerInfo.getLongitude();
        // A coordinate that arrived as the literal text "null" is replaced with an empty String
        // inside the RegisterInfo itself, e.g. longitude "null" becomes "", while a real null or a
        // numeric string is left as is; the caller's object is changed, so it sees the new value
        // afterwards.
        if (lon != null && lon.equals("null")) {
            registerInfo.setLongitude("");
        }
        if (location != null && location.equals("null")) {
            registerInfo.setLatitude("");
        }
        // The unique device id is sent as deviceToken in the registration call.
        String deviceToken = DeviceUtil.getUniqueDeviceId(context);


        // Arguments are matched purely by position, so this list must keep the service method's
        // parameter order, including deviceToken and the province id at the end.
        ResponseDataWrapper wrapper = userNetService.regist(registerInfo.getPhoneNum(), registerInfo.getPassword(), registerInfo.getSaleManPhone(), registerInfo.getBankuser(),
                registerInfo.getIdCardNum(), registerInfo.getImgIdCardFrontTag(), registerInfo.getImgIdCardBackTag(), registerInfo.getImgIdCardHandHoldTag(),
                registerInfo.getBanktype(), registerInfo.getBankprovince(), registerInfo.getBankcity(), registerInfo.getBankname(), registerInfo.getHeadbankname(),
                registerInfo.getBankcode(), registerInfo.getBankOpenPhone(), registerInfo.getBankaccount(), registerInfo.getShopname(), registerInfo.getShopTypeId(),
                registerInfo.getProvince(), registerInfo.getCity(), registerInfo.getAddress(), registerInfo.getDetailAddress(), registerInfo.getLandline(),
                registerInfo.getLongitude(), registerInfo.getLatitude(), registerInfo.getCurLongitude(), registerInfo.getCurLatitude(),
                registerInfo.getShopOutsideImgTag(), registerInfo.getShopInsideImgTag(),
                registerInfo.getSmsCheckCode(), deviceToken, registerInfo.getProvinceId());
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getCascadeShopTypeRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getCascadeShopTypes();
        netMsgHandler.handleError(subscriber, wrapper);
        CascadeShopTypeEntity cascadeShopTypeEntity = (CascadeShopTypeEntity) wrapper.data;
        subscriber.onNext(cascadeShopTypeEntity);
        subscriber.onCompleted();
    }

    private void getCitiesRequest(String cityId, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getCities(cityId);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getShopTypeRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getShopTypes();
        netMsgHandler.handleError(subscriber, wrapper);
        ShopTypeEntity shopTypeEntity = (ShopTypeEntity) wrapper.data;
        subscriber.onNext(shopTypeEntity);
        subscriber.onCompleted();
    }

    private void getShopDetailRequest(String shopId, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getShopDetail(shopId);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void addShopInfoRequest(String region, String shopId, String address, String addr_detail, Double longitude, Double latitude, String customerTel, Subscriber subscriber) {
        String uniqueDeviceId = DeviceUtil.getUniqueDeviceId(context);
        // The nullable Double coordinates and the device id are forwarded as is.
        ResponseDataWrapper wrapper = userNetService.createShop(region, shopId, address, addr_detail, longitude, latitude, uniqueDeviceId, customerTel);
        netMsgHandler.handleError(subscriber, wrapper);
        // Emits the success flag as true or false, the same value deleteShopRequest emits by
        // passing wrapper.isSuccess() directly.
        if (wrapper.isSuccess()) {
            subscriber.onNext(true);
        } else {
            subscriber.onNext(false);
        }
        subscriber.onCompleted();
    }

    private void changeShopInfoRequest(String shopId, String shopName, String shopType, String regionName,
                                       String cityId, String address, String addrdetail, String longitude,
                                       String latitude, String customerTel, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.changeShopInfo(shopId, shopName, shopType, regionName, cityId, address, addrdetail, longitude, latitude, customerTel);
        netMsgHandler.handleError(subscriber, wrapper);
        if (wrapper.isSuccess()) {
            subscriber.onNext(true);
        } else {
            subscriber.onNext(false);
        }
        subscriber.onCompleted();
    }

    private void getShopsRequest(String type, int pagenum, int count, Subscriber subscriber) {
        // A null fourth argument gives the paged listing; getAllShopRequest instead passes "all"
        // there, with type "2" and zero page values.
        ResponseDataWrapper wrapper = userNetService.getShops(type, pagenum, count, null);
        netMsgHandler.handleError(subscriber, wrapper);
        // Emits the shop list unwrapped from the ShopList container.
        List<ShopEntity> result = ((ShopList) wrapper.data).getShops();
        subscriber.onNext(result);
        subscriber.onCompleted();
    }

    private void getContactInfoRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getContactInfo();
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getAllShopRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getShops("2", 0, 0, "all");
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(((ShopList) wrapper.data).getShops());
        subscriber.onCompleted();
    }

    private void getRegionInfosByLocationRequest(double latitude, double longitude, Subscriber subscriber) {
        // Latitude goes first here, while the two register-region calls below send longitude
        // before latitude.
        ResponseDataWrapper wrapper = userNetService.getRegionsByLocation(latitude, longitude);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getRegisterRegionInfoWithCityRequest(String cityId, Double longitude, Double latitude, Subscriber subscriber) {
        // cityId leads, followed by longitude and latitude as the boxed Doubles received.
        ResponseDataWrapper wrapper = userNetService.getRegionsWithCityId(cityId, longitude, latitude);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getRegisterRegionInfosRequest(Double longitude, Double latitude,
                                               String catcode, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getRegionsWithLocation(longitude, latitude, catcode);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void sendSmsCodeRequest(String account, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.sendSmsCode(account);
        netMsgHandler.handleError(subscriber, wrapper);
        // Emits the success flag as a Boolean rather than the wrapper.
        if (wrapper.isSuccess()) {
            subscriber.onNext(true);
        } else {
            subscriber.onNext(false);
        }
        subscriber.onCompleted();
    }

    private void checkSmsCodeRequest(String account, String checkCode, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.checkSmsCode(account, checkCode);
        netMsgHandler.handleError(subscriber, wrapper);
        // Same success-to-Boolean mapping as sendSmsCodeRequest.
        if (wrapper.isSuccess()) {
            subscriber.onNext(true);
        } else {
            subscriber.onNext(false);
        }
        subscriber.onCompleted();
    }

    private void addPrintNumRequest(String tradeId, String op, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.addPrintNum(tradeId, op);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper);
        subscriber.onCompleted();
    }

    private void getCityInfoRequest(String customerId, Subscriber subscriber) {
        // The String received as the address argument of getCityInfo is passed here to
        // getCityList.
        ResponseDataWrapper wrapper = userNetService.getCityList(customerId);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void validateBankCardAccountRequest(int type, String bankCardNo, String phoneNo, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.validateBankCardAccount(type, bankCardNo, phoneNo);
        netMsgHandler.handleError(subscriber, wrapper);
        BankCardValidateAccountEntity bankCardValidateAccountEntity = (BankCardValidateAccountEntity) wrapper.data;
        subscriber.onNext(bankCardValidateAccountEntity);
        subscriber.onCompleted();
    }

    private void getBankCardChangeCitiesRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getBankCardChangeCities();
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getBranchBanksRequest(int type, int placeCode, String bankName, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getBranchBanks(type, placeCode, bankName);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getHeadBanksRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getHeadBanks();
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getBankInfoByAccountRequest(String cardNumber, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getBankCardInfo(cardNumber);
        netMsgHandler.handleError(subscriber, wrapper);
        BankCardInfo bankCardInfo = (BankCardInfo) wrapper.data;
        subscriber.onNext(bankCardInfo);
        subscriber.onCompleted();
    }

    private void getMchtAdviceRequest(String param, int pageNo, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.homeAdvice(param, pageNo);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void changeBankCardRequest(int accountType, String bankCode, String bankName,
                                       String headBankCode, String headBankName,
                                       String bankProvinceCode, String bankCityCode,
                                       String bankAccount, String bankUser,
                                       String reservePhone, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.changeBankCard(accountType, bankCode, bankName,
                headBankCode, headBankName, bankProvinceCode, bankCityCode, bankAccount, bankUser, reservePhone);
        netMsgHandler.handleError(subscriber, wrapper);
        BankCardChangeInfoSuccessEntity bankCardChangeInfoSuccessEntity = (BankCardChangeInfoSuccessEntity) wrapper.data;
        // A null entity gives a null message instead of an exception.
        String message = bankCardChangeInfoSuccessEntity == null ? null : bankCardChangeInfoSuccessEntity.getMessage();
        subscriber.onNext(message);
        subscriber.onCompleted();
    }

    private void getBankCardTypeRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getBankCardTypeInfo();
        netMsgHandler.handleError(subscriber, wrapper);
        BankCardAccountTypeEntity bankCardAccountTypeEntity = (BankCardAccountTypeEntity) wrapper.data;
        subscriber.onNext(bankCardAccountTypeEntity);
        subscriber.onCompleted();
    }

    private void getBankCardChangeConfirmRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getBankCardChangeConfirmInfo();
        netMsgHandler.handleError(subscriber, wrapper);
        BankCardChangeConfirmEntity bankCardChangeConfirmEntity = (BankCardChangeConfirmEntity) wrapper.data;
        // Only the entity's items String is emitted.
        subscriber.onNext(bankCardChangeConfirmEntity.getItems());
        subscriber.onCompleted();
    }

    private void getBankCardListRequest(Subscriber subscriber) {
        ResponseDataWrapper bankCardListWrapper = userNetService.getBankCardList();
        netMsgHandler.handleError(subscriber, bankCardListWrapper);
        subscriber.onNext(bankCardListWrapper.data);
        subscriber.onCompleted();
    }

    private void deleteShopRequest(String shopId, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.delShop(shopId);
        netMsgHandler.handleError(subscriber, wrapper);
        // Emits the wrapper's success flag unchanged.
        subscriber.onNext(wrapper.isSuccess());
        subscriber.onCompleted();
    }

    private void getMeTabListRequest(String operator_id, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getTabList(operator_id);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void checkIsSignedRequest(String phoneNum, Subscriber subscriber) {
        // "user" selects the signup check; checkIsCorrectSaleManPhoneRequest calls the same
        // endpoint with "saleman".
        ResponseDataWrapper wrapper = userNetService.checkIsSigned(phoneNum, "user");
        netMsgHandler.handleError(subscriber, wrapper);
        IsSignedEntity isSignedEntity = (IsSignedEntity) wrapper.data;
        // Only is_signup equal to 1 counts as signed; 0 or any other value gives false.
        if (isSignedEntity.getIs_signup() == 1) {
            subscriber.onNext(true);
        } else {
            subscriber.onNext(false);
        }
        subscriber.onCompleted();
    }

    private void getPrintNumRequest(String tradeId, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getPrintNum(tradeId);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getCryptoUseGuideRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getCryptoUseGuideInfo();
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getPrintTradeSumRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getTradeSum();
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getLogoConfigRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getLogoConfig();
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void hasRemotePayPermRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.queryRemotePayPerm();
        netMsgHandler.handleError(subscriber, wrapper);
        RemotePayPermEntity remotePayPermEntity = (RemotePayPermEntity) wrapper.data;
        // True only when remotepay_status is 1; any other value gives false.
        subscriber.onNext(remotePayPermEntity.getRemotepay_status() == 1);
        subscriber.onCompleted();
    }

    private void getAccountPayStateRequest(String operatorId, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.userPayInfo(operatorId);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getAcquireConfigFromCache(AcquirePayConfigEntityCache cache, Subscriber subscriber) {
        AcquirePayConfigEntity configEntity = cache.get();
        if (configEntity == null) {
            // The message comes from the no_data string resource of the data module; onCompleted
            // runs only on the success branch.
            subscriber.onError(new NearNetWorkException(context.getString(R.string.no_data)));
        } else {
            subscriber.onNext(configEntity);
            subscriber.onCompleted();
        }
    }


    private void getAcquireConfigRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getAcquireConfig();
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getUserStatisticsDataRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.homeStatisticsData();
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void fetchHomeServiceAndCache(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.homePageService();
        netMsgHandler.handleError(subscriber, wrapper);
        // The full entity is emitted, but only its services list is cached.
        UserMainServiceConfigAndStateEntity dataEntity = (UserMainServiceConfigAndStateEntity) wrapper.data;
        // Serialized with Gson to JSON text so getHomeServiceFromCacheRequest can rebuild a
        // List<MerchantServiceEntity> with a TypeToken; both sides depend on the fields of
        // MerchantServiceEntity.
        String s = new Gson().toJson(dataEntity.getServices());
        Timber.d("cacheHomeService: gsonService = %s", s);
        // Overwrites the previous cache each time this helper reaches this line.
        spManager.save(SpKey.STRING_HOME_SERVICES, s);
        subscriber.onNext(dataEntity);
        subscriber.onCompleted();
    }

    private void getHomeServiceFromCacheRequest(Subscriber subscriber) {
        // A missing key reads as the empty default, which skips parsing and leaves cacheServices
        // null.
        String saveData = spManager.getString(SpKey.STRING_HOME_SERVICES, "");
        List<MerchantServiceEntity> cacheServices = null;
        if (!TextUtils.isEmpty(saveData)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // MerchantServiceEntity objects instead of generic maps.
            cacheServices = new Gson().fromJson(saveData
                    , new TypeToken<List<MerchantServiceEntity>>() {}.getType());
        }
        Timber.d("getHomeServiceFromCache: cacheServices = %s", cacheServices);
        // Null covers both an empty preference and JSON text that Gson parses to null, such as
        // "null"; either way the subscriber gets a RequestException.
        if (cacheServices == null) {
            subscriber.onError(new RequestException("get home service cache error"));
        } else {
            subscriber.onNext(cacheServices);
        }
        subscriber.onCompleted();
    }

    private void getMchtServiceRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.mchtServices();
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getUserStatsRequest(Subscriber subscriber) {
        // This endpoint returns the raw Retrofit Response, so the body is read and parsed here
        // rather than by the service layer.
        Response response = userNetService.getUserStats();
        // The body is cast to TypedByteArray and its bytes are turned into text with the platform
        // default charset.
        String jsonData = new String(((TypedByteArray) response.getBody()).getBytes());
        // First parse: Gson fills a ResponseDataWrapper so netMsgHandler can check the status
        // fields.
        ResponseDataWrapper wrapper = new Gson().fromJson(jsonData, ResponseDataWrapper.class);
        netMsgHandler.handleError(subscriber, wrapper);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // Second parse with org.json keeps data untyped; optJSONObject returns null when data
            // is missing or not an object, and that null is emitted as is.
            JSONObject dataJsonObject = jsonObject.optJSONObject("data");
            subscriber.onNext(dataJsonObject);
            subscriber.onCompleted();
        } catch (JSONException e) {
            // Malformed JSON becomes a NearNetWorkException with a fixed message and code "-1".
            subscriber.onError(new NearNetWorkException("数据解析错误", "-1"));
        }
    }

    private void refundApplyRequest(String orderId, String backAmount, String operator_id, String backReason, String ermark, Subscriber subscriber) {
        // Arguments pass through by position to refundApply, and the whole wrapper is emitted.
        ResponseDataWrapper wrapper = userNetService.refundApply(orderId, backAmount, operator_id, backReason, ermark);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper);
        subscriber.onCompleted();
    }

    private void cryptoRefundApplyRequest(String orderId, String backAmount, String operator_id, String backReason, String credit_backAmount, String ermark, Subscriber subscriber) {
        // Same as refundApplyRequest, plus credit_backAmount, sent to cryptoRefundApply.
        ResponseDataWrapper wrapper = userNetService.cryptoRefundApply(orderId, backAmount, operator_id, backReason, credit_backAmount, ermark);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper);
        subscriber.onCompleted();
    }

    private void getChileShopQrcodeRequest(String shop_id, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getUserQrcode(null, shop_id);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void getUserMultiQrcodeRequest(Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.getUserMultiQrcode();
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    //验证密码是否正确
    private void validatePasswordRequest(String operatorId, String password, String getcodetoken, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.validatePasswd(operatorId, password,getcodetoken);
        netMsgHandler.handleError(subscriber, wrapper);
        ValidatePwResultEntity resultEntity = (ValidatePwResultEntity) wrapper.data;
        String result = resultEntity.result;
        // True only for a non-null result equal to "success" ignoring case, e.g. "SUCCESS" gives
        // true, while "fail" or null gives false.
        subscriber.onNext(result != null
                && result.equalsIgnoreCase("success"));
        subscriber.onCompleted();
    }

    private void checkIsCorrectSaleManPhoneRequest(String phoneNum, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.checkIsSigned(phoneNum, "saleman");

        netMsgHandler.handleError(subscriber, wrapper);
        IsSignedEntity isSignedEntity = (IsSignedEntity) wrapper.data;
        // An is_saleman of 1 emits true; any other value ends in an error carrying the server's
        // respmsg, or a fixed fallback text when respmsg is null or empty.
        if (isSignedEntity.getIs_saleman() == 1) {
            subscriber.onNext(true);
        } else {
            if (TextUtils.isEmpty(wrapper.respmsg)) {
                subscriber.onError(new NearNetWorkException("推荐人手机号错误", "-1"));
            } else {
                subscriber.onError(new NearNetWorkException(wrapper.respmsg, "-1"));
            }
        }
        subscriber.onCompleted();
    }

    private void resetPwdRequest(String setIphone, String setpwd, String setphonecode, Subscriber subscriber) {
        ResponseDataWrapper wrapper = userNetService.resetPwd(setIphone, setpwd, setphonecode);
        netMsgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper);
        subscriber.onCompleted();
    }

    private void clearAccountPwdRequest(Subscriber subscriber) {
        // Loads every stored account, so both operator and merchant rows lose their passwords;
        // usernames and operator ids stay, so the accounts are still listed by getCachedAccount.
        AbstractDao<SimpleAccountInfo, Long> dao = daoSession.getSimpleAccountInfoDao();
        List<SimpleAccountInfo> accountInfoList =
                dao.queryBuilder()
                        .orderDesc(SimpleAccountInfoDao.Properties.Id).build()
                        .list();
        for (SimpleAccountInfo info : accountInfoList) {
            info.setPassWord("");
            // Each row is written back with its own update call.
            dao.update(info);
        }
        // Emits true once the loop ends, including for an empty table.
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    @Override
    public Observable<Boolean> validatePassword(String operatorId, String password, String getcodetoken) {
        // Empty strings become null for both token and password, e.g. "" becomes null while "abc"
        // stays "abc".
        getcodetoken = TextUtils.isEmpty(getcodetoken) ? null : getcodetoken;
        password = TextUtils.isEmpty(password) ? null : password;
        // Fresh local copies are needed because the parameters were reassigned above, and the
        // lambda may capture only effectively final variables.
        String finalPassword = password;
        String finalGetcodetoken = getcodetoken;
        return Observable.unsafeCreate(subscriber -> {
            validatePasswordRequest(operatorId, finalPassword, finalGetcodetoken, subscriber);
        });
    }
}
