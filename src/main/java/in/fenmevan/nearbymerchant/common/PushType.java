/*
 * Names the three push providers as strings. The @StringDef lets lint reject any other string
 * wherever Type annotates a parameter or field.
 */
package in.fenmevan.nearbymerchant.common;

import androidx.annotation.StringDef;

public class PushType {
    public static final String PUSH_SDK_GETUI = "getui";
    public static final String PUSH_SDK_CYRABEX = "pushcore";
    public static final String PUSH_SDK_FCM = "fcm";

    @StringDef(value = {
            PUSH_SDK_GETUI,
            PUSH_SDK_CYRABEX,
            PUSH_SDK_FCM
    })
    public @interface Type {

    }
}
