package unnamed;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.manager.LanguageManager;

import in.fenmevan.nearbymerchant.BuildConfig;
import in.fenmevan.nearbymerchant.app.AppInitialization;
import in.fenmevan.nearbymerchant.app.MerchantApplication;

/**
 * Setup of the ":remote" process. It serves other apps only, so it builds no Dagger graph and
 * starts no network: it sets logging and the recorded language.
 */
public class RemoteProcessInitialization extends AppInitialization {

    @Override
    public void onAppCreate(MerchantApplication application) {
        NearLogger.setDebug(BuildConfig.DEBUG);
        NearLogger.i("RemoteProcessInitializ", "Remote process onCreate");
        LanguageManager.getInstance(application).setRecordedLanguage();
    }
}
