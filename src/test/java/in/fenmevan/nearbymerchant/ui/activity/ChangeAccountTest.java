/*
 * Drives an operator switch from the main screen with the backend the rule runs. It adds a cashier
 * to the backend's operators and logs in as the merchant. It then walks Me → Shift change →
 * Change, building each screen from the intent the previous one fired. After the switch dialog
 * takes the cashier's password, it checks that the main screen starts again, that the cached
 * operator id is the cashier's, and that the password was validated with the server. The helpers
 * scroll the menu a step per poll, climb to a view's clickable parent, and resolve implicit
 * intents through the manifest.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.operator.ChangeAccountActivity;
import in.fenmevan.nearbymerchant.ui.activity.operator.ShiftClassActivity;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ShiftClassFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ChangeAccountFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.UserRoutes;

/**
 * From the Me tab's shift screen, switching from the merchant to a cashier account after
 * entering the cashier's password.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeAccountTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void pickingAnAccountAndItsPasswordLogsInAsThatAccount() throws Exception {
        Map<String, Object> op = new HashMap<>();
        op.put("opuid", "0001");
        op.put("opname", "Ann");
        op.put("password", "op-pass");
        op.put("status", 1);
        // The operator must be in the backend before the switch list loads. Its password is the
        // one typed later, and status 1 marks it usable.
        UserRoutes.operators(backendRule.backend).add(op);
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);

        // Me tab -> "Shift change" -> "Change" beside the account, which opens the switch list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom tabs are added after setup, so the test polls until at least one exists.
        assertTrue(Screens.waitFor(() -> main.llBottomLayout.getChildCount() > 0, 8000));
        Shown.tap(holder(Shown.withText(main.llBottomLayout, "Me")));
        // A one-element array lets the lambda store the fragment it finds for later lines.
        MeFragment[] me = new MeFragment[1];
        assertTrue(Screens.waitFor(() -> (me[0] = (MeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment && Shown.isShown(f.getView())).findFirst().orElse(null)) != null
                && Shown.withText(me[0].rlMine, "Settlement card") != null, 8000));
        // Scrolled down the menu as a finger does, to the shift row.
        assertTrue(Screens.waitFor(() -> Shown.withText(me[0].rlMine, "Shift change") != null
                || scrolled(me[0]), 8000));
        // The text view itself may not take clicks, so the tap goes to its nearest clickable
        // ancestor, the menu row.
        Shown.tap(holder(Shown.withText(me[0].rlMine, "Shift change")));
        // The shift row may start its screen by an implicit intent, which the resolve helper turns
        // into an explicit one before the screen is built.
        ShiftClassActivity shift = Robolectric.buildActivity(ShiftClassActivity.class, resolved(main)).setup().get();
        ShiftClassFragment shiftPage = Screens.fragment(shift, ShiftClassFragment.class);
        assertTrue(Screens.waitFor(() -> Shown.isShown(shiftPage.tvAccountName), 8000));
        Shown.tap(Shown.withText(shiftPage.getView(), "Change"));
        Intent change = resolved(shift);
        assertEquals(ChangeAccountActivity.class.getName(), change.getComponent().getClassName());

        ChangeAccountActivity activity = Robolectric.buildActivity(ChangeAccountActivity.class, change).setup().get();
        ChangeAccountFragment fragment = Screens.fragment(activity, ChangeAccountFragment.class);
        // The cashier's row, with its switch button, is laid out in the list a person sees.
        assertTrue(Screens.waitFor(() -> Shown.withText(fragment.getView(), "Switch") != null, 8000));
        // Checking the list itself shows the cashier's name is among the rows, not just somewhere
        // on the page.
        assertTrue(Shown.texts(fragment.rvBaseListFragment).contains("Ann"));

        Shown.tap(Shown.withText(fragment.getView(), "Switch"));
        // The password dialog appears after the tap is handled, so the test waits for its edit
        // field to be visible before typing.
        assertTrue(Screens.waitFor(() -> Shown.isShown(fragment.passwdDialog.editText), 8000));
        Shown.shown(fragment.passwdDialog.editText).setText("op-pass");
        Shown.tap(fragment.passwdDialog.rightButton);

        Intent[] next = new Intent[1];
        // The next start is read from the application, where the switch's restart of the main
        // screen is recorded.
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, 8000));
        assertNotNull(next[0].getComponent());
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The cached operator id shows the session now belongs to the cashier, not only that the
        // main screen came back.
        assertEquals("0001", UserCache.getInstance(RuntimeEnvironment.getApplication()).getOpId());
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/mchnt/user/validate_password")));
    }

    /**
     * Always returns false, so the surrounding poll keeps going and scrolls the menu down by 60 px
     * on each try until the shift row's text appears.
     */
    private static boolean scrolled(MeFragment me) {
        me.rlMine.scrollBy(0, 60);
        return false;
    }

    /** The nearest clickable holder of the view (the row or tab a finger lands on). */
    private static View holder(View v) {
        // Climbs parents until a view with a click listener is found, or until the parent is not a
        // View (the window root). The view returned may still have no listener.
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The screen the activity opened last, resolved through the manifest as the system does. */
    private static Intent resolved(android.app.Activity activity) throws InterruptedException {
        // Waits up to 3 s for the activity's next started intent.
        Intent next = Screens.nextActivity(activity, 3000);
        assertNotNull(next);
        // An implicit intent has no component, so the manifest's matching activity is written into
        // it as an explicit class.
        if (next.getComponent() == null) {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo;
            next.setClassName(info.packageName, info.name);
        }
        return next;
    }
}
