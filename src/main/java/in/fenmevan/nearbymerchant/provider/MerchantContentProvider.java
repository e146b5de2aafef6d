/*
 * Exposes app settings to other components through one share_data path of a content provider. A
 * query names a single setting key as its projection; queryConfigCursor looks that value up
 * through UserCache or SettingConfigUtils and returns it as a one-row MatrixCursor, or null when
 * there is no value. Insert checks a key/value pair and notifies observers, while update and
 * delete go to helpers that report zero rows. onCreate must build uriMatcher before any other
 * call, because every operation dispatches on it and unmatched URIs throw
 * IllegalArgumentException.
 */
package in.fenmevan.nearbymerchant.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

public class MerchantContentProvider extends ContentProvider {

    /**
     * Built in onCreate. It matches only the exact authority plus share_data path, so a URI with
     * an appended id, such as the one insert returns, falls to NO_MATCH.
     */
    public UriMatcher uriMatcher;

    /**
     * Returns 0 when values is null, empty or has an empty "key", and 1 otherwise; insert treats
     * any positive result as the row id. A non-String object stored under "key" makes the cast
     * throw ClassCastException.
     */
    public final long validateValues(ContentValues values) {

        if (values == null || values.size() < 1) {
            return 0;
        }

        String key = (String) values.get("key");
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        Object value = values.get("value");
        switch (key) {
            case "user_id":

                break;
            default:
                break;
        }

        return 1;
    }


    /**
     * Only projection[0] picks the setting; selection, selectionArgs and sortOrder do not change
     * the result. Example: projection {"is_support_print"} with printing supported gives one
     * column "is_support_print" holding -1, while an unknown key such as "foo" leaves value null
     * and the method returns null.
     */
    public final Cursor queryConfigCursor(String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        if (projection == null || projection.length < 1) {
            return null;
        }


        String key = projection[0];

        if (TextUtils.isEmpty(key)) {
            return null;
        }


        Object value = null;

        // boolean settings are reported as -1 (true) or 0 (false)
        switch (key) {

            // session_id comes from the user cache; every other key is read from
            // SettingConfigUtils with this provider's context.
            case "session_id":
                value = UserCache.getInstance(getContext()).getSessionId();
                break;
            case "user_id":
                value = SettingConfigUtils.getUserId(getContext());
                break;
            case "get_bind_device_id":
                value = SettingConfigUtils.getBindDeviceId(getContext());
                break;
            case "get_bind_printer_ip":
                value = SettingConfigUtils.getBindPrinterIp(getContext());
                break;
            case "get_bind_printer_port":
                value = SettingConfigUtils.getBindPrinterPort(getContext());
                break;
            case "get_temp_printer_ip":
                value = SettingConfigUtils.getTempPrinterIp(getContext());
                break;
            case "get_temp_printer_port":
                value = SettingConfigUtils.getTempPrinterPort(getContext());
                break;
            case "is_printer_push_open":
                value = SettingConfigUtils.isPrinterPushOpen(getContext()) ? -1 : 0;
                break;
            case "is_bluetooth_printer_open":
                value = SettingConfigUtils.isBluetoothPrinterPushOpen(getContext()) ? -1 : 0;
                break;
            case "is_sunmi_printer_push_open":
                value = SettingConfigUtils.isSunmiPrinterPushOpen(getContext()) ? -1 : 0;
                break;
            case "is_support_print":
                value = SettingConfigUtils.isSupportPrint(getContext()) ? -1 : 0;
                break;
            case "is_upload_file_to_server":
                value = SettingConfigUtils.isUploadLog2Server(getContext()) ? -1 : 0;
                break;
            case "get_sunmi_device_id":
                value = SettingConfigUtils.getSunmiDeviceId(getContext());
                break;
            case "get_bluetooth_printer_mac":
                value = SettingConfigUtils.getBluetoothPrinterMac(getContext());
                break;
            case "get_temp_bluetooth_printer_mac":
                value = SettingConfigUtils.getTempBluetoothPrinterMac(getContext());
                break;
            case "get_printer_device_id":
                value = SettingConfigUtils.getEthernetPrinterDeviceId(getContext());
                break;
            case "get_printer_plan":
                value = SettingConfigUtils.getPrinterPlan(getContext());
                break;
            case "get_push_url":
                value = SettingConfigUtils.getPushUrl(getContext());
                break;
            case "get_bluetooth_printer_address":
                value = SettingConfigUtils.getBluetoothPrinterAddress(getContext());
                break;
            case "get_env_type":
                value = SettingConfigUtils.getEnvType(getContext());
                break;
            default:
                value = null;
                break;
        }

        // A null value, from an unknown key or an unset setting, yields no cursor at all rather
        // than a row holding null. The PrinterConfigUtils readers then keep their defaults of
        // null, 0 or false.
        if (value == null) return null;
        // Columns are taken from projection and the row holds one value, matching the single-key
        // projections that CpDataManager and PrinterConfigUtils pass.
        MatrixCursor cursor = new MatrixCursor(projection);
        cursor.addRow(new Object[]{value});
        return cursor;
    }


    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // Only the share_data path is accepted; any other URI throws, as in query, update and
        // delete.
        switch (uriMatcher.match(uri)){
            case MerchantUri.ID_SHARE_DATA_INFO:
                long rowId = validateValues(values);
                if (rowId > 0) {
                    Uri writeUri = ContentUris.withAppendedId(uri, rowId);
                    getContext().getContentResolver().notifyChange(writeUri, null);
                    return writeUri;
                }

                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Reached when validateValues returns 0, so a rejected pair yields null instead of an
        // exception.
        return null;
    }

    @Override
    public boolean onCreate() {
        // Starting from NO_MATCH makes any unregistered URI match -1, which lands in the throwing
        // default branches.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(MerchantUri.URI.AUTHORITY, MerchantUri.Table.SHARE_INFO_TABLE, MerchantUri.ID_SHARE_DATA_INFO);
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        Cursor cursor = null;

        switch (uriMatcher.match(uri)) {
            case MerchantUri.ID_SHARE_DATA_INFO:
                // May be null for an unknown or unset key.
                cursor = queryConfigCursor(projection, selection, selectionArgs, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        return cursor;
    }

    /**
     * Reports zero affected rows for any selection.
     */
    public final int deleteRows(String selection, String[] selectionArgs) {

        return 0;
    }

    /**
     * Reports zero updated rows for any values or selection.
     */
    public final int updateRows(ContentValues values, String selection, String[] selectionArgs) {

        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        int updateNumber = 0;

        switch (uriMatcher.match(uri)) {
            case MerchantUri.ID_SHARE_DATA_INFO:
                updateNumber = updateRows(values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return updateNumber;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {

        int deleteNumber = 0;
        switch (uriMatcher.match(uri)) {
            case MerchantUri.ID_SHARE_DATA_INFO:
                deleteNumber = deleteRows(selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        return deleteNumber;

    }

}
