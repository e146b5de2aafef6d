/*
 * Drives the app's self-update flow in Robolectric against the test backend. Each test puts an
 * update record in the backend's state map, and the first also puts the package bytes there. The
 * tests then walk the real screens with the tap helpers and inspect the update dialog and the
 * intents the app starts. Every wait goes through waitFor, which polls for up to 10 seconds.
 * ShadowDialog.reset is called before each step that should bring a dialog, so dialog() sees only
 * the new one.
 */
package in.fenmevan.nearbymerchant.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.UserRoutes;

/**
 * An update the server publishes shows the update dialog from Me, Settings, "Check for
 * updates", with its cancel button; forced, the main screen's config brings it without cancel, and
 * "Update now" downloads the package with a progress dialog and opens the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {

    /**
     * Supplies the test backend: its state map is what the update routes serve, and its request
     * log is what the check after "Check for updates" inspects.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void settingsCheckShowsTheUpdateAndAForcedUpdateDownloadsAndOpensTheInstaller() throws Exception {
        // Logs the merchant in with an empty account name and the backend's merchant password, so
        // the main screen and its config requests run for a logged-in user.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // The nanosecond suffix makes the bytes, and so their MD5, differ on every run.
        byte[] apk = ("PK stand-in package " + System.nanoTime()).getBytes("UTF-8");
        Map<String, Object> update = new HashMap<>();
        update.put("last_version", "99.0.0");
        update.put("update_desc", "New collection screen");
        update.put("package_url", backendRule.backend.url() + "/files/app.apk");
        // BigInteger with signum 1 reads the digest as a positive number, and %032x pads it with
        // leading zeros to 32 lowercase hex digits, so a digest that starts with a zero byte still
        // gives a full-length string.
        update.put("package_md5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk))));
        // In this test, status 1 is expected to show the dialog with its cancel button, and status
        // 2, set later, to hide that button.
        update.put("update_status", 1);
        backendRule.backend.state.put("app_update", update);
        backendRule.backend.state.put("app_package", apk);

        // Me, then its Settings row, then "Check for updates".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom bar fills only after the tabs load; the test waits for four children before
        // it taps.
        assertTrue(waitFor(() -> main.llBottomLayout.getChildCount() == 4));
        tap(main.llBottomLayout, "Me");
        MeFragment me = fragment(main, MeFragment.class);
        // Scrolled to the last row until the Settings row shows: the rows come after the tab.
        assertTrue(waitFor(() -> {
            // The adapter may still be empty while the fragment loads, so the scroll is tried only
            // once there are rows; scrolling to the last row lets the RecyclerView bind the
            // Settings row when it is off screen.
            int rows = me.rlMine.getAdapter().getItemCount();
            if (rows > 0) {
                me.rlMine.scrollToPosition(rows - 1);
            }
            return Shown.withText(me.rlMine, "Settings") != null;
        }));
        // Clears earlier dialogs so that dialog() cannot return one shown before this tap.
        ShadowDialog.reset();
        tap(me.rlMine, "Settings");
        // Settings opens as a new activity, which Robolectric only records; open builds it from
        // that intent.
        Activity settings = open(main);
        assertTrue(waitFor(() -> Shown.withText(settings.getWindow().getDecorView(), "Check for updates") != null));
        tap(settings.getWindow().getDecorView(), "Check for updates");
        Dialog optional = dialog();
        Shown.shown(optional.findViewById(R.id.update_tv_cancel));
        // Besides showing the dialog, the check must have reached the backend as an /init request
        // with mode=operate.
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/init") && "operate".equals(r.param("mode"))));
        // Dismissed so it is no longer showing when the forced dialog is looked up.
        optional.dismiss();

        // The same update, now forced, comes with the config that the main screen loads.
        update.put("update_status", 2);
        ShadowDialog.reset();
        // A second main screen is built so that its config load brings the now forced update.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog forced = dialog();
        assertFalse(Shown.isShown(forced.findViewById(R.id.update_tv_cancel)));
        // "Update now" starts the download; the test then waits for the installer intent.
        Shown.tap(Shown.withText(forced.getWindow().getDecorView(), "Update now"));

        Application app = RuntimeEnvironment.getApplication();
        Intent[] installer = new Intent[1];
        assertTrue("installer opened", waitFor(() -> {
            // Drains every activity started so far and keeps the last one with the APK MIME type,
            // since other screens may start too.
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                if ("application/vnd.android.package-archive".equals(i.getType())) {
                    installer[0] = i;
                }
            }
            return installer[0] != null;
        }));
        // The installer is given a content URI, not a file path.
        assertEquals("content", installer[0].getData().getScheme());
        // Reading that URI through the content resolver must yield as many bytes as the backend
        // served.
        assertEquals(apk.length, app.getContentResolver().openInputStream(installer[0].getData()).readAllBytes().length);
    }

    /** A package left from an older update is not offered for install when the new one has no md5. */
    @Test
    public void anOlderDownloadedPackageIsNotOfferedForTheNewVersion() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        // A package named for an older version sits in the cache directory and is recorded under
        // "apk_file_path", as an earlier download would leave it.
        File old = new File(app.getCacheDir(), "near_merchant98.0.0.apk");
        java.nio.file.Files.write(old.toPath(), "PK older package".getBytes("UTF-8"));
        com.cyrabex.essential.manager.SpManager.getInstance(app).save("apk_file_path", old.getAbsolutePath());
        Map<String, Object> update = new HashMap<>();
        update.put("last_version", "99.0.0");
        update.put("update_desc", "New collection screen");
        update.put("package_url", backendRule.backend.url() + "/files/app.apk");
        // This record has no package_md5, so there is no digest to match the recorded package
        // against.
        update.put("update_status", 1);
        backendRule.backend.state.put("app_update", update);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> main.llBottomLayout.getChildCount() == 4));
        tap(main.llBottomLayout, "Me");
        MeFragment me = fragment(main, MeFragment.class);
        assertTrue(waitFor(() -> {
            int rows = me.rlMine.getAdapter().getItemCount();
            if (rows > 0) {
                me.rlMine.scrollToPosition(rows - 1);
            }
            return Shown.withText(me.rlMine, "Settings") != null;
        }));
        ShadowDialog.reset();
        tap(me.rlMine, "Settings");
        Activity settings = open(main);
        assertTrue(waitFor(() -> Shown.withText(settings.getWindow().getDecorView(), "Check for updates") != null));
        tap(settings.getWindow().getDecorView(), "Check for updates");
        Dialog offered = dialog();
        // The dialog for the new version must offer "Update now".
        assertNotNull(Shown.withText(offered.getWindow().getDecorView(), "Update now"));
    }

    /** Taps the shown text as a person would: the row or button it stands in takes the tap. */
    private static void tap(View root, String text) {
        View view = Shown.withText(root, text);
        assertNotNull(text, view);
        // Climbs from the text view to the nearest ancestor with a click listener; if none has
        // one, the topmost view in the tree takes the tap.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Shown.tap(view);
    }

    /** The update dialog, once shown. */
    private static Dialog dialog() throws InterruptedException {
        Dialog[] found = new Dialog[1];
        // The latest dialog counts only when it is showing and holds the update confirm button;
        // the waitFor result is ignored because the assertions below report a timeout.
        waitFor(() -> (found[0] = ShadowDialog.getLatestDialog()) != null && found[0].isShowing()
                && found[0].findViewById(R.id.update_tv_confirm) != null);
        assertNotNull("no update dialog", found[0]);
        assertNotNull("no update dialog", found[0].findViewById(R.id.update_tv_confirm));
        return found[0];
    }

    /** The screen the activity's last tap opened, built from the intent it started. */
    @SuppressWarnings("unchecked")
    private static Activity open(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        // The started intent is resolved through the package manager to get the class name of the
        // activity to build.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next[0], 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), next[0]).setup().get();
        // Called by hand so that any work the screen runs when its enter animation ends also runs
        // here.
        activity.onEnterAnimationComplete();
        return activity;
    }

    /**
     * Returns the last attached fragment of the type that has a view, or null once the wait runs
     * out.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 10000 ms is the limit for every wait in this class.
        return Shown.waitFor(condition, 10000);
    }
}
