/*
 * Walks the debug screen's environment flow. It clears the stored URLs, then taps the all-QA row,
 * which must save the environment type and fill the QT field with its default address. It points
 * every address field at the test server and taps restart, after which each of
 * BackendRule.URL_KEYS must hold that host. It then re-reads the environment and checks that a
 * user-info call reaches that server.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.common.EnvType;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.UserNetService;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The debug screen picks an environment, saves it with the server addresses, and after the
 * restart the app's calls go to the chosen host (here the backend stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecretConfigTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void chosenEnvironmentIsSavedAndTheAppThenCallsTheChosenHost() {
        Application app = RuntimeEnvironment.getApplication();
        SpManager sp = SpManager.getInstance(app);
        // Clearing the saved URLs first means the values checked after restart can only come from
        // this run's taps, not from an earlier test.
        for (String key : BackendRule.URL_KEYS) {
            sp.remove(key);
        }

        SecretConfigActivity activity = Robolectric.buildActivity(SecretConfigActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Environment settings: the bar keeps its 50 dp and shows its title whole.
        assertTrue(activity.getAppBar().getHeight() >= 50 * activity.getAppBar().getResources().getDisplayMetrics().density);
        assertEquals(0, ((TextView) activity.getAppBar().findViewById(R.id.essential_app_bar_title)).getLayout().getEllipsisCount(0));
        Shown.tap(PrintTestScreenTest.onScreen(activity.findViewById(R.id.tv_secret_config_key_all_online_qa)));
        assertEquals(EnvType.ENV_TYPE_QA.toString(), sp.getString("evn_type", ""));
        // The field's text is passed as the failure message, so a wrong default address shows up
        // in the report.
        assertTrue(activity.dropEditEnvQt.getText(), activity.dropEditEnvQt.getText().startsWith("https://o-int."));

        String host = backendRule.backend.url();
        // All of these fields get the same host, so the loop after restart can expect every URL
        // key to hold exactly that value.
        for (DropEditText field : new DropEditText[]{activity.dropEditMerchantEnvFenmevan, activity.dropEditEnvQt,
                activity.dropEditPay, activity.dropEditPayQuery, activity.detBigMerchant, activity.detSpecialSale,
                activity.detSwipeCard, activity.detInit, activity.detGlobal}) {
            field.getEditText().setText(host);
        }
        // the buttons ignore a second tap until the main thread has run once
        shadowOf(Looper.getMainLooper()).idle();
        Shown.tap(PrintTestScreenTest.onScreen(activity.findViewById(R.id.tv_secret_config_restart_app)));
        for (String key : BackendRule.URL_KEYS) {
            assertEquals(key, host, sp.getString(key, ""));
        }

        // the restarted app reads the environment again and calls the chosen host
        MerchantEnvironment.initServerApiUrl();
        assertEquals(EnvType.ENV_TYPE_QA, MerchantEnvironment.mEnvType);
        RetrofitCreatorFactory.createQtServerInstance().getService(UserNetService.class).getUserInfo();
        // The test passes only if the call built above reached the server and was recorded with
        // this path.
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/mchnt/user/v1/info")));
    }
}
