package in.fenmevan.nearbymerchant.testing;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.common.log.LogConfig;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.manager.LocalVoiceManager;
import in.fenmevan.nearbymerchant.presenter.login.LoginStrategyFactory;
import in.fenmevan.nearbymerchant.push.proxy.ServiceProxy;
import in.fenmevan.nearbymerchant.service.PushManager;
import in.fenmevan.nearbymerchant.utils.NetWorkUtil;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.PushServer;
import backend.TlsFront;
import backend.UserRoutes;

/**
 * Starts the backend stand-in for one test, with the push server and its TLS front on the push host
 * the login reply names (the backend's own address), and points the app's URL settings at them, as
 * a build for this machine would: the same SharedPreferences keys that
 * MerchantEnvironment.initServerApiUrl, DomainInterceptor and LogConfig read.
 */
public class BackendRule extends ExternalResource {

    public static final String[] URL_KEYS = {"fenmevanServerUrl", "qtServerUrl", "payServerUrl",
            "payQueryServerUrl", "bigMerchantServerUrl", "specialSaleUrl", "swipeCardUrl", "initUrl", "globalUrl"};
    /** The log upload and statistics hosts, which LogConfig reads (not the environment screen's). */
    public static final String[] LOG_URL_KEYS = {"logUploadUrl", "statUrl"};

    public Backend backend;
    /** The push channel's and the order websocket's server, reached through front. */
    public PushServer push;
    /** The push host: wss:// and https:// on port 443 of the backend's address. */
    public TlsFront front;

    @Override
    protected void before() throws Throwable {
        backend = Backend.start();
        push = PushServer.start(backend.host());
        front = TlsFront.start(backend.host(), new InetSocketAddress(backend.host(), push.getPort()),
                new InetSocketAddress(backend.host(), 80));
        clicksEnabled();
        // FileProvider keeps each authority's folders in a static cache, and each test's folders differ.
        Field fileRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((java.util.Map<?, ?>) fileRoots.get(null)).clear();
        // Each test runs in a new application: the user cache must not keep the last test's user,
        // nor the push and voice singletons the last test's application.
        UserCache.instance = null;
        PushManager.instance = null;
        ServiceProxy.instance = null;
        LocalVoiceManager.instance = null;
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        for (String key : URL_KEYS) {
            sp.save(key, backend.url());
        }
        for (String key : LOG_URL_KEYS) {
            sp.save(key, backend.url());
        }
        sp.save("pushURL", backend.host());
        if (RuntimeEnvironment.getApplication() instanceof MerchantApplication) {
            MerchantEnvironment.initServerApiUrl();
        }
        // The app's start read the log and statistics hosts before this rule set them.
        LogConfig.init(RuntimeEnvironment.getApplication());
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
        try {
            front.stop();
            push.stop();
        } catch (java.io.IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        backend.stop();
    }
}
