/*
 * Five lowercase string keys for the screens that can open the buy page. ServiceExpireModeDef is
 * kept only in source, and lets lint check that an annotated String parameter, field or return
 * value holds one of these keys.
 */
package in.fenmevan.nearbymerchant.common;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The screens that open the buy page from the service expiry tip.
 */
public class ServiceExpireMode {
    public static final String COUPON = "coupon";
    public static final String MEMBER_CARD = "member_card";
    public static final String MEMBER_LIST = "member_list";
    public static final String NOTIFY = "notify";
    public static final String NOTIFY_COUPON = "notify_coupon";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            COUPON,
            MEMBER_CARD,
            MEMBER_LIST,
            NOTIFY,
            NOTIFY_COUPON,
    })
    public @interface ServiceExpireModeDef {

    }
}
