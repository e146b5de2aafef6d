package in.fenmevan.nearbymerchant.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.fragment.SettingFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.UserRoutes;

/**
 * J16: an update the server publishes shows the update dialog; the settings' update check keeps
 * its cancel button; forced, the main screen's config brings it without cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void settingsCheckShowsTheServersUpdateAndAForcedUpdateHidesCancel() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Map<String, Object> update = new HashMap<>();
        update.put("last_version", "99.0.0");
        update.put("update_desc", "New collection screen");
        update.put("package_url", backendRule.backend.url() + "/files/app.apk");
        update.put("package_md5", "0");
        update.put("update_status", 1);
        backendRule.backend.state.put("app_update", update);

        CommonSingleActivity settings = Robolectric.buildActivity(CommonSingleActivity.class,
                CommonSingleActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "Settings",
                        SettingFragment.class.getName())).setup().get();
        settings.onEnterAnimationComplete();
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment fragment = (SettingFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(SettingFragment.class.getSimpleName());
        MeTabModel check = new MeTabModel();
        check.setTag("auto_update");
        fragment.presenter.clickItem(null, check);
        assertEquals(View.VISIBLE, cancelButton(8000).getVisibility());
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/init") && "operate".equals(r.param("mode"))));

        // The same update, now forced, comes with the config that the main screen loads.
        update.put("update_status", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, cancelButton(8000).getVisibility());
    }

    private static View cancelButton(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        Dialog dialog;
        while ((dialog = ShadowDialog.getLatestDialog()) == null || dialog.findViewById(R.id.update_tv_cancel) == null
                || !dialog.isShowing()) {
            if (System.currentTimeMillis() > end) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no update dialog", dialog);
        View cancel = dialog.findViewById(R.id.update_tv_cancel);
        assertNotNull("no update dialog", cancel);
        ShadowDialog.reset();
        return cancel;
    }
}
