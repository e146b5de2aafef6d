package in.fenmevan.nearbymerchant.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Status of a member notify coupon: waiting to be sent, sent, or over.
 */
public class NotifyCouponStatus {
    public static final int WAITING = 0;
    public static final int SENT = 1;
    public static final int OVER = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            WAITING,
            SENT,
            OVER,
    })
    public @interface NotifyCouponStatusDef {

    }
}
