/*
 * Keeps one shared instance that reads a single setting from the share_data content provider. It
 * asks for one column by key and returns the first row's string, or null when the context, key,
 * cursor or row is missing.
 */
package in.fenmevan.nearbymerchant.provider;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.Nullable;

public class CpDataManager {

    public static CpDataManager instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists. The
     * inner test stops two racing threads from each creating one.
     */
    public static CpDataManager getInstance() {
        if (instance == null) {
            synchronized (CpDataManager.class) {
                if (instance == null) {
                    instance = new CpDataManager();
                }
            }
        }
        return instance;
    }

    @Nullable
    public String query(@Nullable Context context, @Nullable String key) {
        String value = null;
        if (context != null && key != null) {
            String[] projection = {key};
            Cursor cursor = context.getContentResolver().query(MerchantUri.URI.SHARE_INFO_URI, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int keyIndex = cursor.getColumnIndex(key);
                        value = cursor.getString(keyIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        return value;
    }

}
