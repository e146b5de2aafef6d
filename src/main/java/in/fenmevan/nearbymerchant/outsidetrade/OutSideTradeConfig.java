/*
 * Constants shared by the outside-trade code: function codes carried in requests, HTTP paths and
 * server ports, handler message codes, transport names, encryption settings, keys for the extras
 * of the start-trade broadcast, and outside channel names.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

public class OutSideTradeConfig {
    /**
     * Function codes are queued in OutsideTradeRunQueue and passed to result reporting; 5001 alone
     * passes the handler's busy gate.
     */
    public static final int FUNC_TYPE_TRADE = 1001;
    public static final int FUNC_TYPE_CANCEL = 1002;
    public static final int FUNC_TYPE_PRINT_RECEIPT = 3001;
    public static final int FUNC_TYPE_PRINT_TRANSACTION_INFO = 3002;
    public static final int FUNC_TYPE_QUERY_TRANSACTION_INFO = 4001;
    public static final int FUNC_TYPE_CANCEL_LAST_REQUEST = 5001;

    /**
     * One HTTP path for each function code, listed in the same order as the codes above.
     */
    public static final String HTTP_URI_TRADE = "/api/pos/trade";
    public static final String HTTP_URI_CANCEL = "/api/pos/cancel";
    public static final String HTTP_URI_PRINT_RECEIPT = "/api/pos/print_receipt";
    public static final String HTTP_URI_PRINT_TRANSACTION_INFO = "/api/pos/transaction_info";
    public static final String HTTP_URI_QUERY_TRANSACTION = "/api/pos/query_transaction";
    public static final String HTTP_URI_CANCEL_LAST_REQUEST = "/api/pos/cancel_request";

    public static final int HTTP_SERVER_PORT = 9001;
    public static final int TCP_SERVER_PORT = 9002;

    /**
     * Read timeout in milliseconds: 1000 * 5 = 5000.
     */
    public static final int SOCKET_READ_TIMEOUT = 1000 * 5;

    public static final String OUTSIDETRADE_TAG = "OUT_SIDE_TRADE";

    /**
     * Message.what values switched on by OutSideTradeActionHandler; they are separate from the
     * function codes above.
     */
    public static final int MSG_POS_TRADE = 0x01;
    public static final int MSG_POS_CANCEL = 0x02;
    public static final int MSG_POS_PRINT_RECEIPT = 0x03;
    public static final int MSG_POS_PRINT_TRANSACTION_INFO = 0x04;
    public static final int MSG_POS_QUERY_TRANSACTION_INFO = 0x05;
    public static final int MSG_POS_CANCEL_LAST_REQUEST = 0x06;

    public static final String DECODE_ERR_STRING = "DECODE_ERR";

    public static final String OUTSIDETRADE_CALL_TYPE_TCP = "tcp";
    public static final String OUTSIDETRADE_CALL_TYPE_HTTP = "http";
    public static final String OUTSIDETRADE_CALL_TYPE_USB = "usb";

    /**
     * Not final, so it can be replaced at runtime, while DEFULT_POS_KEY stays fixed.
     */
    public static String OUTSIDETRADE_AES_KEY = "YOUR_AES_KEY_PLACEHOLDER";

    public static final String DEFULT_POS_KEY = "YOUR_AES_KEY_PLACEHOLDER";
    public static final boolean DEFULT_ENCRYPT_FLAG = true;

    /**
     * Mutable, and starts from DEFULT_ENCRYPT_FLAG, which is true.
     */
    public static boolean IS_NEED_ENCRYPT = DEFULT_ENCRYPT_FLAG;

    /**
     * Keys for the extras of the start-trade broadcast built in callPayPageAccordingType.
     */
    public static final String EXTRA_NAME_PAY_MODEL = "outside_pay_model";
    public static final String EXTRA_NAME_OUT_TRADE_NO = "outside_trade_no";
    public static final String EXTRA_NAME_CAMERA_ID = "outside_set_camera_id";
    public static final String EXTRA_NAME_WAIT_CARD_TIMEOUT = "outside_wait_card_timeout";


    public static final String IV = "IV_PLACEHOLDER_0";


    //三方指定的支付渠道
    public static final String OUTSIDE_TRADE_CHANNEL_PAYME = "payme";
    public static final String OUTSIDE_TRADE_CHANNEL_FPS = "fps";


    /**
     * getPayModel rewrites "union" to "quickpass" and "card_payment" to "allinpay"; other channel
     * names are matched against pay types as they stand.
     */
    public static final String OUTSIDE_TRADE_CHANNEL_UNION = "union";
    public static final String OUTSIDE_TRADE_CHANNEL_CARDPAYMENT = "card_payment";
    public static final String OUTSIDE_TRADE_CHANNEL_ALIPAY = "alipay";
    public static final String OUTSIDE_TRADE_CHANNEL_WX = "wx";
    public static final String OUTSIDE_TRADE_CHANNEL_OCTOPUS = "octopus";
}
