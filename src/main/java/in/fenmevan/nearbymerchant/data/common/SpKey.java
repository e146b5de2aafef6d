/*
 * Holds the string keys under which the app saves and reads its local settings, one static field
 * per setting. Callers use these names instead of literals, so each key is spelled in one place.
 * The fields are grouped under headings by the kind of value each key is meant for: text, flags,
 * ints, longs, then user and location entries. The class has no methods and only carries data.
 */
package in.fenmevan.nearbymerchant.data.common;

/**
 * Sp存储 key值
 *
 */

public class SpKey {
    //String类型
    public static final String STRING_FENMEVAN_IN = "specialSaleUrl";
    /**
     * Only the quoted string is persisted, and the constant names don't match it. For example,
     * STRING_WX_CYRABEX saves under "fenmevanServerUrl" and STRING_O2_CYRABEX under "payQueryServerUrl".
     * Renaming a constant is harmless, but changing a quoted value leaves whatever was saved under
     * the old string unread.
     */
    public static final String STRING_INIT_CYRABEX = "initUrl";
    public static final String STRING_SH_CYRABEX = "bigMerchantServerUrl";
    public static final String STRING_WX_CYRABEX = "fenmevanServerUrl";
    public static final String STRING_O_CYRABEX = "qtServerUrl";
    public static final String STRING_GLOBAL_CYRABEX = "globalUrl";
    public static final String STRING_O2_CYRABEX = "payQueryServerUrl";
    public static final String STRING_OPENAPI2_CYRABEX = "swipeCardUrl";
    public static final String STRING_PUSH_CYRABEX = "pushURL";
    public static final String STRING_API_CYRABEX = "payServerUrl";
    /**
     * The saved key is exactly "encrpt", so code that types the word out correctly would address a
     * different entry; go through the constant.
     */
    public static final String STRING_ENCRYPT = "encrpt";
    public static final String STRING_INIT_RESET_PWD_LINK = "resetpwd_link";
    public static final String STRING_INIT_SIGNUP_CONTROL = "signup_control";//注册控制
    public static final String STRING_INIT_TRADELIST_STATISTIC = "is_show_tradelist_statistic";
    public static final String STRING_APP_VERSION = "app_version";//版本升级
    /**
     * The same holds here: the saved name is "evn_type", so a hand-typed "env_type" would miss
     * this entry.
     */
    public static final String STRING_ENV_TYPE = "evn_type";//环境

    public static final String STRING_APK_FILE_PATH = "apk_file_path";
    public static final String STRING_APP_SHARE_INFO = "app_share_info";//app分享
    public static final String STRING_AUDIT_TITLE = "string_audit_title";//审核标题


    public static final String STRING_USER_QRCODE_BG_URL = "user_qrcode_bg_url";
    public static final String STRING_CACHE_APP_CONFIG_ENTITY = "string_cache_app_config";
    public static final String STRING_CACHE_ACQUIRE_PAY_CONFIG = "cacheAcquirePayConfig";
    /**
     * This key is separate from STRING_CACHE_APP_CONFIG_ENTITY two lines up. The strings differ,
     * so the two entries are saved and read independently, and writing one leaves the other
     * unchanged.
     */
    public static final String STRING_CACHE_APP_CONFIG = "cacheAppConfig_4_3_1";
    public static final String STRING_CACHE_APP_INIT = "cache_app_init_notify_change";

    /**
     * These are three separate entries that share the coupon_guide_video prefix. Writing one
     * leaves the other two as they were.
     */
    public static final String STRING_COUPON_GUIDE_VIDEO_URL = "coupon_guide_video_url";
    public static final String STRING_COUPON_GUIDE_VIDEO_PATH = "coupon_guide_video_path";
    public static final String STRING_COUPON_GUIDE_VIDEO_URL_DOWNLOAD = "coupon_guide_video_url_download";

    public static final String STRING_OUTREACH_ACTIVITY_CACHE_MSG = "outreach_activity_cache_msg";

    public static final String STRING_CARD_PAY_TYPE = "string_card_pay_type";//支付类型

    public static final String STRING_BEA_LAST_SETTLE = "string_bea_last_settle";//上次结算

    /**
     * Unlike the final keys, this field is not final, so it is not a compile-time constant.
     * Callers read it at run time, and any assignment would change which entry every later read
     * and write uses.
     */
    public static String STRING_HOME_SERVICES = "string_home_services";
    public static final String STRING_TRADE_LIST_NOTIFY_ID = "trade_list_notify_id";//trade_list打点
    /**
     * This field is also not final, as are the BOOLEAN keys from boolean_refund_apply through
     * boolean_is_joint and the two LONG_TIMESTAMP keys. The same run-time rule applies to each.
     */
    public static String STRING_HOME_TAB = "string_home_tab";
    public static final String STRING_SERVICE_TIP_ID = "string_service_tip_id";//服务提示

    //boolean
    public static String BOOLEAN_REFUND_APPLY = "boolean_refund_apply";//是否申请退款
    public static String BOOLEAN_SHOW_BARCODE = "boolean_show_barcode";//是否显示条码
    public static String BOOLEAN_SHOW_TRADE_RATE = "boolean_show_trade_rate";//是否显示交易费率
    public static String BOOLEAN_IS_JOINT = "boolean_is_joint";//是否联名

