/*
 * Five string codes, "1" to "5", for the paid member service state. AccountPayStateDef is kept
 * only in source, and lets lint flag any annotated String parameter, field or return value that is
 * given a value outside these five.
 */
package in.fenmevan.nearbymerchant.common;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * States of the paid member service, as AccountPayStateModelMapper sets them from pay_info.
 */
public class AccountPayState {
    public static final String NOT_OPENED = "1";
    public static final String FREE_TRIAL = "2";
    public static final String FREE_TRIAL_EXPIRED = "3";
    public static final String PAID = "4";
    public static final String PAID_EXPIRED = "5";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            NOT_OPENED,
            FREE_TRIAL,
            FREE_TRIAL_EXPIRED,
            PAID,
            PAID_EXPIRED,
    })
    public @interface AccountPayStateDef {

    }
}
