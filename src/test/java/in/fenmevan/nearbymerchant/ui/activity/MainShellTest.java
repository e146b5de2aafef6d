package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.testing.BackendRule;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.UserRoutes;

/**
 * The tab shell (J11): tabs from the server, the default tabs when the server has none, and the
 * unread badge of the message tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Before
    public void loggedIn() {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
    }

    @Test
    public void tabsComeFromTheServerAndTheBadgeCapsAt99() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> main.llBottomLayout.getChildCount() == 4, 8000));
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/mchnt/user/v1/tabs")));

        NewMessageManager.getInstance().setNewSystemMsgCount(120);
        NewMessageManager.getInstance().setNewDataMsgCount(0);
        main.updateNewMsgBadge();
        Screens.waitFor(() -> main.messagePointView.getVisibility() == View.VISIBLE, 1000);
        assertEquals("...", main.messagePointView.getText().toString());
        // Already shown, the badge is updated in place and still capped.
        NewMessageManager.getInstance().setNewSystemMsgCount(150);
        main.updateNewMsgBadge();
        assertEquals("...", main.messagePointView.getText().toString());
        NewMessageManager.getInstance().setNewSystemMsgCount(99);
        main.updateNewMsgBadge();
        assertEquals("99", main.messagePointView.getText().toString());
        NewMessageManager.getInstance().setNewSystemMsgCount(0);
        main.updateNewMsgBadge();
        assertEquals(View.GONE, main.messagePointView.getVisibility());
    }

    @Test
    public void noTabsFromTheServerGiveTheDefaultTabsWhichAreCached() throws Exception {
        backendRule.backend.state.put("tabs", new ArrayList<>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // collect money, trade list, me
        assertTrue(Screens.waitFor(() -> main.llBottomLayout.getChildCount() == 3, 8000));

        // The next start draws the cached tabs at once, before the server answers.
        int tabRequests = (int) backendRule.backend.requests.stream().filter(r -> r.path.equals("/mchnt/user/v1/tabs")).count();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(3, again.llBottomLayout.getChildCount());
        assertTrue(tabRequests >= 1);
    }
}
