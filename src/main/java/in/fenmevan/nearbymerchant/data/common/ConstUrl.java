/*
 * Collects fixed web page and short-link addresses for the app's H5 screens, plus two helpers that
 * choose addresses at run time. Most of the page addresses are built on the production H5 domain
 * when the class loads. getH5Url joins WX_CYRABEX_URL, the H5 domain for a given EnvType and a
 * caller's path. getPushUrl reads a stored preference and falls back to
 * ConstValue.SERVER_PUSH_CYRABEX, so its result depends on whatever environment or config values
 * ConstValue holds when it is called.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;

/**
 * Description ：常量类，包含各个http地址
 */
public class ConstUrl {

    //优惠券功能推广链接
    public static final String COUPON_INTRODUCE = ConstUrl.H5_DOMAIN_ONLINE + "/near/coupon-introduction-plus.html#co-share";

    //优惠券功能演示链接
    public static final String COUPON_SHARE_DEMO = ConstUrl.H5_DOMAIN_ONLINE + "/near/coupon-introduction-plus.html#co-share";
    /**
     * Written as ConstUrl.H5_DOMAIN_ONLINE because that field is declared further down: the
     * qualified name gets past Java's forward-reference rule, and since the field is a
     * compile-time constant its value is already in place here, not null.
     */
    public static final String COUPON_CONSUME_DEMO = ConstUrl.H5_DOMAIN_ONLINE + "/near/coupon-introduction-plus.html#co-spend";
    public static final String COUPON_RECOMMEND = ConstUrl.H5_DOMAIN_ONLINE + "/near-v2/coupon-recommend.html";

    //微店入口地址
    public final static String QRCODE_INTRODUCTION_URL = ConstUrl.H5_DOMAIN_ONLINE + "/near/qrcode-introduction.html";
    public final static String SPECIAL_SALE_GUIDE = ConstUrl.H5_DOMAIN_ONLINE + "/near-v2/sale-introduction.html";
    /**
     * The WITH_SCROLL variant appends a bare "?autoscroll" query to the same page, and the joint
     * pair below repeats that pattern.
     */
    public final static String SPECIAL_SALE_GUIDE_WITH_SCROLL = SPECIAL_SALE_GUIDE + "?autoscroll";
    public final static String SPECIAL_SALE_GUIDE_JOINT = ConstUrl.H5_DOMAIN_ONLINE + "/near-v2/wx-sale-introduction.html";
    public final static String SPECIAL_SALE_GUIDE_WITH_SCROLL_JOINT = SPECIAL_SALE_GUIDE_JOINT + "?autoscroll";


    //会员卡说明
    public static final String URL_ARRIVAL_RECORD = ConstUrl.H5_DOMAIN_ONLINE + "/near/arrival-record.html";

    //会员卡案例分享地址
    public static final String MEMBERCARD_OTHER_CASE = ConstUrl.H5_DOMAIN_ONLINE + "/near/jidian-introduction-plus.html#co-spend";
    public static final String MEMBERCARD_COMMON_QUESTION = "http://qmm.la/YMGJTj";

    //会员消息群发说明
    public static final String NOTIFY_OTHER_CASE = "http://qmm.la/VN6Xi5";

    //附近商家：会员特权案例
    public static final String MEMBER_RIGHT_EXAMPLE = "http://qmm.la/4950uY";
    //附近商家：会员特价实例
    public static final String SPECIAL_SALE_CREATE_EXAMPLE = "http://qmm.la/jno5Cl";

    //微信客服群二维码
    public static final String COMMON_CONTACT_SERVICE = "http://qmm.la/wkY5uG";

    //使用指南
    public static final String CONTACT_US_GUIDE = "http://mp.weixin.qq.com/s?__biz=MzIxMjAzODY0NQ==&mid=406962087&idx=1&sn=7c6dfb75a95de77941967bc36595ed46&scene=18#wechat_redirect";

