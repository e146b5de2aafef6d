package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import backend.UserRoutes;

/**
 * The store screens as a merchant reaches them: logged in, the main screen, a tab ("Services" or
 * "Me"), then the screen's entry on it, all by taps on what the screen shows.
 */
public final class StoreFromStart {

    private StoreFromStart() {
    }

    /** Logs the merchant in, taps tab then entry on the main screen; gives the screen it opened. */
    public static Activity open(BackendRule backendRule, String tab, String entry) throws InterruptedException {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        return open(tab, entry);
    }

    /** For the merchant already logged in: taps tab then entry on the main screen. */
    public static Activity open(String tab, String entry) throws InterruptedException {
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
        View target = tappable(root, text);
        if (target == null) {
            target = found[0];
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
        }
        Shown.tap(target);
        frames(root.getRootView());
    }

    /**
     * The view taking taps nearest to a shown text view under root saying text (a tile is its own
     * tap target, a group's title saying the same sits far inside a bigger one), or null.
     */
    private static View tappable(View root, String text) {
        List<View> said = new ArrayList<>();
        collect(root, text, said);
        View best = null;
        int bestSteps = Integer.MAX_VALUE;
        for (View view : said) {
            int steps = 0;
            for (View target = view; target != null;
                 target = target.getParent() instanceof View ? (View) target.getParent() : null, steps++) {
                if (target.hasOnClickListeners()) {
                    if (steps < bestSteps) {
                        best = target;
                        bestSteps = steps;
                    }
                    break;
                }
            }
        }
        return best;
    }

    private static void collect(View root, String text, List<View> out) {
        if (!Shown.isShown(root)) {
            return;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), text, out);
            }
        }
    }

    /**
     * Lets the screen draw a few frames, as it does for a person: a page that slides in (a pager's
     * tab) moves only while it is drawn, and this host draws nothing by itself.
     */
    static void frames(View root) throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            Screens.waitFor(() -> false, 50);
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** Scrolls the screen until the view is in sight, as a person would before tapping or reading it. */
    static void scrollTo(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frames(view.getRootView());
    }

    /** Whether the activity's window shows text, waiting for it a while. */
    public static boolean showsText(Activity activity, String text) throws InterruptedException {
        return Screens.waitFor(() -> Shown.withText(activity.getWindow().getDecorView(), text) != null, 8000);
    }
}
