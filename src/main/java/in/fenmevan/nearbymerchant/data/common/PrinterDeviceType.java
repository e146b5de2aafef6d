/*
 * Two printer-type string values plus a source-retained @StringDef annotation, so lint flags any
 * other string passed where a printer type is annotated.
 */
package in.fenmevan.nearbymerchant.data.common;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrinterDeviceType {
    /**
     * 蓝牙打印机
     */
    public static final String BLUETOOTH_PRINTER = "bluetooth";
    /**
     * 默认旧版本数据库的打印机类型空字符串"" 沿用商米
     */
    public static final String DEFAULT_SUNMI_PRINTER = "";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({BLUETOOTH_PRINTER, DEFAULT_SUNMI_PRINTER})
    public @interface PrinterDeviceTypeDef {
    }
}
