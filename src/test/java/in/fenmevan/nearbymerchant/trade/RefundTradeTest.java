/*
 * Follows one paid trade from the main screen through note, refund and printing against the test
 * backend. The test logs in, caches the app config, creates an 800 scan order and binds a fake
 * terminal printer service. It then opens the trade from the list, saves a note, refunds 8 after
 * the password, checks the result rows and the printed receipt, and finds the refund in the
 * history. Finally it sees a second full refund refused and both rows in a reopened list.
 */
package in.fenmevan.nearbymerchant.trade;

import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.fragment;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.shows;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.trade.activity.TradeListActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.widget.CommonItemView;
import in.fenmevan.nearbymerchant.trade.activity.PayDetailActivity;
import in.fenmevan.nearbymerchant.trade.fragment.PayDetailFragment;
import in.fenmevan.nearbymerchant.trade.fragment.RefundConfirmFragment;
import in.fenmevan.nearbymerchant.trade.fragment.RefundHistoryFragment;
import in.fenmevan.nearbymerchant.trade.fragment.RefundResultFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeDetailMemoFragment;
import in.fenmevan.nearbymerchant.trade.presenter.BasePrintHelper;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import backend.TradeRoutes;
import backend.UserRoutes;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * A paid trade gets a note, is refunded after the password, listed in its refund history and
 * printed, once.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTradeTest {

    /**
     * The backend whose routes, recorded requests and trade records the test reads.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aPaidTradeIsRefundedOnceAfterThePassword() throws Exception {
        // Must run before the config fetch and order creation, which act for the logged-in
        // merchant.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Context app = RuntimeEnvironment.getApplication();
        ApplicationComponent component = ((MerchantApplication) app).getApplicationComponent();
        // The config is cached before any screen is built, blocking on the repository's first
        // value.
        new AppConfigModelCache(app).save(new AppConfigModelMapper(app).transfer(
                component.userDataRepository().appConfig().toBlocking().first()));
        // An 800 order made through the app's repository; its syssn is the key the detail, the
        // note request and the receipt are checked against.
        String syssn = component.qposPayDataRepository().createScanOrder("134567890123456789", "800",
                TradeRoutes.WECHAT_SCAN, "WeChat Pay", "").toBlocking().first().getSyssn();
        // A Sunmi terminal: its start switches printing on.
        ShadowBuild.setManufacturer("SUNMI");
        // Runs after the manufacturer is set, so the printer start sees that terminal.
        MerchantEnvironment.initPrinter(app);
        // The fake device takes the printed bitmaps, which the test reads to see that printing
        // happened.
        IWoyouService.Device printer = new IWoyouService.Device();
        // Robolectric answers any bindService for this action and package with the fake device as
        // the bound binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), printer);

        // From the main screen's "Transactions" button, the trade's row opens its detail.
        MainActivity main = FromStart.main();
        // Opened through the home button's visible label, as a user would.
        FromStart.tap(main, app.getString(R.string.home_tradelist));
        TradeListActivity list = FromStart.opened(main, TradeListActivity.class);
        // Robolectric plays no transition, so the list is told by hand that its entry animation
        // finished.
        list.onEnterAnimationComplete();
        FromStart.tap(list, "WeChat Pay");
        PayDetailActivity detail = FromStart.opened(list, PayDetailActivity.class);
        PayDetailFragment page = fragment(detail, PayDetailFragment.class);
        // The detail is ready once it shows the syssn and its refund button is visible.
        assertTrue(waitFor(() -> shows(detail, syssn) && Shown.isShown(page.btnRefund)));
        // "Add note", scrolled to as a finger does: the note is saved for the trade and shown on its detail.
        page.tabMemo.requestRectangleOnScreen(new Rect(0, 0, page.tabMemo.getWidth(), page.tabMemo.getHeight()), true);
        FromStart.tap(detail, app.getString(R.string.add_note));
        TradeDetailMemoFragment note = fragment(detail, TradeDetailMemoFragment.class);
        Shown.shown(note.editMemo.getEditor()).setText("Table 4");
        FromStart.tap(detail, app.getString(R.string.save));
        assertTrue(waitFor(() -> shows(detail, "Table 4") && Shown.isShown(page.btnRefund)));
        // The backend must have received one add_note request carrying both this syssn and the
        // typed note.
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/trade/v2/trade/add_note")
                && syssn.equals(r.param("syssn")) && "Table 4".equals(r.param("note"))));
        FromStart.tap(detail, app.getString(R.string.filter_trade_status_refund));
        RefundConfirmFragment confirm = fragment(detail, RefundConfirmFragment.class);
        // The amount field is filled from the 800 order as 8, the order's amount in whole units.
        assertTrue(waitFor(() -> confirm.etRefundAmount.getText().toString().equals("8")));
        Shown.tap(confirm.btnRefund);
        // The merchant password authorises the refund; the result page is read only after it.
        FromStart.password(UserRoutes.MERCHANT_PASSWORD);
        RefundResultFragment result = fragment(detail, RefundResultFragment.class);
        // Index 1 is the refund record the backend adds after the original order at index 0; the
        // result page must show its syssn.
        String refundSsn = String.valueOf(TradeRoutes.trades(backendRule.backend).get(1).get("syssn"));
        assertTrue(waitFor(() -> shows(detail, refundSsn)));
        // Each row of the result shows its value beside its label, scrolled to as a finger does.
        for (CommonItemView row : Arrays.asList(result.civRefundAmount, result.civRefundType, result.civTransactionId, result.civConfirmCode)) {
            // Each row is scrolled into view before its right text is read, as Shown.shown does
            // with shown views.
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
            // A non-empty right text shows each field of the refund was filled in.
            assertTrue(Shown.shown(row.tvRight).length() > 0);
        }

        // The refund's receipt names the original order and prints on the terminal.
        Shown.tap(result.printView);
        // Printing is done once the fake device holds a bitmap and the shared isPrinting flag has
        // cleared.
        assertTrue(waitFor(() -> !printer.bitmaps.isEmpty() && !BasePrintHelper.isPrinting));
        // The receipt lines are rebuilt from the result page's presenter; one two-column line must
        // have the original order's syssn on its right.
        assertTrue(result.presenter.printHelper.buildReceiptLines(app, result.presenter.tradeDetail).stream()
                .anyMatch(l -> l instanceof TwoColumnLine && syssn.equals(((TwoColumnLine) l).right)));

        // Back on the detail ("Ok"), the refund history lists the refund.
        FromStart.tap(detail, app.getString(R.string.text_ok));
        // The history link appears on the detail only once a refund exists.
        assertTrue(waitFor(() -> Shown.isShown(page.tvRefundHistory)));
        Shown.tap(page.tvRefundHistory);
        RefundHistoryFragment history = fragment(detail, RefundHistoryFragment.class);
        // One refund of 800 in the history list, the whole order.
        assertTrue(waitFor(() -> history.adapter.getItemCount() == 1
                && history.adapter.items.get(0).getAmount() == 800));

        // A second full refund is refused.
        confirm.presenter.submitRefundPay();
        assertTrue(waitFor(() -> shows(detail, "exceeds the refundable amount")));
        // The backend's refunded total stays at 800, so the second try changed nothing.
        assertEquals(800L, TradeRoutes.find(backendRule.backend, syssn).get("refunded"));

        // The trade list, opened again, lists the refunded trade and its refund.
        FromStart.tap(main, app.getString(R.string.home_tradelist));
        TradeListActivity listAfter = FromStart.opened(main, TradeListActivity.class);
        listAfter.onEnterAnimationComplete();
        // 8 is the trade, -8 its refund, with the refund label; the list is awaited with its own
        // longer limit.
        assertTrue(Shown.waitFor(() -> Shown.texts(listAfter.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("8", "-8", app.getString(R.string.trade_refund))), 8000));
    }
}
