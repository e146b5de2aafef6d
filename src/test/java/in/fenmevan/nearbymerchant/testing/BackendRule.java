package in.fenmevan.nearbymerchant.testing;

import com.cyrabex.essential.manager.SpManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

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
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        for (String key : URL_KEYS) {
            sp.save(key, backend.url());
        }
        sp.save("pushURL", backend.host());
    }

    @Override
    protected void after() {
        backend.stop();
    }
}
