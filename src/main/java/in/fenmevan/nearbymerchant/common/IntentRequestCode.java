/*
 * Distinct integer request codes 1 to 8, so a result handler can tell which request returned by
 * comparing against these constants.
 */
package in.fenmevan.nearbymerchant.common;

public class IntentRequestCode {
    public static final int REQUEST_SWIPE_CARD = 1;
    public static final int REQUEST_PAY_RESULT = 2;
    public static final int REQUEST_PREAUTH_RESULT = 3;
    public static final int REQUEST_RESULT_FAIL = 4;
    public static final int REQUEST_PAY_DETAIL = 5;
    public static final int REQUEST_PREAUTH_DETAIL = 6;
    public static final int REQUEST_SCAN = 7;
    public static final int REQUEST_CODE_FILTER = 8;
}
