/*
 * Gathers app-wide settings: paging sizes, debug flags, response codes and, above all, the backend
 * hosts the app talks to. Each service has a nested class of fixed hosts for up to four
 * environments, and a mutable static SERVER_* field that starts on the production host. The four
 * change methods overwrite nine of those fields at once, and changeUrlByConfig overwrites any
 * non-empty subset, so whichever call runs last decides the host. Only changeUrlByConfig moves the
 * push host, which ConstUrl.getPushUrl reads as its fallback.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.text.TextUtils;

public class ConstValue {

    /**
     * 功能模板区分定义
     * */
    public static final String MODE_OPUSER = "opuser";
    public static final String MODE_MANAGE = "manage";


    //接口数据接收页码
    public static final int PAGE_NUM_INIT = 0;
    public static final int PAGE_SIZE = 10;
    public static final int PAGE_SIZE_20 = 20;

    //上传到七牛的目录
    public static final String QINIU_FUNC = "near-merchant";

    //手机调试：正式服务器与测试服务器
    public static boolean DEBUG_MODE = true;
    /**
     * These flags are public and not final, so any code can change them at run time; the values
     * here are only the starting state.
     */
    public static boolean IS_STORE_ENV = true;
    public static boolean MOCK_MODE = false;

    /**
     * Each starts on its service's ON_LINE host, so the app uses production until a change method
     * or changeUrlByConfig runs.
     */
    public static String SERVER_WX_CYRABEX = URL.WX_CYRABEX.ON_LINE;
    public static String SERVER_O_CYRABEX = URL.O_CYRABEX.ON_LINE;
    public static String SERVER_API_CYRABEX = URL.API_CYRABEX.ON_LINE;
    public static String SERVER_O2_CYRABEX = URL.O2_CYRABEX.ON_LINE;
    public static String SERVER_SH_CYRABEX = URL.SH_CYRABEX.ON_LINE;
    public static String SERVER_FENMEVAN_IN = URL.FENMEVAN_IN.ON_LINE;
    public static String SERVER_OPENAPI2_CYRABEX=URL.OPENAPI2_CYRABEX.ON_LINE;
    public static String SERVER_INIT_CYRABEX = URL.INIT_CYRABEX.ON_LINE;
    public static String SERVER_GLOBAL_CYRABEX = URL.GLOBAL_CYRABEX.ON_LINE;
    /**
     * Holds a bare host with no scheme, the same form ConstUrl.getPushUrl returns after cutting a
     * preference down to its host, and serves as that method's fallback.
     */
    public static String SERVER_PUSH_CYRABEX = URL.PUSH_CYRABEX.ON_LINE;

    /**
     * Holds each service's hosts as compile-time constants; each change method copies one
     * environment's entries from this table into the SERVER_* fields.
     */
    public static class URL {

        /**
         * An inner class, not a static nested one; it can still declare these static fields
         * because each is a compile-time constant, so they are read as URL.WX_CYRABEX.ON_LINE
         * without any instance.
         */
        public class WX_CYRABEX {
            //正式环境链接
            public final static String ON_LINE = "https://wx.merchantpay.example";
            //测试环境链接
            public final static String ON_LINE_QA = "http://203.0.113.11:6202";
            //办公网络链接
            public final static String OFF_LINE_DEBUG = "http://203.0.113.11:6202";

            /**
             * In this class only changeEvnToOnlineTest reads it; among the service classes, only
             * WX, O, API and O2 give ON_LINE_TEST a host different from ON_LINE.
             */
            public final static String ON_LINE_TEST = "https://test-wx-hk.payapi.example";
        }

        public class O_CYRABEX {
            //正式环境链接
            public final static String ON_LINE = "https://o.merchantpay.example";
            //测试环境链接
            public final static String ON_LINE_QA = "https://o-int.payapi.example";
            //办公网络链接
            public final static String OFF_LINE_DEBUG = "http://192.168.0.130:6510";

            public final static String ON_LINE_TEST = "https://test-o-hk.payapi.example";
        }

        public class API_CYRABEX {
            //正式环境链接
            public final static String ON_LINE = "https://api.merchantpay.example";
            //测试环境链接
            public final static String ON_LINE_QA = "https://api-int.payapi.example";
            //办公网络链接
            public final static String OFF_LINE_DEBUG = "http://203.0.113.12:8022";

            public final static String ON_LINE_TEST = "https://test-api-hk.payapi.example";
        }

        public class O2_CYRABEX {
            //正式环境链接
            public final static String ON_LINE = "https://o2.merchantpay.example";
            //测试环境链接
            public final static String ON_LINE_QA = "https://o2-int.payapi.example";
            //办公网络链接
            public final static String OFF_LINE_DEBUG = "https://o2-os.qa.merchantpay-test.example";

            public final static String ON_LINE_TEST = "https://test-o2-hk.payapi.example";
        }

        public class SH_CYRABEX {
            //正式环境链接
            public final static String ON_LINE = "https://sh.merchantpay.example";
            //测试环境链接
            public final static String ON_LINE_QA = "http://203.0.113.13:9091";
            //办公网络链接
            public final static String OFF_LINE_DEBUG = "http://203.0.113.12:9099";
            /**
             * Same as production, so changeEvnToOnlineTest leaves this service on the production
             * host. INIT_CYRABEX and GLOBAL_CYRABEX do the same.
             */
            public final static String ON_LINE_TEST = SH_CYRABEX.ON_LINE;
        }

        /**
         * All four hosts are identical, as they are in OPENAPI2_CYRABEX, so no environment switch
         * moves these two services.
         */
        public class FENMEVAN_IN {
            //正式环境链接
            public final static String ON_LINE = "https://api.nearshop.example";
            //测试环境链接
            public final static String ON_LINE_QA = "https://api.nearshop.example";
            //办公网络链接
            public final static String OFF_LINE_DEBUG = "https://api.nearshop.example";
            public final static String ON_LINE_TEST = FENMEVAN_IN.ON_LINE;
        }

        public class OPENAPI2_CYRABEX {
            //正式环境链接
            public final static String ON_LINE = "https://0.openapi2.merchantpay.example";
            //测试环境链接
            public final static String ON_LINE_QA = "https://0.openapi2.merchantpay.example";
            //办公网络链接
            public final static String OFF_LINE_DEBUG = "https://0.openapi2.merchantpay.example";
            public final static String ON_LINE_TEST = OPENAPI2_CYRABEX.ON_LINE;
        }

        /**
         * 钱方支付的初始化server
         */
        public class INIT_CYRABEX {
            //正式环境链接
            public final static String ON_LINE = "https://init.merchantpay.example";
            //测试环境链接
            public final static String ON_LINE_QA = "http://203.0.113.14:6201";
            //办公网络链接
            public final static String OFF_LINE_DEBUG = "http://203.0.113.14:6201";
            public final static String ON_LINE_TEST = INIT_CYRABEX.ON_LINE;
        }

        /**
         * OFF_LINE_DEBUG and ON_LINE_TEST both equal ON_LINE, so only changeEnvToQA moves this
         * service off production.
         */
        public class GLOBAL_CYRABEX {
            //正式环境链接
            public final static String ON_LINE = "https://g.payapi.example";
            //测试环境连接
            public final static String ON_LINE_QA = "https://g-int.payapi.example";
            //办公网络链接
            public final static String OFF_LINE_DEBUG = "https://g.payapi.example";
            public final static String ON_LINE_TEST = GLOBAL_CYRABEX.ON_LINE;
        }

        /**
         * Only an ON_LINE entry exists, which is why no change method moves the push host;
         * changeUrlByConfig is the only way to change it in this class.
         */
        public class PUSH_CYRABEX {
            //正式环境链接
            public final static String ON_LINE = "push-sg.payapi.example";
        }
    }


    //RESPONSE错误代码
    public static class RESPOND_CODE {
        /**
         * Kept as strings so leading zeros survive; compare them with equals, since "0000" and "0"
         * differ as strings.
         */
        public final static String RESPCD_SUCCESS = "0000";
        public final static String RESPCD_NO_LOGIN = "2002";
        public final static String RESPCD_WAITE_FOR_TRADE = "1143";
        public final static String RESPCD_WAITE_FOR_PASSWORD = "1145";
        public final static String RESPCD_LOGIN_ERROR2 = "1117";
        public final static String RESPCD_LOGIN_ERROR = "2100";
    }

    public static final int SCAN_PAY = 1;
    public static final int QRCODE_PAY = 2;

    //优惠券活动的几种状态
    public static final int COUPON_ACTIVITY_STAT_UNDER_WAY = 1;
    public static final int COUPON_ACTIVITY_STAT_FINISH = 2;

    /**
     * A JSON object held as text, with escaped quotes and \n breaks inside the literal; it stays
     * plain text until some code parses it, so an edit that breaks its JSON syntax still compiles.
     */
    public static final String APP_SHARE_INFO = "{\n" +
            "  \"link\": \"http://www.merchantpay.example\",\n" +
            "  \"title\": \"云店通-支付即会员，一步完成收款和推广！\",\n" +
            "  \"desc\": \"零成本开通微信支付、支付宝\",\n" +
            "  \"imgUrl\": \"https://near.merchantpay-cn.example/op_upload/12/146520507436.png\"\n" +
            "}";

    public static final String PIC_SIZE_MIDDLE = "_320";

    //app支持更改后端服务器链接，变更到离线调试环境
    public static void changeEnvToOffLine() {
        // Sets nine of the ten SERVER_* fields and leaves SERVER_PUSH_CYRABEX alone; for
        // FENMEVAN_IN, OPENAPI2 and GLOBAL the debug host equals production, so those three do not
        // move.
        SERVER_WX_CYRABEX = URL.WX_CYRABEX.OFF_LINE_DEBUG;
        SERVER_O_CYRABEX = URL.O_CYRABEX.OFF_LINE_DEBUG;
        SERVER_API_CYRABEX = URL.API_CYRABEX.OFF_LINE_DEBUG;
        SERVER_O2_CYRABEX = URL.O2_CYRABEX.OFF_LINE_DEBUG;
        SERVER_SH_CYRABEX = URL.SH_CYRABEX.OFF_LINE_DEBUG;
        SERVER_FENMEVAN_IN = URL.FENMEVAN_IN.OFF_LINE_DEBUG;
        SERVER_OPENAPI2_CYRABEX = URL.OPENAPI2_CYRABEX.OFF_LINE_DEBUG;
        SERVER_INIT_CYRABEX = URL.INIT_CYRABEX.OFF_LINE_DEBUG;
        SERVER_GLOBAL_CYRABEX = URL.GLOBAL_CYRABEX.OFF_LINE_DEBUG;
    }

    //app支持更改后端服务器链接，变更到正式环境
    public static void changeEvnToOnline() {
        // Restores the nine starting values set at class load and drops any overrides
        // changeUrlByConfig made to them, but a push host set by changeUrlByConfig stays in place.
        SERVER_WX_CYRABEX = URL.WX_CYRABEX.ON_LINE;
        SERVER_O_CYRABEX = URL.O_CYRABEX.ON_LINE;
        SERVER_API_CYRABEX = URL.API_CYRABEX.ON_LINE;
        SERVER_O2_CYRABEX = URL.O2_CYRABEX.ON_LINE;
        SERVER_SH_CYRABEX = URL.SH_CYRABEX.ON_LINE;
        SERVER_FENMEVAN_IN = URL.FENMEVAN_IN.ON_LINE;
        SERVER_OPENAPI2_CYRABEX = URL.OPENAPI2_CYRABEX.ON_LINE;
        SERVER_INIT_CYRABEX = URL.INIT_CYRABEX.ON_LINE;
        SERVER_GLOBAL_CYRABEX = URL.GLOBAL_CYRABEX.ON_LINE;
    }

    //app支持更改后端服务器链接，变更到测试环境
    public static void changeEvnToOnlineTest() {
        // Moves WX, O, API and O2 to their test hosts; the other five services keep their
        // production hosts because their ON_LINE_TEST equals ON_LINE.
        SERVER_WX_CYRABEX = URL.WX_CYRABEX.ON_LINE_TEST;
        SERVER_O_CYRABEX = URL.O_CYRABEX.ON_LINE_TEST;
        SERVER_API_CYRABEX = URL.API_CYRABEX.ON_LINE_TEST;
        SERVER_O2_CYRABEX = URL.O2_CYRABEX.ON_LINE_TEST;
        SERVER_SH_CYRABEX = URL.SH_CYRABEX.ON_LINE_TEST;
        SERVER_FENMEVAN_IN = URL.FENMEVAN_IN.ON_LINE_TEST;
        SERVER_OPENAPI2_CYRABEX = URL.OPENAPI2_CYRABEX.ON_LINE_TEST;
        SERVER_INIT_CYRABEX = URL.INIT_CYRABEX.ON_LINE_TEST;
        SERVER_GLOBAL_CYRABEX = URL.GLOBAL_CYRABEX.ON_LINE_TEST;
    }

    //app支持更改后端服务器链接，变更到测试环境
    public static void changeEnvToQA() {
        // FENMEVAN_IN and OPENAPI2 have QA hosts equal to production, so seven services actually
        // change here.
        SERVER_WX_CYRABEX = URL.WX_CYRABEX.ON_LINE_QA;
        SERVER_O_CYRABEX = URL.O_CYRABEX.ON_LINE_QA;
        SERVER_API_CYRABEX = URL.API_CYRABEX.ON_LINE_QA;
        SERVER_O2_CYRABEX = URL.O2_CYRABEX.ON_LINE_QA;
        SERVER_SH_CYRABEX = URL.SH_CYRABEX.ON_LINE_QA;
        SERVER_FENMEVAN_IN = URL.FENMEVAN_IN.ON_LINE_QA;
        SERVER_OPENAPI2_CYRABEX = URL.OPENAPI2_CYRABEX.ON_LINE_QA;
        SERVER_INIT_CYRABEX = URL.INIT_CYRABEX.ON_LINE_QA;
        SERVER_GLOBAL_CYRABEX = URL.GLOBAL_CYRABEX.ON_LINE_QA;
    }

    /**
     * 某些环境下需要动态配置，考虑nearmerchant和hjcashdesk的域名，都需要动态配置一下
     */
    public static void changeUrlByConfig(String wx_cyrabex, String o_cyrabex,
                                         String api_cyrabex, String o2_cyrabex,
                                         String sh_cyrabex, String fenmevan_in,
                                         String openapi2_cyrabex, String init_cyrabex,
                                         String global_cyrabex, String push_cyrabex) {
        // Each argument replaces its field only when it is neither null nor empty, so callers can
        // pass null for services to leave as they are. For example,
        // changeUrlByConfig(URL.WX_CYRABEX.ON_LINE_QA, null, ..., null) changes only
        // SERVER_WX_CYRABEX. The values land on top of the last environment chosen, and a later
        // change method overwrites nine of them again.
        if (!TextUtils.isEmpty(wx_cyrabex)) {
            SERVER_WX_CYRABEX = wx_cyrabex;
        }

        if (!TextUtils.isEmpty(o_cyrabex)) {
            SERVER_O_CYRABEX = o_cyrabex;
        }

        if (!TextUtils.isEmpty(api_cyrabex)) {
            SERVER_API_CYRABEX = api_cyrabex;
        }

        if (!TextUtils.isEmpty(o2_cyrabex)) {
            SERVER_O2_CYRABEX = o2_cyrabex;
        }

        if (!TextUtils.isEmpty(sh_cyrabex)) {
            SERVER_SH_CYRABEX = sh_cyrabex;
        }

        if (!TextUtils.isEmpty(fenmevan_in)) {
            SERVER_FENMEVAN_IN = fenmevan_in;
        }

        if (!TextUtils.isEmpty(openapi2_cyrabex)) {
            SERVER_OPENAPI2_CYRABEX = openapi2_cyrabex;
        }

        if (!TextUtils.isEmpty(init_cyrabex)) {
            SERVER_INIT_CYRABEX = init_cyrabex;
        }

        if (!TextUtils.isEmpty(global_cyrabex)) {
            SERVER_GLOBAL_CYRABEX = global_cyrabex;
        }

        // This is the only place in this class that sets SERVER_PUSH_CYRABEX; the value is stored
        // as given, and getPushUrl returns it unchanged when no preference is set.
        if (!TextUtils.isEmpty(push_cyrabex)) {
            SERVER_PUSH_CYRABEX = push_cyrabex;
        }
    }

}
