/*
 * Answers a handful of merchant repository queries from data written into the code itself, with no
 * network or disk access. Each answering method either builds entity objects by hand or parses an
 * embedded JSON literal. Gson produces the typed entities and org.json produces the raw
 * JSONObject. The result is wrapped with Observable.just, so a subscriber receives exactly one
 * item followed by completion. The answering methods never read their arguments, so their output
 * is the same whatever the caller passes.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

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
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Implements UserDataRepository with no fields, so instances carry no state, and a method's result
 * never depends on earlier calls or on which instance is used.
 */
public class UserDataRepositoryMock implements UserDataRepository {
    @Override
    public Observable<UserLoginEntity> login(String phone) {
        new UserLoginEntity();
        return null;
    }

    @Override
    public Observable<UserLoginEntity> login(String phone, String password, String token, boolean rememberPwd) {
        return null;
    }

    @Override
    public Observable<UserLoginEntity> register(RegisterInfo info) {
        return null;
    }

    @Override
    public Observable<Boolean> logout() {
        return null;
    }

    @Override
    public Observable<Boolean> hasRemotePayPerm() {
        return null;
    }

    @Override
    public Observable<Boolean> changeShopInfo(String shopId, String shopName, String contactPhone, String address, String shopTypeCode, String regionCode, String latitude, String longitude, String confirmNum, String licencePath) {
        return null;
    }

    @Override
    public Observable<Boolean> addShopInfo(String shopName, String shopAddress, String contactPhone, String shopTypeId, @Nullable Double latitude, @Nullable Double longitude, String regionId) {
        return null;
    }

    @Override
    public Observable<HeadBankInfo> getHeadBanks() {
        return null;
    }

    @Override
    public Observable<BranchBankInfo> getBranchBanks(int page, int perPage, String bankCode) {
        return null;
    }

    @Override
    public Observable<BankCardInfo> getBankInfoByAccount(String account) {
        return null;
    }

    @Override
    public Observable<CityInfoEntity> getCityInfo(String cityId) {
        return null;
    }

    @Override
    public Observable<EnvEntity> getEnvConfig(String cryptoPub, String packageName, String versionName, String merchOrgPubKey, boolean isAddKeyHash) {
        return null;
    }

    @Override
    public Observable<Boolean> checkIsCorrectSaleManPhone(String phone) {
        return null;
    }

    @Override
    public Observable<CascadeShopTypeEntity> getCascadeShopType() {
        return null;
    }

    @Override
    public Observable<AppConfigEntity> appConfig() {
        return null;
    }

    @Override
    public Observable<Boolean> sendSmsCode(String phone) {
        return null;
    }

    @Override
    public Observable<Boolean> checkSmsCode(String phone, String smsCode) {
        return null;
    }

    @Override
    public Observable<CityEntity> getCities(String provinceId) {
        return null;
    }

