/*
 * Drives the operator (cashier) screens of OperatorListActivity against the backend through taps
 * and typed text. The first test creates an operator from an empty list by way of the guide page,
 * checks the list, detail and add pages, then logs in as that operator. The second test fills the
 * form six ways that break one rule each, expecting a matching toast and no request. The third
 * seeds one operator and toggles its remote-pay switch twice. The page helper finds each fragment
 * by its simple class name used as the tag, and sent scans the backend's recorded request paths.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.operator.OperatorListActivity;
import in.fenmevan.nearbymerchant.ui.fragment.operator.AddOpFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpCreateGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpListFragment;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.UserRoutes;

/**
 * Operators: from the Me tab, a cashier created from the operator list is listed, opens
 * from the list, and logs in with the merchant account and its opuid; the add form's checks;
 * the remote-pay switch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OperatorsTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aNewOperatorIsListedAndLogsInWithTheMerchantAccountAndItsOpuid() throws Exception {
        // No explicit login here, unlike the other tests; the rule is handed to
        // StoreFromStart.open instead, which walks Me and then Cashiers.
        OperatorListActivity activity = (OperatorListActivity) StoreFromStart.open(backendRule, "Me", "Cashiers");
        // The list page is awaited first; with no operators yet it is expected to move on to the
        // guide page.
        page(activity, OpListFragment.class);
        // No operator yet: the list sends to the guide page, which leads to the form.
        OpCreateGuideFragment guide = page(activity, OpCreateGuideFragment.class);
        assertNotNull("no guide page for an empty list", guide);
        Shown.tap(guide.llAddOperator);
        // openForm also requires the serial field to read "0001", the first number for an empty
        // list.
        AddOpFragment add = openForm(activity);

        // These three values are the valid baseline that the second test varies one field at a
        // time.
        Shown.shown(add.viewOpName.getRightEtView()).setText("Ann Lee");
        Shown.shown(add.viewOpMobile.getRightEtView()).setText("13800138000");
        Shown.shown(add.viewOpPassword.getRightEtView()).setText("secret1");
        StoreFromStart.tapText(activity, activity.getString(R.string.save));

        // Back on the list (the form and the guide are gone), which now shows the new operator.
        OpListFragment list = page(activity, OpListFragment.class);
        // Passing the check of the text alone would not show the order; the id check below ties
        // the row to the backend's record.
        assertTrue(StoreFromStart.showsText(activity, "Ann Lee"));
        // The cashier list: the bar keeps its 50 dp and shows its title whole.
        assertTrue(list.appBar.getHeight() >= 50 * list.appBar.getResources().getDisplayMetrics().density);
        assertEquals(0, ((TextView) list.appBar.findViewById(R.id.essential_app_bar_title)).getLayout().getEllipsisCount(0));
        // An empty back stack shows that the form and the guide were popped, not left underneath
        // the list.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        // The backend gave the new operator id 0001, the same number the form showed before
        // saving.
        assertEquals("0001", list.adapter.operators.get(0).getId());

        // The list stays usable after the pages on top of it are gone: its row opens the detail,
        // and back there its "+" opens the form.
        StoreFromStart.tapText(activity, "Ann Lee");
        OpDetailFragment detail = page(activity, OpDetailFragment.class);
        assertTrue(StoreFromStart.showsText(activity, "13800138000"));
        // Leaves the detail through the back text on its bar; the list must then be visible again
        // before its "+" is tapped.
        StoreFromStart.tapText(detail.appBar, activity.getString(R.string.store_back));
        assertTrue(Screens.waitFor(() -> Shown.isShown(list.getView()), 8000));
        Shown.tap(list.appBar.getRightNavigationBtn());
        // The form is found by the tag "AddOpFragment", the same simple-name tag that page()
        // relies on.
        assertTrue(Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("AddOpFragment") != null
                && Shown.isShown(activity.getSupportFragmentManager().findFragmentByTag("AddOpFragment").getView()), 8000));

        // Logging in with opuid 0001 and the typed password proves the save reached the backend
        // with those values.
        backendRule.login("0001", "secret1");
        UserCache cache = UserCache.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(cache.hasLogin());
        // The cached opId, not only hasLogin, ties the session to the new operator rather than to
        // the merchant.
        assertEquals("0001", cache.getOpId());
    }

    @Test
    public void theFormRefusesMissingAndInvalidFieldsWithoutSending() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        OperatorListActivity activity = Robolectric.buildActivity(OperatorListActivity.class).setup().get();
        page(activity, OpListFragment.class);
        Shown.tap(page(activity, OpCreateGuideFragment.class).llAddOperator);
        AddOpFragment add = openForm(activity);
        // The password's hint fits its field, clear of the label.
        android.widget.EditText password = Shown.shown(add.viewOpPassword.getRightEtView());
        // The inner width is the view width minus both total paddings, and the measured hint text
        // must fit inside it; a left padding above 0 leaves room for the label.
        assertTrue(password.getWidth() - password.getTotalPaddingLeft() - password.getTotalPaddingRight()
                >= password.getPaint().measureText(password.getHint().toString()) && password.getTotalPaddingLeft() > 0);

        // Each row gives the name, the mobile, the password and the expected toast. Every row
        // breaks one rule: an empty name, empty mobile or empty password, the mobile "12ab", a
        // five-character password, or the one-letter name "A".
        String[][] cases = {
                {"", "13800138000", "secret1", activity.getString(R.string.operator_edit_please_input_name)},
                {"Ann Lee", "", "secret1", activity.getString(R.string.operator_edit_please_inpu_mobile)},
                {"Ann Lee", "13800138000", "", activity.getString(R.string.operator_edit_please_input_passwd)},
                {"Ann Lee", "12ab", "secret1", activity.getString(R.string.operator_edit_please_input_valid_mobile)},
                {"Ann Lee", "13800138000", "12345", activity.getString(R.string.operator_edit_please_input_valid_passwd)},
                {"A", "13800138000", "secret1", activity.getString(R.string.operator_edit_please_input_valid_name)},
        };
        // The same form is reused for every case, and all three fields are overwritten each time
        // so nothing carries over.
        for (String[] c : cases) {
            add.viewOpName.getRightEtView().setText(c[0]);
            add.viewOpMobile.getRightEtView().setText(c[1]);
            add.viewOpPassword.getRightEtView().setText(c[2]);
            Shown.tap(add.btnSave);
            // The condition never holds, so this just runs the main looper for 100 ms before the
            // toast is read.
            Screens.waitFor(() -> false, 100);
            // Toasts queue behind the one still showing.
            assertTrue(c[3], Screens.waitFor(() -> c[3].equals(ShadowToast.getTextOfLatestToast()), 8000));
        }
        // After all six refusals, no add request was recorded and the backend still lists no
        // operators.
        assertFalse(sent("/mchnt/opuser/add"));
        assertTrue(UserRoutes.operators(backendRule.backend).isEmpty());
    }

    @Test
    public void theRemotePaySwitchChangesTheOperatorsPermission() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        List<Map<String, Object>> operators = UserRoutes.operators(backendRule.backend);
        // Wrapping the Map.of result in a HashMap makes the seeded row mutable, so the asserts can
        // watch remotepay change in this same map.
        operators.add(new HashMap<>(Map.of("opuid", "0001", "opname", "Ann Lee", "mobile", "13800138000",
                "password", "secret1", "status", 1, "refund", 0, "remotepay", 0)));
        OperatorListActivity activity = Robolectric.buildActivity(OperatorListActivity.class).setup().get();
        OpListFragment list = page(activity, OpListFragment.class);
        assertTrue(Screens.waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1, 8000));
        StoreFromStart.tapText(activity, "Ann Lee");
        OpDetailFragment detail = page(activity, OpDetailFragment.class);
        // Opening the detail must fetch both the operator's info and its remote-pay state before
        // the switch is used.
        assertTrue(Screens.waitFor(() -> sent("/mchnt/opuser/info") && sent("/remotepay/remotepay_check"), 8000));

        // The switch view inside the custom row, driven by touch events rather than performClick.
        View remotePay = detail.viewRemotePay.findViewById(R.id.metab_switch);
        assertTrue(Screens.waitFor(() -> detail.viewRemotePay.getVisibility() == View.VISIBLE, 8000));
        // Brought on screen first, because touch() begins with Shown.shown on the view.
        StoreFromStart.scrollTo(detail.viewRemotePay);
        touch(remotePay);
        // The first touch turns remotepay from 0 to 1 at the backend.
        assertTrue(Screens.waitFor(() -> Integer.valueOf(1).equals(operators.get(0).get("remotepay")), 8000));
        // A person's second touch comes after the switch has settled.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The second touch turns it back to 0. refund stays 0, so the switch changes only its own
        // permission.
        touch(remotePay);
        assertTrue(Screens.waitFor(() -> Integer.valueOf(0).equals(operators.get(0).get("remotepay")), 8000));
        assertEquals(0, operators.get(0).get("refund"));
    }

    /** A finger's tap: the switch flips on the touch, not on a click. */
    private static void touch(View view) {
        Shown.shown(view);
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and land on the view's centre, making a press of zero
        // length.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    /**
     * Waits for AddOpFragment, fails when it is absent, and requires the serial field to show
     * 0001. Both the first and second tests start from an empty operator list, so both expect that
     * number.
     */
    private AddOpFragment openForm(OperatorListActivity activity) throws InterruptedException {
        AddOpFragment add = page(activity, AddOpFragment.class);
        assertNotNull("no add form", add);
        // The form shows the next free operator number before anything is typed.
        assertTrue(Screens.waitFor(() -> "0001".equals(add.viewOpSerialNum.tvRight.getText().toString()), 8000));
        return add;
    }

    /** The page once the activity shows it (the first load of a run can take more than a second). */
    private static <T extends androidx.fragment.app.Fragment> T page(OperatorListActivity activity, Class<T> type)
            throws InterruptedException {
        // Signals the end of the enter animation before looking for the page. The wait's result is
        // not checked, so a missing page surfaces through Screens.fragment instead.
        activity.onEnterAnimationComplete();
        Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null, 8000);
        return Screens.fragment(activity, type);
    }

    private boolean sent(String path) {
        // The request list is locked while it is streamed, in case the backend adds requests from
        // another thread during the scan.
        synchronized (backendRule.backend.requests) {
            return backendRule.backend.requests.stream().anyMatch(r -> r.path.equals(path));
        }
    }
}
