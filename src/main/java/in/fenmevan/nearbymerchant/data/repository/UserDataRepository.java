/*
 * Declares the contract for merchant-account data: sign-up and login, SMS codes, bank cards,
 * shops, QR codes, print counts, configuration, passwords and refunds. Every operation returns an
 * rx Observable, so results arrive by subscribing rather than as return values. When a request
 * starts, on which thread, and whether results are cached are left to the implementing class.
 * Several operations come as overloads that differ only by trailing arguments, and both region
 * lookups by parent are marked deprecated.
 */
package in.fenmevan.nearbymerchant.data.repository;

import androidx.annotation.Nullable;

import in.fenmevan.nearbymerchant.data.database.SimpleAccountInfo;
import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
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
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardAccountTypeEntity;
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
import in.fenmevan.nearbymerchant.data.entity.register.RegionInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

/**
 * Implementations decide whether each Observable is cold or hot, so callers should schedule and
 * subscribe as the implementing class requires.
 */
public interface UserDataRepository {

    /**
     * Interface fields are implicitly public static final, so this string is a shared constant
     * that can be read without an instance.
     */
    String MEMBER_MANAGE = "member_manage";

    /**
     * The field name and its string value use different words, so callers should reference the
     * field rather than retype the literal.
     */
    String CODE_COUPON = "coupon";

    Observable<UserLoginEntity> register(RegisterInfo registerInfo);

    /**
     * Four-argument login where needSms travels alongside smscode. The one-argument login(String)
     * further down is a separate overload that takes only a phone, so the argument count picks
     * which one runs.
     */
    Observable<UserLoginEntity> login(String username, String password, String smscode, boolean needSms);

    Observable<Boolean> sendSmsCode(String phone);

    Observable<Boolean> checkSmsCode(String phone, String code);

    /**
     * Unlike most calls here, the result is a bare String rather than an entity, so no typed
     * mapping is available to callers.
     */
    Observable<String> preSignUp(String name, String phone, String branchBankCode);

    Observable<ReceiptLogoEntity> getLogoConfig();

    Observable<BankCardValidateAccountEntity> validateBankCardAccount(int bankCardId, String accountName, String accountNo);

    Observable<RegionInfoEntity> getRegisterRegionInfos(Double latitude, Double longitude,String bankCode);

    Observable<RegionInfoEntity> getRegisterRegionInfoWithCity(Double latitude, Double longitude, String bankCode);

    Observable<BankCardAccountTypeEntity> getBankCardTypeInfo();

    Observable<BankCardListEntity> getBankCardList();

    Observable<BranchBankInfo> getBranchBanks(int beankId, int provinceId, String cityCode);

    Observable<HeadBankInfo> getHeadBanks();

    Observable<CityInfoEntity> getBankCardChangeCities();

    Observable<String> getBankCardChangeConfirmEntity();

    Observable<Boolean> addShopInfo(String shopName, String shopType, String province, String city, @Nullable Double latitude, @Nullable Double longitude,
                                    String shopAddress);

    /**
     * Emits the raw ResponseDataWrapper with no type argument, so callers read the wrapper itself
     * instead of unwrapped data. addPrintNum, resetPwd, refundApply and upReceiptInfo return the
     * same raw type.
     */
    Observable<ResponseDataWrapper> pushTokenSet(boolean isRegisterSuccess);

    Observable<UserLoginEntity> login(String phone);

    Observable<MerchantAdviceEntity> getMchtAdvice(String period, int type);

    Observable<UserGuideEntity> getCryptoUseGuideInfo();


    Observable<Boolean> hasRemotePayPerm();

    Observable<Boolean> checkIsSigned(String bankCode);

    Observable<UserStatisticsDataListEntity> getUserStatisticsData();

    Observable<ContactInfoEntity> getContactInfo();

    Observable<PrintNum> getPrintNum(String bankCode);

    Observable<ResponseDataWrapper> addPrintNum(String bankCode, String shopNum);

    Observable<UserQrcodeEntity> getOperatorQrcode(String operatorId);

    Observable<UserQrcodeEntity> getUserQrcode();

    /**
     * List counterpart of getUserQrcode: each emission is one List holding several QR code
     * entities rather than a single entity.
     */
    Observable<List<UserQrcodeEntity>> getUserMultiQrcode();

    Observable<PrintTradeSumEntity> getPrintTradeSum();

