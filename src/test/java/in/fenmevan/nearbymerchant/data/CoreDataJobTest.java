/*
 * Runs against the manifest's application with BackendRule and checks the tables the start creates
 * and the path from a lost session to the login screen. The user cache singleton is reset before
 * each test so that a user cached by another test cannot leak in. The second test first shows that
 * an ordinary error code opens nothing. It then logs in, drops every backend session and fetches
 * the user info, expecting a deep link to the login screen and the stored login gone.
 */
package in.fenmevan.nearbymerchant.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserInfoEntity;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.testing.BackendRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.UserRoutes;

/**
 * The data layer: after the start the database holds its five tables, and a reply that asks to
 * log in again (the backend dropped the session) clears the stored user and sends the user to the
 * login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreDataJobTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // the user cache is a process-wide singleton; each test runs with its own application
        UserCache.instance = null;
    }

    @Test
    public void startOpensTheDatabaseWithItsTables() {
        // sqlite_master lists the database's tables; containsAll allows extra ones such as
        // metadata tables.
        Database db = MerchantEnvironment.getDaoSession(app).getDatabase();
        Set<String> tables = new HashSet<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"})) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("ALLIN_PAY_TRADE_RECORD_ENTITY",
                "CARD_TRADE_RECORD_ENTITY", "ORDER_PUSH_DB_ENTITY", "PUSH_DB_ENTITY", "SIMPLE_ACCOUNT_INFO")));
    }

    @Test
    public void replyAskingToLogInAgainOpensTheLoginScreen() {
        // any other failure leaves the user where they are
        new DefaultSubscriber<Object>(app).onError(new NearNetWorkException("busy", "1143"));
        // The 1143 error above must start no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // a logged-in user whose session the server has since dropped
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // A new UserCache read from storage rather than the singleton, so the check reflects what
        // was persisted.
        UserCache stored = new UserCache(app, true);
        assertTrue(stored.hasLogin());
        assertFalse(SpManager.getInstance(app).getString("user", "").contains(UserRoutes.MERCHANT_USERNAME));
        // Forgetting every session makes the cookie on the next request unknown to the backend.
        UserRoutes.sessions(backendRule.backend).clear();

        List<Throwable> errors = new ArrayList<>();
        ((MerchantApplication) app).getApplicationComponent().userDataRepository().getUserInfo()
                .subscribe(new DefaultSubscriber<UserInfoEntity>(app) {
                    @Override
                    public void onError(Throwable e) {
                        errors.add(e);
                        super.onError(e);
                    }
                });

        // The checks follow subscribe with no wait, so they rely on the request and its error
        // handling having finished on this thread; the error list serves as the failure message.
        assertTrue(errors.toString(), backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/mchnt/user/v1/info")));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was opened", next);
        // The login screen is reached through the nearmcht deep link rather than an explicit
        // class.
        assertEquals(Uri.parse("nearmcht://view-login"), next.getData());
        assertFalse(new UserCache(app, true).hasLogin());
    }
}
