/*
 * Checks the main screen's bottom tab bar under Robolectric against the backend held by
 * BackendRule, with each test logged in first. One test has the tabs from the server, drives the
 * message badge through NewMessageManager counts, starts a second screen whose tab request is held
 * until a tab is tapped, then presses back. The other gives the server no tabs, then a failing
 * tabs route, and checks that the default tabs are drawn and kept from the cache.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import in.fenmevan.nearbymerchant.R;

import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.testing.BackendRule;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.UserRoutes;

/**
 * The tab shell: tabs from the server, the default tabs when the server has none or fails,
 * the unread badge of the message tab, and the exit question on back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Before
    public void loggedIn() {
        // Every test needs a session, since the tabs request is made for a logged-in merchant.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
    }

    @Test
    public void tabsComeFromTheServerAndTheBadgeCapsAt99() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Four children means the server's tab list was drawn.
        assertTrue(Screens.waitFor(() -> main.llBottomLayout.getChildCount() == 4, 8000));
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/mchnt/user/v1/tabs")));

        // The badge shows the sum of system and data counts, here 120 plus 0.
        NewMessageManager.getInstance().setNewSystemMsgCount(120);
        NewMessageManager.getInstance().setNewDataMsgCount(0);
        main.updateNewMsgBadge();
        Screens.waitFor(() -> main.messagePointView.getVisibility() == View.VISIBLE, 8000);
        // Above 99 the badge shows "..." instead of the number.
        assertEquals("...", main.messagePointView.getText().toString());
        // Already shown, the badge is updated in place and still capped.
        NewMessageManager.getInstance().setNewSystemMsgCount(150);
        main.updateNewMsgBadge();
        assertEquals("...", main.messagePointView.getText().toString());
        NewMessageManager.getInstance().setNewSystemMsgCount(99);
        main.updateNewMsgBadge();
        // 99 is still shown as a number; the cap starts at 100.
        assertEquals("99", main.messagePointView.getText().toString());
        NewMessageManager.getInstance().setNewSystemMsgCount(0);
        main.updateNewMsgBadge();
        // A zero total hides the badge rather than showing 0.
        assertEquals(View.GONE, main.messagePointView.getVisibility());

        // The next start draws the cached tabs; a tab tapped before the server's same tabs come keeps showing.
        Backend.Route tabs = backendRule.backend.route("/mchnt/user/v1/tabs");
        CountDownLatch tapped = new CountDownLatch(1);
        backendRule.backend.route("/mchnt/user/v1/tabs", r -> {
            // Holding the reply until the tap lands makes the server's tabs arrive after the user
            // chose Me.
            tapped.await(8, TimeUnit.SECONDS);
            return tabs.handle(r);
        });
        // Counted first so the wait below sees the second screen's own tabs request.
        int tabRequests = tabRequests();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoreFromStart.tapText(again.llBottomLayout, "Me");
        tapped.countDown();
        assertTrue(Screens.waitFor(() -> tabRequests() > tabRequests, 8000));
        // Lets 500 ms pass so the late reply has been applied before checking the Me tab.
        Screens.waitFor(() -> false, 500);
        // Me must still be visible, so the same tabs arriving late do not reset the selection.
        assertTrue(again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeFragment && f.isVisible()));

        // Back asks before leaving the app.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(main.getString(R.string.text_message)));
    }

    @Test
    public void noTabsOrAFailingServerGiveTheDefaultTabsWhichAreCached() throws Exception {
        // An empty tab list from the server makes the app fall back to its default tabs.
        backendRule.backend.state.put("tabs", new ArrayList<>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // collect money, trade list, me
        assertTrue(Screens.waitFor(() -> main.llBottomLayout.getChildCount() == 3, 8000));

        // The next start draws the cached tabs at once, and keeps them when the server then fails.
        backendRule.backend.route("/mchnt/user/v1/tabs", r -> {
            // Every later tabs request fails with this error.
            throw new Backend.Fail("1000", "Server busy");
        });
        int tabRequests = tabRequests();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checked right after setup, before the server answers, so three tabs here come from the
        // cache.
        assertEquals(3, again.llBottomLayout.getChildCount());
        assertTrue(Screens.waitFor(() -> tabRequests() > tabRequests, 8000));
        Screens.waitFor(() -> false, 300);
        // After the failure has been handled the cached three tabs are still there.
        assertEquals(3, again.llBottomLayout.getChildCount());
    }

    private int tabRequests() {
        // Counts tabs requests recorded so far; tests compare counts across a step.
        return (int) backendRule.backend.requests.stream().filter(r -> r.path.equals("/mchnt/user/v1/tabs")).count();
    }
}