    Observable<MeTabEntity> getMeTabList(String spmBid);

    Observable<MerchantServiceModuleListEntity> getMchtService();

    Observable<UserInfoEntity> getUserInfo();

    Observable<Boolean> checkIsCorrectSaleManPhone(String phone);

    Observable<AccountPayStateEntity> getAccountPayState(String accountId);

    Observable<UserMainServiceConfigAndStateEntity> getUserServiceConfigAndState();

    Observable<EnvEntity> getEnvConfig(String dev, String ver, String deviceId, String initAppChannel,boolean isInitApp);

    /**
     * The no-argument form and the Integer parent_id form both emit RegionsEntity. Because
     * parent_id is boxed, an implementation can receive null there.
     */
    @Deprecated
    Observable<RegionsEntity> getRegionInfos();

    @Deprecated
    Observable<RegionsEntity> getRegionInfos(Integer parent_id);

    Observable<CascadeShopTypeEntity> getCascadeShopType();

    Observable<List<MerchantServiceEntity>> getHomeServiceFromCache();

    Observable<Boolean> delShop(String shopId);

    Observable<Boolean> changeShopInfo(String shopId, String merchantName, String categoryId, String regionCode, String regionText, String detailAddress, String contactUser, String contactPhone, String applyId, String remark);

    Observable<ShopTypeEntity> getShopType();

    Observable<UserQrcodeEntity> getChileShopQrcode(String bankCode);

    /**
     * Paged shop query taking a name plus page and size. The final modifiers on interface
     * parameters are not part of the signature and bind no implementation.
     */
    Observable<List<ShopEntity>> getShops(final String name, final int page, final int size);

    /**
     * Takes primitive doubles, so unlike the register region lookups a location must be supplied
     * and can never be null.
     */
    Observable<RegionInfoEntity> getRegionInfosByLocation(double lat, double lng);

    Observable<CityInfoEntity> getCityInfo(String cityName);

    Observable<String> changeBankCard(int headBankId, String accountName, String accountNo, String bankCode,
                                      String cityCode, String provinceCode, String reservedPhone,
                                      String idcardNo, String accountBankChangeCaption, String remark);

    Observable<List<SimpleAccountInfo>> getCachedAccount(boolean loadCurrentAccount);

    Observable<AppConfigEntity> appConfig();

    Observable<Boolean> logout();

    /**
     * Pairs with getAcquireConfig below: this variant takes an AcquirePayConfigEntityCache
     * argument while the other takes none, and both emit AcquirePayConfigEntity.
     */
    Observable<AcquirePayConfigEntity> getAcquireConfigCache(AcquirePayConfigEntityCache entityCache);

    Observable<BankCardInfo> getBankInfoByAccount(String account);

    Observable<AcquirePayConfigEntity> getAcquireConfig();

    Observable<NearProtocolListEntity> getProtocol();

    /**
     * The overload below adds a trailing payType, and both emit a Boolean.
     */
    Observable<Boolean> validatePassword(String passwd, String type);

    Observable<Boolean> validatePassword(String passwd, String type, String payType);

    Observable<Boolean> clearAccountPwd();

    /**
     * Emits an untyped org.json JSONObject, so callers read values by key with no compile-time
     * checking of field names or types.
     */
    Observable<JSONObject> getUserStats();

    Observable<ResponseDataWrapper> resetPwd(String phone, String password, String code);

    Observable<CityEntity> getCities(String provinceCode);

    /**
     * The six-argument overload below adds verificationCode after verificationType and keeps every
     * other parameter in the same order, so callers switch overloads by supplying the code.
     */
    Observable<ResponseDataWrapper> refundApply(String originOrderId,
                                                String refundAmt,
                                                String refundOrderId,
                                                String reason,
                                                String verificationType);

    Observable<ResponseDataWrapper> refundApply(String originOrderId,
                                                String refundAmt,
                                                String refundOrderId,
                                                String reason,
                                                String verificationType,
                                                String verificationCode);

    /**
     * 获取所有门店
     */
    Observable<List<ShopEntity>> getAllShop();

    /**
     * Looks up one shop by id and emits a single ShopEntity, unlike the list-emitting getShops and
     * getAllShop.
     */
    Observable<ShopEntity> getShopDetail(String shopId);

    Observable<ResponseDataWrapper> upReceiptInfo();

}
