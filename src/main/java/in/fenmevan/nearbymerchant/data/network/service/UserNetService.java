package in.fenmevan.nearbymerchant.data.network.service;

import androidx.annotation.Nullable;

import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.BankCardInfo;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import in.fenmevan.nearbymerchant.data.entity.ChengduUser;
import in.fenmevan.nearbymerchant.data.entity.CityInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.ContactInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceModuleListEntity;
import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;
import in.fenmevan.nearbymerchant.data.entity.ReceiptLogoEntity;
import in.fenmevan.nearbymerchant.data.entity.RegionsEntity;
import in.fenmevan.nearbymerchant.data.entity.UploadImageResultEntity;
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
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.request.LoginChengduRequest;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * 商户 服务 相关
 */
public interface UserNetService {
    /**
     * 注册
     *
     * @param bankCode     银行编码
     * @param salemanPhone 业务员电话
     * @return
     */
    @POST("/mchnt/user/signup")
    @FormUrlEncoded
    ResponseDataWrapper<UserLoginEntity> regist(@Field("username") String phoneNo,
                                                @Field("password") String password,
                                                @Field("saleman_mobile") @Nullable String salemanPhone,
                                                @Field("bankuser") String bankUser,
                                                @Field("idnumber") String idNumber,
                                                @Field("idcardfront") String idFrontImg,
                                                @Field("idcardback") String idBackImg,
                                                @Field("idcardinhand") String idInHandImg,
                                                @Field("banktype") @Nullable String bankType,
                                                @Field("bankprovince") String bankProvince,
                                                @Field("bankcity") String bankCity,
                                                @Field("bankname") String bankName,
                                                @Field("headbankname") String headBankName,
                                                @Field("bankcode") String bankCode,
                                                @Field("bankmobile") String bankPhone,
                                                @Field("bankaccount") String bankNumber,
                                                @Field("shopname") String shopName,
                                                @Field("shoptype_id") String shopTypeId,
                                                @Field("province") String province,
                                                @Field("city") String city,
                                                @Field("location") String location,
                                                @Field("address") String address,
                                                @Field("landline") String landLine,
                                                @Field("longitude") String longitude,
                                                @Field("latitude") String latitude,
                                                @Field("sign_lng") String signLng,
                                                @Field("sign_lat") String signLat,
                                                @Field("shopphoto") String shopPhoto,
                                                @Field("goodsphoto") String goodsPhoto,
                                                @Field("code") String smsCode,
                                                @Field("udid") String deviceId,
                                                @Field("provinceid") String provinceId);


    /**
     * 银行列表
     *
     * @return
     */
    @GET("/mchnt/tool/headbanks")
    ResponseDataWrapper<HeadBankInfo> getHeadBanks();

    /**
     * 所有城市列表
     *
     * @return
     */
    @GET("/mchnt/tool/areacities")
    ResponseDataWrapper<CityInfoEntity> getCityList(@Query("query_type") String queryType);


    /**
     * 分公司列表
     *
     * @return
     */
    @GET("/mchnt/tool/cities")
    ResponseDataWrapper<CityEntity> getCities(@Query("area_no") String area_no);

    /**
     * 支行列表
     *
     * @param cityId     城市
     * @param branchBank 总行
     * @return
     */
    @GET("/mchnt/tool/branchbanks")
    ResponseDataWrapper<BranchBankInfo> getBranchBanks(@Query("cityid") int cityId,
                                                       @Query("headbankid") int branchBank,
                                                       @Query("keyword") @Nullable String word);

    /**
     * 根据地区id，获取支行列表
     *
     * @param areaId
     * @return
     */
    @GET("/mchnt/tool/branchbanks")
    ResponseDataWrapper<BranchBankInfo> getBranchBanks(@Query("areaid") Integer areaId);

    /**
     * 地区列表
     *
     * @param regionId
     * @return
     */
    @GET("/mchnt/tool/regions")
    ResponseDataWrapper<RegionsEntity> getRegionList(@Query("cityid") Integer regionId);

    /**
     * 商铺类型
     *
     * @return
     */
    @GET("/mchnt/tool/shoptypes")
    ResponseDataWrapper<ShopTypeEntity> getShopTypes();

