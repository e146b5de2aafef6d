/*
 * String codes for payment methods. A value can differ from its constant's name: CARD_GP holds
 * "card".
 */
package in.fenmevan.nearbymerchant.trade.common;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TradePayType {

    //微信支付
    public static final String WX = "wx";

    //支付宝支付
    public static final String ALIPAY = "alipay";

    // 新通联支付
    public static final String CARD_ALLINPAY = "allinpay";

    public static final String CARD_BEA = "card_bea";

    // 富滇支付
    public static final String CARD_FD = "card_fd";

    public static final String CARD_GP = "card";

    //八达通支付
    public static final String OCTOPUS = "octopus";

    public static final String ALCHEMY = "alchemy";

    public static final String PAY_ME = "payme";

    public static final String UNIONPAY_CARD = "unionpay_card";

    public static final String AMEX_CARD = "amex_card";

    /**
     * Unlike the other constant groups here, this annotation is kept at runtime, so it is visible
     * through reflection as well as to lint.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @StringDef({WX, ALIPAY, CARD_ALLINPAY, CARD_BEA, CARD_FD, CARD_GP, OCTOPUS,
            ALCHEMY, PAY_ME, UNIONPAY_CARD, AMEX_CARD})
    public @interface TradePayTypeDef {
    }
}
