/*
 * Drives the app's first screens under Robolectric with a local backend served by BackendRule,
 * checking where the launcher, the welcome screen and the login form lead. leaveWelcome runs the
 * welcome activity and keeps granting permission requests until it starts a named screen.
 * openLogin builds the login activity and waits for its account mode to be picked before any field
 * is typed. Each login test then taps through click, which drains the main looper first, and reads
 * the request log through sent, which holds the log's lock while it scans.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.fragment.LoginFragment;
import in.fenmevan.nearbymerchant.utils.HybridUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.UserRoutes;

/**
 * The start and the login: from the launcher through the welcome screen to the login
 * screen, and a login against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own rule and its own
     * backend request list.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void launcherShowsWelcomeThenLoginWhenNoOneIsLoggedIn() throws Exception {
        // The launcher query is limited to this app's package, so resolveActivity returns this
        // manifest's MAIN/LAUNCHER activity rather than one from another app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // This checks the manifest entry, not a running screen.
        assertEquals(WelcomeActivity.class.getName(), info.activityInfo.name);

        // No login has been set up on the rule yet, so the welcome screen must route to the login
        // activity.
        Intent next = leaveWelcome();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is built from the very intent the welcome screen sent, so anything that
        // intent carries reaches it.
        assertNotNull("no login form", Screens.fragment(Robolectric.buildActivity(LoginActivity.class, next).setup().get(), LoginFragment.class));
        // waitFor polls the condition for up to 8000 ms, because the /init request may be logged
        // after setup returns.
        assertTrue(Screens.waitFor(() -> sent("/init"), 8000));
        // The assert above guarantees at least one /init request, so findFirst().get() cannot
        // throw here.
        assertEquals("auto", backendRule.backend.requests.stream()
                .filter(r -> r.path.equals("/init")).findFirst().get().param("mode"));
    }

    @Test
    public void everyLinkTheAppOpensReachesOneOfItsScreens() {
        // Each space-separated word is one host; a double space would add an empty host that must
        // also resolve.
        for (String host : ("view-login view-home-module view-more-module view-message-module view-mine-module "
                + "tab_all_service view-collection-service view-trade-list view-scan-qrcode view-coupon-activity "
                + "view-edit-shop-info view-member-card view-member-notify view-mine-set view-setting-language "
                + "view-shop-list view-shop-notice view-special-sale view-print-trade-sum extra-view-collection-service").split(" ")) {
            // The link is built the way the app builds it, so the check covers both HybridUtil's
            // mapping and the manifest's intent filters.
            Intent link = HybridUtil.getIntent(RuntimeEnvironment.getApplication(), "nearmcht://" + host, "", true);
            // MATCH_DEFAULT_ONLY keeps only filters with the DEFAULT category, which an implicit
            // start needs; the host is the failure message, so a miss names the broken link.
            assertNotNull(host, RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY));
        }
    }

    @Test
    public void welcomeOpensMainWhenSomeoneIsLoggedIn() throws Exception {
        // The login happens before the welcome screen is built, so it starts with a logged-in
        // user.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        assertEquals(MainActivity.class.getName(), leaveWelcome().getComponent().getClassName());
    }

    /** Runs the welcome screen, allowing the runtime permissions it asks for first; gives the screen it opens. */
    private Intent leaveWelcome() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.fragment(welcome, in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment.class);
        Intent next = Screens.nextActivity(welcome, 8000);
        // An intent with no component is taken as a permission request, not a screen. Up to three
        // rounds grant it and read the next intent, so permissions asked in stages still end on a
        // named activity.
        for (int round = 0; round < 3 && next != null && next.getComponent() == null; round++) {
            Screens.allowPermissions(welcome, next);
            next = Screens.nextActivity(welcome, 8000);
        }
        // After three rounds, next may still be a permission intent with no component; only null
        // fails here.
        assertNotNull("the welcome screen went nowhere", next);
        return next;
    }

    @Test
    public void validLoginOpensMainAndCachesTheUser() throws Exception {
        LoginFragment login = openLogin();
        Shown.shown(login.etUserName).setText(UserRoutes.MERCHANT_USERNAME);
        Shown.shown(login.etPassWord).setText(UserRoutes.MERCHANT_PASSWORD);
        // click idles the main looper before the tap, so the one-click-per-frame guard does not
        // drop it.
        click(login.button);

        // Polls up to 8000 ms for the started activity, since the login first waits on backend
        // answers.
        Intent next = Screens.nextActivity(login.getActivity(), 8000);
        assertNotNull("login did not leave the login screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserCache cache = UserCache.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(cache.hasLogin());
        assertEquals("10001", cache.getUserId());
        assertEquals("Corner Cafe", cache.getShopName());
        // A valid login makes two requests; checking each path catches a flow that skips one of
        // them.
        assertTrue(sent("/gr/v1/login"));
        assertTrue(sent("/mchnt/user/v1/login"));
        // The dynamic login saved the hosts it was answered.
        assertEquals(backendRule.backend.url(),
                SpManager.getInstance(RuntimeEnvironment.getApplication()).getString("qtServerUrl", ""));

        // The next login screen offers the account just used, with its remembered password.
        LoginFragment again = openLogin();
        // openLogin waits until the cached accounts are read, so these fields are already filled
        // when checked.
        assertEquals(UserRoutes.MERCHANT_USERNAME, again.etUserName.getText().toString());
        assertEquals(UserRoutes.MERCHANT_PASSWORD, again.etPassWord.getText().toString());
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndWrongPasswordShowsTheServerMessage() throws Exception {
        LoginFragment login = openLogin();
        login.etUserName.setText("");
        login.etPassWord.setText("secret");
        click(login.button);
        // An empty user name is refused with that field's own error, even though a password is
        // given.
        assertEquals(login.getString(R.string.login_user_name_not_empty), String.valueOf(login.etUserName.getError()));

        login.etUserName.setText(UserRoutes.MERCHANT_USERNAME);
        login.etPassWord.setText("");
        click(login.button);
        assertEquals(login.getString(R.string.password_error), String.valueOf(login.etPassWord.getError()));
        // Neither refused attempt may reach the login endpoint; an empty log passes as well.
        assertTrue(backendRule.backend.requests.isEmpty() || !sent("/gr/v1/login"));

        login.etPassWord.setText("wrong-password");
        click(login.button);
        // The wrong password does reach the backend; its error text comes back as a toast, polled
        // for up to 8000 ms.
        assertTrue(Screens.waitFor(() -> "Incorrect account or password".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // A failed login must leave no user cached.
        assertTrue(!UserCache.getInstance(RuntimeEnvironment.getApplication()).hasLogin());
    }

    private LoginFragment openLogin() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment fragment = Screens.fragment(activity, LoginFragment.class);
        assertNotNull("no login form", fragment);
        // The form is filled from the cached accounts once they are read; the merchant mode is then picked.
        assertTrue(Screens.waitFor(() -> fragment.tvMerchantLogin.isSelected() || fragment.tvOperatorLogin.isSelected(), 8000));
        return fragment;
    }

    /** A tap; ButterKnife takes one click per frame, so the frame before it is run first. */
    private static void click(View view) {
        // idle() runs every task already due on the main looper, which finishes the current frame.
        shadowOf(Looper.getMainLooper()).idle();
        Shown.tap(view);
    }

    private boolean sent(String path) {
        // The scan holds the list's own monitor, the lock the iteration needs if requests are
        // added while it runs.
        synchronized (backendRule.backend.requests) {
            for (Backend.Request r : backendRule.backend.requests) {
                if (r.path.equals(path)) {
                    return true;
                }
            }
        }
        // Paths are compared with equals, so a path that differs in any character does not count.
        return false;
    }
}
