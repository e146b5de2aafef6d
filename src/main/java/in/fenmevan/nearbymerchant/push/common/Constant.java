package in.fenmevan.nearbymerchant.push.common;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.common.ConstValue;

/**
 * The order websocket's address and the app's identity on it. The address follows the push host
 * setting ("pushURL"; a value with a ws:// or wss:// scheme is used as it is).
 */
public class Constant {
    public static String URL = "wss://" + ConstValue.SERVER_PUSH_CYRABEX + "/ws/v1/printer";
    public static String app_type = "nearmerchant_printer";
    /** The key packets are signed with; the push stand-in checks the same one. */
    public static String secret_key = "printer-push-key";
    /** The bound printer id when none was saved. */
    public static String printer_device_id = "";

    public static class SPKey {
        public static final String BOOLEAN_BLUETOOTH_PRINTER_PUSH_OPEN = "bluetooth_printer_push_switch";
    }

    public static void init(Context context) {
        String host = SpManager.getInstance(context).getString("pushURL", "");
        if (TextUtils.isEmpty(host)) {
            return;
        }
        URL = (host.startsWith("ws://") || host.startsWith("wss://")) ? host : "wss://" + host + "/ws/v1/printer";
    }
}