    /**
     * 多级结构的商铺类型
     *
     * @return
     */
    @GET("/mchnt/tool/shoptypes")
    ResponseDataWrapper<CascadeShopTypeEntity> getCascadeShopTypes();

    /**
     * 发送验证码
     *
     * @param mobile
     * @return
     */
    @GET("/mchnt/smscode/send")
    ResponseDataWrapper sendSmsCode(@Query("mobile") String mobile);

    /**
     * 验证码校验
     *
     * @param smsCode
     * @return
     */
    @POST("/mchnt/smscode/check")
    @FormUrlEncoded
    ResponseDataWrapper checkSmsCode(@Field("mobile") String mobile, @Field("code") String smsCode);


    /**
     * 登录 旧
     *
     * @param phoneNo
     * @param udid
     * @return
     */
    @POST("/mchnt/user/login")
    @FormUrlEncoded
    ResponseDataWrapper<UserLoginEntity> loginQianTai(@Field("username") String phoneNo,
                                                      @Field("opuid") String opuid,
                                                      @Field("password") String pwd,
                                                      @Field("udid") String udid);

    /**
     * 登录 新
     *
     * @param opuid
     * @param udid
     * @return
     */
    @POST("/mchnt/user/v1/login")
    @FormUrlEncoded
    ResponseDataWrapper<UserLoginEntity> loginQianTai(@Field("login_token") String opuid,
                                                      @Field("udid") String udid);


    /**
     * Sends a bare GET with no query or form parameters, so nothing from the caller goes into the
     * request beyond the path. The reply is parsed into the same UserLoginEntity wrapper that both
     * loginQianTai variants return, so the same parsing applies to log-in and log-out replies.
     */
    @GET("/mchnt/user/logout")
    ResponseDataWrapper<UserLoginEntity> logoutQianTai();

    /**
     * 创建商户
     *
     * @param regionId
     * @param address
     * @param typeId
     * @param shopLogo
     * @param lng
     * @param lat
     * @param udid
     * @return
     */
    @POST("/mchnt/user/shop_create")
    @FormUrlEncoded
    ResponseDataWrapper createShop(@Field("regionid") String regionId,
                                   @Field("address") String address,
                                   @Field("typeid") String typeId,
                                   @Field("head_img") String shopLogo,
                                   @Field("longitude") @Nullable Double lng,
                                   @Field("latitude") @Nullable Double lat,
                                   @Field("udid") String udid,
                                   @Field("shopname") String shopName);

    /**
     * 商铺列表
     *
     * @return
     */
    @GET("/mchnt/user/shops")
    ResponseDataWrapper<ShopList> getShops(@Query("audit_status") String auditStatus,
                                           @Query("page") int page,
                                           @Query("length") int length,
                                           @Query("need_all") String needAll);


    /**
     * 用户信息
     *
     * @return
     */
    @GET("/mchnt/user/v1/info")
    ResponseDataWrapper<UserInfoEntity> getUserInfo();

    /**
     * 获取 商铺二维码
     *
     * @param opuid
     * @param shopId
     * @return
     */
    @GET("/mchnt/user/qrcode")
    ResponseDataWrapper<UserQrcodeEntity> getUserQrcode(@Query("opuid") String opuid,
                                                        @Query("shopid") String shopId);

    /**
     * 获取 多个商铺二维码
     *
     * @return
     */
    @GET("/mchnt/user/multiqrcodes")
    ResponseDataWrapper<List<UserQrcodeEntity>> getUserMultiQrcode();


    /**
     * 删除商铺
     *
     * @param shopid
     * @return
     */
    @POST("/mchnt/user/shop/delete")
    @FormUrlEncoded
    ResponseDataWrapper delShop(@Field("shopid") String shopid);

    /**
     * 商铺详情
     *
     * @param shopId
     * @return
     */
    @GET("/mchnt/user/shop/detail")
    ResponseDataWrapper<ShopEntity> getShopDetail(@Query("shopid") String shopId);


    /**
     * 获取地区id
     *
     * @param longitude
     * @param latitude
     * @return
     */
    @GET("/mchnt/user/regions")
    ResponseDataWrapper<RegionInfoEntity> getRegionsByLocation(@Query("longitude") Double longitude,
                                                               @Query("latitude") Double latitude);

