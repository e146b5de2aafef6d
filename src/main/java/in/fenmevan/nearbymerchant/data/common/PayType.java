/*
 * Holds payment type codes as strings; several six-digit codes start with a four-digit prefix
 * defined here, as ALIPAY_PREAUTH_SCAN 801801 starts with ALIPAY_PREAUTH_START 8018.
 */
package in.fenmevan.nearbymerchant.data.common;

public class PayType {
    public static final String WX_START = "8002";

    public final static String HK_START = "8010";

    public final static String NETSPAY_START = "8017";

    //预授权完成
    public static final String COLLECT_MONEY_END = "07";

    public static final String BANKCARD_PAY = "000000";

    // 支付宝预授权
    public final static String ALIPAY_PREAUTH_SCAN = "801801";

    public final static String ALIPAY_PREAUTH_QRCODE = "801802";

    /**
     * In the union, Allinpay and Amex groups the last two digits follow one scheme: 08 for pay, 03
     * for refund and 09 for reversal.
     */
    public final static String UNION_CARD_PAY = "806708";

    public final static String UNION_CARD_REFUND = "806703";

    public final static String UNION_CARD_REVERSAL = "806709";

    public final static String ALLINPAY_CARD_PAY = "802808";

    public final static String ALLINPAY_CARD_PAY_TYPE = "8028";

    public final static String ALLINPAY_CARD_REFUND = "802803";

    public final static String ALLINPAY_CARD_REVERSAL = "802809";

    public final static String AMEX_CARD_PAY = "806808";

    public final static String AMEX_CARD_REFUND = "806803";

    public final static String AMEX_CARD_REVERSAL = "806809";

    public final static String ALIPAY_PREAUTH_START = "8018";
    //Crypto-currency scans // 加密货币扫码
    public final static String CRPYTO_QRCODE_PAY = "802101";

}
