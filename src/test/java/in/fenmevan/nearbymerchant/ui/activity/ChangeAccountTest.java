package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.operator.ChangeAccountActivity;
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

/** J10: switching from the merchant to a cashier account after entering the cashier's password. */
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
        UserRoutes.operators(backendRule.backend).add(op);
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);

        ChangeAccountActivity activity = Robolectric.buildActivity(ChangeAccountActivity.class).setup().get();
        ChangeAccountFragment fragment = Screens.fragment(activity, ChangeAccountFragment.class);
        // The cashier's row, with its switch button, is laid out in the list a person sees.
        assertTrue(Screens.waitFor(() -> Shown.withText(fragment.getView(), "Switch") != null, 8000));
        assertTrue(Shown.texts(fragment.rvBaseListFragment).contains("Ann"));

        Shown.tap(Shown.withText(fragment.getView(), "Switch"));
        assertTrue(Screens.waitFor(() -> Shown.isShown(fragment.passwdDialog.editText), 3000));
        Shown.shown(fragment.passwdDialog.editText).setText("op-pass");
        Shown.tap(fragment.passwdDialog.rightButton);

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, 8000));
        assertNotNull(next[0].getComponent());
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("0001", UserCache.getInstance(RuntimeEnvironment.getApplication()).getOpId());
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/mchnt/user/validate_password")));
    }
}
