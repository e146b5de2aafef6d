/*
 * Tests a pre-authorisation from start to finish against the fake backend: an amount frozen from
 * the collect keypad through a scanned code, then listed, partly completed after the password, and
 * printed. Control passes through activities built one by one from the intents each one starts,
 * with FromStart resolving and building them and receiveResult carrying results that Robolectric
 * does not route. The backend's trade list links the steps: its first record is the frozen order
 * the detail must open, and its second is the completion the receipt must name. The order of steps
 * matters, since the list opens only after the frozen result reaches the keypad.
 */
package in.fenmevan.nearbymerchant.trade;

import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.fragment;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.next;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.shows;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.trade.activity.AcquiringActivity;
import in.fenmevan.nearbymerchant.trade.activity.ScanAndQrCodeActivity;
import in.fenmevan.nearbymerchant.trade.fragment.AcquiringFragment;
import in.fenmevan.nearbymerchant.trade.fragment.ScanAndQrCodeFragment;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.trade.activity.PreAuthDetailActivity;
import in.fenmevan.nearbymerchant.trade.activity.PreAuthListActivity;
import in.fenmevan.nearbymerchant.trade.activity.PreAuthResultActivity;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthConfirmFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthDetailFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthListFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthResultFragment;
import in.fenmevan.nearbymerchant.trade.presenter.BasePrintHelper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import backend.TradeRoutes;
import backend.UserRoutes;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Pre-authorisation: an amount frozen from the collect keypad is listed, its detail completes part of it after the
 * password, the result shows the amount taken, and its receipt prints.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreAuthTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aFrozenAmountIsCompletedAfterThePasswordAndItsReceiptPrints() throws Exception {
        // Logs in before the app component is used, so the configuration request below runs as the
        // merchant.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        // The app start has cached the app configuration (its trade channels).
        new AppConfigModelCache(app).save(new AppConfigModelMapper(app).transfer(((MerchantApplication) app)
                .getApplicationComponent().userDataRepository().appConfig().toBlocking().first()));
        // Sets the manufacturer and switches printing on, so the result page prints automatically
        // to the fake device bound below.
        ShadowBuild.setManufacturer("SUNMI");
        SettingConfigUtils.setSupportPrint(app, true);
        IWoyouService.Device printer = new IWoyouService.Device();
        // The bound Device records each printed page in bitmaps, which the print checks count.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), printer);

        // From the main screen's "Collect": 50 frozen by Alipay pre-authorisation, one of "More".
        MainActivity main = FromStart.main();
        FromStart.tap(main, app.getString(R.string.home_accquire));
        AcquiringActivity collect = FromStart.opened(main, AcquiringActivity.class);
        AcquiringFragment keypad = fragment(collect, AcquiringFragment.class);
        // Waits for the three channel buttons before typing 5 then 0, which enters 50.
        assertTrue(waitFor(() -> keypad.llPayTypeChoice.getChildCount() == 3));
        FromStart.tap(collect, "5");
        FromStart.tap(collect, "0");
        FromStart.tap(collect, app.getString(R.string.keypad_more));
        FromStart.tap(collect, "Alipay pre-authorisation");
        // The scan page is asked for the pre-authorisation's answer.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // The channel starts the scan page for a result; request code 3 is what the keypad must
        // use for it.
        assertTrue(waitFor(() -> (asked[0] = shadowOf(collect).getNextStartedActivityForResult()) != null));
        assertEquals(3, asked[0].requestCode);
        // startActivityForResult also queues a plain started intent; popping it here keeps
        // FromStart.opened(collect, ...) below from returning the scan page instead of the list.
        shadowOf(collect).getNextStartedActivity();
        // The permission is granted before the scan page is built, so it opens its scanner rather
        // than asking for access.
        shadowOf(collect.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanAndQrCodeActivity scan = Robolectric.buildActivity(ScanAndQrCodeActivity.class, asked[0].intent).setup().get();
        // Feeds a scanned payment code straight to the scan presenter, which freezes the amount on
        // the backend.
        fragment(scan, ScanAndQrCodeFragment.class).scanPayView.presenter.scanSuc("134567890123456789");

        // The result page passes its answer on to the keypad; "Pre-authorisations" opens the list.
        Intent frozenIntent = next(scan);
        assertEquals(String.valueOf(frozenIntent), PreAuthResultActivity.class.getName(), frozenIntent.getComponent().getClassName());
        // With forward-result set, the result page answers the keypad's original request, which is
        // why its result is given to collect, not to the scan page.
        assertTrue((frozenIntent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // The frozen order is the backend's first trade; the detail opened later must carry this
        // syssn.
        String syssn = String.valueOf(TradeRoutes.trades(backendRule.backend).get(0).get("syssn"));
        PreAuthResultActivity frozen = Robolectric.buildActivity(PreAuthResultActivity.class, frozenIntent).setup().get();
        fragment(frozen, PreAuthResultFragment.class);
        FromStart.tap(frozen, app.getString(R.string.preauth_list_title));
        // Delivers the result page's answer, including the list choice tapped just before, to the
        // keypad, which must then open the pre-authorisation list.
        shadowOf(collect).receiveResult(asked[0].intent, shadowOf(frozen).getResultCode(), shadowOf(frozen).getResultIntent());
        PreAuthListActivity list = FromStart.opened(collect, PreAuthListActivity.class);
        PreAuthListFragment listPage = fragment(list, PreAuthListFragment.class);
        FromStart.tap(list, app.getString(R.string.preauth_frozen));
        // The day header (row 0 is the search field) keeps its date on one line, left of the day's totals.
        View header = listPage.headerDecoration.getHeaderViewHolder(listPage.rvBaseListFragment, 1).itemView;
        View date = header.findViewById(R.id.tv_dateStr);
        assertTrue(date.getWidth() > 0 && date.getRight() <= header.findViewById(R.id.rl_today_income).getLeft());
        assertEquals(1, ((TextView) date).getLineCount());
        // Tapping the frozen row opens its detail, which must carry the frozen order's syssn as
        // trade_code.
        PreAuthDetailActivity detail = FromStart.opened(list, PreAuthDetailActivity.class);
        assertEquals(syssn, detail.getIntent().getStringExtra("trade_code"));

        PreAuthDetailFragment detailPage = fragment(detail, PreAuthDetailFragment.class);
        assertTrue(waitFor(() -> Shown.isShown(detailPage.btnPreAuthComplete)
                && detailPage.tvPayActualMoney.getText().toString().startsWith("50")));
        Shown.tap(detailPage.btnPreAuthComplete);
        PreAuthConfirmFragment confirm = fragment(detail, PreAuthConfirmFragment.class);
        // The confirm page starts with the whole frozen 50 as the amount to take.
        assertTrue(waitFor(() -> confirm.etRefundAmount.getText().toString().startsWith("50")));
        // More than is frozen is refused at once; 30 of the 50 is taken after the password.
        confirm.etRefundAmount.setText("60");
        Shown.tap(confirm.btnRefund);
        // 60 is over the frozen 50, so the refusal toast comes at once, before any password
        // dialog.
        assertEquals(app.getString(R.string.out_of_preauth_amount), ShadowToast.getTextOfLatestToast());
        // Runs pending main-thread work from the refusal before the valid amount is entered.
        shadowOf(Looper.getMainLooper()).idle();
        confirm.etRefundAmount.setText("30");
        Shown.tap(confirm.btnRefund);
        // 30 of 50 is within the frozen amount, so the password dialog follows and the completion
        // is sent.
        FromStart.password(UserRoutes.MERCHANT_PASSWORD);

        Intent resultIntent = next(detail);
        assertEquals(PreAuthResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        PreAuthResultActivity result = Robolectric.buildActivity(PreAuthResultActivity.class, resultIntent).setup().get();
        PreAuthResultFragment resultPage = fragment(result, PreAuthResultFragment.class);
        // The result must show 30 as the amount taken against the original 50, with a non-empty
        // confirmation code.
        assertTrue(waitFor(() -> Shown.texts(resultPage.civActualMoney).toString().contains("30")
                && Shown.texts(resultPage.civOriginMoney).toString().contains("50")));
        assertTrue(Shown.shown(resultPage.civConfirmCode.tvRight).length() > 0);
        // The result prints itself (auto print is on by default), and again on the print button.
        assertTrue(waitFor(() -> !printer.bitmaps.isEmpty() && !BasePrintHelper.isPrinting));
        int printed = printer.bitmaps.size();
        Shown.tap(resultPage.llPrintButton);
        // Only a new page after the button tap proves the print button printed again.
        assertTrue(waitFor(() -> printer.bitmaps.size() > printed));
        StringBuilder receipt = new StringBuilder();
        // Rebuilds the receipt's text from the same lines the printer got, joining each two-column
        // line's halves, since the printed bitmaps are not read as text.
        for (VectorLine line : resultPage.presenter.printHelper.buildReceiptLines(app, resultPage.presenter.model)) {
            if (line instanceof TwoColumnLine) {
                receipt.append(((TwoColumnLine) line).left).append(((TwoColumnLine) line).right).append('\n');
            }
        }
        // The completion is the backend's second trade, after the frozen order.
        String completion = String.valueOf(TradeRoutes.trades(backendRule.backend).get(1).get("syssn"));
        // The receipt must name the completion, show the currency symbol before 30, and carry the
        // completion's syssn.
        assertTrue(receipt.toString(), receipt.toString().contains(app.getString(R.string.preauth_complete))
                && receipt.toString().contains(MoneyUtil.getCurrencySymbol(app) + "30") && receipt.toString().contains(completion));

        // Back on the detail, the pre-authorisation shows as completed.
        shadowOf(detail).receiveResult(resultIntent, 20, null);
        assertTrue(waitFor(() -> shows(detail, app.getString(R.string.preauth_complete))
                && detailPage.btnPreAuthComplete.getVisibility() == View.GONE));
        // The status view must show exactly its label and the completed status, in that order.
        assertEquals(Arrays.asList(app.getString(R.string.order_status), app.getString(R.string.preauth_complete)),
                Shown.texts(detailPage.tvPayStatus));
    }
}
