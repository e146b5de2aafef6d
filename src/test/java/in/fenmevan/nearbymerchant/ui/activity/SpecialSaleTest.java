package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleListActivity;
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleListFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.RechargeRoutes;
import backend.SpecialSaleRoutes;
import backend.UserRoutes;

/**
 * J46: a special sale the shop created (nearmcht://view-special-sale lists the sales); the code of
 * an item a customer bought is redeemed once on the redeem screen and the redeemed order is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialSaleTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aBoughtCodeIsRedeemedOnceAndListed() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        RechargeRoutes.payState(backendRule.backend).put("status", RechargeRoutes.STATUS_PAID);
        RechargeRoutes.payState(backendRule.backend).put("overdue", 0);
        RechargeRoutes.payState(backendRule.backend).put("expire_time", "2099-12-31 23:59:59");

        // As the sale preview creates it: two coffees for 18.00 instead of 30.00, 50 of them,
        // redeemed from today for a week between 10:00 and 20:00.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertTrue(((MerchantApplication) context).getApplicationComponent().memberNotifyRepo()
                .createSpecialSale("Two coffees", "Any two coffees", "", "3000", "1800", 50,
                        day.format(new Date()), day.format(new Date(System.currentTimeMillis() + 7 * 24 * 3600 * 1000L)),
                        "10:00", "20:00", "021-5550100")
                .toBlocking().first());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppScheme.SCHEME_SPECIAL_SALE));
        assertEquals(SpecialSaleListActivity.class.getName(),
                context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SpecialSaleListActivity listScreen = Robolectric.buildActivity(SpecialSaleListActivity.class, link).setup().get();
        SpecialSaleListFragment list = Screens.fragment(listScreen, SpecialSaleListFragment.class);
        assertTrue(Screens.waitFor(() -> list.adapter.getItemCount() == 1, 8000));
        assertEquals("Two coffees", list.adapter.data.get(0).getGoodsName());

        // A customer bought one (the test's own call on the stand-in) and shows the code.
        String saleId = String.valueOf(SpecialSaleRoutes.sales(backendRule.backend).get(0).get("activity_id"));
        String code = SpecialSaleRoutes.buy(backendRule.backend, saleId, "13800000001");

        SpecialSaleRedeemActivity redeemScreen = Robolectric.buildActivity(SpecialSaleRedeemActivity.class,
                SpecialSaleRedeemActivity.getCallingIntent(context)).setup().get();
        SpecialSaleRedeemFragment redeem = Screens.fragment(redeemScreen, SpecialSaleRedeemFragment.class);
        redeem.presenter.clickRedeemBtn(code);
        assertTrue(Screens.waitFor(() -> redeem.presenter.orders.size() == 1, 8000));
        assertEquals(Boolean.TRUE, SpecialSaleRoutes.codes(backendRule.backend).get(code).get("redeemed"));

        redeem.presenter.clickRedeemBtn(code);
        assertTrue(Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("redeemed"), 8000));
        assertEquals(1, redeem.presenter.orders.size());
    }
}
