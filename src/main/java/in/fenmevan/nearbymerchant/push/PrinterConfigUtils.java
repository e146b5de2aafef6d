/*
 * Reads printer, push and session settings from the share_data content provider, one key per
 * query, and supplies fixed timing and retry limits for the push connection. Each reader passes a
 * single-key projection, reads that column from the first row, and closes the cursor in finally.
 * When the provider returns no cursor or no row, the reader falls back to null, 0 or false.
 * Boolean settings arrive as integers and count as true only when the provider wrote -1. Context
 * must not be null, since each query calls getContentResolver on it directly.
 */
package in.fenmevan.nearbymerchant.push;

import android.content.Context;
import android.database.Cursor;
import android.text.format.DateUtils;

import in.fenmevan.nearbymerchant.provider.MerchantUri;
import in.fenmevan.nearbymerchant.push.common.Constant;

import timber.log.Timber;

public class PrinterConfigUtils {


    /**
     * Returns null when the provider has no user id. The id is logged in full at debug level,
     * unlike the session id below.
     */
    public static String getUserId(Context context) {

        String userId = null;

        String[] projection = {"user_id"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);
        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    userId = cursor.getString(cursor.getColumnIndex("user_id"));
                    Timber.d("getUserId ------>" + userId);
                }

            } finally {
                cursor.close();
            }
        }


        return userId;
    }

    /**
     * The only reader that catches exceptions. A failure while reading is printed and null is
     * returned, and finally still closes the cursor.
     */
    public static String getSessionId(Context context) {
        String sessionId = null;
        String[] projection = {"session_id"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);
        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    sessionId = cursor.getString(cursor.getColumnIndex("session_id"));
                    // Only null or the mask *** is logged, so the session id itself never reaches
                    // the log.
                    Timber.d("session id ------>" + (sessionId == null ? "null" : "***"));
                }

            } catch (Exception e){
              e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return sessionId;

    }


    /**
     * True only for exactly -1. A missing cursor or row leaves isSupport at 0, giving false.
     * Example: provider value -1 gives true, while 0 or 1 gives false.
     */
    public static boolean isSupportPrint(Context context) {
        int isSupport = 0;
        String[] projection = {"is_support_print"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);
        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    isSupport = cursor.getInt(cursor.getColumnIndex("is_support_print"));
                }

            } finally {
                cursor.close();
            }
        }


        return isSupport == -1;
    }

    /**
     * Same -1 decoding as isSupportPrint, applied to the printer push switch.
     */
    public static boolean isPrinterPushOpen(Context context) {
        int isPushOpen = 0;
        String[] projection = {"is_printer_push_open"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);
        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    isPushOpen = cursor.getInt(cursor.getColumnIndex("is_printer_push_open"));
                }

            } finally {
                cursor.close();
            }
        }

        return isPushOpen == -1;
    }

    /**
     * Null here covers both an unset IP and a key the provider does not serve, because both
     * produce no cursor.
     */
    public static String getBindPrinterIp(Context context) {
        String printIp = null;
        String[] projection = {"get_bind_printer_ip"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);
        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    printIp = cursor.getString(cursor.getColumnIndex("get_bind_printer_ip"));
                    Timber.d("getBindPrinterIp ------>" + printIp);

                }

            } finally {
                cursor.close();
            }
        }

        return printIp;
    }

    /**
     * The port is returned as a String, so callers parse it themselves; null means unset.
     */
    public static String getBindPrinterPort(Context context) {
        String printPort = null;
        String[] projection = {"get_bind_printer_port"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);
        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    printPort = cursor.getString(cursor.getColumnIndex("get_bind_printer_port"));
                    Timber.d("getBindPrinterPort ------>" + printPort);

                }

            } finally {
                cursor.close();
            }
        }

        return printPort;
    }


    /**
     * Id of the bound device, or null when the provider has none.
     */
    public static String getBindDeviceId(Context context) {
        String deviceId = null;
        String[] projection = {"get_bind_device_id"};


        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);
        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    deviceId = cursor.getString(cursor.getColumnIndex("get_bind_device_id"));
                    Timber.d("getBindDeviceId ------>" + deviceId);
                }

            } finally {
                cursor.close();
            }
        }


        return deviceId;
    }


    /**
     * Temporary printer IP, kept apart from the bound one in getBindPrinterIp; null when unset.
     */
    public static String getTempPrinterIp(Context context) {
        String printIp = null;
        String[] projection = {"get_temp_printer_ip"};


        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);
        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    printIp = cursor.getString(cursor.getColumnIndex("get_temp_printer_ip"));
                    Timber.d("getTempPrinterIp ------>" + printIp);
                }

            } finally {
                cursor.close();
            }
        }


        return printIp;
    }

    /**
     * Temporary printer port as text, or null when unset.
     */
    public static String getTempPrinterPort(Context context) {
        String printPort = null;
        String[] projection = {"get_temp_printer_port"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);
        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    printPort = cursor.getString(cursor.getColumnIndex("get_temp_printer_port"));
                    Timber.d("getTempPrinterPort ------>" + printPort);
                }

            } finally {
                cursor.close();
            }
        }


        return printPort;
    }

    /**
     * Returns Constant.URL directly and never reads context, so the provider's get_push_url key is
     * not consulted here.
     */
    public static String getPushUrl(Context context) {
        return Constant.URL;
    }

    /**
     * Queries is_bluetooth_printer_open and treats only -1 as enabled. The raw integer is logged
     * before decoding.
     */
    public static boolean isBluetoothPrinterOpen(Context context) {

        int state = 0;
        String[] projection = {"is_bluetooth_printer_open"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);

        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    state = cursor.getInt(cursor.getColumnIndex("is_bluetooth_printer_open"));
                    Timber.d("isBluetoothPrinterOpen ------>" + state);
                }

            } finally {
                cursor.close();
            }
        }

        return state == -1;

    }

    /**
     * Temporary Bluetooth printer MAC, separate from the stored one returned by
     * getBluetoothPrinterMac; null when unset.
     */
    public static String getTempBluetoothPrinterMAC(Context context) {

        String timpMac = null;
        String[] projection = {"get_temp_bluetooth_printer_mac"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);

        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    timpMac = cursor.getString(cursor.getColumnIndex("get_temp_bluetooth_printer_mac"));
                    Timber.d("getTempBluetoothPrinterMac ------>" + timpMac);
                }

            } finally {
                cursor.close();
            }
        }

        return timpMac;
    }

    /**
     * Stored Bluetooth printer MAC, or null when unset.
     */
    public static String getBluetoothPrinterMac(Context context) {
        String bluetoothPrinterMac = null;
        String[] projection = {"get_bluetooth_printer_mac"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);

        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    bluetoothPrinterMac = cursor.getString(cursor.getColumnIndex("get_bluetooth_printer_mac"));
                    Timber.d("getBluetoothPrinterMac ------>" + bluetoothPrinterMac);
                }

            } finally {
                cursor.close();
            }
        }

        return bluetoothPrinterMac;

    }

    /**
     * Queries the key get_printer_device_id, which the provider answers from its Ethernet printer
     * device id setting.
     */
    public static String getEthernetPrinterDeviceId(Context context) {

        String deviceId = null;
        String[] projection = {"get_printer_device_id"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);

        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    deviceId = cursor.getString(cursor.getColumnIndex("get_printer_device_id"));
                    Timber.d("getEthernetPrinterDeviceId ------>" + deviceId);
                }

            } finally {
                cursor.close();
            }
        }

        return deviceId;
    }

    /**
     * Read with getInt. With no cursor or row the result is 0, so an unset plan and plan 0 look
     * the same to callers.
     */
    public static int getPrinterPlan(Context context) {

        int planId = 0;
        String[] projection = {"get_printer_plan"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);

        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    planId = cursor.getInt(cursor.getColumnIndex("get_printer_plan"));
                }

            } finally {
                cursor.close();
            }

        }

        return planId;
    }


    /**
     * Log upload switch, read from is_upload_file_to_server; only -1 gives true. initLogger in
     * WebSocketService uses it to decide auto-upload.
     */
    public static boolean isUpload2Server(Context context) {

        int state = 0;
        String[] projection = {"is_upload_file_to_server"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);

        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    state = cursor.getInt(cursor.getColumnIndex("is_upload_file_to_server"));
                    Timber.d("isUpload2Server ------>" + state);
                }

            } finally {
                cursor.close();
            }
        }

        return state == -1;

    }

    /**
     * Sunmi printer push switch, with the same -1 means true rule.
     */
    public static boolean isSunmiPrinterPushOpen(Context context) {
        int isSunmiPushOpen = 0;
        String[] projection = {"is_sunmi_printer_push_open"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);

        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    isSunmiPushOpen = cursor.getInt(cursor.getColumnIndex("is_sunmi_printer_push_open"));
                    Timber.d("isSunmiPrinterPushOpen ------>" + isSunmiPushOpen);
                }

            } finally {
                cursor.close();
            }
        }

        return isSunmiPushOpen == -1;
    }

    /**
     * Sunmi device id as text, or null when unset.
     */
    public static String getSunmiDeviceId(Context context) {
        String sunmiDeviceId = null;
        String[] projection = {"get_sunmi_device_id"};

        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    sunmiDeviceId = cursor.getString(cursor.getColumnIndex("get_sunmi_device_id"));
                    Timber.d("getSunmiDeviceId ------>" + sunmiDeviceId);
                }
            } finally {
                cursor.close();
            }
        }
        return sunmiDeviceId;

    }

    /**
     * Fixed 10 000 ms, that is DateUtils.SECOND_IN_MILLIS (1000) times 10. The context argument is
     * not read.
     */
    public static long getReconnectInterval(Context context) {
        return DateUtils.SECOND_IN_MILLIS * 10;
    }

    /**
     * Fixed 50 000 ms, that is 1000 times 50.
     */
    public static long getHeartbeatInterval() {
        return DateUtils.SECOND_IN_MILLIS * 50;
    }

    /**
     * Fixed limit of 10 that ignores context.
     */
    public static int getReConnectTcpCount(Context context) {
        return 10;
    }

    /**
     * Fixed limit of 10 that ignores context.
     */
    public static int getReConnectPrinterCount(Context context) {
        return 10;
    }

    /**
     * Fixed 90 000 ms, that is 90 seconds, returned as an int.
     */
    public static int getMsgTimeout(Context context) {
        return 1000 * 90;
    }

    /**
     * Fixed at 3 that ignores context.
     */
    public static int getMsgResendCount(Context context) {
        return 3;
    }

    /**
     * Reads get_bluetooth_printer_address, a key separate from get_bluetooth_printer_mac; null
     * when unset.
     */
    public static String  getBluetoothPrinterAddress(Context context){
        String mBluetoothPrinterAddress = null;
        String[] projection = {"get_bluetooth_printer_address"};
        Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);
        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    mBluetoothPrinterAddress = cursor.getString(cursor.getColumnIndex("get_bluetooth_printer_address"));
                    Timber.d("getBluetoothPrinterAddress ------>" + mBluetoothPrinterAddress);
                }

            } finally {
                cursor.close();
            }
        }

        return mBluetoothPrinterAddress;
    }



}