    public static final String BOOLEAN_SHOWED_MEMBER_ACT_EXPIRE = "showed_member_act_expire";
    public static final String BOOLEAN_SHOWED_MEMBER_CARD_FREE_EXPIRE = "showed_member_card_free_expire";
    public static final String BOOLEAN_SHOWED_COUPON_FREE_EXPIRE = "showed_coupon_free_expire";
    public static final String BOOLEAN_IS_SHOW_COUPON_RECOMMEND = "is_show_coupon_recommend";
    public static final String BOOLEAN_IS_SHOW_CREATE_COUPON_ACT_SUCCESS_TIP = "is_show_create_coupon_act_success_tip";//用于显示创建优惠券活动成功后的提示弹窗
    public static final String BOOLEAN_IS_SHOW_MEMBER_POPUP_TIP = "is_show_member_popup_tip";//用于显示开通会员弹窗

    public static final String BOOLEAN_SHOWED_MEMBER_CREATE_ACT_SUC_GUIDE = "showed_member_create_act_suc_guide";
    public static final String BOOLEAN_FLAG_OUTSIDETRADE_NEED_ENCRYPT = "flag_outside_trade_need_encrypt";
    public static final String BOOLEAN_SETTING_PRINTER_PUSH_SWITCH = "setting_printer_push_switch";
    public static final String BOOLEAN_SUNMI_PRINTER_PUSH_SWITCH = "sunmi_printer_push_switch";
    public static final String BOOLEAN_SETTING_BOOLEAN_PRINT_SWITCH = "settingPrintSwitch";
    public static final String BOOLEAN_SETTING__VOICE_SWITCH = "settingPushVoiceSwitch";
    public static final String BOOLEAN_IS_DEVICE_SUPPORT_PRINT = "isDeviceSupportPrint";
    public static final String BOOLEAN_INIT_UPLOAD_CLIENT_LOG = "upload_client_log";
    public static final String BOOLEAN_CLICK_AUDIT_KNOW = "boolean_click_audit_know";
    public static final String BOOLEAN_IS_SHOW_MEMBER_GUIDE = "is_show_member_guide";
    public static final String BOOLEAN_HAS_SHOWED_SPECIAL_SALE_EXPLAIN_DIALOG = "has_showed_special_sale_explain_dialog";
    public static final String BOOLEAN_NEED_UPDATE = "need_update";
    public static final String BOOLEAN_SCREEN_STAY_LIT = "boolean_screen_stay_lit";
    public static final String BOOLEAN_IS_FIRST_GOODENTRY = "is_first_goodentry";
    public static final String BOOLEAN_FIRST_COUPON_TEMPLATE = "boolean_first_coupon_template";//第一次进入获取优惠券模板
    public static final String BOOLEAN_IS_QF_GROUP = "is_qf_group";//是否是集团商户
    public static final String BOOLEAN_SHOW_BALANCE = "show_balance";

    //int
    public static final String INT_LAST_LOGIN_WAY = "last_login_way";
    /**
     * Audit data is spread over three keys in different sections: this one, STRING_AUDIT_TITLE and
     * BOOLEAN_CLICK_AUDIT_KNOW.
     */
    public static final String INT_AUDIT_STATE = "int_audit_state";

    //long
    public static final String LONG_START_PAGE_SHOW_TIME = "start_page_show_time";
    public static String LONG_TIMESTAMP_LATEST_DATA_MSG = "long_timestamp_latest_data_msg";
    public static String LONG_TIMESTAMP_LATEST_SYSTEM_MSG = "long_timestamp_latest_system_msg";
    /**
     * This key sits under the long heading but has no LONG_ prefix. Every constant here is only a
     * String name, so the caller decides the value type written under it.
     */
    public static final String RECEIPT_PRINT_LOGO = "receipt_print_logo";

    //用户操作相关
    public static final String USERNAME = "username";
    public static final String USER_PAY_OVERDUE_HASSHOW = "user_pay_overdue_hasshow";//用户账号过期是否显示过
    public static final String REMEMBER_PASS_CHECKED = "remember_pass_checked";//是否记住密码
    public static final String OP_REMEMBER_PW_CHECKED = "operator_remember_pw_checked";//操作员是否记住密码
    /**
     * This key and the next are separate entries for hybrid updates. If only one of them is
     * written, they can fall out of step.
     */
    public static final String  STRING_HYBRID_UPDATE_ZIP_TAG = "hybrid_update_zip_tag";
    public static final String STRING_HYBRID_UPDATE_MAP_JSONSTRING = "hybrid_update_map_jsonstr";//hybrid文件关键字
    //业务员相关
    public static final String LOCATION_LATITUDE = "location_latitude";
    /**
     * Latitude and longitude are separate keys. A reader that needs a position must fetch both,
     * and one can exist without the other if only one was written.
     */
    public static final String LOCATION_LONGITUDE = "location_longitude";
    public static final String OFFLINE_DEV = "offline_dev";

    /**
     * This key is spelled out_side, but flag_outside_trade_need_encrypt uses outside. A search for
     * one spelling misses the other.
     */
    public static final String STRING_OUT_TRADE_POS_KEY = "out_side_trade_pos_key";

}
