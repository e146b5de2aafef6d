package com.cyrabex.qtsdk.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Turns an amount in the smallest unit into display text: divided by the currency ratio (100 for
 * cents) and shown with as many decimals as the ratio has zeros.
 */
public class AmountFormatter {

    public static CharSequence format(String amount, String ratio) {
        BigDecimal value = new BigDecimal(StringUtils2.isEmpty(amount) ? "0" : amount.trim());
        int r = StringUtils2.isEmpty(ratio) ? 100 : Integer.parseInt(ratio.trim());
        if (r <= 1) {
            return value.toPlainString();
        }
        int scale = String.valueOf(r).length() - 1;
        return value.divide(BigDecimal.valueOf(r), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