    /**
     * 修改店铺信息
     *
     * @param logoUrl
     * @param headImg
     * @param province
     * @param city
     * @param region
     * @param address
     * @param latitude
     * @param longitude
     * @return
     */
    @POST("/mchnt/user/change")
    @FormUrlEncoded
    ResponseDataWrapper changeShopInfo(@Field("logo_url") String logoUrl,
                                       @Field("head_img") String headImg,
                                       @Field("location") String region,
                                       @Field("address") String address,
                                       @Field("telephone") String contactPhoneNo,
                                       @Field("longitude") String longitude,
                                       @Field("latitude") String latitude,
                                       @Field("province") String province,
                                       @Field("city") String city,
                                       @Field("provinceid") String provinceId);


    /**
     * 自动获取省市区街道地址
     *
     * @param longitude
     * @param latitude
     * @return
     */
    @GET("/mchnt/tool/get_regions")
    ResponseDataWrapper<RegionInfoEntity> getRegionsWithLocation(@Query("longitude") @Nullable Double longitude,
                                                                 @Query("latitude") @Nullable Double latitude,
                                                                 @Query("city_name") @Nullable String city);

    /**
     * 自动获取省市区街道地址
     *
     * @param longitude
     * @param latitude
     * @return
     */
    @GET("/mchnt/tool/get_regions")
    ResponseDataWrapper<RegionInfoEntity> getRegionsWithCityId(@Query("city_no") String cityId,
                                                               @Query("longitude") @Nullable Double longitude,
                                                               @Query("latitude") @Nullable Double latitude);


    /**
     * 协议列表
     *
     * @return
     */
    @GET("/mchnt/user/protocol")
    ResponseDataWrapper<NearProtocolListEntity> getProtocol();

    /**
     * 判断用户能否 使用钱台系统
     *
     * @param phoneNo
     * @return
     */
    @POST("/mchnt/user/check")
    @FormUrlEncoded
    ResponseDataWrapper<IsSignedEntity> checkIsSigned(@Field("username") String phoneNo,
                                                      @Field("mode") String mode);

    /**
     * 客服电话
     *
     * @return
     */
    @GET("/mchnt/user/csinfo")
    ResponseDataWrapper<ContactInfoEntity> getContactInfo();

    /**
     * 预注册
     *
     * @param phoneNo
     * @param password
     * @param code     验证码
     * @return
     */
    @POST("/mchnt/user/pre_signup")
    @FormUrlEncoded
    ResponseDataWrapper<PreSignupEntity> preSignUp(@Field("username") String phoneNo,
                                                   @Field("password") String password,
                                                   @Field("code") String code);

    /**
     * 钱台首页统计信息
     *
     * @return
     */
    @GET("/mchnt/user/v1/stats")
    Response getUserStats();

    /**
     * 新版钱台首页统计信息
     *
     * @return
     */
    @GET("/mchnt/user/v1/data")
    ResponseDataWrapper<UserStatisticsDataListEntity> homeStatisticsData();

    /**
     * 上传二进制文件
     *
     * @param category 类型
     * @param tag
     * @param file     图片
     * @return
     */
    @Multipart
    @POST("/mchnt/tool/upfile")
    ResponseDataWrapper<UploadImageResultEntity> uploadImage(@Part("category") String category,
                                                             @Part("source") String source,
                                                             @Part("tag") String tag,
                                                             @Part("file") TypedFile file);

    /**
     * 更改密码/忘记密码
     * 请求参数
     * password	string 新密码
     * src string  验证码/旧密码
     * mode string 通过［忘记密码/更改密码］请求，分别传 sms 和 old_password
     *
     * @param mode
     * @param src
     * @param newPwd
     * @return
     */
    @POST("/mchnt/user/reset_pwd")
    @FormUrlEncoded
    ResponseDataWrapper resetPwd(@Field("mode") String mode,
                                 @Field("src") String src,
                                 @Field("password") String newPwd);

    /**
     * 取代云端属条配置 initServeModule
     *
     * @return
     */
    @GET("/mchnt/user/v1/conf")
    ResponseDataWrapper<AppConfigEntity> appConfig(@Query("version") String version,
                                                   @Query("app_name") String appName);

    /**
     * 获取银行卡信息
     *
     * @param q
     * @return
     */
    @GET("/mchnt/tool/cardsinfo")
    ResponseDataWrapper<BankCardInfo> getBankCardInfo(@Query("q") String q);

