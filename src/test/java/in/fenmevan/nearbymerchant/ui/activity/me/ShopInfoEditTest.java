package in.fenmevan.nearbymerchant.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.StoreFromStart;
import in.fenmevan.nearbymerchant.ui.fragment.ShopEditFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.UserRoutes;

/**
 * J7: the shop info screen (the Me tab's Shop info row) opens with the cached
 * shop; a too short number is refused before anything is sent; a new number and street address are
 * saved on the server and in the cached user, and the screen shows them when opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoEditTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void typedPhoneAndAddressAreSavedAndShownAgain() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        ShopInfoEditActivity activity = open();
        View screen = activity.getWindow().getDecorView();
        List<String> shown = Shown.texts(screen);
        assertTrue(shown.toString(), shown.contains("Corner Cafe"));
        assertTrue(shown.toString(), shown.contains("021-5550100"));
        assertTrue(shown.toString(), shown.contains("Hong Kong Kowloon 1 Market Street"));
        ShopEditFragment fragment = (ShopEditFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ShopEditFragment.class.getSimpleName());

        Shown.shown(fragment.etShopMobile).setText("12345");
        Shown.tap(Shown.withText(screen, "Save"));
        assertEquals(activity.getString(R.string.mine_edit_user_info_shop_phone_error_tip), ShadowToast.getTextOfLatestToast());
        assertEquals("021-5550100", UserRoutes.merchant(backendRule.backend).get("telephone"));

        Shown.shown(fragment.etShopMobile).setText("0215550199");
        Shown.shown(fragment.etShopAddDetail).setText("8 Nathan Road");
        Shown.tap(Shown.withText(screen, "Save"));
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && shadowOf(activity).getResultCode() != Activity.RESULT_OK) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("0215550199", UserRoutes.merchant(backendRule.backend).get("telephone"));
        assertEquals("8 Nathan Road", UserRoutes.merchant(backendRule.backend).get("address"));
        UserCache cache = UserCache.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("0215550199", cache.getShopContact());
        assertEquals("8 Nathan Road", cache.getShopAddress());

        List<String> again = Shown.texts(open().getWindow().getDecorView());
        assertTrue(again.toString(), again.contains("0215550199"));
        assertTrue(again.toString(), again.contains("Hong Kong Kowloon 8 Nathan Road"));
    }

    /** The screen the Me tab's "Shop info" row opens, once it shows the shop. */
    private static ShopInfoEditActivity open() throws Exception {
        ShopInfoEditActivity activity = (ShopInfoEditActivity) StoreFromStart.open("Me", "Shop info");
        assertTrue(StoreFromStart.showsText(activity, "Corner Cafe"));
        return activity;
    }
}
