/*
 * Holds integer result codes for the card-swipe channel, with errors numbered 5501 to 5505.
 */
package in.fenmevan.nearbymerchant.data.common;

/**
 * 刷卡通道
 */

public class SwipeCardConstValue {
    /**
     * It has no initializer, so it holds 0 until assigned.
     */
    public static int CONNECT_ALLINPFY_SERVICE_SUCCESS;
    public static int SWIPE_CARD_GETICCARD_ERROR = 5502;
    public static int SWIPE_CARD_GETMAGCARD_ERROR = 5501;
    public static int SWIPE_CARD_TIMEOUT = 5503;
    public static int SWIPE_CARD_WAIT_CARD = 5504;
    public static int SWIPE_CARD_ICC_DATA_ERROR = 5505;
}
