/*
 * Picks the printer screen to open from the printer plan saved in settings. Each known plan value
 * maps to its own activity intent, and any other value falls back to a hybrid page built from the
 * caller's code.
 */
package in.fenmevan.nearbymerchant.push.common;

import android.content.Context;
import android.content.Intent;

import in.fenmevan.nearbymerchant.ui.activity.print.PrinterBluetoothActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterEthernetSetActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterSunmiActivity;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrinterPlan {
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrinterPlanDef {}

    public static final int PRINTER_PLAN_NULL = 0;
    public static final int PRINTER_PLAN_SUNMI = 1;
    public static final int PRINTER_PLAN_SUNMI_ETHERNET = 2;
    public static final int PRINTER_PLAN_ONLY_BLUETOOTH = 3;//纯蓝牙打印
    public static final int PRINTER_PLAN_SUMMI_BLUETOOTH = 4;

    /**
     * Reads the saved plan on every call, so the intent always follows the latest setting. The
     * code argument is used only by the fallback branch.
     */
    public static Intent getPrintPlanIntent(Context context, String code) {
        @PrinterPlanDef
        int printerPlan = SettingConfigUtils.getPrinterPlan(context);
        switch (printerPlan) {
            // The pure Bluetooth plan and plan 4 open the same Bluetooth setup screen.
            case PRINTER_PLAN_ONLY_BLUETOOTH:
            case PRINTER_PLAN_SUMMI_BLUETOOTH:
                return PrinterBluetoothActivity.getCallingIntent(context);

            case PRINTER_PLAN_NULL:
                return new Intent(PrinterChooseActivity.getCallingIntent(context));

            case PRINTER_PLAN_SUNMI_ETHERNET:
                return PrinterEthernetSetActivity.getCallingIntent(context);

            case PRINTER_PLAN_SUNMI:
                return new Intent(PrinterSunmiActivity.getCallingIntent(context));

            // A stored value outside 0 to 4, such as 7, lands here and opens the hybrid page for
            // code.
            default:
                return HybridUtil.getIntent(context, code, "", true);
        }
    }

}
