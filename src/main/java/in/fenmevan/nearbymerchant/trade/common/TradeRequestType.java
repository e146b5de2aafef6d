/*
 * Integer codes that choose whether trade data is requested per month (1) or per day (2).
 */
package in.fenmevan.nearbymerchant.trade.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TradeRequestType {
    public static final int REQUEST_MONTH = 1;

    public static final int REQUEST_DAY = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({REQUEST_DAY, REQUEST_MONTH})
    public @interface TradeRequestTypeDef {

    }
}
