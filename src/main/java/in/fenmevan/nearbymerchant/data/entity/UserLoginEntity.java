/*
 * Holds the outcome of a merchant login as one mutable bean, combining scalar login values with
 * nested channel, profile, shop and operator records and a list of terminal ids. Callers fill it
 * through the setters, read it back through the getters, and toJson turns the whole tree into JSON
 * with Gson. Nothing is validated here, so object and String getters return null and int getters
 * return 0 until a value is set. The one derived view is the need-add-information flag, which
 * reads and writes is_creat_shop rather than a field of its own.
 */
package in.fenmevan.nearbymerchant.data.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * 用户登录状态保存的类
 */
public class UserLoginEntity {

    private ChannelInfoEntity channel_info;
    private ProfileEntity profile;
    private String sessionid;
    private int userid;
    private ShopInfoEntity shop_info;
    /**
     * Kept as a String while the other flags below are ints, so callers compare it as text.
     */
    private String is_signup;
    /**
     * Backs both setIs_creat_shop and the boolean pair isNeedAddInformation/setNeedAddInformation,
     * so the two setters overwrite each other.
     */
    private int is_creat_shop;
    /**
     * is_bpgroup and is_qfgroup have getters but no setters, so they stay 0 unless filled by
     * field-level reflection such as Gson deserialization.
     */
    private int is_bpgroup;
    private int is_qfgroup;
    private OperatorInfo opinfo;
    /**
     * Stored and returned by reference with no copy, so a list passed to the setter and the list
     * returned by the getter are the same object and later edits show through.
     */
    private List<String> terminalids;
    private String mobile;
    /**
     * Written by toJson along with every other field, but left out of toString.
     */
    private String passwdEncoded;

    public ChannelInfoEntity getChannel_info() {
        return channel_info;
    }

    public int getIs_bpgroup() {
        return is_bpgroup;
    }

    public int getIs_creat_shop() {
        return is_creat_shop;
    }

    public int getIs_qfgroup() {
        return is_qfgroup;
    }

    public String getIs_signup() {
        return is_signup;
    }

    public String getMobile() {
        return mobile;
    }

    public OperatorInfo getOpinfo() {
        return opinfo;
    }

    public String getPasswdEncoded() {
        return passwdEncoded;
    }

    public ProfileEntity getProfile() {
        return profile;
    }

    public String getSessionid() {
        return sessionid;
    }

    public ShopInfoEntity getShop_info() {
        return shop_info;
    }

    public List<String> getTerminalids() {
        return terminalids;
    }

    public int getUserid() {
        return userid;
    }

    /**
     * True only when is_creat_shop is exactly 1; a value of 0, 2 or -1 all give false.
     */
    public boolean isNeedAddInformation() {
        return is_creat_shop == 1;
    }

    public void setChannel_info(ChannelInfoEntity channel_info) {
        this.channel_info = channel_info;
    }

    public void setIs_creat_shop(int is_creat_shop) {
        this.is_creat_shop = is_creat_shop;
    }

