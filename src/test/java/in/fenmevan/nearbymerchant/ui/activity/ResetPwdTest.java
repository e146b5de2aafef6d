package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.fragment.ResetPwdFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.UserRoutes;

/**
 * J6: a forced password change sets the new password on the server and logs in with it; two
 * different entries are refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void newPasswordIsSetAndLogsIn() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        ResetPwdFragment fragment = Screens.fragment(activity, ResetPwdFragment.class);

        fragment.etPwd.setText("newpass1");
        fragment.etConfirmPwd.setText("newpass2");
        fragment.clickConfirm();
        assertEquals(activity.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
        assertFalse(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/mchnt/user/reset_pwd")));

        int before = backendRule.backend.requests.size();
        fragment.etConfirmPwd.setText("newpass1");
        fragment.clickConfirm();
        assertTrue(Screens.waitFor(activity::isFinishing, 8000));
        assertEquals("newpass1", UserRoutes.merchant(backendRule.backend).get("password"));
        // The screen closes only after a login with the new password was accepted.
        assertTrue(backendRule.backend.requests.stream().skip(before)
                .anyMatch(r -> r.path.endsWith("/login")));
    }
}
