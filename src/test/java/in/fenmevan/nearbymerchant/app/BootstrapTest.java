package in.fenmevan.nearbymerchant.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import backend.Backend;

/**
 * The app starts its main process (Dagger graph, environment), records its version, and
 * once a user is logged in every request carries the session cookie and the app's user agent.
 */
@RunWith(RobolectricTestRunner.class)
public class BootstrapTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void startRecordsVersionAndRequestsCarrySessionAndUserAgent() {
        MerchantApplication app = (MerchantApplication) RuntimeEnvironment.getApplication();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "Main process onCreate".equals(log.msg)));
        assertEquals("4.32.11", ApkUtil.getVersionName(app));
        assertEquals("4.32.11", SpManager.getInstance(app).getString("app_version", ""));

        // A logged-in user, with the URL settings of this machine read as the next start reads them.
        UserLoginEntity user = new UserLoginEntity();
        user.setSessionid("sess-j1");
        UserCache.getInstance(app).cacheUser(user);
        MerchantEnvironment.initServerApiUrl();
        app.getApplicationComponent().merchantEnvironment().initInFirstActivity();

        app.getApplicationComponent().environmentDataRepository().getCurrentServerTime().toBlocking().first();

        Backend.Request request = backendRule.backend.requests.get(backendRule.backend.requests.size() - 1);
        assertEquals("/mchnt/tool/sysdt", request.path);
        assertEquals("sess-j1", request.cookies.get("sessionid"));
        assertTrue(request.headers.get("user-agent").contains("Abroad:oversea"));
    }
}
