package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeListActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticePreActivity;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticePreFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.NotifyRoutes;
import backend.RechargeRoutes;
import backend.UserRoutes;

/**
 * J45: from nearmcht://view-shop-notice, with no notice yet, the notice form opens; the notice is
 * previewed with how members see it and created.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopNoticeTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aShopNoticeIsPreviewedAndCreated() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        RechargeRoutes.payState(backendRule.backend).put("status", RechargeRoutes.STATUS_PAID);
        RechargeRoutes.payState(backendRule.backend).put("overdue", 0);
        RechargeRoutes.payState(backendRule.backend).put("expire_time", "2099-12-31 23:59:59");

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppScheme.SCHEME_SHOP_NOTICE));
        assertEquals(ShopNoticeListActivity.class.getName(),
                context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ShopNoticeListActivity listScreen = Robolectric.buildActivity(ShopNoticeListActivity.class, link).setup().get();
        ShopNoticeListFragment list = Screens.fragment(listScreen, ShopNoticeListFragment.class);
        // No notice yet: the list opens the form by itself.
        Intent create = Screens.nextActivity(listScreen, 8000);
        assertEquals(ShopNoticeCreateActivity.class.getName(), create.getComponent().getClassName());

        // What the notice form hands to the preview.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        ShopNoticeCreateEntity draft = new ShopNoticeCreateEntity();
        draft.setContent("New autumn menu from Monday");
        draft.setStart_time(day.format(new Date()));
        draft.setEnd_time(day.format(new Date(System.currentTimeMillis() + 7 * 24 * 3600 * 1000L)));
        draft.setNotity_time(draft.getStart_time() + " 11:00");
        ShopNoticePreActivity previewScreen = Robolectric.buildActivity(ShopNoticePreActivity.class,
                ShopNoticePreActivity.getCallingIntent(context, draft)).setup().get();
        ShopNoticePreFragment preview = Screens.fragment(previewScreen, ShopNoticePreFragment.class);
        assertEquals("New autumn menu from Monday", preview.tvContent.getText().toString());
        assertTrue(Screens.waitFor(() -> preview.llShowExample.getChildCount() > 0, 8000));

        pauseBeforeTap();
        preview.presenter.createMarket();
        assertTrue(Screens.waitFor(() -> NotifyRoutes.notices(backendRule.backend).size() == 1, 8000));
        assertEquals("New autumn menu from Monday", NotifyRoutes.notices(backendRule.backend).get(0).get("content"));
        // The list hears of the new notice, reloads and shows it.
        assertTrue(Screens.waitFor(() -> list.adapter.getItemCount() == 1, 8000));

    }

    /**
     * A pause between taps: the double-tap guard (TouchUtil) keeps its last tap time across
     * screens and tests, so it is cleared before each tap it guards.
     */
    private static void pauseBeforeTap() throws Exception {
        java.lang.reflect.Field last = com.cyrabex.essential.utils.TouchUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }
}
