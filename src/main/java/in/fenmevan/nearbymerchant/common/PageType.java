/*
 * Two int page types with a source-retained @IntDef, so lint flags any int other than 1 or 2
 * wherever PageTypeDef is applied. The annotation leaves nothing at runtime.
 */
package in.fenmevan.nearbymerchant.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageType {
    public static final int TYPE_PREAUTH_SUCCESS = 1;
    public static final int TYPE_PREAUTH_COMPLETE = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            TYPE_PREAUTH_SUCCESS,
            TYPE_PREAUTH_COMPLETE,
    })
    public @interface PageTypeDef {

    }

}
