package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;

import org.robolectric.Robolectric;

import backend.UserRoutes;

/**
 * The store jobs as a merchant reaches them: logged in, the main screen, a tab ("Services" or
 * "Me"), then the job's entry on it, all by taps on what the screen shows.
 */
final class StoreFromStart {

    private StoreFromStart() {
    }

    /** Logs the merchant in, taps tab then entry on the main screen; gives the screen it opened. */
    static Activity open(BackendRule backendRule, String tab, String entry) throws InterruptedException {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        return open(tab, entry);
    }

    /** For the merchant already logged in: taps tab then entry on the main screen. */
    static Activity open(String tab, String entry) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapText(main, tab);
        tapText(main, entry);
        Intent next = Screens.nextActivity(main, 8000);
        assertNotNull(entry + " opened nothing", next);
        ResolveInfo info = main.getPackageManager().resolveActivity(next, 0);
        assertNotNull("no screen for " + next, info);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            screen.onEnterAnimationComplete();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity's window shows text, then taps it (the row or button that holds it). */
    static void tapText(Activity activity, String text) throws InterruptedException {
        tapText(activity.getWindow().getDecorView(), text);
    }

    static void tapText(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        assertTrue("not shown: " + text + " in " + Shown.texts(root),
                Screens.waitFor(() -> (found[0] = Shown.withText(root, text)) != null, 8000));
        View target = found[0];
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        Shown.tap(target);
        Screens.waitFor(() -> false, 100);
    }

    /** Whether the activity's window shows text, waiting for it a while. */
    static boolean showsText(Activity activity, String text) throws InterruptedException {
        return Screens.waitFor(() -> Shown.withText(activity.getWindow().getDecorView(), text) != null, 8000);
    }
}
