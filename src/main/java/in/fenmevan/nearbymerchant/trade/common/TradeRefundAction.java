/*
 * Integer codes for the refund state of a trade: no refund possible, a refund may be applied for,
 * or a refund request has already been sent. Lint checks the uses that carry the annotation.
 */
package in.fenmevan.nearbymerchant.trade.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TradeRefundAction {

    //不可退款
    public static final int TRADE_NO_REFUND = 1;

    //退款申请
    public static final int TRADE_REFUND_APPLY = 2;

    //退款申请已发出
    public static final int TRADE_REFUND = 3;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TRADE_NO_REFUND, TRADE_REFUND_APPLY, TRADE_REFUND})
    public @interface TradeRefundActionDef {

    }
}
