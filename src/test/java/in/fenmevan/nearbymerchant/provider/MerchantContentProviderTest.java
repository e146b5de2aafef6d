/*
 * Logs the merchant in through BackendRule and stores printer settings with SettingConfigUtils. It
 * then reads them back through the app's ContentResolver at the shared URI, one key per query
 * passed as the projection. read turns the first row's first column into an Integer or a String by
 * its column type, or null when no row comes back. The test also checks that insert and update
 * through the provider leave the session id unchanged.
 */
package in.fenmevan.nearbymerchant.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.UserRoutes;

/**
 * Config provider: another app asks content://…oversea/share_data for one key (the
 * projection) and gets the logged-in session and the printer settings; writes change nothing. The
 * provider is reached through the authority the manifest gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantContentProviderTest {

    /** As another app names it; the manifest's provider entry serves it. */
    private static final Uri URI = Uri.parse("content://in.fenmevan.nearbymerchant.oversea/share_data");

    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * try-with-resources closes the cursor, and a null cursor is allowed there because close is
     * skipped for a null resource.
     */
    private static Object read(ContentResolver resolver, String key) {
        try (Cursor cursor = resolver.query(URI, new String[]{key}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // Integer columns come back boxed, so assertEquals compares them with int literals,
            // and all other columns come back as strings.
            return cursor.getType(0) == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getInt(0) : cursor.getString(0);
        }
    }

    @Test
    public void answersTheSessionAndPrinterSettingsOfTheLoggedInMerchant() {
        UserLoginEntity user = backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        // Printer plan 2, printer push on and Bluetooth printer push off are the values the
        // queries below must report.
        SettingConfigUtils.savePrinterPlan(context, 2);
        SettingConfigUtils.setPrinterPushOpen(context, true);
        SettingConfigUtils.setBluetoothPrinterPushOpen(context, false);
        ContentResolver resolver = context.getContentResolver();

        assertEquals(user.getSessionid(), read(resolver, "session_id"));
        assertEquals(2, read(resolver, "get_printer_plan"));
        // The provider reports the flags as integers: on as -1 and off as 0.
        assertEquals(-1, read(resolver, "is_printer_push_open"));
        assertEquals(0, read(resolver, "is_bluetooth_printer_open"));
        // A key the provider does not know yields no row, so read returns null.
        assertNull(read(resolver, "no_such_key"));

        ContentValues values = new ContentValues();
        values.put("key", "session_id");
        values.put("value", "changed");
        // The write attempts insert, then update with 0 rows reported, and the stored session id
        // must still be returned unchanged and non-empty.
        resolver.insert(URI, values);
        assertEquals(0, resolver.update(URI, values, null, null));
        assertEquals(user.getSessionid(), read(resolver, "session_id"));
        assertTrue(((String) read(resolver, "session_id")).length() > 0);
    }
}
