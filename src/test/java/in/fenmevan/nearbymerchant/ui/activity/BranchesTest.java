package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.activity.shopmanager.ShopDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopmanager.ShopListActivity;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ShopDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ShopListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.UserRoutes;

/**
 * Branches (J50): a branch created for the merchant is listed on the screen the
 * nearmcht://view-shop-list link opens, and its detail shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchesTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aCreatedBranchIsListedAndItsDetailShowsIt() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        // Created as the shop form sends it: region, address, type, logo, position, name.
        Boolean created = ((MerchantApplication) context).getApplicationComponent().userDataRepository()
                .addShopInfo("440300", "1 Harbour Road", "12", null, 114.05, 22.54, "Harbour Branch")
                .toBlocking().first();
        assertTrue(created);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppScheme.SCHEMA_SHOP_LIST));
        ResolveInfo info = context.getPackageManager().resolveActivity(link, 0);
        assertNotNull("nothing opens " + AppScheme.SCHEMA_SHOP_LIST, info);
        assertEquals(ShopListActivity.class.getName(), info.activityInfo.name);

        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class, link).setup().get();
        ShopListFragment list = Screens.fragment(shops, ShopListFragment.class);
        assertTrue(Screens.waitFor(() -> list.shopListAdapter.getItemCount() == 1, 8000));
        ShopModel shop = list.shopListAdapter.shops.get(0);
        assertEquals("Harbour Branch", shop.getShopName());

        list.onClickItem(0);
        Intent next = Screens.nextActivity(shops, 8000);
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        ShopDetailActivity detailActivity = Robolectric.buildActivity(ShopDetailActivity.class, next).setup().get();
        ShopDetailFragment detail = Screens.fragment(detailActivity, ShopDetailFragment.class);
        assertTrue(Screens.waitFor(() -> "Harbour Branch".equals(detail.viewShopName.tvRight.getText().toString()), 8000));
        assertEquals("1 Harbour Road", detail.viewShopAddress.tvRight.getText().toString());
    }
}
