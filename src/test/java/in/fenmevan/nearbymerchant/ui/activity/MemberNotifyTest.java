/*
 * Two tests open the member notify screen through its app link, tap the first notify type and
 * follow the coupon list it starts. The first test goes from an empty list through the form and
 * the preview, checks what the backend stored, then returns to the list and checks how its row and
 * header show the new coupon. The second test stores two coupons, lists a third above them through
 * the list's own reload callback, and checks that tapping Details on an older row still opens that
 * row's coupon. MarketingSteps.next yields the activity a screen started, so each step builds on
 * the screen opened before it.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponListActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponPreviewActivity;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponListFragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.NotifyRoutes;
import backend.UserRoutes;

/**
 * The member notify from the main screen and the member notify link (nearmcht://view-member-notify): the shop
 * sends a coupon to members who did not come back. With none yet the list opens the form, the
 * preview confirms it, and it is listed waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberNotifyTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aNotifyCouponIsCreatedAndListed() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // The member service is marked paid before the main screen is built, so the notify screens
        // open with it paid.
        MarketingSteps.memberServicePaid(backendRule);
        MainActivity main = MarketingSteps.main();

        // The notify screen is reached by its link rather than by a service tile.
        Activity notify = MarketingSteps.openLink(main, AppScheme.SCHEME_MEMBER_NOTIFY);
        assertTrue(Screens.waitFor(() -> notify.findViewById(R.id.notify_rv) != null, 8000));
        RecyclerView types = notify.findViewById(R.id.notify_rv);
        // The first type row must be laid out and shown before its item view can be tapped.
        assertTrue(Screens.waitFor(() -> types.getChildCount() > 0 && Shown.isShown(types.getChildAt(0)), 8000));
        MarketingSteps.tap(types.getChildAt(0).findViewById(R.id.notify_v_item));

        // No coupon yet: the list opens the form by itself.
        Activity list = MarketingSteps.next(notify);
        assertEquals(NotifyCouponListActivity.class, list.getClass());
        NotifyCouponListFragment listPage = Screens.fragment((NotifyCouponListActivity) list, NotifyCouponListFragment.class);
        // With no coupons stored, the list starts the form by itself, so next(list) yields the
        // form without any tap.
        Activity form = MarketingSteps.next(list);
        assertEquals(NotifyCouponCreateActivity.class, form.getClass());
        // The validity days field shows 7 by default, so the test fills in only the amount and the
        // threshold.
        assertTrue(Screens.waitFor(() -> Shown.isShown(form.findViewById(R.id.tv_notify_coupon_validate_days))
                && ((TextView) form.findViewById(R.id.tv_notify_coupon_validate_days)).getText().toString().equals("7"), 8000));
        MarketingSteps.type(form.findViewById(R.id.et_notify_coupon_money), "5");
        MarketingSteps.type(form.findViewById(R.id.et_notify_coupon_use_condition), "20");
        MarketingSteps.tapText(form.getWindow().getDecorView(), "Preview");

        Activity preview = MarketingSteps.next(form);
        assertEquals(NotifyCouponPreviewActivity.class, preview.getClass());
        View previewRoot = preview.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(previewRoot, "Confirm and create") != null, 8000));
        MarketingSteps.tapText(previewRoot, "Confirm and create");
        assertTrue(Screens.waitFor(() -> NotifyRoutes.coupons(backendRule.backend).size() == 1, 8000));
        Map<String, Object> coupon = NotifyRoutes.coupons(backendRule.backend).get(0);
        // Amounts are stored in hundredths: the typed 5 becomes 500 and the typed 20 becomes 2000,
        // while the default 7 days is stored as 7.
        assertEquals(500, coupon.get("price"));
        assertEquals(2000, coupon.get("lower_price"));
        assertEquals(7, coupon.get("period_days"));

        // Back through the form to the list, which reloads and shows the coupon waiting.
        assertTrue(Screens.waitFor(preview::isFinishing, 8000));
        // Each closed screen's result goes back to its opener in the order the system would
        // deliver them, preview to form and then form to list, so the list can reload.
        MarketingSteps.returnTo(form, preview);
        MarketingSteps.returnTo(list, form);
        assertTrue(Screens.waitFor(() -> listPage.adapter.getItemCount() == 1
                && Shown.isShown(listPage.rvBaseListFragment.getChildAt(0)), 8000));
        // The adapter's model, not only the row text, must carry the waiting status.
        assertEquals(NotifyRoutes.COUPON_WAITING, listPage.adapter.coupons.get(0).getStatus());
        // The row labels its values; the header puts its number before its unit, on one line.
        View row = listPage.rvBaseListFragment.getChildAt(0);
        // The row's send time repeats the notify_time the backend stored for the coupon.
        assertEquals("Send time: " + coupon.get("notify_time"), ((TextView) Shown.shown(row.findViewById(R.id.tv_notify_time))).getText().toString());
        List<String> texts = Shown.texts(row);
        assertTrue(texts.contains("Waiting"));
        // Each value is the text that follows its label among the row's shown texts, so these
        // checks need label and value adjacent in that order.
        assertEquals("0 people", texts.get(texts.indexOf("Coupons sent") + 1));
        assertEquals("-", texts.get(texts.indexOf("Used") + 1));
        TextView count = Shown.shown(list.findViewById(R.id.header_tv_count1));
        TextView unit = Shown.shown(list.findViewById(R.id.header_tv_des1_unit));
        // Number and unit are separate views, and their texts joined must read as the full count.
        assertEquals("0 people", count.getText() + unit.getText().toString());
        int[] c = new int[2];
        int[] u = new int[2];
        count.getLocationOnScreen(c);
        unit.getLocationOnScreen(u);
        // The unit must start at or to the right of the count's right edge, and their vertical
        // spans must overlap; together that means one line with the number first.
        assertTrue(u[0] >= c[0] + count.getWidth() && u[1] < c[1] + count.getHeight() && c[1] < u[1] + unit.getHeight());
    }

    /** On a phone tall enough to show three rows, so the older rows stay on screen. */
    @Test
    @Config(qualifiers = "h800dp")
    public void anOlderRowStillOpensItsOwnCouponAfterANewOneIsListedAboveIt() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MarketingSteps.memberServicePaid(backendRule);
        // Two coupons are stored before the list opens, and both rows are awaited below.
        NotifyRoutes.coupons(backendRule.backend).add(coupon("9002", 1, "2030-01-02 10:00:00"));
        NotifyRoutes.coupons(backendRule.backend).add(coupon("9001", 1, "2030-01-01 10:00:00"));
        Activity notify = MarketingSteps.openLink(MarketingSteps.main(), AppScheme.SCHEME_MEMBER_NOTIFY);
        assertTrue(Screens.waitFor(() -> notify.findViewById(R.id.notify_rv) != null, 8000));
        RecyclerView types = notify.findViewById(R.id.notify_rv);
        assertTrue(Screens.waitFor(() -> types.getChildCount() > 0 && Shown.isShown(types.getChildAt(0)), 8000));
        MarketingSteps.tap(types.getChildAt(0).findViewById(R.id.notify_v_item));
        Activity list = MarketingSteps.next(notify);
        NotifyCouponListFragment listPage = Screens.fragment((NotifyCouponListActivity) list, NotifyCouponListFragment.class);
        // The h800dp qualifier gives room for these two rows and the third to stay laid out
        // together.
        assertTrue(Screens.waitFor(() -> listPage.rvBaseListFragment.getChildCount() == 2, 8000));

        // A coupon made on the form comes back first in the list, which puts it above the rows.
        NotifyRoutes.coupons(backendRule.backend).add(0, coupon("9003", NotifyRoutes.COUPON_WAITING, "2030-01-03 10:00:00"));
        // createSuccessCallBack is the list's reaction to a successful form; calling it directly
        // makes the list reload without going through the form.
        listPage.createSuccessCallBack();
        assertTrue(Screens.waitFor(() -> listPage.rvBaseListFragment.getChildCount() == 3, 8000));
        View[] older = new View[1];
        // The older row is found by its send-time text, not by position, since the new coupon has
        // pushed the rows down.
        assertTrue(Screens.waitFor(() -> (older[0] = MarketingSteps.find(listPage.rvBaseListFragment,
                "Send time: 2030-01-01 10:00:00")) != null, 8000));
        // Climbs from the matched text view to the row that is a direct child of the RecyclerView,
        // so the Details search stays inside that row.
        while (older[0].getParent() != listPage.rvBaseListFragment) {
            older[0] = (View) older[0].getParent();
        }
        MarketingSteps.tapText(older[0], "Details");
        // The started details screen must carry the older coupon's own id, not the id of whichever
        // coupon now sits where that row used to be.
        assertEquals("9001", MarketingSteps.next(list).getIntent().getStringExtra("coupon_id"));
    }

    /**
     * Builds a coupon record in the backend's field names with fixed amounts and zero counts; only
     * the id, status and send time vary.
     */
    private static Map<String, Object> coupon(String id, int status, String notifyTime) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("price", 500);
        c.put("lower_price", 2000);
        c.put("period_days", 7);
        c.put("inactive_member_count", 0);
        c.put("notify_time", notifyTime);
        c.put("status", status);
        c.put("coupon_count", 0);
        c.put("used_coupon_count", 0);
        c.put("payment_count", 0);
        return c;
    }
}
