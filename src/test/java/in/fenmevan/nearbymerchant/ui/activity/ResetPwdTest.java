package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.fragment.ResetPwdFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.UserRoutes;

/**
 * A forced password change sets the new password on the server and logs in with it; two
 * different entries are refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void newPasswordIsSetAndLogsIn() throws Exception {
        // The server asks for a new password at login; the main screen opens the reset screen.
        UserRoutes.merchant(backendRule.backend).put("need_change_pwd", 1);
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent reset = Screens.nextActivity(main, 8000);
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class, reset).setup().get();
        ResetPwdFragment fragment = Screens.fragment(activity, ResetPwdFragment.class);

        Shown.shown(fragment.etPwd).setText("newpass1");
        Shown.shown(fragment.etConfirmPwd).setText("newpass2");
        Shown.tap(Shown.withText(fragment.getView(), "Confirm"));
        assertEquals(activity.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
        assertFalse(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/mchnt/user/reset_pwd")));

        int before = backendRule.backend.requests.size();
        Shown.shown(fragment.etConfirmPwd).setText("newpass1");
        // ButterKnife takes one click per frame, so the frame after the first tap runs first.
        shadowOf(Looper.getMainLooper()).idle();
        Shown.tap(Shown.withText(fragment.getView(), "Confirm"));
        assertTrue(Screens.waitFor(activity::isFinishing, 8000));
        assertEquals("newpass1", UserRoutes.merchant(backendRule.backend).get("password"));
        // The screen closes only after a login with the new password was accepted.
        assertTrue(backendRule.backend.requests.stream().skip(before)
                .anyMatch(r -> r.path.endsWith("/login")));
    }
}
