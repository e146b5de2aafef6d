/*
 * Integer result codes grouped by tens: 10–11 pay, 20–21 pre-authorization, 30 failure, 41–45
 * refund outcomes, 51 pre-authorization refund and 61 scan. All values are distinct, so one
 * handler can switch on them together.
 */
package in.fenmevan.nearbymerchant.common;

public class IntentResultCode {
    public static final int PAY_RESULT_BACK = 10;
    public static final int PAY_RESULT_TRADE_LIST = 11;
    public static final int PREAUTH_RESULT_BACK = 20;
    public static final int PREAUTH_RESULT_PREAUTH_LIST = 21;
    public static final int RESULT_FAIL_BACK = 30;
    public static final int SCAN_RESULT = 61;

    public static final int REFUND_RESULT_SUCCESS = 41;// 退款成功
    public static final int REFUND_RESULT_ERROR = 42;// 退款失败
    public static final int REFUND_APPLY_SUCCESS = 43;// 申请退款成功
    public static final int REFUND_APPLY_ERROR = 44;// 申请退款失败
    public static final int REFUND_RESULT_WAIT = 45;// 退款中


    public static final int PREAUTH_REFUND_SUCCESS = 51;
}