    /**
     * 区域列表
     *
     * @return
     */
    @GET("/mchnt/tool/province/cities")
    ResponseDataWrapper<CityInfoEntity> getBankCardChangeCities();

    /**
     * 获取实名认证
     *
     * @return
     */
    @GET("/mchnt/account/type")
    ResponseDataWrapper<BankCardAccountTypeEntity> getBankCardTypeInfo();

    /**
     * @param banktype    账户类型
     * @param bankuser    姓名
     * @param bankaccount 银行卡号
     * @return
     */
    @POST("/mchnt/validate_account")
    @FormUrlEncoded
    ResponseDataWrapper<BankCardValidateAccountEntity> validateBankCardAccount(@Field("banktype") int banktype,
                                                                               @Field("bankuser") String bankuser,
                                                                               @Field("bankaccount") String bankaccount);

    /**
     * 更换银行卡
     * <p>
     * brchbank_code string 支行编码
     * bankname  string 支行名字
     * headbankname    string 总行名称
     * img_name  string 新老用户的图片URL
     *
     * @return
     */
    @POST("/mchnt/bank/change")
    @FormUrlEncoded
    ResponseDataWrapper<BankCardChangeInfoSuccessEntity> changeBankCard(@Field("banktype") int banktype,
                                                                        @Field("bankuser") String bankuser,
                                                                        @Field("bankaccount") String bankaccount,
                                                                        @Field("brchbank_code") String brchbank_code,
                                                                        @Field("bankname") String bankname,
                                                                        @Field("headbankname") String headbankname,
                                                                        @Field("bankprovince") String bankprovince,
                                                                        @Field("bankcity") String bankcity,
                                                                        @Field("img_name") String img_name,
                                                                        @Field("img_type") String img_type);

    /**
     * 验证密码正确性
     *
     * @param password
     * @return
     */
    @POST("/mchnt/user/validate_password")
    @FormUrlEncoded
    ResponseDataWrapper<ValidatePwResultEntity> validatePasswd(@Field("password") String password,
                                                               @Field("mode") String mode,
                                                               @Field("opuid") String opuid);

//    ===================== HOME START

    /**
     * User当前状态 用于控制该User可进行什么操作
     *
     * @return
     */
    @GET("/mchnt/user/v1/home_page")
    ResponseDataWrapper<UserMainServiceConfigAndStateEntity> homePageService();

    ///////////SERVICE START///////////

    /**
     * 可供User使用的服务
     *
     * @return
     */
    @GET("/mchnt/user/v1/service")
    ResponseDataWrapper<MerchantServiceModuleListEntity> mchtServices();

    /**
     * 获取tab列表
     *
     * @return
     */
    @GET("/mchnt/user/v1/menu")
    ResponseDataWrapper<MeTabEntity> getTabList(@Query("mode") String mode);

    ///////////SERVICE END///////////


    /**
     * 钱台观点
     *
     * @param mode  热门 点评 观点
     * @param pager 页号
     * @return
     */
    @GET("/mchnt/user/v1/advice")
    ResponseDataWrapper<MerchantAdviceEntity> homeAdvice(@Query("mode") String mode,
                                                         @Query("index") int pager);


//    =============== HOME END

    @GET("/mchnt/user/receipt")
    ResponseDataWrapper<PrintTradeSumEntity> getTradeSum();

    /**
     * Posts num and syssn as url-encoded form fields. The serial number goes under the same syssn
     * key that getPrintNum uses as its query parameter, so the two calls address one transaction
     * the same way. Both values go out as strings exactly as given, so a count must already be
     * formatted (a count of 2 is passed as "2"). Retrofit 1 skips a form field whose value is
     * null, so a null sysSn sends the request without syssn.
     */
    @FormUrlEncoded
    @POST("/mchnt/trade/count/print")
    ResponseDataWrapper addPrintNum(@Field("num") String num, @Field("syssn") String sysSn);


    /**
     * 获取打印次数
     *
     * @param sys_sn
     * @return
     */
    @GET("/mchnt/trade/get/print_num")
    ResponseDataWrapper<PrintNum> getPrintNum(@Query("syssn") String sys_sn);

    /**
     * 钱台加载服务
     *
     * @return
     */
    @GET("/mchnt/init")
    ResponseDataWrapper<AppConfigEntity> initServeModule();


