/*
 * Logs in as the merchant, posts two messages to the backend, then starts MainActivity and waits
 * for its message badge to read "2". Tapping the Messages tab must then hide the badge.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.MessageRoutes;
import backend.UserRoutes;

/** The server's count of new messages shows on the message tab, and goes once they are read. */
@RunWith(RobolectricTestRunner.class)
public class MessageBadgeTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void newMessageCountShowsOnTheTabAndClearsWhenRead() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // Two posts, so the badge below must read "2"; adding or dropping a post changes that
        // expected count.
        MessageRoutes.post(backendRule.backend, "Payout", "Yesterday's takings were paid out");
        MessageRoutes.post(backendRule.backend, "Notice", "The service is updated tonight");
        // The messages exist before MainActivity is built, so they are on the server from its
        // first screen on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The badge fills in only after the count comes back from the server, hence the poll of up
        // to 8000 ms.
        assertTrue(Screens.waitFor(() -> Shown.isShown(main.messagePointView), 8000));
        assertEquals("2", Shown.shown(main.messagePointView).getText().toString());

        StoreFromStart.tapText(main.llBottomLayout, "Messages");
        // Opening the tab counts as reading the messages, so the badge must hide within the same
        // window.
        assertTrue(Screens.waitFor(() -> !Shown.isShown(main.messagePointView), 8000));
    }
}
