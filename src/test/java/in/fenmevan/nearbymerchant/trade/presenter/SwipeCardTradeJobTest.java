/*
 * A single Robolectric test of a chip card sale. The backend gets a signed card channel, the
 * device service binding is answered with an in-process service object holding a presented card
 * and PIN, and the merchant logs in and enters the sale on the collect keypad. The swipe screen is
 * then built from the intent the main screen starts. The test polls for the result page intent,
 * checks the payment request the backend received, shows the result page, and finds the database
 * row saved for the trade.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.brirara.apiservice.StandInDeviceService;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.AllinPayTradeRecordEntity;
import in.fenmevan.nearbymerchant.data.database.DbProvider;
import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.trade.activity.AllinPayCardTradeResultActivity;
import in.fenmevan.nearbymerchant.trade.activity.SwipeCardTradeActivity;
import in.fenmevan.nearbymerchant.trade.presenter.card.FromStart;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.List;

import backend.Backend;
import backend.CardRoutes;

/**
 * On the A8 overseas terminal, from the login, a chip card sale typed on the collect keypad, with an online PIN, runs through the device
 * service's EMV kernel and PIN pad (the stand-in), is paid through the payment API, opens the
 * result page with the approval and saves its AllinPay trade record.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeCardTradeJobTest {

    /**
     * Supplies the backend whose requests list the test searches for the payment call.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void chipSaleWithPinShowsTheResultAndSavesTheRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CardRoutes.sign(backendRule.backend, "unionpay_card", "UnionPay card", "800501");
        FromStart.terminalTabs(backendRule.backend);
        // The model is set before login, so the app sees this terminal model from its start.
        ShadowBuild.setModel("A8 OVS");
        Intent service = new Intent("com.brirara.apiservice").setPackage("com.brirara.apiservice");
        ComponentName deviceService = new ComponentName("com.brirara.apiservice", "DeviceService");
        // The service and its intent filter are registered so the intent resolves; the binding
        // then hands the app the StandInDeviceService object.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(deviceService);
        shadowOf(app.getPackageManager()).addIntentFilterForService(deviceService, new IntentFilter("com.brirara.apiservice"));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, deviceService, new StandInDeviceService());
        // An inserted chip card with the number and the second value the service reports for it.
        StandInDeviceService.Card card = new StandInDeviceService.Card(
                StandInDeviceService.Card.INSERT, "4761739001010010", "3012");
        // The PIN is set so the PIN pad has one to return when the online PIN is requested.
        card.pin = "4321";
        // The card is presented before the swipe screen starts reading.
        StandInDeviceService.present(card);

        MainActivity main = FromStart.logIn();
        FromStart.pay1250(FromStart.keypad(main), "UnionPay card");
        Intent swipe = FromStart.next(main, SwipeCardTradeActivity.class);
        // The swipe screen is built from the started intent, since Robolectric does not launch it,
        // and its entry callback is then called directly.
        SwipeCardTradeActivity screen = Robolectric.buildActivity(SwipeCardTradeActivity.class, swipe).setup().get();
        screen.onEnterAnimationComplete();

        Intent result = null;
        // Polls for up to 10 s. idleFor advances the main looper clock by 50 ms so delayed
        // callbacks fire, and the sleep gives background threads real time.
        long end = System.currentTimeMillis() + 10000;
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            result = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(result);
        assertEquals(AllinPayCardTradeResultActivity.class.getName(), result.getComponent().getClassName());
        // The trade response travels in the result intent under PARAMS_RESULT_ENTITY; the amount
        // arrives as "1250".
        AllinPayCardTradeResponseEntity paid = result.getParcelableExtra(AllinPayCardTradeResultActivity.PARAMS_RESULT_ENTITY);
        assertEquals("0000", paid.getRespcd());
        assertEquals("1250", paid.getTxamt());

        Backend.Request payment = null;
        // If several requests hit "/v1/trade/payment", the last one is kept.
        for (Backend.Request r : backendRule.backend.requests) {
            if (r.path.equals("/v1/trade/payment")) payment = r;
        }
        String sent = new String(payment.body, "UTF-8");
        // The body must contain the card number without its final digit: "4761739001010010"
        // contains "476173900101001".
        assertTrue(sent, sent.contains("476173900101001"));
        // The chip data carries the online-PIN verification result the kernel recorded.
        assertTrue(sent, sent.contains("9F3403420300"));

        AllinPayCardTradeResultActivity page = Robolectric.buildActivity(AllinPayCardTradeResultActivity.class, result).setup().get();
        page.onEnterAnimationComplete();
        TextView shown = null;
        // Waits up to 5 s for the result text view to become visible.
        end = System.currentTimeMillis() + 5000;
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown = Shown.isShown(page.findViewById(R.id.tv_pay_result)) ? page.findViewById(R.id.tv_pay_result) : null;
        }
        assertEquals(page.getString(R.string.trade_success), shown.getText().toString());

        // Loads every row of the trade-record table, including rows left by earlier tests.
        List<AllinPayTradeRecordEntity> rows = DbProvider.getDaoSession(app).getAllinPayTradeRecordEntityDao().loadAll();
        // The database outlives a test (a static session): only this trade's row is looked at.
        rows.removeIf(row -> !paid.getSyssn().equals(row.getSyssn()));
        assertEquals(1, rows.size());
        assertEquals("0000", rows.get(0).getRespcd());
    }
}
