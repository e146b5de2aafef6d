/*
 * Integer codes for a trade order's state, grouped by the annotation so lint can check that an
 * annotated int holds one of them.
 */
package in.fenmevan.nearbymerchant.trade.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TradeOrderStatus {
    /**
     * Waiting and failed states are negative, settled and refund states run from 0 to 5, and the
     * crypto states take 6 to 8. No constant uses 9, and refunding is 10.
     */
    public static final int STATUS_FAILED = -3;
    public static final int STATUS_WAITING = -2;
    public static final int STATUS_WAITING_PASSWORD = -1;
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_CORRECT = 1;
    public static final int STATUS_CANCEL = 2;
    public static final int STATUS_REFUND = 3;
    public static final int STATUS_PREAUTH_COMPLETE = 4;
    public static final int STATUS_REFUND_PARTIAL = 5;

    public static final int STATUS_CRYPTO_CONFIRMING = 6;
    public static final int STATUS_CRYPTO_OVERCHARGE = 7;
    public static final int STATUS_CRYPTO_LESSCHARGE = 8;
    public static final int STATUS_REFUNDING = 10;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATUS_FAILED, STATUS_WAITING_PASSWORD, STATUS_NORMAL, STATUS_WAITING, STATUS_CORRECT, STATUS_CANCEL, STATUS_REFUND, STATUS_PREAUTH_COMPLETE, STATUS_REFUND_PARTIAL, STATUS_CRYPTO_CONFIRMING, STATUS_CRYPTO_OVERCHARGE, STATUS_CRYPTO_LESSCHARGE, STATUS_REFUNDING})
    public @interface OrderStatusDef {
    }

}