    /**
     * Builds a three-level shop-type tree by hand and emits it once: the top list holds tier-one
     * nodes, each tier-one node points at a list of tier-two nodes, and each tier-two node points
     * at a list of tier-three leaves.
     */
    @Override
    public Observable<ShopTypeEntity> getShopType() {
        ShopTypeEntity shopTypeEntity = new ShopTypeEntity();
        // Each list is given an initial capacity of five, matching the five entries added to it
        // below, so none of them has to grow.
        List<ShopTypeEntity.ShopTypesEntity> tier1List = new ArrayList<>(5);
        List<ShopTypeEntity.ShopTypesEntity> tier2List = new ArrayList<>(5);
        List<ShopTypeEntity.ShopTypesEntity> tier3List = new ArrayList<>(5);
        //generate tier 3
        ShopTypeEntity.ShopTypesEntity tier3 = new ShopTypeEntity.ShopTypesEntity();
        // Nodes in all three tiers get id 1, parent id 0 and weight 1, so they differ only by name
        // and by the children attached to them.
        tier3.setId(1);
        tier3.setName("测试分类三级");
        tier3.setParent_id(0);
        tier3.setWeight(1);
        // The single tier3 object is added five times, so all five leaves are one instance, and a
        // setter called on any leaf changes every leaf.
        for (int i = 0;i<5;i++){
            tier3List.add(tier3);
        }
        //generate tier 2 using tier 3
        ShopTypeEntity.ShopTypesEntity tier2 = new ShopTypeEntity.ShopTypesEntity();
        tier2.setId(1);
        tier2.setName("测试分类二级");
        tier2.setParent_id(0);
        tier2.setWeight(1);
        // setShoptypes attaches tier3List itself rather than a copy, and the single tier2 object
        // is then added five times, so every tier-two entry reaches the same five-entry leaf list.
        tier2.setShoptypes(tier3List);
        for(int i = 0;i<5;i++){
            tier2List.add(tier2);
        }
        //generate tier 1 using tier 2
        ShopTypeEntity.ShopTypesEntity tier1 = new ShopTypeEntity.ShopTypesEntity();
        tier1.setId(1);
        tier1.setName("测试分类一级");
        tier1.setParent_id(0);
        tier1.setWeight(1);
        tier1.setShoptypes(tier2List);
        for(int i = 0;i<5;i++){
            tier1List.add(tier1);
        }
        //use tier 1 for generate tier 0
        shopTypeEntity.setShop_types(tier1List);
        return Observable.just(shopTypeEntity);
    }

