/*
 * Robolectric tests that seed two paid scan trades, bind a printer device, then walk from the main
 * screen's "me" tab to the summary and shift screens and check their totals and printing. The
 * @Before method runs before each test, so both tests start logged in with the same two trades and
 * the same bound printer. meRow does the navigation by polling, and text flattens the receipt
 * lines the print helper builds so the printed content can be searched as a string. The expected
 * total follows from the seeded cents: 1250 plus 800 is 2050 cents, shown as "20.5".
 */
package in.fenmevan.nearbymerchant.trade;

import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.fragment;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.shows;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import androidx.fragment.app.Fragment;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.print.command.TextLine;
import in.fenmevan.nearbymerchant.print.command.ThreeColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.trade.activity.PrintTradeSumActivity;
import in.fenmevan.nearbymerchant.trade.fragment.PrintTradeSumFragment;
import in.fenmevan.nearbymerchant.ui.activity.operator.ShiftClassActivity;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ShiftClassFragment;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

import backend.TradeRoutes;
import backend.UserRoutes;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Summary and shift receipts: after two scanned trades, the link of the "me" tab opens the
 * summary with each channel's and the total takings, and printing it puts them on the terminal's
 * printer; the shift screen shows and prints the same totals.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TradeSummaryTest {

    /**
     * Supplies the backend whose login the setup uses.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Handed to the app as the bound printer service; the tests read its bitmaps list to see that
     * something was printed.
     */
    private final IWoyouService.Device printer = new IWoyouService.Device();

    @Before
    public void paidTradesAndAPrinter() {
        // Login comes first, so the repository calls below run after it.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // The cast holds because the app under test is a MerchantApplication, whose component
        // supplies the repository.
        PayDataRepository pay = ((MerchantApplication) app).getApplicationComponent().qposPayDataRepository();
        // As the scan page sends them: the customer's code, the amount in cents, the channel.
        pay.createScanOrder("134567890123456789", "1250", TradeRoutes.WECHAT_SCAN, "WeChat Pay", "").toBlocking().first();
        pay.createScanOrder("284567890123456789", "800", TradeRoutes.ALIPAY_SCAN, "Alipay", "").toBlocking().first();
        // The manufacturer and the print setting are both set before a test opens a screen, so
        // printing is routed to the bound device.
        ShadowBuild.setManufacturer("SUNMI");
        SettingConfigUtils.setSupportPrint(app, true);
        // Any bindService call with this action and package receives the printer object, so the
        // app's print calls are recorded in printer.bitmaps.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), printer);
    }

    @Test
    public void theSummaryLinkShowsTheTotalsAndPrintsThem() throws Exception {
        // The "me" tab's "Trade summary" row opens the summary.
        MainActivity main = FromStart.main();
        // opened waits for the tapped row's link to start PrintTradeSumActivity and returns that
        // activity.
        PrintTradeSumActivity sum = FromStart.opened(meRow(main, "Trade summary"), PrintTradeSumActivity.class);
        PrintTradeSumFragment page = fragment(sum, PrintTradeSumFragment.class);
        // WeChat Pay, Alipay, then the total.
        assertTrue(waitFor(() -> page.llPayType.getChildCount() == 3 && shows(sum, "20.5")));
        // The first trade's 1250 cents appears as "12.5".
        assertTrue(shows(sum, app.getString(R.string.wx_collection)) && shows(sum, "12.5"));
        assertEquals("1", page.tvRefNum.getText().toString());

        // Printing also closes the summary, so the wait below requires both a printed bitmap and a
        // finishing activity.
        Shown.tap(page.btnPrint);
        assertTrue(waitFor(() -> !printer.bitmaps.isEmpty() && sum.isFinishing()));
        // Bitmaps cannot be searched for text, so the lines are rebuilt from the presenter's model
        // through the same print helper and then flattened.
        String printed = text(page.presenter.printHelper.buildReceiptLines(app, page.presenter.model));
        assertTrue(printed, printed.contains(app.getString(R.string.total_amount)) && printed.contains("20.5"));
    }

    @Test
    public void theShiftScreenShowsTheTotalsAndPrintsThem() throws Exception {
        // The "me" tab's "Shift change" row opens the shift screen through its link.
        MainActivity main = FromStart.main();
        ShiftClassActivity shift = FromStart.opened(meRow(main, "Shift change"), ShiftClassActivity.class);
        ShiftClassFragment page = fragment(shift, ShiftClassFragment.class);
        // The shift screen is checked for the same three rows and the same 2050-cent total as the
        // summary.
        assertTrue(waitFor(() -> page.llPayType.getChildCount() == 3 && shows(shift, "20.5")));
        assertTrue(Shown.isShown(page.tvStartTime) && Shown.isShown(page.tvEndTime));
        Shown.tap(page.btnPrint);
        assertTrue(waitFor(() -> !printer.bitmaps.isEmpty()));
    }

    /** Taps the "me" tab, scrolls its menu (as a finger does) to the row with the text and taps it. */
    private static MainActivity meRow(MainActivity main, String text) throws Exception {
        // The "me" tab's text is tapped first; its fragment is then found among the activity's
        // fragments.
        FromStart.tap(main, "Me");
        // A one-element array lets the polling lambda record the fragment, since a lambda cannot
        // assign a local variable.
        MeFragment[] me = new MeFragment[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MeFragment && Shown.isShown(f.getView())) {
                    me[0] = (MeFragment) f;
                }
            }
            // The "Settlement card" text is taken as the sign that the menu is laid out before
            // rows are searched.
            return me[0] != null && Shown.withText(main.getWindow().getDecorView(), "Settlement card") != null;
        }));
        // Each poll either finds the row or scrolls the list 60 px and returns false, so waitFor
        // keeps scrolling until the row appears or the wait times out.
        assertTrue(waitFor(() -> Shown.withText(me[0].rlMine, text) != null || scrolled(me[0])));
        FromStart.tap(main, text);
        return main;
    }

    /**
     * This method always returns false; it exists only to scroll from inside the polling
     * condition.
     */
    private static boolean scrolled(MeFragment me) {
        me.rlMine.scrollBy(0, 60);
        return false;
    }

    /**
     * Only ThreeColumnLine and TextLine add text, one line each, with the three columns joined by
     * spaces. Every other VectorLine kind is skipped, so its content can never be matched.
     */
    private static String text(List<VectorLine> lines) {
        StringBuilder sb = new StringBuilder();
        for (VectorLine line : lines) {
            if (line instanceof ThreeColumnLine) {
                ThreeColumnLine l = (ThreeColumnLine) line;
                sb.append(l.first).append(' ').append(l.second).append(' ').append(l.third).append('\n');
            } else if (line instanceof TextLine) {
                sb.append(((TextLine) line).text).append('\n');
            }
        }
        return sb.toString();
    }
}
