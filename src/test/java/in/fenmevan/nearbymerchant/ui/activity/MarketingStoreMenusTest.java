/*
 * Logs in, builds the main screen, then clicks every service in the Services tab's two groups and
 * every item of the Me tab's grouped menu. For each label it records the activity class the click
 * started. After each click the started helper takes the next started intent, so one started call
 * must follow each click; a click that starts nothing maps its label to null. Both tabs share one
 * map keyed by label, so a label seen again overwrites the earlier entry. Twelve assertions then
 * match labels to their expected screens.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayActivity;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponsManagerActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodEntryActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.MerchantQrcodeScanActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberListActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyActivity;
import in.fenmevan.nearbymerchant.ui.activity.operator.OperatorListActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopmanager.ShopListActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeListActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleListActivity;
import in.fenmevan.nearbymerchant.ui.fragment.HomeServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.UserRoutes;

/**
 * The marketing and store screens from the app's own navigation: each opens from a service of the
 * Services tab or an item of the Me tab, as the server lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingStoreMenusTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void theServicesAndMeTabsOpenEachMarketingAndStoreScreen() throws Exception {
        // Login runs before the main screen is built and set up, so the screen starts as the
        // logged-in merchant.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for up to 8000 ms until the bottom bar holds its four tabs; the assertTrue fails
        // if the condition never holds within that wait.
        assertTrue(Screens.waitFor(() -> main.llBottomLayout.getChildCount() == 4, 8000));
        Map<String, String> opened = new HashMap<>();

        main.switchTab(MainActivity.LINK_SERVICE_TAB);
        // fragmentCache holds each tab's fragment behind a reference whose get() yields the
        // instance, which exists once switchTab has run for that tab.
        HomeServiceFragment services = (HomeServiceFragment) main.fragmentCache.get(MainActivity.LINK_SERVICE_TAB).get();
        // The container is null until the fragment's view exists, hence the null check before
        // counting; two children means both service groups are in place.
        assertTrue(Screens.waitFor(() -> services.llServiceContainer != null && services.llServiceContainer.getChildCount() == 2, 8000));
        // Only the first two groups are walked, matching the count waited for above.
        for (int g = 0; g < 2; g++) {
            ServiceGroupView group = (ServiceGroupView) services.llServiceContainer.getChildAt(g);
            for (int i = 0; i < group.model.getServices().size(); i++) {
                // Clicks by position with no view; started must read this click's intent before
                // the next click, or a later screen would be recorded under this label.
                group.onItemClick(i, null);
                opened.put(group.model.getServices().get(i).getName(), started(main));
            }
        }

        main.switchTab(MainActivity.LINK_ME_TAB);
        MeFragment me = (MeFragment) main.fragmentCache.get(MainActivity.LINK_ME_TAB).get();
        // Both the adapter and its model must be set before the menu groups can be read.
        assertTrue(Screens.waitFor(() -> me.meAdapter != null && me.meAdapter.meModel != null, 8000));
        // The model is a list of groups, each a list of items, and every item in every group is
        // clicked.
        for (List<MeTabModel> group : me.meAdapter.meModel.getMeTabModels()) {
            for (MeTabModel tab : group) {
                // Each click goes straight to the presenter with the item's model rather than
                // through a row view.
                me.presenter.clickItem(tab);
                opened.put(tab.getText(), started(main));
            }
        }

        // A missing label, or a click that started nothing, gives null here and fails the check.
        assertEquals(CouponsManagerActivity.class.getName(), opened.get("Coupons"));
        assertEquals(MemberListActivity.class.getName(), opened.get("Members"));
        assertEquals(MemberCardActivity.class.getName(), opened.get("Member card"));
        assertEquals(NotifyActivity.class.getName(), opened.get("Member notify"));
        assertEquals(ShopNoticeListActivity.class.getName(), opened.get("Shop notice"));
        assertEquals(SpecialSaleListActivity.class.getName(), opened.get("Special sale"));
        assertEquals(OldMemberPayActivity.class.getName(), opened.get("Member service"));
        assertEquals(GoodEntryActivity.class.getName(), opened.get("Goods"));
        assertEquals(OperatorListActivity.class.getName(), opened.get("Cashiers"));
        assertEquals(ShopListActivity.class.getName(), opened.get("Branches"));
        assertEquals(TakeOutManageListActivity.class.getName(), opened.get("Take-out"));
        assertEquals(MerchantQrcodeScanActivity.class.getName(), opened.get("Collection QR code"));
    }

    /** The screen the last click started, as the system resolves its intent. */
    private static String started(Activity main) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call sees only what came after the previous one.
        Intent next = shadowOf(main).getNextStartedActivity();
        // Resolving through the package manager names the activity even when the intent carries
        // only an action or a data link rather than a component; the result is null when nothing
        // was started or nothing matches.
        ResolveInfo info = next == null ? null : main.getPackageManager().resolveActivity(next, 0);
        return info == null ? null : info.activityInfo.name;
    }
}
