/*
 * Three merchant role strings and a source-retained @StringDef annotation; lint rejects other
 * strings in annotated places, and compiled code keeps no trace of the annotation.
 */
package in.fenmevan.nearbymerchant.data.common;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShopRole {
    public static final String BIG_MERCHANT = "bigmerchant";
    public static final String MERCHANT = "merchant";
    public static final String SUB_MERCHANT = "submerchant";

    /**
     * For Template mainly
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({BIG_MERCHANT, MERCHANT, SUB_MERCHANT})
    public @interface UserRoleTemplate {
    }
}
