package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.TakeOutRoutes;
import backend.UserRoutes;

/**
 * Take-out orders: from the Take-out service, the shop's take-out offer on sale is listed,
 * a tap on it opens its menu on the list (not the edit form), and taking it off sale from its menu
 * (confirmed in the dialog) moves it to the sold-out tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeOutTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void anOfferOnSaleIsListedAndPuttingItDownMovesItToSoldOut() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        List<Map<String, Object>> offers = TakeOutRoutes.offers(backendRule.backend);
        offers.add(new HashMap<>(Map.of("id", "7", "item_id", "1", "title", "Beef noodles", "atype", 2,
                "status", 1, "audit_status", 1, "price", 9.9f, "daily_quantity", 20)));

        TakeOutManageListActivity activity = (TakeOutManageListActivity) StoreFromStart.open("Services", "Take-out");
        ActivityManageFragment page = Screens.fragment(activity, ActivityManageFragment.class);
        assertTrue(StoreFromStart.showsText(activity, "Beef noodles"));
        assertTrue(page.tvTabOnSale.isSelected());
        int selected = page.tvTabOnSale.getCurrentTextColor();
        assertNotEquals(selected, page.tvTabSoldOut.getCurrentTextColor());

        // A tap on the offer opens its menu on the list, not the edit form; its button takes it off
        // sale.
        StoreFromStart.tapText(activity, "Beef noodles");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertTrue(StoreFromStart.showsText(activity, activity.getString(R.string.store_edit)));
        assertNotNull(Shown.withText(activity.getWindow().getDecorView(), activity.getString(R.string.store_delete)));
        StoreFromStart.tapText(activity, activity.getString(R.string.sale_out));
        StoreFromStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(com.cyrabex.essential.R.string.essential_dialog_ok));
        assertTrue(Screens.waitFor(() -> Integer.valueOf(2).equals(offers.get(0).get("status"))
                && page.tvTabSoldOut.isSelected() && page.adapter.getItemCount() == 1, 8000));
        assertEquals("7", page.adapter.items.get(0).id);
        assertEquals(selected, page.tvTabSoldOut.getCurrentTextColor());
    }
}
