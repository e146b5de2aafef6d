/*
 * String filters for trade order types; TYPE_ALL is the payment and refund values joined by a
 * comma.
 */
package in.fenmevan.nearbymerchant.trade.common;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TradeOrderType {
    public static final String TYPE_ALL = "payment,refund";

    public static final String TYPE_PAYMENT = "payment";

    public static final String TYPE_REFUND = "refund";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_ALL, TYPE_PAYMENT, TYPE_REFUND})
    public @interface OrderTypeDef {

    }
}
