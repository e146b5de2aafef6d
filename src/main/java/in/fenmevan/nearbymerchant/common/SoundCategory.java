/*
 * Sound category names, plus asDef, which narrows any category to one of the three values listed
 * in SoundCategoryDef.
 */
package in.fenmevan.nearbymerchant.common;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SoundCategory {

    public static final String NEW_TAKEOUT_ORDER = "new_takeout_order";
    public static final String NEW_MEAL_ORDER = "order_meal";
    public static final String PAY_SUCCESS = "pay_success";
    public static final String PRINTER_ERROR = "printer_error";
    public static final String PRINTER_PAPER_OUT = "printer_paper_out";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            NEW_TAKEOUT_ORDER,
            NEW_MEAL_ORDER,
            PAY_SUCCESS,
    })
    public @interface SoundCategoryDef{
    }

    /**
     * Only the two order categories map to themselves. Everything else, including PRINTER_ERROR
     * and PRINTER_PAPER_OUT, falls to PAY_SUCCESS, so asDef("printer_error") returns
     * "pay_success". A null category throws NullPointerException from the String switch.
     */
    public static String asDef(String category) {
        String rtn = "";
        switch (category) {
            case NEW_MEAL_ORDER:
                rtn = NEW_MEAL_ORDER;
                break;
            case NEW_TAKEOUT_ORDER:
                rtn = NEW_TAKEOUT_ORDER;
                break;
            default:
                rtn = PAY_SUCCESS;
                break;
        }

        return rtn;
    }
}