    /**
     * 获取h5相应环境下的根路径
     *
     * @param type 环境类型
     */
    public static String getH5Url(EnvType type, String url) {
        // Starts empty, so a type with no case yields just the path:
        // getH5Url(ENV_TYPE_ONLINE_TEST, "/a.html") returns "/a.html". A null type throws
        // NullPointerException at the switch.
        String url_return = "";
        switch (type) {
            case ENV_TYPE_ONLINE:
                url_return = WX_CYRABEX_URL + H5_DOMAIN_ONLINE;
                break;
            // The QA and OFFLINE domains hold the same host, so these two cases give identical
            // results; QA with "/near-v2/pwd-reset.html" gives WX_CYRABEX_URL + H5_DOMAIN_QA +
            // that path.
            case ENV_TYPE_QA:
                url_return = WX_CYRABEX_URL + H5_DOMAIN_QA;
                break;
            case ENV_TYPE_OFFLINE:
                url_return = WX_CYRABEX_URL + H5_DOMAIN_OFFLINE;
                break;
        }
        return url_return + url;
    }

    /**
     * 打印机功能修改ip
     */
    public static final String PRINTER_MODIFY_IP = ConstUrl.H5_DOMAIN_ONLINE + "/near/print-modify-ip.html";


    /**
     * WX_CYRABEX_URL is the leading part of every getH5Url result whose EnvType has a case.
     */
    public static final String WX_CYRABEX_URL = "";
    public static final String O_CYRABEX_URL = "";
    public static final String API_CYRABEX_URL = "";
    public static final String O2_CYRABEX_URL = "";
    public static final String SH_CYRABEX_URL = "";
    public static final String API_FENMEVAN_IN_URL = "";
    public static final String OPENAPI2_CYRABEX_URL = "";
    public static final String INIT_CYRABEX_URL = "";
    public static final String GLOBAL_CYRABEX_URL = "";
    public static final String PUSH_CYRABEX_URL = "";
    /**
     * Returns a bare push host: the stored "pushURL" preference, cut down to its host when it
     * starts with "http", otherwise ConstValue.SERVER_PUSH_CYRABEX.
     */
    public static String getPushUrl(Context context) {
        String pushUrl = SpManager.getInstance(context).getString("pushURL", null);
        if (TextUtils.isEmpty(pushUrl)) {
            pushUrl = "";
        }
        if (!TextUtils.isEmpty(pushUrl) && pushUrl.startsWith("http")) {
            pushUrl = Uri.parse(pushUrl).getHost();
        }
        // This also catches a null host from a malformed http value, so the result is never empty
        // or null unless SERVER_PUSH_CYRABEX is.
        if (TextUtils.isEmpty(pushUrl)) {
            pushUrl = ConstValue.SERVER_PUSH_CYRABEX;
        }
        return pushUrl;
    }

    public static final String H5_DOMAIN_ONLINE = "https://wx.merchantpay.example";
    public static final String H5_DOMAIN_QA = "https://wx.qa.merchantpay-test.example";
    public static final String H5_DOMAIN_OFFLINE = "https://wx.qa.merchantpay-test.example";


    /**
     * Fixed to the production domain at class load, so unlike getH5Url results it does not follow
     * the chosen environment.
     */
    public static final String FORGET_PASSWORD = H5_DOMAIN_ONLINE + "/near-v2/pwd-reset.html";
    public static final String COUPON_VIDEO_DEMO = "https://near.merchantpay-cn.example/coupon.mp4";
    public static final String REGISTER_AGREEMENT = H5_DOMAIN_ONLINE + "/near-v2/agreement-batch.html";
    //银行卡升级guide
    public static final String BANK_CARD_CHANGE = "https://wx.merchantpay.example/near-v2/bank-qa.html";

    //消费订单列表页
    public static final String GOODS_ORDER_LIST = "/near-v2/restaurant-order-list.html";

    //外卖订单列表页
    public static final String TAKE_OUT_ORDER_URL = "/near-v2/takeout-order-list-v2.html";

    //外卖设置
    public static final String TAKE_OUT_SET_URL = "/near-v2/takeout-settings-v2.html";

    // 预付费列表（官方文档）
    public static final String PREPAID_INDEX = "https://o2.merchantpay.example/prepaid/v1/page/b/index.html";

    //环境切换，生使用，测试使用
    public static final String WEB_ENV_SWITCH = H5_DOMAIN_ONLINE + "/near/near-env.html";

    //门店管理
    public static final String SHOP_MANAGER_QA = "https://wx.merchantpay.example/near-v2/branchshop-qa.html";
}