    /**
     * Deserialises a fixed JSON document into UserInfoEntity with Gson and emits it once. Gson
     * fills only the fields whose names match JSON keys, skips keys that have no matching field,
     * and leaves unmatched fields at their defaults.
     */
    @Override
    public Observable<UserInfoEntity> getUserInfo() {
        Gson gson = new Gson();
        // The document holds a profile, two service modules, shop_info and is_creat_shop 0. Each
        // service carries a code, name, numeric weight, an is_display flag of 0 or 1, a link and
        // an icon, and within each module the services are listed in falling weight, 103 down to
        // 84 in the first and 102 down to 85 in the second. Several stats_note values keep a
        // literal {num} or {amt} token inside an HTML font tag.
        UserInfoEntity userInfo = gson.fromJson("{\"profile\":{\"mobile\":\"13000000000\",\"jointime\":\"2016-06-01 11:20:07\",\"uid\":21009426},\"mobile\":\"13000000000\",\"userid\":21009426,\"modules\":[{\"services\":[{\"code\":\"HJ0009\",\"name\":\"红包营销\",\"weight\":103,\"stats_note\":\"今日<font color=\\\"#FF3B49\\\">{num}</font>人领取\",\"is_display\":0,\"note\":\"拉新留久必备神器\",\"link\":\"nearmcht://view-coupon-activity\",\"icon\":\"https://cdn.near.example/op_upload/70/145707292202.png\"},{\"code\":\"HJ0011\",\"name\":\"会员管理\",\"weight\":89,\"stats_note\":\"新增<font color=\\\"#7696FB\\\">{num}</font>会员\",\"is_display\":0,\"note\":\"实时关注消费者信息\",\"link\":\"nearmcht://view-member-activity\",\"icon\":\"https://cdn.near.example/op_upload/12/146132210088.png\"},{\"code\":\"HJ0014\",\"name\":\"数据魔方\",\"weight\":86,\"stats_note\":\"今日收入<font color=\\\"#00EBB7\\\">{amt}</font>元\",\"is_display\":0,\"note\":\"交易额又创新高\",\"link\":\"https://data.partner.example/qf/mobile_data?page=1&module=1,2&style=1\",\"icon\":\"https://cdn.near.example/op_upload/12/146425083779.png\"},{\"code\":\"HJ0016\",\"name\":\"会员集点\",\"weight\":84,\"stats_note\":\"今日<font color=\\\"#9100E6\\\">{num}</font>人集点\",\"is_display\":0,\"note\":\"促使消费者二次消费\",\"link\":\"nearmcht://view-member-card\",\"icon\":\"https://cdn.near.example/op_upload/12/146425083779.png\"}],\"name\":\"会员功能\",\"module\":\"member\"},{\"services\":[{\"code\":\"HJ0008\",\"name\":\"到账记录\",\"weight\":102,\"is_display\":0,\"link\":\"http://wx.near.example/near/arrival-record.html\",\"icon\":\"http://img.near.example/op_upload/70/145724494803.png\"},{\"code\":\"HJ0001\",\"name\":\"商品管理\",\"weight\":100,\"is_display\":1,\"link\":\"\",\"icon\":\"https://cdn.near.example/op_upload/70/145724476608.png\"},{\"code\":\"HJ0003\",\"name\":\"外卖订单\",\"weight\":99,\"is_display\":0,\"link\":\"http://wx.near.example/near/takeout.html\",\"icon\":\"https://cdn.near.example/op_upload/62/145744268838.png\"},{\"code\":\"HJ0002\",\"name\":\"外卖管理\",\"weight\":98,\"is_display\":0,\"link\":\"\",\"icon\":\"http://img.near.example/op_upload/62/145744271435.png\"},{\"code\":\"HJ0004\",\"name\":\"折扣买单\",\"weight\":97,\"is_display\":1,\"link\":\"http://wx.near.example/near/consuming.html\",\"icon\":\"https://cdn.near.example/op_upload/62/145744279122.png\"},{\"code\":\"HJ0005\",\"name\":\"特卖验证\",\"weight\":96,\"is_display\":1,\"link\":\"http://wx.near.example/near/redeem.html\",\"icon\":\"https://cdn.near.example/op_upload/70/145724489414.png\"},{\"code\":\"HJ0006\",\"name\":\"联系客服\",\"weight\":95,\"is_display\":0,\"link\":\"\",\"icon\":\"http://img.near.example/op_upload/70/145724492026.png\"},{\"code\":\"HJ0007\",\"name\":\"设计服务\",\"weight\":93,\"is_display\":0,\"link\":\"\",\"icon\":\"http://img.near.example/op_upload/70/145724498064.png\"},{\"code\":\"HJ0010\",\"name\":\"物料商城\",\"weight\":90,\"is_display\":0,\"link\":\"http://shop.partner.example/shop/204758\",\"icon\":\"http://img.near.example/op_upload/12/14613221182.png\"},{\"code\":\"HJ0012\",\"name\":\"官方活动\",\"weight\":88,\"is_display\":0,\"link\":\"/templates/activity.html\",\"icon\":\"https://cdn.near.example/op_upload/12/146132207764.png\"},{\"code\":\"HJ0013\",\"name\":\"商户贷款\",\"weight\":87,\"is_display\":0,\"link\":\"http://wx.near.example/near-v2/merchant-loan.html\",\"icon\":\"https://cdn.near.example/op_upload/12/146397289614.png\"},{\"code\":\"HJ0015\",\"name\":\"活动营销\",\"weight\":85,\"is_display\":0,\"link\":\"http://wx.near.example/near-v2/hot-marketing.html\",\"icon\":\"https://cdn.near.example/op_upload/8/146468697134.png\"}],\"name\":\"其他功能\",\"module\":\"default\"}],\"shop_info\":{\"head_img\":\"http://img.near.example/op_upload/21/144706478392.png\",\"logo_url\":\"\",\"shopname\":\"示例商户的店\",\"address\":\"17层\"},\"is_creat_shop\":0}",
                UserInfoEntity.class);
        // Observable.just holds this one instance, so every subscription to the returned
        // Observable receives the same object, while a second call to getUserInfo parses a new
        // one.
        return Observable.just(userInfo);
    }

    @Override
    public Observable<UserQrcodeEntity> getUserQrcode() {
        return null;
    }

    @Override
    public Observable<List<UserQrcodeEntity>> getUserMultiQrcode() {
        return null;
    }

    @Override
    public Observable<UserQrcodeEntity> getOperatorQrcode(String operatorId) {
        return null;
    }

