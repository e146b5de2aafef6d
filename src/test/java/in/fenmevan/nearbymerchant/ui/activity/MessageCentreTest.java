/*
 * Posts two system messages, opens the Messages tab of MainActivity and waits for the nested list
 * fragment tagged "system" to hold at least two items. It then sets the unread count to one, marks
 * the first item new and taps its text. The count must drop to zero, and the list request must
 * have reached the server.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.fragment.message.MessageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.message.SystemMsgListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.MessageRoutes;
import backend.UserRoutes;

/**
 * The message tab loads the system messages from the server, and opening one clears its
 * unread count.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void messageTabListsTheMessagesAndReadingOneClearsItsBadge() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MessageRoutes.post(backendRule.backend, "Payout", "Yesterday's takings were paid out");
        MessageRoutes.post(backendRule.backend, "Notice", "The service is updated tonight");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Four bottom tabs mean the tab bar is built, so the Messages text can be found and
        // tapped.
        assertTrue(Screens.waitFor(() -> main.llBottomLayout.getChildCount() == 4, 8000));

        StoreFromStart.tapText(main.llBottomLayout, "Messages");
        // One-element arrays let the waitFor lambdas store what they find, since a lambda may only
        // capture effectively final locals.
        MessageFragment[] tab = new MessageFragment[1];
        assertTrue(Screens.waitFor(() -> (tab[0] = find(main)) != null && tab[0].getView() != null, 8000));
        SystemMsgListFragment[] list = new SystemMsgListFragment[1];
        // The list fragment lives in the tab's child fragment manager, not the activity's; the
        // poll needs its adapter set and at least the two posted messages loaded.
        assertTrue(Screens.waitFor(() -> (list[0] = (SystemMsgListFragment) tab[0].getChildFragmentManager()
                .findFragmentByTag("system")) != null && list[0].adapter != null
                && list[0].adapter.getItemCount() >= 2, 8000));

        // One unread message: opening it brings the count down to nothing.
        NewMessageManager.getInstance().setNewSystemMsgCount(1);
        // With the manager's count at 1 and this item flagged new, tapping it has exactly one
        // unread message to clear, so the count should read 0 afterwards.
        list[0].presenter.dataList.get(0).setNew(true);
        StoreFromStart.tapText(main, list[0].presenter.dataList.get(0).getContent());
        assertEquals(0, NewMessageManager.getInstance().getNewSystemMsgCount());
        // Proves the list came through a msg_list request recorded by the backend.
        assertNotNull(backendRule.backend.requests.stream().filter(r -> r.path.equals("/qmm/near/msg/msg_list")).findFirst().orElse(null));
    }

    /**
     * Returns the first MessageFragment among the activity's fragments, or null while the tab has
     * not been added yet; the caller retries through waitFor.
     */
    private static MessageFragment find(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return (MessageFragment) f;
            }
        }
        return null;
    }
}
