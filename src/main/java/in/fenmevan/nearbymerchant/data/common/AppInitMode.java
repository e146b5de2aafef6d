/*
 * Defines two string values for the app's init mode and a source-retained @StringDef annotation
 * that limits annotated strings to them.
 */
package in.fenmevan.nearbymerchant.data.common;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppInitMode {

    public static final String INIT_AUTO = "auto";
    public static final String INIT_OPERATE = "operate";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({INIT_AUTO, INIT_OPERATE})
    public @interface AppInitModeDef {
    }

}