    @Override
    public Observable<UserQrcodeEntity> getChileShopQrcode(String childShopId) {
        return null;
    }

    @Override
    public Observable<MerchantServiceModuleListEntity> getMchtService() {
        return null;
    }

    @Override
    public Observable<List<MerchantServiceEntity>> getHomeServiceFromCache() {
        List<MerchantServiceEntity> s = new ArrayList<>();
        return null;
    }

    /**
     * Parses an embedded JSON document whose fields all sit under a top-level data key, so Gson
     * fills the entity only through a matching data member. The payload holds audit_state 11 with
     * its title, a mchnt_info block (status 2, free 3, left_day 0, num 100, left_warn 1, overdue
     * 1), balance_enable 1, audit_update 0 and six services.
     */
    @Override
    public Observable<UserMainServiceConfigAndStateEntity> getUserServiceConfigAndState() {
        Gson gson = new Gson();
        // The literal newlines appended to each Java fragment fall between JSON tokens, where the
        // parser treats them as whitespace. The doubled backslash before n inside the note reaches
        // the parser as a JSON escape and becomes a line break within the note text.
        UserMainServiceConfigAndStateEntity entity = gson.fromJson("{\"data\":{\n" +
                "            \"audit_state\":11, \"mchnt_info\":{\n" +
                "                \"status\":2, \"note\":\n" +
                "                \"很抱歉，店铺将无法再新增会员，会员的红包以及集点活动也即将停止，这将影响店铺100个会员的体验。\\n为了保证会员体验，请尽快续费哦。\", \"goods_name\":\n" +
                "                \"好近会员服务\", \"goods_code\":\"card\", \"free\":3, \"left_day\":0, \"num\":100, \"left_warn\":1, \"expire_time\":\n" +
                "                \"2016-10-31 23:59:59\", \"overdue\":1\n" +
                "            },\"balance_enable\":1, \"audit_update\":0, \"services\":[{\n" +
                "                \"code\":\"HJ0021\", \"link\":\"nearmcht://view-special-sale\", \"name\":\"特卖\", \"icon\":\n" +
                "                \"https://cdn.near.example/op_upload/137/147686360592.png\"\n" +
                "            },{\n" +
                "                \"code\":\"HJ0022\", \"link\":\"http://wx.near.example/near-v2/diancan-intro.html\", \"name\":\"点餐\", \"icon\":\n" +
                "                \"https://cdn.near.example/op_upload/137/147686349458.png\"\n" +
                "            },{\n" +
                "                \"code\":\"HJ0011\", \"link\":\"nearmcht://view-member-activity\", \"name\":\"会员管理\", \"icon\":\n" +
                "                \"https://cdn.near.example/op_upload/137/147686352185.png\"\n" +
                "            },{\n" +
                "                \"code\":\"HJ0020\", \"link\":\"nearmcht://view-member-notify\", \"name\":\"会员通知\", \"icon\":\n" +
                "                \"https://cdn.near.example/op_upload/137/147686363148.png\"\n" +
                "            },{\n" +
                "                \"code\":\"HJ0009\", \"link\":\"nearmcht://view-coupon-activity\", \"name\":\"会员红包\", \"icon\":\n" +
                "                \"https://cdn.near.example/op_upload/137/147686355218.png\"\n" +
                "            },{\n" +
                "                \"code\":\"HJ0016\", \"link\":\"nearmcht://view-member-card\", \"name\":\"会员集点\", \"icon\":\n" +
                "                \"https://cdn.near.example/op_upload/137/147686357859.png\"\n" +
                "            }],\"audit_title\":\"审核通过\"\n" +
                "        }}\n" +
                "        ", UserMainServiceConfigAndStateEntity.class);
        // Emits the parsed entity once and completes; nothing is cached, so each call repeats the
        // parse.
        return Observable.just(entity);
    }