    public void setIs_signup(String is_signup) {
        this.is_signup = is_signup;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Maps true to 1 and false to 0, so after setNeedAddInformation(true) the getter above returns
     * true and getIs_creat_shop returns 1.
     */
    public void setNeedAddInformation(boolean needAddInformation) {

        if (needAddInformation) {
            this.is_creat_shop = 1;
        } else {
            this.is_creat_shop = 0;
        }
    }

    public void setPasswdEncoded(String passwdEncoded) {
        this.passwdEncoded = passwdEncoded;
    }

    public void setProfile(ProfileEntity profile) {
        this.profile = profile;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setShop_info(ShopInfoEntity shop_info) {
        this.shop_info = shop_info;
    }

    public void setTerminalids(List<String> terminalids) {
        this.terminalids = terminalids;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * A default Gson instance writes every non-transient field, nested entities included, and
     * skips null fields, so an unset sessionid is absent from the output while an unset userid
     * appears as 0.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return "UserLoginEntity{" +
                "mobile='" + mobile + '\'' +
                ", profile=" + profile +
                ", sessionid='" + sessionid + '\'' +
                ", userid=" + userid +
                ", shop_info=" + shop_info +
                ", is_signup='" + is_signup + '\'' +
                ", is_creat_shop=" + is_creat_shop +
                ", is_bpgroup=" + is_bpgroup +
                ", is_qfgroup=" + is_qfgroup +
                ", opinfo=" + opinfo +
                ", terminalids=" + terminalids +
                '}';
    }


    /**
     * Plain channel settings bean in which every field has both a getter and a setter; amounts and
     * the rate are held as ints, the rest as Strings.
     */
    public static class ChannelInfoEntity {

        /**
         * 是否允许使用积分抵现
         */
        private int allow_point;
        /**
         * 限额 分
         */
        private int amt_limit;
        /**
         * 国家
         */
        private String country;
        /**
         * 货币类型
         */
        private String currency;
        /**
         * 货币符号
         */
        private String currency_sign;
        /**
         * 商家头像
         */
        private String logo;
        /**
         * 商家名字
         */
        private String name;
        /**
         * 电话客服电话
         */
        private String phone;
        /**
         * 电话客服电话工作时间
         */
        private String phone_time;
        /**
         * 利率
         */
        private int rate;
        /**
         * 时区
         */
        private String timezone;
        /**
         * 微信客服工作时间
         */
        private String wx_time;
        /**
         * 微信客服
         */
        private String wxh;

        public int getAllow_point() {
            return allow_point;
        }

        public int getAmt_limit() {
            return amt_limit;
        }

        public String getCountry() {
            return country;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrency_sign() {
            return currency_sign;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone_time() {
            return phone_time;
        }

        public int getRate() {
            return rate;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getWx_time() {
            return wx_time;
        }

        public String getWxh() {
            return wxh;
        }

        public void setAllow_point(int allow_point) {
            this.allow_point = allow_point;
        }

        public void setAmt_limit(int amt_limit) {
            this.amt_limit = amt_limit;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrency_sign(String currency_sign) {
            this.currency_sign = currency_sign;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhone_time(String phone_time) {
            this.phone_time = phone_time;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public void setWx_time(String wx_time) {
            this.wx_time = wx_time;
        }

        public void setWxh(String wxh) {
            this.wxh = wxh;
        }
    }

    /**
     * bind_id and cate have getters but no setters, so outside this class they can only be filled
     * by field-level reflection such as Gson; the other four fields have both.
     */
    public static class ProfileEntity {

        /**
         * 是否绑定微信
         */
        private String bind_id;
        /**
         * 商家的分类
         */
        private String cate;
        /**
         * 签约时间
         */
        private String jointime;
        /**
         * 手机号码
         */
        private String mobile;
        /**
         * 是否需要修改密码
         */
        private int need_change_pwd;
        /**
         * uid
         */
        private int uid;

        public String getBind_id() {
            return bind_id;
        }

        public String getCate() {
            return cate;
        }

        public String getJointime() {
            return jointime;
        }

        public String getMobile() {
            return mobile;
        }

        public int getNeed_change_pwd() {
            return need_change_pwd;
        }

        public int getUid() {
            return uid;
        }

        public void setJointime(String jointime) {
            this.jointime = jointime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNeed_change_pwd(int need_change_pwd) {
            this.need_change_pwd = need_change_pwd;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Shop details held entirely as Strings, each with a getter and setter; its toString below
     * lists all seven fields.
     */
    public static class ShopInfoEntity {

        /**
         * 地址
         */
        private String address;
        /**
         * 城市
         */
        private String city;
        /**
         * 头像
         */
        private String head_img;
        /**
         * logo
         */
        private String logo_url;
        /**
         * 省份
         */
        private String province;
        /**
         * 商店名字
         */
        private String shopname;
        /**
         * 电话
         */
        private String telephone;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getProvince() {
            return province;
        }

        public String getShopname() {
            return shopname;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        /**
         * Prints shopname first and then the remaining six fields, with String values wrapped in
         * single quotes so a null shows as 'null'.
         */
        @Override
        public String toString() {
            return "ShopInfoEntity{" +
                    "shopname='" + shopname + '\'' +
                    ", head_img='" + head_img + '\'' +
                    ", address='" + address + '\'' +
                    ", logo_url='" + logo_url + '\'' +
                    ", telephone='" + telephone + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    '}';
        }
    }


    /**
     * Exposes its two fields directly with no accessors and no toString, so code reads and writes
     * opname and opuid as fields.
     */
    public static class OperatorInfo {

        public String opname;
        public String opuid;

    }
}
