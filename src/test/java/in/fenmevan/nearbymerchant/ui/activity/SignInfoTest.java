package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertTrue;

import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.activity.me.SignInfoActivity;
import in.fenmevan.nearbymerchant.ui.fragment.SignInfoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.UserRoutes;

/** J9: the signing screen shows the rates and the audit state the server holds. */
@RunWith(RobolectricTestRunner.class)
public class SignInfoTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void ratesAndAuditStateShow() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        SignInfoActivity activity = Robolectric.buildActivity(SignInfoActivity.class).setup().get();
        SignInfoFragment fragment = Screens.fragment(activity, SignInfoFragment.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(fragment.getView()).contains("WeChat Pay")
                && Screens.texts(fragment.getView()).stream().anyMatch(t -> t.contains("0.38%")), 8000));
        assertTrue(Screens.waitFor(() -> Screens.texts(fragment.getView()).stream()
                .anyMatch(t -> t.contains("Approved") || t.contains("Your shop can take payments")), 3000));
    }
}