    /**
     * Returns four statistics panels parsed from a JSON literal wrapped in a data key. The first
     * three use dismode actv, each with an actv_info block, a link and three data items. The last
     * uses dismode census, has no actv_info or link, and carries four data items, the first of
     * which also has a more label.
     */
    @Override
    public Observable<UserStatisticsDataListEntity> getUserStatisticsData() {
        Gson gson = new Gson();
        // Counts are quoted strings such as "21" and "0.00", so they reach the entity as text
        // rather than numbers. create_time appears across the panels as a decimal number, a whole
        // number and a date-time string, so the entity's type for that field must accept all three
        // forms or Gson throws while parsing.
        String data = "{\n" +
                "           \"data\":{\n" +
                "            \"panels\":[{\n" +
                "                \"actv_info\":{\n" +
                "                    \"title\":\"120yyk测试小商品\", \"icon\":\"http://img.near.example/function/HJ0001.png\", \"desc\":\n" +
                "                    \"活动已进行21天\"\n" +
                "                },\"title\":\"进行中的活动：特卖\", \"color\":\"#000000\", \"create_time\":1455851761.0, \"link\":\n" +
                "                \"http://www.baidu.com\", \"dismode\":\"actv\", \"datas\":[{\n" +
                "                    \"count\":\"21\", \"unit\":\"次\", \"desc\":\"曝光数\"\n" +
                "                },{\n" +
                "                    \"count\":\"0\", \"unit\":\"次\", \"desc\":\"购买数\"\n" +
                "                },{\n" +
                "                    \"count\":\"0\", \"unit\":\"次\", \"desc\":\"兑换数\"\n" +
                "                }]},{\n" +
                "                \"actv_info\":{\n" +
                "                    \"title\":\"满4可换老坛酸菜牛肉面\", \"icon\":\n" +
                "                    \"https://cdn.near.example/function/HJ0001.png\", \"desc\":\"活动已进行108天\"\n" +
                "                },\"title\":\"进行中的活动：集点\", \"color\":\"#000000\", \"create_time\":1471331968, \"link\":\n" +
                "                \"http://www.baidu.com\", \"dismode\":\"actv\", \"datas\":[{\n" +
                "                    \"count\":\"4\", \"unit\":\"次\", \"desc\":\"参与人数\"\n" +
                "                },{\n" +
                "                    \"count\":\"0\", \"unit\":\"次\", \"desc\":\"会员复购数\"\n" +
                "                },{\n" +
                "                    \"count\":\"1\", \"unit\":\"次\", \"desc\":\"兑换数\"\n" +
                "                }]},{\n" +
                "                \"actv_info\":{\n" +
                "                    \"title\":\"店铺会员红包\", \"icon\":\"http://img.near.example/function/HJ0001.png\", \"desc\":\n" +
                "                    \"活动已进行25天\"\n" +
                "                },\"title\":\"进行中的活动：红包活动\", \"color\":\"#000000\", \"create_time\":1478073624.0, \"link\":\n" +
                "                \"http://www.baidu.com\", \"dismode\":\"actv\", \"datas\":[{\n" +
                "                    \"count\":\"0\", \"unit\":\"个\", \"desc\":\"领取数\"\n" +
                "                },{\n" +
                "                    \"count\":\"0\", \"unit\":\"个\", \"desc\":\"使用数\"\n" +
                "                },{\n" +
                "                    \"count\":\"0.00\", \"unit\":\"元\", \"desc\":\"刺激消费数\"\n" +
                "                }]},{\n" +
                "                \"color\":\"#000000\", \"dismode\":\"census\", \"create_time\":\"2016-02-19 11:16:01\", \"datas\":[{\n" +
                "                    \"count\":\"21\", \"more\":\"更多信息\", \"unit\":\"元\", \"desc\":\"今日收款\"\n" +
                "                },{\n" +
                "                    \"count\":\"10\", \"unit\":\"笔\", \"desc\":\"交易笔数\"\n" +
                "                },{\n" +
                "                    \"count\":\"10\", \"unit\":\"人\", \"desc\":\"新增会员\"\n" +
                "                },{\n" +
                "                    \"count\":\"0\", \"unit\":\"人\", \"desc\":\"回头客\"\n" +
                "                }],\"title\":\"今日数据\"\n" +
                "            }]}\n" +
                "        }";
        // Parsing happens here, inside the call and before Observable.just runs, so a parse
        // failure throws from getUserStatisticsData itself instead of reaching a subscriber's
        // onError.
        return Observable.just(gson.fromJson(data,UserStatisticsDataListEntity.class));
    }

