/*
 * Holds the settings and constants that the request and response classes share. These are a debug
 * flag for Bundle logging, the package name requests go to, the Bundle key names, the return
 * codes, the function type numbers that pick request and response classes, and trade status codes.
 * Keys and numbers must match what the target app uses.
 */
package com.cyrabex.fenmevan;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Config {

    /**
     * Static and mutable; when true, the activity-based API logs the full request and response
     * Bundles.
     */
    public static boolean Is_Debug;

    /**
     * Package name set on every outgoing intent; a value changed through setTargetAppId applies to
     * requests built after the call.
     */
    public static String targetAppId = "in.fenmevan.nearbymerchant.oversea";

    /**
     * 设置请求发往的目标 app 包名，传入空值时保持原值。
     */
    public static void setTargetAppId(String targetAppId) {
        // Null and empty strings are both ignored, so this can't clear the target.
        if (!TextUtils.isEmpty(targetAppId)) {
            Config.targetAppId = targetAppId;
        }
    }

    /**
     * Key names for Bundle entries: Request keys are written by request classes and Response keys
     * are read by response classes.
     */
    public static final class ParamKeyDefine {

        public static final class Request {
            public static final String SDK_VERSION = "sdk_version";
            public static final String FUNC_TYPE = "func_type";
            public static final String TRANS_CHANNELS = "channels";
            public static final String TRANS_TYPES = "types";
            public static final String APP_ID = "app_id";
            public static final String QF_ORDER_ID = "qf_order_id";
            public static final String MONTH = "month";
            public static final String START_TIME = "start_time";
            public static final String END_TIME = "end_time";
            public static final String PAGE_SIZE = "page_size";
            public static final String PAGE_NUM = "page_num";
            public static final String OUT_TRADE_NO = "out_trade_no";
            public static final String WAIT_CARD_TIMEOUT = "wait_card_timeout";
            public static final String CAMERA_ID = "camera_id";
            public static final String AMT = "amt";
            public static final String PAY_METHOD = "pay_method";
            public static final String REFUND_AMOUNT = "refund_amount";
        }


        public static final class Response {
            /**
             * The return code key is ret; readFromBundle defaults it to -1 when it is absent, the
             * same value as UNKNOWN.
             */
            public static final String RESULT_CODE = "ret";
            public static final String ERROR_MSG = "error_msg";
            public static final String FUNC_TYPE = "func_type";
            public static final String REFUND_RESULT = "refund_result";
            public static final String SETTLE_RESULT = "settle_result";
            public static final String ADJUST_RESULT = "adjust_result";
            public static final String TRANSACTION = "transaction";
            public static final String TRANS_CHANNEL = "transaction_channel";
            public static final String USER_CONFIG = "user_config";
            public static final String TRANSACTION_LIST = "trans_list";
            public static final String PAY_RESULT = "pay_result";
        }
    }

    /**
     * doTrade itself returns only SUCCESS, FENMEVAN_NOT_INSTALL or FENMEVAN_START_FAIL from this set.
     */
    public static final class ResponseCode {

        /**
         * isSuccess compares against this value only, so every other code, including UNKNOWN,
         * counts as failure.
         */
        public static final int SUCCESS = 0;

        public static final int UNKNOWN = -1;
        //金额不对
        public static final int WRONG_MONEY = 101;

        public static final int WRONG_APP_ID = 102;

        /**
         * CLIENT_ERROR is 100 though declared after 101 and 102, and 113 and 114 sit near the end,
         * so codes here are not in numeric order and all of them must be checked before a number
         * is added.
         */
        public static final int CLIENT_ERROR = 100;

        //订单号为空
        public static final int EMPTY_ORDER_ID = 103;
        //请求参数丢失
        public static final int PARAM_LOST = 104;

        public static final int USER_CANCEL = 105;

        //网络错误
        public static final int NET_ERROR = 106;

        //用户未登录
        public static final int USER_NO_LOGIN = 107;

        //目标 app 未安装
        public static final int FENMEVAN_NOT_INSTALL = 108;

        //拉起失败
        public static final int FENMEVAN_START_FAIL = 109;

        //未知 api 被调用
        public static final int UNKNOWN_API_INVOKE = 110;

        //查询时间段错误
        public static final int QUERY_TIME_QUANTUM_ERROR = 111;

        //不支持跨月查询
        public static final int NOT_SUPPORT_CROSS_MONTH_QUERY = 112;

        //不支持刷卡
        public static final int NOT_SUPPORT_SWIPING = 115;
        //密码错误
        public static final int PASSWORD_ERROR = 116;
        // 回执单打印失败
        public static final int RECEIPT_PRINT_FAILED = 117;
        //服务器出错
        public static final int SERVER_ERROR = 200;

        // 信用卡结算失败
        public static final int CARD_SETTLE_FAILED = 113;
        //信用卡调账失败
        public static final int CARD_ADJUST_FAILED = 114;
        //订单不存在
        public static final int ORDER_NOT_EXIST = 201;

        //交易失败
        public static final int TRADE_FAILED = 202;
        //交易失败、余额不足
        public static final int NOT_SUFFICIENT_FUNDS = 203;

        //交易正在确认
        public static final int TRADE_CONFIRMING = 204;

        // session timeout
        public static final int SESSION_TIMEOUT = 205;

        // 退款处理中
        public static final int REFUND_CONFIRMING = 206;
        // 退款失败
        public static final int REFUND_FAILED = 207;
    }

    /**
     * FuncType definition. the values will be used in Request/Response.
     */
    public static class FuncType {
        /**
         * The number each request writes as its function type. parseResponse in the activity API
         * switches on the same number read back, so each value must stay unique and match the
         * response class chosen there.
         */
        public static final int COLLECTION = 1;
        /**
         * REFUND is shared by the general and the card refund requests.
         */
        public static final int REFUND = 2;
        /**
         * GET_TRANS_LIST and GET_TRANS_DETAIL are each shared by a general request and a card
         * request.
         */
        public static final int GET_TRANS_LIST = 3;
        public static final int GET_TRANS_DETAIL = 4;
        public static final int CHECK_TRANS_SUM = 5;
        /**
         * Deprecated and left out of FuncTypeDef below, yet parseResponse still maps it to the
         * deprecated channel-config response.
         */
        @Deprecated
        public static final int GET_PAY_CHANNEL_CONFIG = 6;
        public static final int CARD_SETTLE = 7;
        public static final int CARD_ADJUST = 8;
        public static final int GET_USER_CONFIG = 9;
        public static final int PREAUTH_TRANS_LIST = 10;
        public static final int PREAUTH_TRANS_DETAIL = 11;
        public static final int PREAUTH_TRANS_CANCEL = 12;
        public static final int PREAUTH_TRANS_DEDUCT = 13;

        /**
         * The IntDef that follows is kept only in source and lets lint check annotated ints
         * against this list, so it must be updated with any new type.
         */
        public static final int RECEIPT_REPRINT = 14;

        // annotation support for compiler.
        @IntDef({COLLECTION,
                REFUND,
                GET_TRANS_LIST,
                GET_TRANS_DETAIL,
                CHECK_TRANS_SUM,
                CARD_SETTLE,
                CARD_ADJUST,
                GET_USER_CONFIG,
                PREAUTH_TRANS_LIST,
                PREAUTH_TRANS_DETAIL,
                PREAUTH_TRANS_CANCEL,
                PREAUTH_TRANS_DEDUCT,
                RECEIPT_REPRINT})
        @Retention(RetentionPolicy.SOURCE)
        public @interface FuncTypeDef {

        }
    }

    /**
     * 支付状态码定义
     */
    public static final class TradeStatusCode {
        /**
         * Two distinct codes both mean waiting for payment, so a check for that state needs to
         * accept both -1 and -2.
         */
        public static final int WAIT_PAYMENT1 = -1;
        public static final int WAIT_PAYMENT2 = -2;
        public static final int SUCCESS = 0;
        public static final int TRADE_REVERSAL = 1;
        public static final int TRADE_VOID = 2;
        public static final int TRADE_REFUND = 3;
        public static final int TRADE_REFUND_PARTIAL = 4;
        public static final int PRE_AUTH_FROZEN = 5;
        public static final int PRE_AUTH_UNFROZEN = 6;
        public static final int PRE_AUTH_COMPLETED = 7;

        public static final int TRADE_FAILED = -3;
    }
}
