package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertTrue;

import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardActivity;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.UserRoutes;

/** J8: the settlement card screen shows the bank, holder and masked number the server holds. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void settlementCardShows() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MyBankCardActivity activity = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        BankCardFragment fragment = Screens.fragment(activity, BankCardFragment.class);
        assertTrue(Screens.waitFor(() -> "Bank of Commerce".equals(fragment.tvBankName.getText().toString()), 8000));
        assertTrue(fragment.tvUserName.getText().toString().contains("Corner Cafe Ltd"));
        assertTrue(fragment.tvCardNum.getText().toString().contains("2222"));
    }
}
