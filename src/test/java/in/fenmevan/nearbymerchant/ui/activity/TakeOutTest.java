package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TakeOutRoutes;
import backend.UserRoutes;

/**
 * Take-out orders (J51): the shop's take-out offer on sale is listed, and putting it down moves
 * it to the sold-out tab.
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

        TakeOutManageListActivity activity = Robolectric.buildActivity(TakeOutManageListActivity.class).setup().get();
        ActivityManageFragment page = Screens.fragment(activity, ActivityManageFragment.class);
        assertTrue(Screens.waitFor(() -> page.adapter.getItemCount() == 1, 8000));
        assertEquals("Beef noodles", page.adapter.items.get(0).title);
        assertTrue(page.tvTabOnSale.isSelected());

        page.presenter.putDownActivity(0);
        assertTrue(Screens.waitFor(() -> Integer.valueOf(2).equals(offers.get(0).get("status"))
                && page.tvTabSoldOut.isSelected() && page.adapter.getItemCount() == 1, 8000));
        assertEquals("7", page.adapter.items.get(0).id);
    }
}