    /**
     * Builds an org.json JSONObject rather than a typed entity, so callers read its services,
     * modules and mchnt_info sections by key. services maps four service codes to notes, two of
     * which wrap a number in an HTML font tag; modules.member holds a link and a title; mchnt_info
     * holds status 1, num 0 and overdue 1.
     */
    @Override
    public Observable<JSONObject> getUserStats() {
        // Declared outside the try block with an initial null so it is still defined after the
        // block, whether parsing succeeded or failed.
        JSONObject object = null;
        // The JSONObject constructor declares the checked JSONException, which forces this
        // try/catch. A malformed literal is reported only through the printed stack trace.
        try {
            object = new JSONObject("{\n" +
                    "        \"services\":{\n" +
                    "            \"HJ0011\":\"实时关注消费者信息\",\n" +
                    "            \"HJ0014\":\"交易额又创新高高高高高高高高高高\",\n" +
                    "            \"HJ0016\":\"带来<font color='#38c4dd'>332</font>回头客\",\n" +
                    "            \"HJ0009\":\"新增使用红包<font color='red'>22</font>人\"\n" +
                    "        },\n" +
                    "        \"modules\":{\n" +
                    "            \"member\":{\n" +
                    "                \"link\":\"https://www.baidu.com\",\n" +
                    "                \"title\":\"0会员等待服务,去续费\"\n" +
                    "            }\n" +
                    "        },\n" +
                    "        \"mchnt_info\":{\n" +
                    "            \"status\":1,\n" +
                    "            \"note\":\"很抱歉，店铺讲无法再新增会员，会员的红包以及集点活动也即将停止，这将影响店铺会员的体验。 为了保证会员体验， 请尽快续费哦\",\n" +
                    "            \"num\":0,\n" +
                    "            \"expire_time\":\"2016-06-20 23:59:59\",\n" +
                    "            \"overdue\":1\n" +
                    "        }\n" +
                    "}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If parsing threw, object is still null at this point, and that null is what gets passed
        // to Observable.just.
        return Observable.just(object);
    }

    /**
     * Ignores userId and appId and always emits the same advice entry, which Gson parses from a
     * literal whose fields sit under a data key: a colour, a button label, a description with the
     * member count 10 wrapped in a font tag, an in-app link and a title.
     */
    @Override
    public Observable<MerchantAdviceEntity> getMchtAdvice(String userId, int appId) {
        Gson gson = new Gson();
        // The literal begins with a space and has newlines between tokens; the JSON reader skips
        // that whitespace, so the layout has no effect on the parsed result.
        String s = " {\n" +
                "             \"data\":{\n" +
                "            \"color\":\"#000000\", \"button_desc\":\"好近建议\", \"desc\":\n" +
                "            \"当前会员数<font color='#7696FB'>10</font>人\", \"link\":\"nearmcht://view-coupon-activity\", \"title\":\n" +
                "            \"好近建议\"\n" +
                "        }\n" +
                "        }";
        return Observable.just(gson.fromJson(s,MerchantAdviceEntity.class));
    }

    /**
     * Emits a freshly constructed MeTabEntity holding whatever defaults its constructor sets;
     * userId is not read and nothing is parsed, so this call cannot fail on bad data.
     */
    @Override
    public Observable<MeTabEntity> getMeTabList(String userId) {
        return Observable.just(new MeTabEntity());
    }

    @Override
    public Observable<RegionInfoEntity> getRegionInfosByLocation(double latitude, double longitude) {
        return null;
    }

    @Override
    public Observable<ContactInfoEntity> getContactInfo() {
        return null;
    }

    @Override
    public Observable<UserGuideEntity> getCryptoUseGuideInfo() {
        return null;
    }

    @Override
    public Observable<RegionInfoEntity> getRegisterRegionInfoWithCity(Double latitude, Double longitude, String cityCode) {
        return null;
    }

    @Override
    public Observable<RegionInfoEntity> getRegisterRegionInfos(Double latitude, Double longitude, String cityCode) {
        return null;
    }

    @Override
    public Observable<ReceiptLogoEntity> getLogoConfig() {
        return null;
    }

    @Override
    public Observable<List<SimpleAccountInfo>> getCachedAccount(boolean isH) {
        return null;
    }

    @Override
    public Observable<Boolean> validatePassword(String mchntId, String userPwd) {
        return null;
    }

    @Override
    public Observable<Boolean> validatePassword(String mchntId, String userPwd, String purpose) {
        return null;
    }

    @Override
    public Observable<BankCardListEntity> getBankCardList() {
        return null;
    }

    @Override
    public Observable<BankCardAccountTypeEntity> getBankCardTypeInfo() {
        return null;
    }

    @Override
    public Observable<ResponseDataWrapper> addPrintNum(String mchntId, String printNum) {
        return null;
    }

    @Override
    public Observable<AcquirePayConfigEntity> getAcquireConfig() {
        return null;
    }

    @Override
    public Observable<AcquirePayConfigEntity> getAcquireConfigCache(AcquirePayConfigEntityCache cache) {
        return null;
    }

    @Override
    public Observable<PrintNum> getPrintNum(String mchntId) {
        return null;
    }

    @Override
    public Observable<ResponseDataWrapper> pushTokenSet(boolean isMchtLogin) {
        return null;
    }

    @Override
    public Observable<ResponseDataWrapper> upReceiptInfo() {
        return null;
    }

    @Override
    public Observable<Boolean> clearAccountPwd() {
        return null;
    }

    @Override
    public Observable<AccountPayStateEntity> getAccountPayState(String mchId) {
        return null;
    }

    @Override
    public Observable<PrintTradeSumEntity> getPrintTradeSum() {
        return null;
    }

    @Override
    public Observable<BankCardValidateAccountEntity> validateBankCardAccount(int bankType, String cardNo, String cardId) {
        return null;
    }

    @Override
    public Observable<String> preSignUp(String phone, String verifyCode, String inviteCode) {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getAllShop() {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getShops(String mchId, int page, int perPage) {
        return null;
    }

    @Override
    public Observable<ShopEntity> getShopDetail(String shopId) {
        return null;
    }

    @Override
    public Observable<Boolean> delShop(String shopId) {
        return null;
    }

    @Override
    public Observable<NearProtocolListEntity> getProtocol() {
        return null;
    }

    @Override
    public Observable<ResponseDataWrapper> refundApply(String oid, String refundNum, String refundReason, String msg, String payPassword) {
        return null;
    }

    @Override
    public Observable<ResponseDataWrapper> refundApply(String oid, String refundNum, String refundReason, String msg, String payPassword, String phone) {
        return null;
    }

    @Override
    public Observable<RegionsEntity> getRegionInfos() {
        return null;
    }

    @Override
    public Observable<RegionsEntity> getRegionInfos(Integer parentCode) {
        return null;
    }

    @Override
    public Observable<ResponseDataWrapper> resetPwd(String phone, String verifyCode, String password) {
        return null;
    }

    @Override
    public Observable<String> changeBankCard(int bankType, String cardNo, String cardId, String bankPhone, String verifyCode, String branchBankCode, String provinceId, String branch, String accountNo, String symbol) {
        return null;
    }

    @Override
    public Observable<CityInfoEntity> getBankCardChangeCities() {
        return null;
    }

    @Override
    public Observable<String> getBankCardChangeConfirmEntity() {
        return null;
    }

    @Override
    public Observable<Boolean> checkIsSigned(String mchId) {
        return null;
    }
}
