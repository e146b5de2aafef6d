package in.fenmevan.nearbymerchant.pay.constant;

/**
 * Settings and shared state of the pay SDK screen.
 */
public class PayConstant {
    /**
     * True outside the online environment; MerchantEnvironment sets it with the server urls.
     */
    public static boolean DEBUG = false;

    /**
     * The WeChat app id, set once at start by PaySdkUtil.init.
     */
    public static String APP_ID_WX = "";

    /**
     * WeChat app pay, as the payment API names it.
     */
    public static final int PAY_TYPE_WX_APP = 800210;

    /**
     * Path of the payment API (on the API host) that prepares a WeChat app payment.
     */
    public static final String PAY_PATH = "/trade/v1/payment";

    public static final String PAY_RESULT_INIT = "";
    public static final String PAY_RESULT_SUCCESS = "0000";
    public static final String PAY_RESULT_ERROR = "1000";

    /**
     * The result of the last payment: reset to PAY_RESULT_INIT when a payment starts, set by
     * WXPayEntryActivity when WeChat answers.
     */
    public static String PAY_RESULT = PAY_RESULT_INIT;
}
