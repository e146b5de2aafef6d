package in.fenmevan.nearbymerchant.trade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import in.fenmevan.nearbymerchant.R;

import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way a person reaches the trade screens: the main screen after login, its head buttons, tabs and
 * menu rows, each tapped where it shows, and the screens they open built from the intents they send.
 */
final class FromStart {

    private FromStart() {
    }

    /** The main screen of a logged-in user, once its tabs are drawn. */
    static MainActivity main() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(CollectTradeTest.waitFor(() -> main.llBottomLayout.getChildCount() > 0));
        return main;
    }

    /** Taps the shown text (its nearest clickable holder), waiting for it to show. */
    static void tap(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        assertTrue("not shown: " + text, CollectTradeTest.waitFor(
                () -> (found[0] = Shown.withText(activity.getWindow().getDecorView(), text)) != null));
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Shown.tap(v);
    }

    /** Types the password into the shown password dialog's field and taps its "Ok". */
    static void password(String password) throws InterruptedException {
        Dialog[] dialog = new Dialog[1];
        assertTrue("no password dialog", CollectTradeTest.waitFor(
                () -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                        && Shown.isShown(field(dialog[0].getWindow().getDecorView()))));
        View root = dialog[0].getWindow().getDecorView();
        field(root).setText(password);
        Shown.tap(Shown.withText(root, RuntimeEnvironment.getApplication().getString(R.string.text_ok)));
    }

    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen that activity opened last, resolved as the system does (links through the manifest). */
    static <T extends Activity> T opened(Activity activity, Class<T> type) throws InterruptedException {
        Intent next = CollectTradeTest.next(activity);
        assertNotNull("nothing opened from " + activity, next);
        if (next.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            assertNotNull("nothing opens " + next, info);
            next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
