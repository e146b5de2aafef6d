package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.me.MerchantQrcodeScanActivity;
import in.fenmevan.nearbymerchant.ui.fragment.MerchantQrcodeScanFragment;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;


/**
 * The merchant collection QR code: opened from the Me tab, each of the merchant's codes
 * shows as a poster drawn around the code's pay link, and the shown one is saved to the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantQrcodeTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void theCollectionQrShowsAndIsSavedToTheGallery() throws Exception {
        MerchantQrcodeScanActivity activity = (MerchantQrcodeScanActivity) StoreFromStart.open(backendRule, "Me", "Collection QR code");
        assertTrue(Screens.waitFor(() -> !activity.fragments.isEmpty() && shown(activity.fragments.get(0)) != null, 8000));

        // Two codes (aggregated wallets and FPS): one tab each.
        assertTrue(StoreFromStart.showsText(activity, activity.getString(R.string.wx_alipay_agg)));
        assertTrue(StoreFromStart.showsText(activity, activity.getString(R.string.fps)));
        MerchantQrcodeScanFragment page = activity.fragments.get(0);
        // The poster has the size the server's image config gives, around the code's pay link.
        assertEquals(600, shown(page).getWidth());
        assertEquals(800, shown(page).getHeight());
        assertTrue(page.qrcodeEntity.getUrl().startsWith(backendRule.backend.url() + "/pay?mchnt="));

        // The gallery (MediaStore) as Android 10+ has it: the new image entry is written through its uri.
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        StoreFromStart.tapText(activity, activity.getString(R.string.store_qr_save));
        assertTrue(Screens.waitFor(() -> activity.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()), 8000));
        List<ShadowContentResolver.InsertStatement> inserted =
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        assertEquals(1, inserted.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserted.get(0).getUri());
        ContentValues image = inserted.get(0).getContentValues();
        assertEquals("image/png", image.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(Environment.DIRECTORY_PICTURES, image.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        byte[] png = gallery.toByteArray();
        assertTrue(png.length > 8 && png[1] == 'P' && png[2] == 'N' && png[3] == 'G');
    }

    private static Bitmap shown(MerchantQrcodeScanFragment page) {
        if (page.ivMerchantCode == null || !Shown.isShown(page.ivMerchantCode)
                || !(page.ivMerchantCode.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        return ((BitmapDrawable) page.ivMerchantCode.getDrawable()).getBitmap();
    }
}
