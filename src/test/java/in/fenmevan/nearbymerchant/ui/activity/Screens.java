/*
 * Static helpers for the activity tests in this package. They wait on conditions, catch the next
 * started activity, walk view trees for texts and menu rows, answer permission requests and fetch
 * a screen's fragment. Each wait polls a condition until it holds or the timeout passes. The
 * lambdas store what they last found in a one-element array, because a captured local variable
 * can't be reassigned.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowActivity;

import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import in.fenmevan.nearbymerchant.testing.Shown;

/** Drives the main looper while the app's background work (network, Rx io threads) runs. */
final class Screens {

    private Screens() {
    }

    /**
     * Returns false on timeout rather than throwing, so callers decide whether to assert.
     */
    static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        return Shown.waitFor(condition, timeoutMs);
    }

    static Intent nextActivity(Activity activity, long timeoutMs) throws InterruptedException {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is handed out only once.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, timeoutMs);
        // Null if nothing was started before the timeout.
        return next[0];
    }

    /** The texts the views under view show, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // The search is depth-first, with children in index order. For example, a TextView "A"
        // followed by a group holding "B" and "C" gives [A, B, C].
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Answers the system's permission dialog (request) as a user allowing all it asks for. */
    static void allowPermissions(Activity activity, Intent request) {
        // A permission request must already have been made, or asked is null and the next line
        // throws.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Granting at application level makes later permission checks report the permissions as
        // held.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // Each requested name gets its own GRANTED entry, so the names and results arrays have the
        // same length.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // The answer arrives as the activity result for request, under the platform's extra keys
        // for permission names and results.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** The Me or settings menu row that shows the text. */
    static MeTabView row(View view, String text) {
        // The MeTabView's whole subtree is searched for the text, so it may sit in any child.
        // Checking a view before its children returns the outermost matching row.
        if (view instanceof MeTabView && texts(view).contains(text)) {
            return (MeTabView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MeTabView found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no row under view shows the text.
        return null;
    }

    /** The screen's fragment, once BaseActivity has added it (after the enter animation). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) throws InterruptedException {
        // Called by hand, so the fragment is added without waiting for an animation.
        activity.onEnterAnimationComplete();
        Fragment[] found = new Fragment[1];
        // The fragment is looked up by its class's simple name as tag and must also have a view.
        // After 2000 ms the result may be null or a fragment that has no view yet.
        waitFor(() -> (found[0] = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName())) != null
                && found[0].getView() != null, 2000);
        return (T) found[0];
    }
}
