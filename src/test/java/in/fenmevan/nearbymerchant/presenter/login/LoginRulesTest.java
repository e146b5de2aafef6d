/*
 * Drives the login strategies, the connect-timeout listener and the login screen against the stub
 * backend that BackendRule provides. Each test checks which endpoint was hit through the backend's
 * recorded requests. sent scans that request list under its lock, and waitFor polls a condition
 * while draining the main looper, because login results arrive asynchronously. Repositories and
 * executors come from the application's component, so the tests work on the app's own instances.
 * UserCache is the shared state that both the timeout path and the screen tests inspect.
 */
package in.fenmevan.nearbymerchant.presenter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.database.SimpleAccountInfo;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.network.SocketTimeoutListener;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.fragment.LoginFragment;

import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.SecurityUtil;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.UserRoutes;

/**
 * The rules the login rests on: which strategy logs in, the silent re-login after repeated connect
 * timeouts, the cached account list the login screen and the account switch read, and the refusal
 * of a device the account is not bound to.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    /**
     * The rule's backend records every request and holds the merchant and operator data its routes
     * answer from; tests edit that data before logging in.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * Casts the Robolectric application to MerchantApplication, so the run must use that
     * application class or the cast fails.
     */
    private ApplicationComponent component() {
        return ((MerchantApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    @Test
    public void strategyTagPicksTheLoginAndFixedLoginUsesThePasswordEndpoint() {
        Context context = RuntimeEnvironment.getApplication();
        UserDataRepository repository = component().userDataRepository();
        LoginStrategyFactory factory = new LoginStrategyFactory(context, repository);
        // The tag chooses the strategy: "fixed" gives the fixed-domain login and any other tag
        // shown here, including "", gives the dynamic one.
        assertTrue(factory.createStrategy("fixed") instanceof FixedDomainLogin);
        assertTrue(factory.createStrategy("dynamic") instanceof DynamicDomainLogin);
        // No meta-data (an empty tag) means the dynamic-domain login.
        assertTrue(factory.createStrategy("") instanceof DynamicDomainLogin);

        // Arguments are user name, an empty operator id, password, false and 0.
        // toBlocking().first() waits for the first emitted user. The fixed login must reach
        // /mchnt/user/login and never the dynamic /gr/v1/login endpoint.
        UserLoginEntity user = factory.createStrategy("fixed")
                .login(UserRoutes.MERCHANT_USERNAME, "", UserRoutes.MERCHANT_PASSWORD, false, 0)
                .toBlocking().first();
        assertFalse(user.getSessionid().isEmpty());
        assertTrue(sent("/mchnt/user/login"));
        assertFalse(sent("/gr/v1/login"));
    }

    @Test
    public void fourthConnectTimeoutInARowLogsInAgainWithTheCachedAccount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The cached user carries a stale session id and the password encoded by
        // SecurityUtil.encryptBase64; the re-login takes its credentials from this cache entry.
        UserLoginEntity cached = new UserLoginEntity();
        cached.setMobile(UserRoutes.MERCHANT_USERNAME);
        cached.setSessionid("expired");
        cached.setPasswdEncoded(SecurityUtil.encryptBase64(UserRoutes.MERCHANT_PASSWORD));
        UserCache.getInstance(context).cacheUser(cached);

        // The presenter is passed to the listener below as the object that logs in again once the
        // timeouts add up.
        LoginLogicPresenter presenter = new LoginLogicPresenter(context, component().userDataRepository(),
                component().printerDataRepository(), new LoginStrategyFactory(context, component().userDataRepository()),
                component().executors());
        SocketTimeoutListener listener = new SocketTimeoutListener(context, presenter);
        for (int i = 0; i < 3; i++) {
            listener.onConnectTimeout("o.merchantpay.example");
        }
        // A successful connect between two runs of three timeouts restarts the count, so six
        // timeouts in total must not trigger a re-login.
        listener.onConnect("o.merchantpay.example");
        for (int i = 0; i < 3; i++) {
            listener.onConnectTimeout("o.merchantpay.example");
        }
        // Gives any asynchronous re-login 300 ms to send its request; without the pause the
        // negative check could pass only because the request had not gone out yet.
        Thread.sleep(300);
        assertFalse("a success in between restarts the count", sent("/gr/v1/login"));

        // This fourth timeout in a row triggers the re-login. The test waits up to 8 s for the
        // cached session id to change, then expects the dynamic endpoint to have been called and
        // the backend's user id "10001" to be cached.
        listener.onConnectTimeout("o.merchantpay.example");
        assertTrue(waitFor(() -> !"expired".equals(UserCache.getInstance(context).getSessionId()), 8000));
        assertTrue(sent("/gr/v1/login"));
        assertEquals("10001", UserCache.getInstance(context).getUserId());
    }

    @Test
    public void loginsAreCachedAsMerchantAndOperatorAccounts() {
        UserDataRepository repository = component().userDataRepository();
        Context context = RuntimeEnvironment.getApplication();
        LoginStrategyFactory factory = new LoginStrategyFactory(context, repository);
        // Adds an active operator (status 1) with id "0001" and password "op-pass" to the
        // backend's operator list, so the second login below succeeds as that operator.
        java.util.Map<String, Object> op = new java.util.HashMap<>();
        op.put("opuid", "0001");
        op.put("opname", "Ann");
        op.put("password", "op-pass");
        op.put("status", 1);
        UserRoutes.operators(backendRule.backend).add(op);

        // The first login uses an empty operator id and is cached as a merchant account; the
        // second passes "0001" and is cached as an operator account.
        factory.createStrategy("dynamic").login(UserRoutes.MERCHANT_USERNAME, "", UserRoutes.MERCHANT_PASSWORD, false, 0)
                .toBlocking().first();
        factory.createStrategy("dynamic").login(UserRoutes.MERCHANT_USERNAME, "0001", "op-pass", false, 0)
                .toBlocking().first();

        // false asks for merchant accounts and true for operator accounts. The assertions need
        // this login's account at the head of each list and listed once, so a repeat login does
        // not add a duplicate.
        List<SimpleAccountInfo> merchants = repository.getCachedAccount(false).toBlocking().first();
        List<SimpleAccountInfo> operators = repository.getCachedAccount(true).toBlocking().first();
        // The database outlives a test (a static session): earlier tests' accounts may be listed too.
        assertEquals(UserRoutes.MERCHANT_USERNAME, merchants.get(0).getUserName());
        assertEquals(1, merchants.stream().filter(a -> a.getUserName().equals(UserRoutes.MERCHANT_USERNAME)).count());
        assertEquals("0001", operators.get(0).getOperatorId());
        assertEquals(1, operators.stream().filter(a -> a.getOperatorId().equals("0001")).count());
    }

    @Test
    public void aDeviceBoundElsewhereIsRefusedAndThisDeviceIdIsOfferedToCopy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Binds the merchant to a device id other than this one, so the server refuses the login
        // from this device.
        UserRoutes.merchant(backendRule.backend).put("bound_device", "another-device");
        loginOnScreen();
        // Tapping confirm must copy this device's bind id to the clipboard, and nothing may be
        // cached as logged in.
        Shown.tap(ShadowDialog.getLatestDialog().findViewById(R.id.essential_dialog_confirm));
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals(DeviceUtil.getAccountBindDeviceId(context), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(UserCache.getInstance(context).hasLogin());
    }

    @Test
    public void aFrozenAccountIsRefusedWithTheServersMessage() throws Exception {
        // Code 2102: the main package offers to contact us; this package shows the message to acknowledge.
        UserRoutes.merchant(backendRule.backend).put("frozen", true);
        // The refusal dialog must show the server's frozen-account text, and no login may be
        // cached.
        loginOnScreen();
        assertTrue(Shown.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("This account is frozen, please contact us"));
        assertFalse(UserCache.getInstance(RuntimeEnvironment.getApplication()).hasLogin());
    }

    /** Logs the merchant in on the login screen and waits for the refusal's dialog. */
    private void loginOnScreen() throws Exception {
        // onEnterAnimationComplete is called directly so the screen carries on as it would after
        // its entry animation.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.onEnterAnimationComplete();
        LoginFragment[] login = new LoginFragment[1];
        // The one-element array lets the lambda hand out the fragment it found. The wait lasts
        // until the fragment exists and one of its two login tabs is selected, because the form is
        // not ready before that.
        assertTrue(waitFor(() -> (login[0] = (LoginFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LoginFragment.class.getSimpleName())) != null
                && (login[0].tvMerchantLogin.isSelected() || login[0].tvOperatorLogin.isSelected()), 8000));
        login[0].etUserName.setText(UserRoutes.MERCHANT_USERNAME);
        login[0].etPassWord.setText(UserRoutes.MERCHANT_PASSWORD);
        // Runs work posted by the text changes before the tap, so the button sees the entered
        // credentials.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Shown.tap(login[0].button);

        // Waits up to 8 s for a showing dialog that has the confirm button, which is the refusal
        // dialog both screen tests tap or read.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.essential_dialog_confirm) != null, 8000));
    }

    private boolean sent(String path) {
        // Locks the request list while streaming it, so the scan does not run while a request is
        // being recorded.
        synchronized (backendRule.backend.requests) {
            return backendRule.backend.requests.stream().anyMatch(r -> r.path.equals(path));
        }
    }

    /**
     * Polls every 20 ms and idles the main looper on each round so posted callbacks run. A last
     * check after the deadline counts a condition that turned true during the final sleep.
     */
    private static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}
