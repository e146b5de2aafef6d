/*
 * Defines Intent action strings that all share the in.fenmevan.action. prefix, plus extra keys in
 * a nested class. An Intent action is matched by exact string equality, so the sender and the
 * receiver must use the same constant. The HB, TM, JD and TZ groups each follow one create, update
 * and delete naming pattern.
 */
package in.fenmevan.nearbymerchant.common;

public class IntentActionConstant {

    public static final String ACTION_SET_NEW_TRADE = "in.fenmevan.action.new_trade";
    public static final String ACTION_SET_NEW_CARD_TRADE = "in.fenmevan.action.new_card_trade";
    public static final String ACTION_SET_NEW_MESSAGE_NUMBER_CHANGE = "in.fenmevan.action.new_message_num_change";
    public static final String ACTION_THIRD_APP_RECEIVE_SWIPECARD_RESULT = "in.fenmevan.action.third_app.receive.card.result";
    public static final String ACTION_CLEAR_MONEY_VIEW = "in.fenmevan.action.clear_money_view";
    public static final String ACTION_OUTSIDE_START_TRADE = "in.fenmevan.action.outside.start.trade";
    public static final String ACTION_OUTSIDE_CANCEL_REQUEST = "in.fenmevan.action.outside.cancel_request";
    /**
     * Its value is spelled outsid.refresh.tradelist, so a filter for this action must use the
     * string exactly as written, ideally through this constant.
     */
    public static final String ACTION_OUTSIDE_REFRESH_TRADE_LIST = "in.fenmevan.action.outsid.refresh.tradelist";
    public static final String ACTION_MEMBER_FREE_TRAIL = "in.fenmevan.action.member_free_trail";
    public static final String ACTION_MEMBER_PAY_SUCCESS = "in.fenmevan.action.member_pay_success";
    public static final String ACTION_HB_CREATE = "in.fenmevan.action.hb_create";
    public static final String ACTION_HB_UPDATE = "in.fenmevan.action.hb_update";
    public static final String ACTION_HB_DEL = "in.fenmevan.action.hb_delete";
    public static final String ACTION_TM_CREATE = "in.fenmevan.action.tm_create";
    public static final String ACTION_TM_UPDATE = "in.fenmevan.action.tm_update";
    public static final String ACTION_TM_DEL = "in.fenmevan.action.tm_delete";
    public static final String ACTION_JD_CREATE = "in.fenmevan.action.jd_create";
    public static final String ACTION_JD_UPDATE = "in.fenmevan.action.jd_update";
    public static final String ACTION_JD_DEL = "in.fenmevan.action.jd_delete";
    public static final String ACTION_TZ_CREATE = "in.fenmevan.action.tz_create";
    public static final String ACTION_TZ_UPDATE = "in.fenmevan.action.tz_update";
    public static final String ACTION_TZ_DEL = "in.fenmevan.action.tz_delete";
    public static final String ACTION_UPLOAD_CLIENT_LOG = "in.fenmevan.action.upload_client_log";
    public static final String ACTION_MSG_PAGE_REFRESH = "in.fenmevan.action.msg_page_refreshs";
    public static final String ACTION_ALLINPAY_TO_TRADELIST = "in.fenmevan.action.allinpay.jump.tradelist";

    /**
     * Keys for extras carried on these Intents. They are plain names without the action prefix, so
     * they only need to be unique within one Intent's extras.
     */
    public static class IntentActionExtraKey{
        public static final String EXTRA_NEW_MSG_TYPE = "new_msg_type";
        public static final String EXTRA_NEW_MSG_CHANGE_NUM = "new_msg_change_num";
    }
}
