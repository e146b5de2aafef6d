/*
 * Logs in, turns on "isDeviceSupportPrint", and opens Settings through the Me tab as a user would.
 * The voice, screen-on and auto-print switches are turned off by touch, confirming the dialog
 * shown for the first two. The test checks the stored SpManager values and that a second opening
 * shows all three off. A log file is then written to the log directory and Upload log is switched
 * on. The test waits until the backend's recorded lines contain the file's line and the file is
 * gone.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.cyrabex.essential.manager.SpManager;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SettingFragment;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.UserRoutes;

/**
 * Turning the voice, screen-on and auto-print switches off is kept for the next visit; the
 * upload-log switch sends the app's log files to the log server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSwitchesTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void switchesTurnedOffStayOff() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // This is stored before Settings opens, so the list is built with the flag already on.
        SpManager.getInstance(RuntimeEnvironment.getApplication()).save("isDeviceSupportPrint", true);
        SettingFragment settings = open();
        String[] rows = {"Voice alerts", "Keep screen on", "Auto print"};
        for (String row : rows) {
            // Each switch must start checked; the row text is the assertion message.
            Switch toggle = Shown.shown(toggle(settings, row));
            assertTrue(row, toggle.isChecked());
            touch(toggle);
            // Only Auto print turns off without a confirm dialog.
            if (!row.equals("Auto print")) {
                // Turning voice or the lit screen off asks first.
                ShadowDialog.getLatestDialog().findViewById(R.id.essential_dialog_confirm).performClick();
            }
        }
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        // The default is true, so each check passes only if false was actually stored under the
        // key.
        assertFalse(sp.getBoolean("settingPushVoiceSwitch", true));
        assertFalse(sp.getBoolean("boolean_screen_stay_lit", true));
        assertFalse(sp.getBoolean("settingPrintSwitch", true));

        // A fresh MainActivity and Settings screen read the switches back from stored state.
        SettingFragment again = open();
        for (String row : rows) {
            assertFalse(row, toggle(again, row).isChecked());
        }

        File log = new File(CachePathUtil.getLogDir(), "app_log_1.log");
        // The log directory may not exist yet.
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "MainActivity onCreate\n".getBytes(StandardCharsets.UTF_8));
        // Upload log is the last row, so scrolling to the last adapter position gets it bound.
        again.rvSetting.scrollToPosition(again.rvSetting.getAdapter().getItemCount() - 1);
        assertTrue(Screens.waitFor(() -> Screens.row(again.rvSetting, "Upload log") != null
                && Shown.isShown(toggle(again, "Upload log")), 8000));
        touch(toggle(again, "Upload log"));
        List<String> lines = backendRule.backend.state("log.lines", () -> null);
        // The local file must be deleted too, not just its line received.
        assertTrue("log uploaded", Screens.waitFor(() -> lines.contains("MainActivity onCreate") && !log.exists(), 8000));
    }

    /** A finger's tap: the switch flips on the touch, not on a click. */
    private static void touch(View view) {
        Shown.shown(view);
        long now = SystemClock.uptimeMillis();
        // Down and up are sent at the same instant at the view's centre; a 100×40 switch is
        // touched at (50, 20).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    /** Settings as the Me tab's Settings row opens it. */
    private static SettingFragment open() throws Exception {
        // Each call builds a new MainActivity, so both visits take the whole path through the Me
        // tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoreFromStart.tapText(main.llBottomLayout, "Me");
        // Only the MeFragment that is visible is taken from those the manager holds.
        MeFragment me = (MeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment && f.isVisible()).findFirst().orElse(null);
        assertNotNull(me);
        // The Settings row is the last of the menu, below the window's edge: scrolled up to it.
        assertTrue(Screens.waitFor(() -> {
            // The adapter may still be empty, so the scroll is retried on each poll until rows
            // exist.
            int rows = me.rlMine.getAdapter().getItemCount();
            if (rows > 0) {
                me.rlMine.scrollToPosition(rows - 1);
            }
            return Shown.withText(me.rlMine, "Settings") != null;
        }, 8000));
        StoreFromStart.tapText(main, "Settings");
        Intent next = Screens.nextActivity(main, 8000);
        // The class to build is found by resolving the intent through the package manager, then
        // built with that intent.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(main.getPackageManager().resolveActivity(next, 0).activityInfo.name)
                        .asSubclass(FragmentActivity.class), next).setup().get();
        SettingFragment settings = Screens.fragment(activity, SettingFragment.class);
        // Waits until the list holds the Auto print row, which the switch test reads first.
        assertTrue(Screens.waitFor(() -> Screens.row(settings.rvSetting, "Auto print") != null, 8000));
        return settings;
    }

    private static Switch toggle(SettingFragment settings, String text) {
        // The test fails with the row's text if the row is absent; otherwise the row's
        // metab_switch is returned.
        MeTabView row = Screens.row(settings.rvSetting, text);
        assertNotNull(text, row);
        return row.findViewById(R.id.metab_switch);
    }
}
