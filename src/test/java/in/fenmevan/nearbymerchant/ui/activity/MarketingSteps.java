package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.testing.Shown;

import org.robolectric.Robolectric;

import backend.RechargeRoutes;
import in.fenmevan.nearbymerchant.testing.BackendRule;

/**
 * The steps a person takes to the marketing screens: from the main screen a service's link, then taps
 * on the shown views with a given text.
 */
final class MarketingSteps {

    private MarketingSteps() {
    }

    /** The member service as paid, so the expiry gate lets the marketing screens through. */
    static void memberServicePaid(BackendRule backendRule) {
        RechargeRoutes.payState(backendRule.backend).put("status", RechargeRoutes.STATUS_PAID);
        RechargeRoutes.payState(backendRule.backend).put("overdue", 0);
        RechargeRoutes.payState(backendRule.backend).put("expire_time", "2099-12-31 23:59:59");
    }

    /** The main screen, as the launcher leaves a logged-in user there, with its tabs loaded. */
    static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> main.llBottomLayout.getChildCount() > 0, 8000));
        return main;
    }

    /**
     * Opens the service's nearmcht:// link from the main screen, as its entry in the Services tab
     * does (MarketingStoreMenusTest checks each entry's link), and returns the screen it opens.
     */
    static Activity openLink(Activity main, String link) throws Exception {
        return start(main, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** Starts the screen the intent resolves to, as the system would. */
    static Activity start(Activity from, Intent intent) throws Exception {
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing handles " + intent, info);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        next.onEnterAnimationComplete();
        return next;
    }

    /** The screen the last tap on from started. */
    static Activity next(Activity from) throws Exception {
        Intent intent = Screens.nextActivity(from, 8000);
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        return start(from, intent);
    }

    /**
     * Taps the view showing text (or the row holding it), scrolling it into sight first as a
     * person would.
     */
    static void tapText(View root, String text) throws Exception {
        View view = find(root, text);
        assertNotNull("no view shows \"" + text + "\"", view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Screens.waitFor(() -> false, 200);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Taps a shown view. The double-tap guard (TouchUtil) keeps its last tap time across screens
     * and tests, so it is cleared first, as the time between a person's taps would.
     */
    static void tap(View view) throws Exception {
        java.lang.reflect.Field last = com.cyrabex.essential.utils.TouchUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        Shown.tap(view);
        Screens.waitFor(() -> false, 300);
    }

    /** The visible text view under root with the text, on screen or in a scrolling container. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the result of the finished screen back to the screen that started it, as the system does. */
    static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " still open", finished.isFinishing());
        org.robolectric.Shadows.shadowOf(caller).receiveResult(finished.getIntent(),
                org.robolectric.Shadows.shadowOf(finished).getResultCode(),
                org.robolectric.Shadows.shadowOf(finished).getResultIntent());
    }

    /** Types into a shown text field. */
    static void type(TextView field, String text) {
        Shown.shown(field).requestFocus();
        field.setText(text);
    }
}
