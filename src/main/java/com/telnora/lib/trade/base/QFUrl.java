/*
 * Holds three service base addresses and the relative endpoint paths joined onto them. The base
 * addresses are mutable statics behind static getters and setters, so one setter call changes what
 * every later reader gets. The domain-lookup addresses are picked once from isDebug; with isDebug
 * false, DOMAIN_URL1 and DOMAIN_URL2 take the online values.
 */
package com.telnora.lib.trade.base;

/**
 * URL列表
 */
public class QFUrl {

    public static String OPEN_API = "https://0.openapi2.payhost.example/";

    /**
     * Empty until setPushApi assigns a value, so getPushApi returns "" before that.
     */
    public static String PUSH_API = "";

    public static String TRADE_API = "https://api.payhost.example/";

    public static String getOpenApi() {
        return OPEN_API;
    }

    public static void setOpenApi(String openApi) {
        QFUrl.OPEN_API = openApi;
    }

    public static String getPushApi() {
        return PUSH_API;
    }

    public static void setPushApi(String pushApi) {
        PUSH_API = pushApi;
    }

    public static String getTradeApi() {
        return TRADE_API;
    }

    public static void setTradeApi(String tradeApi) {
        TRADE_API = tradeApi;
    }

    /**
     * A compile-time constant, so the choices below are fixed when this class is compiled and
     * cannot change at runtime.
     */
    public final static boolean isDebug = false;

    public final static String DEBUG_DOMAIN_URL1 = "http://192.168.0.7:30200/pydomaind/domain";
    public final static String DEBUG_DOMAIN_URL2 = "http://o2.payhost.example/pydomaind/v1/domain";
    public final static String ONLINE_DOMAIN_URL1 = "http://203.0.113.10:8888/pydomaind/v1/domain";
    public final static String ONLINE_DOMAIN_URL2 = "http://o2.payhost.example/pydomaind/v1/domain";
    public final static String DOMAIN_URL1 = isDebug ? DEBUG_DOMAIN_URL1 : ONLINE_DOMAIN_URL1;
    public final static String DOMAIN_URL2 = isDebug ? DEBUG_DOMAIN_URL2 : ONLINE_DOMAIN_URL2;

    /**
     * Paths have no leading slash and the two preset base addresses end in "/", so appending a
     * path to either gives exactly one separator.
     */
    public static String URL_INIT = "v1/manage/init"; // 初始化地址
    public static String URL_LOGIN = "v1/manage/login"; // 登录和签到
    public static String URL_TOKEN_LOGIN = "v1/manage/token_login"; // token登录
    public static String URL_GET_PINKEY = "v1/manage/get_pinkey"; // 获得PINKEY的地址
    public static String URL_UPDATE_TCK = "v1/manage/update_keys"; // 更新密钥的地址
    public static String URL_BLUETOOTH_TRADE = "v1/trade/payment2";
    public static String URL_BLUETOOTH_CANCEL = "v1/trade/cancel2";
    public static String URL_BLUETOOTH_REVERSAL = "v1/trade/reversal";
    public static String URL_BLUETOOTH_CANCEL_REVERSAL = "v1/trade/cancel_reversal";
    public static String URL_BLUETOOTH_NOTICE = "v1/trade/icnotice";
    public static String URL_ACTIVE = "v1/manage/active";
    public static String URL_BLUETOOTH_BALANCE = "v1/trade/balance";

    /**
     * These three begin with "trade/" instead of "v1/", so they follow a different path layout
     * from the other paths in this class.
     */
    public static String URL_GET_TRADELIST = "trade/v1/tradelist";
    public static String URL_GET_TRADELIST_CUONT = "trade/v1/tradestat";
    public static String URL_GET_TRADEINFO = "trade/v1/tradeinfo";

    public static String URL_BLUETOOTH_ORDERPAY = "v1/trade/orderpay";

    /**
     * Alipay and WeChat each get a matching trio of paths: swipe payment, refund, and close or
     * cancel.
     */
    public static String URL_ALIPAY_TRADE = "v1/trade/alipay_swipe";
    public static String URL_ALIPAY_ORDER_REPEAL = "v1/trade/alipay_refund";
    public static String URL_ALIPAY_ORDER_CLOSE = "v1/trade/alipay_cancel";

    public static String URL_WECHAT_TRADE = "v1/trade/weixin_swipe";
    public static String URL_WECHAT_ORDER_REPEAL = "v1/trade/weixin_refund";
    public static String URL_WECHAT_ORDER_CLOSE = "v1/trade/weixin_close_order";
    public static String URL_GET_WORKEY = "v1/manage/qpos_sign"; // 获得workey的地址
    public static String URL_GET_MAINKEY = "v1/manage/update_tmk";
    /**
     * Final, unlike the other paths, so it cannot be reassigned at runtime.
     */
    public static final String USER_CHANGE_PWD = "v1/manage/changepass"; // 修改密码的地址

    /**
     * 支付宝扫码
     */
    public static String URL_GET_ALIPAY_CODE = "v1/trade/alipay_precreate";

    /**
     * 微信扫码
     */
    public static String URL_GET_WECHAT_CODE = "v1/trade/weixin_precreate";
    
    /**
     * 京东退货
     */
    public static String URL_JD_REFUND_CODE = "v1/trade/payment";
}
