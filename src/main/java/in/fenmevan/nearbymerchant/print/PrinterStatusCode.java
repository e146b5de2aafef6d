/*
 * Turns a numeric printer status into a user-facing message built from string resources. The
 * status constants range from 0 to 10, with UNKNOWN as -1. Every message starts with the shared
 * printer label, and the code adds a suffix chosen by the status.
 */
package in.fenmevan.nearbymerchant.print;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description : 定义的打印错误类型状态码
 */
public class PrinterStatusCode {
    public static final int NORMAL = 0;
    public static final int CONNECTING = 1;
    public static final int DISCONNECTED = 2;
    public static final int PAPER_OUT = 3;
    public static final int CONNECTED = 4;
    public static final int CONNECT_LOST = 5;
    public static final int TIME_OUT = 6;
    public static final int PRINTER_ERROR = 7;
    public static final int PRINT_DATA_ERROR = 8;
    public static final int PRINTER_BUSY = 9;
    public static final int PRINT_FAIL = 10;
    public static final int UNKNOWN = -1;

    /**
     * A marker annotation with no members, kept only at source level.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrinterStatusCodeTemplate {

    }

    /**
     * 把状态码转换为对应的提示语
     */
    public static String transferErrorCode2Tip(Context context, int rawErrCode) {
        int errCode = rawErrCode;
        // Every result begins with the R.string.printer text, and exactly one suffix is appended
        // to it.
        String statusTip = context.getString(R.string.printer);
        switch (errCode) {
            case PrinterStatusCode.PAPER_OUT:
                statusTip += context.getString(R.string.printer_no_paper);
                break;
            case PrinterStatusCode.PRINTER_ERROR:
                statusTip += context.getString(R.string.printer_err);
                break;
            case PrinterStatusCode.PRINT_DATA_ERROR:
                statusTip += context.getString(R.string.printer_err);
                break;
            // UNKNOWN (-1) is grouped with PRINTER_ERROR and PRINT_DATA_ERROR, so for example 7, 8
            // and -1 all give the printer label followed by printer_err.
            case PrinterStatusCode.UNKNOWN:
                statusTip += context.getString(R.string.printer_err);
                break;
            // Any code not listed above, including NORMAL (0), CONNECTED (4), TIME_OUT (6) and
            // out-of-range values, gets the off-line suffix.
            default:
                statusTip += context.getString(R.string.printer_off_line);
                break;
        }
        return statusTip;
    }
}
