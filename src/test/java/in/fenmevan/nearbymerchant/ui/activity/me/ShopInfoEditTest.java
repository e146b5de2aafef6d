/*
 * Walks the shop info screens as a logged-in merchant reaches them, then checks the backend's
 * stored merchant and shops, the cached user and what the screens show. The edit test opens the
 * editor through StoreFromStart twice: once to save, and once to confirm the saved values
 * reappear. The creation test sets is_creat_shop on the merchant so the main screen starts the
 * shop info form, then drives its region wheel dialog and the shop type screen, handing that
 * screen's result back by hand. NATIVE graphics mode gives real layout sizes, which the app bar
 * check relies on.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.ShopInfoUpdateActivity;
import in.fenmevan.nearbymerchant.ui.activity.StoreFromStart;
import in.fenmevan.nearbymerchant.ui.activity.register.ShopTypeActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.SingleSampleWheelDialog;
import in.fenmevan.nearbymerchant.ui.fragment.ShopEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopInfoUpdateFragment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ShopRoutes;
import backend.UserRoutes;

/**
 * The shop info screen (the Me tab's Shop info row) opens with the cached
 * shop; a too short number is refused before anything is sent; a new number and street address are
 * saved on the server and in the cached user, and the screen shows them when opened again. A merchant
 * whose login asks for the shop info gets the form: a region picked on its wheel and a shop type
 * make the submit create the shop on the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopInfoEditTest {

    /**
     * Each test gets a fresh backend, so merchant fields set in one test do not reach the other.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void typedPhoneAndAddressAreSavedAndShownAgain() throws Exception {
        // The login comes before open(), which taps through the main screen as this merchant.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        ShopInfoEditActivity activity = open();
        View screen = activity.getWindow().getDecorView();
        // Shown.texts collects the window's texts; the list is the failure message, so a miss
        // prints what was on screen.
        List<String> shown = Shown.texts(screen);
        assertTrue(shown.toString(), shown.contains("Corner Cafe"));
        assertTrue(shown.toString(), shown.contains("021-5550100"));
        // The shown address joins the region names and the street, so after saving 8 Nathan Road
        // the line reads Hong Kong Kowloon 8 Nathan Road.
        assertTrue(shown.toString(), shown.contains("Hong Kong Kowloon 1 Market Street"));
        // The form fragment is added under its simple class name as its tag; if that tag changes,
        // this lookup returns null.
        ShopEditFragment fragment = (ShopEditFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ShopEditFragment.class.getSimpleName());

        // Five digits is too short. The save is refused with the phone tip toast, and the server's
        // telephone keeps its old value, which shows nothing was sent.
        Shown.shown(fragment.etShopMobile).setText("12345");
        Shown.tap(Shown.withText(screen, "Save"));
        assertEquals(activity.getString(R.string.mine_edit_user_info_shop_phone_error_tip), ShadowToast.getTextOfLatestToast());
        assertEquals("021-5550100", UserRoutes.merchant(backendRule.backend).get("telephone"));

        // Ten digits with no dash is accepted.
        Shown.shown(fragment.etShopMobile).setText("0215550199");
        Shown.shown(fragment.etShopAddDetail).setText("8 Nathan Road");
        Shown.tap(Shown.withText(screen, "Save"));
        // A hand-rolled wait: each round advances 50 ms of looper time and sleeps 20 ms, for up to
        // 8000 ms of wall time, until the activity sets RESULT_OK after the server answers.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && shadowOf(activity).getResultCode() != Activity.RESULT_OK) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A successful save both sets the result and finishes the screen.
        assertTrue(activity.isFinishing());
        assertEquals("0215550199", UserRoutes.merchant(backendRule.backend).get("telephone"));
        assertEquals("8 Nathan Road", UserRoutes.merchant(backendRule.backend).get("address"));
        // The cached user must match the server, since the reopened screen reads it.
        UserCache cache = UserCache.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("0215550199", cache.getShopContact());
        assertEquals("8 Nathan Road", cache.getShopAddress());

        // A fresh screen opened through the Me tab must show the saved values.
        List<String> again = Shown.texts(open().getWindow().getDecorView());
        assertTrue(again.toString(), again.contains("0215550199"));
        assertTrue(again.toString(), again.contains("Hong Kong Kowloon 8 Nathan Road"));
    }

    @Test
    public void forcedShopInfoTakesARegionAndCreatesTheShop() throws Exception {
        // With is_creat_shop at 1, the login asks for shop info, so MainActivity starts
        // ShopInfoUpdateActivity while it is set up.
        UserRoutes.merchant(backendRule.backend).put("is_creat_shop", 1);
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity takes the first intent started during setup and removes it from
        // the queue.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopInfoUpdateActivity.class.getName(), next.getComponent().getClassName());
        ShopInfoUpdateActivity activity = Robolectric.buildActivity(ShopInfoUpdateActivity.class, next).setup().get();
        activity.onEnterAnimationComplete();
        assertTrue(StoreFromStart.showsText(activity, "Corner Cafe"));
        // The bar keeps its 50 dp; its title, longer than a 320 dp bar leaves beside Back, reads whole after Back.
        View bar = activity.getAppBar();
        // 50 dp is converted to pixels by the display density; at density 2.0, for example, the
        // bar must be at least 100 px tall.
        assertTrue(bar.getHeight() >= 50 * bar.getResources().getDisplayMetrics().density);
        View back = (View) bar.findViewById(R.id.essential_app_bar_left_icon).getParent();
        TextView title = bar.findViewById(R.id.essential_app_bar_title);
        // The title's container must start right of Back's container, and getEllipsisCount(0) == 0
        // means the title's first line was not cut short.
        assertTrue(((View) title.getParent()).getLeft() >= back.getRight() && title.getLayout().getEllipsisCount(0) == 0);

        ShopInfoUpdateFragment form = activity.shopInfoFragment;
        // The region row opens a SingleSampleWheelDialog; the wait polls until it is the latest
        // dialog.
        Shown.tap(form.rlRegionChoose);
        assertTrue(Shown.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SingleSampleWheelDialog, 8000));
        View wheel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Selecting the wheel's second entry and confirming must put "Mong Kok" in the region
        // label; the created shop later carries regionid 201.
        Shown.shown((com.aigestudio.wheelpicker.WheelPicker) wheel.findViewById(R.id.wheelPicker)).setSelectedItemPosition(1);
        Shown.tap(Shown.withText(wheel, activity.getString(R.string.account_fix_confirm)));
        assertEquals("Mong Kok", Shown.shown(form.tvRegionName).getText().toString());

        Shown.tap(form.rlSetShopType);
        // The shop type row starts its screen for a result, so the intent is taken and that screen
        // is built by hand.
        Intent typeIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ShopTypeActivity types = Robolectric.buildActivity(ShopTypeActivity.class, typeIntent).setup().get();
        types.onEnterAnimationComplete();
        // Two taps: the category first, then the type within it.
        for (String type : new String[]{"Food and drink", "Cafe"}) {
            assertTrue(StoreFromStart.showsText(types, type));
            View row = Shown.withText(types.getWindow().getDecorView(), type);
            // Climbs from the text view to the ListView's direct child, because performItemClick
            // needs that row and its position.
            while (!(row.getParent() instanceof ListView)) {
                row = (View) row.getParent();
            }
            ListView list = (ListView) row.getParent();
            // indexOfChild counts only the visible children, so it equals the adapter position
            // only while the list is scrolled to the top.
            list.performItemClick(row, list.indexOfChild(row), 0);
        }
        // Hands the type screen's own result code and data back to the form, as the platform would
        // when that screen finishes.
        shadowOf(activity).receiveResult(typeIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        // The person scrolls down to the button.
        form.tvCommit.requestRectangleOnScreen(new Rect(0, 0, form.tvCommit.getWidth(), form.tvCommit.getHeight()), true);
        // Waits until requestRectangleOnScreen has scrolled the button into view before tapping
        // it.
        assertTrue(Shown.waitFor(() -> Shown.isShown(form.tvCommit), 8000));
        Shown.tap(form.tvCommit);
        // shops lists the shops the backend has created; the first must carry the picked region
        // 201, type 11 and the cached shop name.
        assertTrue(Shown.waitFor(() -> !ShopRoutes.shops(backendRule.backend).isEmpty(), 8000));
        Map<String, Object> shop = ShopRoutes.shops(backendRule.backend).get(0);
        assertEquals("201", shop.get("regionid"));
        assertEquals("11", shop.get("typeid"));
        assertEquals("Corner Cafe", shop.get("shopname"));
        // The form closes itself once the shop is created.
        assertTrue(Shown.waitFor(activity::isFinishing, 8000));
    }

    /** The screen the Me tab's "Shop info" row opens, once it shows the shop. */
    private static ShopInfoEditActivity open() throws Exception {
        // The cast fails with a ClassCastException if the Shop info row opens a different
        // activity.
        ShopInfoEditActivity activity = (ShopInfoEditActivity) StoreFromStart.open("Me", "Shop info");
        // Waits until the cached shop name shows, so callers read a filled form.
        assertTrue(StoreFromStart.showsText(activity, "Corner Cafe"));
        return activity;
    }
}
