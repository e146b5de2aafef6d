package in.fenmevan.nearbymerchant.testing;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.presenter.login.LoginStrategyFactory;
import in.fenmevan.nearbymerchant.utils.NetWorkUtil;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.UserRoutes;

/**
 * Starts the backend stand-in for one test and points the app's URL settings at it, as a build for
 * this machine would: the same SharedPreferences keys that MerchantEnvironment.initServerApiUrl and
 * DomainInterceptor read.
 */
public class BackendRule extends ExternalResource {

    public static final String[] URL_KEYS = {"fenmevanServerUrl", "qtServerUrl", "payServerUrl",
            "payQueryServerUrl", "bigMerchantServerUrl", "specialSaleUrl", "swipeCardUrl", "initUrl", "globalUrl"};

    public Backend backend;

    @Override
    protected void before() throws Throwable {
        backend = Backend.start();
        clicksEnabled();
        // Each test runs in a new application: the user cache must not keep the last test's user.
        UserCache.instance = null;
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        for (String key : URL_KEYS) {
            sp.save(key, backend.url());
        }
        sp.save("pushURL", backend.host());
        if (RuntimeEnvironment.getApplication() instanceof MerchantApplication) {
            MerchantEnvironment.initServerApiUrl();
        }
    }

    /**
     * Logs the stand-in's merchant account in as the login screen's fixed strategy does (opuid ""
     * for the merchant itself, else an operator's) and caches the user, as a login leaves it.
     */
    public UserLoginEntity login(String opuid, String password) {
        Context context = RuntimeEnvironment.getApplication();
        MerchantEnvironment.initServerApiUrl();
        LoginStrategyFactory factory = new LoginStrategyFactory(context,
                ((MerchantApplication) context).getApplicationComponent().userDataRepository());
        UserLoginEntity user = factory.createStrategy("fixed")
                .login(UserRoutes.MERCHANT_USERNAME, opuid, password, false, 0).toBlocking().first();
        UserCache.getInstance(context).cacheUser(user);
        NetWorkUtil.initNetWork(context, user.getSessionid());
        return user;
    }

    /**
     * ButterKnife re-enables clicks (a static flag) through a message on the main looper; a test that
     * ends right after a click drops that message, and every later test's clicks would be ignored.
     * TouchUtil keeps its last tap time too, and Robolectric's clock starts again with each test,
     * so the next test's first taps would count as double taps.
     */
    private static void clicksEnabled() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field lastClick = com.cyrabex.essential.utils.TouchUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    @Override
    protected void after() {
        backend.stop();
    }
}