    /**
     * Fetches the account pay state as AccountPayStateEntity and passes code as a query parameter.
     * Retrofit 1 leaves out a query parameter whose value is null, so calling with null requests
     * the bare path with no code parameter at all, instead of sending the text "null".
     */
    @GET("/mchnt/user/v1/pay_info")
    ResponseDataWrapper<AccountPayStateEntity> userPayInfo(@Query("code") String code);


    //logo

    @GET("/mchnt/user/v1/logo/config")
    ResponseDataWrapper<ReceiptLogoEntity> getLogoConfig();

    /**
     * Sends a form-encoded POST with a single field named test, and whatever string is passed goes
     * out under that key. The reply is parsed into a raw ResponseDataWrapper with no entity type,
     * so the caller gets back no typed payload.
     */
    @POST("/mchnt/user/up_receipt_info")
    @FormUrlEncoded
    ResponseDataWrapper upReceiptInfo(@Field("test") String test);

    /**
     * 成都登录
     *
     * @param requestBody 登录请求
     * @return
     */
    @POST("/v1/manage/login")
    ChengduUser loginChengduQianTai(@Body LoginChengduRequest requestBody);


    /**
     * Sends a GET with no parameters under the alchemy path, outside the user and tool groups that
     * most calls use. The reply is parsed into a ResponseDataWrapper of UserGuideEntity. As with
     * every method here, the call blocks until that parse finishes or a RetrofitError is thrown.
     */
    @GET("/mchnt/alchemy/guide")
    ResponseDataWrapper<UserGuideEntity> getCryptoUseGuideInfo();

    /**
     * 全网变现 申请退款
     *
     * @param txamt     退款总额(单位：分)
     * @param syssn     退款交易订单号
     * @param busicd    原交易类型
     * @param refund_amt 本次退款金额(单位：分)
     * @param sysdtm    原交易时间
     * @return
     */
    @POST("/mchnt/trade/add/refund")
    @FormUrlEncoded
    ResponseDataWrapper refundApply(
            @Field("txamt") String txamt,
            @Field("syssn") String syssn,
            @Field("busicd") String busicd,
            @Field("refund_amt") String refund_amt,
            @Field("sysdtm") String sysdtm);

    /**
     * Posts to the same refund path as refundApply with the same five form fields plus
     * crypto_customer_wallet_address, so the two requests differ only by that extra field. Amounts
     * follow refundApply's rule of integer fen passed as strings: a refund of 12.50 is sent as
     * refund_amt "1250", not "12.50". Retrofit 1 drops null form fields, so a null customerAddress
     * produces a request identical to refundApply's.
     */
    @POST("/mchnt/trade/add/refund")
    @FormUrlEncoded
    ResponseDataWrapper cryptoRefundApply(
            @Field("txamt") String txamt,
            @Field("syssn") String syssn,
            @Field("busicd") String busicd,
            @Field("refund_amt") String refund_amt,
            @Field("sysdtm") String sysdtm,
            @Field("crypto_customer_wallet_address") String customerAddress);


    /**
     * Sends a GET with no parameters and parses the reply into a ResponseDataWrapper of
     * AcquirePayConfigEntity. The request is the same on every call, so any difference between two
     * results comes only from the server's reply.
     */
    @GET("/mchnt/user/v1/trade_page/config")
    ResponseDataWrapper<AcquirePayConfigEntity> getAcquireConfig();

    /**
     * This path sits under /remotepay instead of the /mchnt prefix that most calls use. It still
     * resolves against the same endpoint as the rest, because a Retrofit 1 interface is bound to
     * the one RestAdapter that created it. No parameters are sent, and the reply is parsed into
     * RemotePayPermEntity.
     */
    @GET("/remotepay/remotepay_check")
    ResponseDataWrapper<RemotePayPermEntity> queryRemotePayPerm();


    /**
     * 获取可支持的修改的用户消息
     *
     * @return
     */
    @GET("/mchnt/change_account/items")
    ResponseDataWrapper<BankCardChangeConfirmEntity> getBankCardChangeConfirmInfo();


    //用户多账户银行卡
    @GET("/mchnt/user/v2/bankinfo")
    ResponseDataWrapper<BankCardListEntity> getBankCardList();
}
