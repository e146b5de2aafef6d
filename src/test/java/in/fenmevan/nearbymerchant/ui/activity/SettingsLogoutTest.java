/*
 * Logs in, opens SettingFragment inside CommonSingleActivity, and starts log-out by passing the
 * presenter a model tagged "logout" rather than tapping its row. The test then waits for the login
 * link to be started, and checks that UserCache no longer reports a login and that the backend got
 * the logout request.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.fragment.SettingFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.UserRoutes;

/**
 * The settings' log-out row ends the session on the server and here, and opens the login
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsLogoutTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        CommonSingleActivity activity = Robolectric.buildActivity(CommonSingleActivity.class,
                CommonSingleActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "Settings",
                        SettingFragment.class.getName())).setup().get();
        SettingFragment settings = Screens.fragment(activity, SettingFragment.class);

        MeTabModel logout = new MeTabModel();
        logout.setTag("logout");
        settings.presenter.clickItem(null, logout);

        Intent[] next = new Intent[1];
        // The start of the login screen is polled on the application's shadow, where it is
        // recorded.
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, 8000));
        assertEquals("nearmcht://view-login", next[0].getDataString());
        // The local session must be cleared as well as the server's.
        assertFalse(UserCache.getInstance(RuntimeEnvironment.getApplication()).hasLogin());
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/mchnt/user/logout")));
    }
}
