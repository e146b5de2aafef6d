/*
 * Drives the main screen's bottom bar by its tab labels and waits for each tab's fragment to show
 * the server's menu. It then taps two Me rows and checks that each starts an intent with the
 * expected app link, which the manifest resolves to the expected activity. The find helper looks
 * the fragment up in the fragment manager on every call instead of holding it. The linked helper
 * waits up to 3000 ms for the next started intent.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;

import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.ShopInfoEditActivity;
import in.fenmevan.nearbymerchant.ui.fragment.HomeServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.UserRoutes;

/**
 * The services tab lists the server's services; the Me tab
 * shows the shop and the server's menu, whose links open the shop info and settlement card screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MeAndServicesTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void servicesAndMeTabsShowTheServerMenusWhoseLinksOpenTheirScreens() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> main.llBottomLayout.getChildCount() == 4, 8000));

        StoreFromStart.tapText(main.llBottomLayout, "Services");
        // find is called inside the wait because the fragment may not exist or have a view yet.
        assertTrue(Screens.waitFor(() -> find(main, HomeServiceFragment.class) != null
                && Shown.texts(find(main, HomeServiceFragment.class).llServiceContainer).contains("Branches"), 8000));

        StoreFromStart.tapText(main.llBottomLayout, "Me");
        assertTrue(Screens.waitFor(() -> find(main, MeFragment.class) != null
                && Shown.texts(find(main, MeFragment.class).rlMine).contains("Settlement card"), 8000));
        // Looked up again once the wait has passed, so this is the fragment whose menu was just
        // seen.
        MeFragment me = find(main, MeFragment.class);
        assertEquals("Corner Cafe", Shown.shown(me.tvShopName).getText().toString());

        // Rows are found by their label text within the Me menu container.
        Shown.tap(Screens.row(me.rlMine, "Settlement card"));
        assertEquals(MyBankCardActivity.class.getName(), linked(main, "nearmcht://view-my-bankcard"));
        Shown.tap(Screens.row(me.rlMine, "Shop info"));
        assertEquals(ShopInfoEditActivity.class.getName(), linked(main, "nearmcht://view-edit-shop-info"));
    }

    /** The activity that the link main started resolves to through the manifest. */
    private static String linked(MainActivity main, String link) throws Exception {
        Intent next = Screens.nextActivity(main, 3000);
        // The expected link is the failure message, so a missing intent reports which link was
        // awaited.
        assertNotNull(link, next);
        assertEquals(link, next.getDataString());
        // The package manager maps the link's data to the activity whose manifest filter accepts
        // it; a null resolution here throws rather than failing an assertion.
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name;
    }

    private static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so one that is added but not laid out counts
            // as not found.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        // Null lets the waits above keep polling.
        return null;
    }
}
