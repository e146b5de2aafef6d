package in.fenmevan.nearbymerchant.pay.util;

import java.math.BigDecimal;

public class MoneyUtil {

    /**
     * Cents to yuan with two decimals: 1234 gives "12.34".
     */
    public static String changeF2Y(long amount) {
        return BigDecimal.valueOf(amount).movePointLeft(2).setScale(2, BigDecimal.ROUND_UNNECESSARY).toPlainString();
    }
}
