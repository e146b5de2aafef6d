/*
 * Reads and writes app settings in shared preferences through SpManager: message resend and
 * timeout values, the push URL, the environment, printing switches and the bound printer. Every
 * accessor builds a fresh SpManager via createSpManager, so nothing is cached between calls.
 * Printer-binding keys, the printer plan and the Bluetooth push switch append the current user id
 * from UserCache, so each user keeps separate values. The temp printer keys and the other switches
 * are shared by all users. getBindDeviceId ties these together, choosing a stored id by the saved
 * printer plan.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.EnvType;
import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.push.common.Constant;

import timber.log.Timber;

public class SettingConfigUtils {

    /**
     * Commit mode is turned off on each instance before it is handed out, and every getter and
     * setter here goes through this method.
     */
    public static SpManager createSpManager(Context context) {
        SpManager spManager = new SpManager(context);
        spManager.setCommitMode(false);
        return spManager;
    }

    /**
     * 消息重发次数
     */
    public static int getMsgResendCount(Context context) {
        SpManager spManager = createSpManager(context);
        // With nothing stored, 3 resends are allowed.
        return spManager.getInt("msg_resend_count", 3);
    }

    /**
     * 消息重发间隔时间 毫秒
     */
    public static long getReconnectInterval(Context context) {
        SpManager spManager = createSpManager(context);
        // The default interval is 10000 ms, that is 10 seconds.
        return spManager.getLong("msg_resend_interval", 10000L);
    }


    /**
     * 消息超时时间 毫秒
     */
    public static int getMsgTimeout(Context context) {
        SpManager spManager = createSpManager(context);
        return spManager.getInt("msg_timeout", 90000);
    }

    public static boolean isUploadLog2Server(Context context){
        SpManager spManager = createSpManager(context);
        // Log upload is on unless it has been explicitly switched off.
        return spManager.getBoolean("upload_client_log", true);
    }

    public static String getPushUrl(Context context) {
        SpManager spManager = createSpManager(context);
        return spManager.getString("push_url", Constant.URL);
    }

    public static int getReConnectTcpCount(Context context) {
        SpManager spManager = createSpManager(context);
        return spManager.getInt("reconnect_count", 10);
    }

    /**
     * Reads the same reconnect_count key as getReConnectTcpCount, so both return one shared value,
     * 10 by default.
     */
    public static int getReConnectPrinterCount(Context context) {
        SpManager spManager = createSpManager(context);
        return spManager.getInt("reconnect_count", 10);
    }


    public static String getEnvType(Context context) {
        SpManager spManager = createSpManager(context);
        // The default is the text of EnvType.ENV_TYPE_ONLINE, so an unset value reads as the
        // online environment.
        String env = spManager.getString("evn_type", EnvType.ENV_TYPE_ONLINE.toString());
        return env;
    }


    public static boolean isSupportPrint(Context context) {
        SpManager spManager = createSpManager(context);
        return spManager.getBoolean("isDeviceSupportPrint", false);
    }

    public static void setSupportPrint(Context context, boolean open) {
        SpManager spManager = createSpManager(context);
        spManager.save("isDeviceSupportPrint", open);
    }

    public static boolean isBluetoothPrinterPushOpen(Context context) {
        String userId = UserCache.getInstance(context).getUserId();
        SpManager spManager = createSpManager(context);
        // The key combines the constant with the user id, so the switch is remembered per user and
        // reads false for a user who never set it.
        return spManager.getBoolean(Constant.SPKey.BOOLEAN_BLUETOOTH_PRINTER_PUSH_OPEN + userId, false);
    }

    public static void setBluetoothPrinterPushOpen(Context context, boolean open) {
        String userId = UserCache.getInstance(context).getUserId();
        SpManager spManager = createSpManager(context);
        spManager.save(Constant.SPKey.BOOLEAN_BLUETOOTH_PRINTER_PUSH_OPEN + userId, open);
    }

    public static boolean isSunmiPrinterPushOpen(Context context) {
        SpManager spManager = createSpManager(context);
        return spManager.getBoolean("sunmi_printer_push_switch", false);
    }

    public static void setSunmiPrinterPushOpen(Context context, boolean open) {
        SpManager spManager = createSpManager(context);
        spManager.save("sunmi_printer_push_switch", open);
    }

    public static boolean isPrinterPushOpen(Context context) {
        SpManager spManager = createSpManager(context);
        return spManager.getBoolean("setting_printer_push_switch", false);
    }

    public static void setPrinterPushOpen(Context context, boolean open) {
        SpManager spManager = createSpManager(context);
        spManager.save("setting_printer_push_switch", open);
    }

    public static boolean isAutoPrintOpen(Context context) {
        SpManager spManager = createSpManager(context);
        // Auto print defaults to on, while the printer push, trade rate and barcode switches
        // default to off.
        return spManager.getBoolean("settingPrintSwitch", true);
    }

    public static void setAutoPrintOpen(Context context, boolean open) {
        SpManager spManager = createSpManager(context);
        spManager.save("settingPrintSwitch", open);
    }

    public static boolean isTradeRateOpen(Context context) {
        SpManager spManager = createSpManager(context);
        return spManager.getBoolean(SpKey.BOOLEAN_SHOW_TRADE_RATE, false);
    }

    public static void setTradeRateOpen(Context context, boolean open) {
        SpManager spManager = createSpManager(context);
        spManager.save(SpKey.BOOLEAN_SHOW_TRADE_RATE, open);
    }

    public static boolean isBarCodeOpen(Context context) {
        SpManager spManager = createSpManager(context);
        return spManager.getBoolean(SpKey.BOOLEAN_SHOW_BARCODE, false);
    }

    public static void setBarCodeOpen(Context context, boolean open) {
        SpManager spManager = createSpManager(context);
        spManager.save(SpKey.BOOLEAN_SHOW_BARCODE, open);
    }

    public static boolean isSupportPrintAndOpen(Context context) {
        SpManager spManager = createSpManager(context);
        // Both keys are read from one instance with the same defaults as isSupportPrint and
        // isAutoPrintOpen. A device that never stored print support therefore answers false, even
        // though auto print defaults to on.
        return spManager.getBoolean("isDeviceSupportPrint", false) && spManager.getBoolean("settingPrintSwitch", true);
    }


    public static String getBluetoothPrinterAddress(Context context) {
        String userId = UserCache.getInstance(context).getUserId();
        SpManager spManager = createSpManager(context);
        return spManager.getString("string_bind_printer_address" + userId, "");
    }

    public static String getTempBluetoothPrinterMac(Context context) {
        SpManager spManager = createSpManager(context);
        return spManager.getString("string_temp_printer_address", "");
    }

    public static String getBluetoothPrinterMac(Context context) {
        String userId = UserCache.getInstance(context).getUserId();
        SpManager spManager = createSpManager(context);
        // The stored string has every occurrence of the user id removed before it is returned,
        // whereas getBluetoothPrinterAddress returns it unchanged.
        String address = spManager.getString("string_bind_printer_address" + userId, "");
        address = address.replace(userId, "");
        return address;
    }

    public static void saveTempBluetoothPrinterMac(Context context, String address) {
        SpManager spManager = createSpManager(context);
        // The temporary address is kept under one key for all users, apart from the per-user bound
        // address.
        spManager.save("string_temp_printer_address", address);
    }

    public static void saveBluetoothPrinterAddress(Context context, String address) {
        String userId = UserCache.getInstance(context).getUserId();
        SpManager spManager = createSpManager(context);
        spManager.save("string_bind_printer_address" + userId, address);
    }

    public static String getUserId(Context context) {
        return UserCache.getInstance(context).getUserId();
    }

    public static String getBindDeviceId(Context ctx) {
        String userId = getUserId(ctx);
        // With no logged-in user there is no binding to look up, so null is returned before the
        // plan is read.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        String id = null;
        int type = getPrinterPlan(ctx);
        SpManager mSpm = SettingConfigUtils.createSpManager(ctx);
        Timber.d("打印方案 printerPlan = " + type);
        // Plan 0, the default when none is saved, and any unlisted value fall through with id
        // still null. Plans 1 and 2 read separate per-user keys defaulting to
        // Constant.printer_device_id, while 3 and 4 share the Bluetooth address.
        switch (type) {
            case 1: // 商米内置打印机
                id = mSpm.getString("sunmi_printer_device_id" + userId, Constant.printer_device_id);
                break;
            case 2: // 外接网络打印机
                id = mSpm.getString("printer_device_id" + userId, Constant.printer_device_id);
                break;
            case 3: // 外接BT蓝牙打印机
            case 4:
                id = getBluetoothPrinterAddress(ctx);
                break;
        }
        return id;
    }

    public static String getBindPrinterIp(Context context) {
        String userId = UserCache.getInstance(context).getUserId();
        SpManager spManager = createSpManager(context);
        return spManager.getString("printer_ip" + userId, "");
    }

    public static String getBindPrinterPort(Context context) {
        String userId = UserCache.getInstance(context).getUserId();
        SpManager spManager = createSpManager(context);
        // The port defaults to 9100 when no value is stored; getTempPrinterPort uses the same
        // default.
        return spManager.getString("printer_port" + userId, "9100");
    }

    public static String getEthernetPrinterDeviceId(Context ctx) {
        String userId = UserCache.getInstance(ctx).getUserId();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        SpManager mSpm = SettingConfigUtils.createSpManager(ctx);
        String id = mSpm.getString("printer_device_id" + userId, Constant.printer_device_id);
        return id;
    }

    public static String getTempPrinterIp(Context context) {
        SpManager spManager = createSpManager(context);
        return spManager.getString("temp_printer_ip", "");
    }

    public static String getTempPrinterPort(Context context) {
        SpManager spManager = createSpManager(context);
        return spManager.getString("temp_printer_port", "9100");
    }

    public static String getSunmiDeviceId(Context context) {
        // Null is returned when the device is not marked as supporting print and when no user is
        // logged in; only otherwise is the per-user id read.
        if (!SettingConfigUtils.isSupportPrint(context)) {
            return null;
        }
        String userId = UserCache.getInstance(context).getUserId();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        SpManager spManager = createSpManager(context);
        String deviceId = spManager.getString("sunmi_printer_device_id" + userId, Constant.printer_device_id);
        return deviceId;
    }

    public static int getPrinterPlan(Context context) {
        String userId = UserCache.getInstance(context).getUserId();
        // Without a user id the plan is 0, which getBindDeviceId treats as having no printer.
        if (TextUtils.isEmpty(userId)) {
            return 0;
        }
        SpManager spManager = createSpManager(context);
        int type = spManager.getInt("int_printer_plan" + userId, 0);
        return type;
    }

    public static void savePrinterPlan(Context context, int type) {
        String userId = UserCache.getInstance(context).getUserId();
        SpManager spManager = createSpManager(context);
        // No empty-user check is made here, so the key is built from whatever getUserId returns.
        // getPrinterPlan reads it back only when that id is non-empty.
        spManager.save("int_printer_plan" + userId, type);
    }
}
