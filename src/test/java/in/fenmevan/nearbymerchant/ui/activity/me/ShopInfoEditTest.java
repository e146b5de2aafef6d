package in.fenmevan.nearbymerchant.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.fragment.ShopEditFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.UserRoutes;

/**
 * J7: the shop's contact number changed on the shop info screen is saved on the server and in the
 * cached user; a too short number is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoEditTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void changedShopPhoneIsSavedAndCached() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        ShopInfoEditActivity activity = Robolectric.buildActivity(ShopInfoEditActivity.class).setup().get();
        activity.onEnterAnimationComplete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ShopEditFragment fragment = (ShopEditFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ShopEditFragment.class.getSimpleName());

        fragment.etShopMobile.setText("12345");
        fragment.confirmChange();
        assertEquals("021-5550100", UserRoutes.merchant(backendRule.backend).get("telephone"));

        fragment.etShopMobile.setText("0215550199");
        fragment.confirmChange();
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && shadowOf(activity).getResultCode() != Activity.RESULT_OK) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("0215550199", UserRoutes.merchant(backendRule.backend).get("telephone"));
        assertEquals("0215550199", UserCache.getInstance(RuntimeEnvironment.getApplication()).getShopContact());
        assertTrue(activity.isFinishing());
    }
}
