/*
 * Drives the crypto payment screens end to end against the fake backend of BackendRule, as a
 * cashier would: keypad amount, coin choice, QR payment, printed receipt, trade list and detail,
 * then refund by scanned wallet, a memo, a missing camera and an empty month. Each test logs in
 * first in loggedIn, which also caches the app configuration the keypad reads its channels from
 * and keeps the backend's trade list in trades. Navigation goes through FromStart's taps and
 * opened intents, and results that Robolectric does not route between separately built activities
 * are handed back by hand with receiveResult.
 */
package in.fenmevan.nearbymerchant.trade;

import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.fragment;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.next;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.shows;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.network.request.CryptoPayOrderRequest;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.trade.activity.TradeListActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;
import in.fenmevan.nearbymerchant.trade.activity.AcquiringActivity;
import in.fenmevan.nearbymerchant.trade.activity.cypto.CryptoChooseCoinActivity;
import in.fenmevan.nearbymerchant.trade.activity.cypto.CryptoTradeDetailActivity;
import in.fenmevan.nearbymerchant.trade.activity.cypto.CryptoTradeListActivity;
import in.fenmevan.nearbymerchant.trade.activity.cypto.RefundScanActivity;
import in.fenmevan.nearbymerchant.trade.fragment.AcquiringFragment;
import in.fenmevan.nearbymerchant.trade.fragment.RefundResultFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeDetailMemoFragment;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoChooseCoinFragment;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoPayResultFragment;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoQrcodePayFragment;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoTradeDetailFragment;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoTradeListFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.TradeRoutes;
import backend.UserRoutes;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Crypto payments: a coin chosen from the keypad's channels is paid through its QR and the
 * receipt prints; a paid crypto trade is refunded to the wallet the customer shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CryptoTradeTest {

    /**
     * Supplies the fake backend, its login and its recorded requests; every test reads its state
     * to check what the app sent.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The backend's trade records, taken once in loggedIn; the first test reads index 0 only after
     * the keypad has created the order, so it relies on this list showing orders added later.
     */
    private List<Map<String, Object>> trades;

    /** Clicks the view under root that shows text (or the nearest clickable view holding it). */
    static boolean click(View root, String text) {
        // Searches depth first for a TextView whose whole text equals text, so a label that only
        // contains text does not match; showsIn below is the substring check.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            // Labels often carry no listener of their own, so the climb stops at the first
            // ancestor that has one, or at the top View when none does.
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            // Returns performClick's answer, so a match with no listener anywhere above it gives
            // false and the search goes on to the next sibling.
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // False when no view under root both matches and has a listener on its path; callers
        // assert on this to fail loudly.
        return false;
    }

    @Before
    public void loggedIn() {
        // Every test starts from a logged-in merchant; the same password is reused later by the
        // refund's password dialog.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // The host has none of Fresco's native libraries: the channel icon is kept and decoded in Java.
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).experiment().setNativeCodeDisabled(true).build());
        // Stores the backend's app configuration in the cache the keypad reads its pay channels
        // from, so the keypad's channel row can fill without a real app start.
        new AppConfigModelCache(app).save(new AppConfigModelMapper(app).transfer(((MerchantApplication) app)
                .getApplicationComponent().userDataRepository().appConfig().toBlocking().first()));
        trades = TradeRoutes.trades(backendRule.backend);
    }

    @Test
    public void aCoinChosenOnTheKeypadIsPaidByItsQrAndPrinted() throws Exception {
        // A Sunmi terminal: its start switches printing on; its printer service is bound.
        ShadowBuild.setManufacturer("SUNMI");
        // Unlike PreAuthTest, this test never switches printing on itself; it relies on the
        // printer setup done here for the manufacturer set above.
        MerchantEnvironment.initPrinter(app);
        IWoyouService.Device printer = new IWoyouService.Device();
        // Binding the printer service by its action and package yields the fake Device, whose
        // bitmaps list records each printed page.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), printer);

        MainActivity main = FromStart.main();
        FromStart.tap(main, app.getString(R.string.home_accquire));
        AcquiringActivity collect = FromStart.opened(main, AcquiringActivity.class);
        AcquiringFragment keypad = fragment(collect, AcquiringFragment.class);
        // Waits for the three channel buttons so the digit taps land on a fully built keypad.
        assertTrue(waitFor(() -> keypad.llPayTypeChoice.getChildCount() == 3));
        FromStart.tap(collect, "1");
        FromStart.tap(collect, "5");
        // "More" lists the other channels; crypto is one of them.
        FromStart.tap(collect, app.getString(R.string.keypad_more));
        FromStart.tap(collect, "Crypto");
        CryptoChooseCoinActivity choose = FromStart.opened(collect, CryptoChooseCoinActivity.class);
        fragment(choose, CryptoChooseCoinFragment.class);
        FromStart.tap(choose, "BTC");
        CryptoQrcodePayFragment qr = fragment(choose, CryptoQrcodePayFragment.class);
        // The QR page is ready only once both the code image and the coin count quoted by the
        // backend are shown.
        assertTrue(waitFor(() -> qr.ivQrCode.getDrawable() != null && "0.000500".equals(qr.tvCryptoCount.getText().toString())));
        Map<String, Object> order = trades.get(0);
        assertEquals(TradeRoutes.CRYPTO_QR, order.get("busicd"));
        assertEquals(1500L, order.get("txamt"));
        // Decodes the drawn QR bitmap back to text and expects the backend's payment link for this
        // order's syssn, proving the image encodes this order.
        assertEquals("https://qr.example/pay/" + order.get("syssn"),
                QrcodeTradeTest.decode(((BitmapDrawable) qr.ivQrCode.getDrawable()).getBitmap()));

        // Marks the order paid on the backend; the app must notice it on its own and swap the QR
        // page for the result page in the same activity.
        TradeRoutes.pay(backendRule.backend, String.valueOf(order.get("syssn")));
        CryptoPayResultFragment result = fragment(choose, CryptoPayResultFragment.class);
        assertNotNull(result);
        assertTrue(waitFor(() -> result.tvStatus.getText().toString().equals(app.getString(R.string.success))
                && result.tvActualPay.getText().toString().startsWith("15")
                && result.tvCryptoQuantity.getText().toString().equals("0.000500")));
        // Printing is on by default: the receipt prints at once.
        assertTrue(waitFor(() -> !printer.bitmaps.isEmpty()));

        // The crypto trades list it as paid, and its row opens its detail.
        FromStart.tap(choose, app.getString(R.string.crypto_view_trade_list));
        CryptoTradeListActivity list = FromStart.opened(choose, CryptoTradeListActivity.class);
        fragment(list, CryptoTradeListFragment.class);
        assertTrue(waitFor(() -> Shown.texts(list.getWindow().getDecorView()).containsAll(
                Arrays.asList("15", app.getString(R.string.success)))));
        // A paid trade must show as success only, never still as being confirmed.
        assertFalse(Shown.texts(list.getWindow().getDecorView()).contains(app.getString(R.string.confirming)));
        FromStart.tap(list, "15");
        CryptoTradeDetailActivity detail = FromStart.opened(list, CryptoTradeDetailActivity.class);
        fragment(detail, CryptoTradeDetailFragment.class);
        assertTrue(waitFor(() -> shows(detail, String.valueOf(order.get("syssn")))));
    }

    @Test
    public void aPaidCryptoTradeIsRefundedToTheScannedWallet() throws Exception {
        // A crypto order the customer has paid.
        String syssn = ((MerchantApplication) app).getApplicationComponent().qposPayDataRepository()
                .cryptoQrcodeOrder(new CryptoPayOrderRequest(app, "2000", TradeRoutes.CRYPTO_QR, "Crypto", "1"))
                .toBlocking().first().getSyssn();
        TradeRoutes.pay(backendRule.backend, syssn);

        // From the main screen's "Transactions", the crypto trade's row opens its crypto detail.
        MainActivity main = FromStart.main();
        FromStart.tap(main, app.getString(R.string.home_tradelist));
        TradeListActivity list = FromStart.opened(main, TradeListActivity.class);
        // The test invokes the list's enter-animation callback itself before looking for the
        // crypto row.
        list.onEnterAnimationComplete();
        FromStart.tap(list, "Crypto");
        CryptoTradeDetailActivity detail = FromStart.opened(list, CryptoTradeDetailActivity.class);
        CryptoTradeDetailFragment page = fragment(detail, CryptoTradeDetailFragment.class);
        assertTrue(waitFor(() -> Shown.isShown(page.tvRefund) && shows(detail, syssn)));
        Shown.tap(page.tvRefund);
        Intent scan = next(detail);
        // Only the intent is checked here; the scanner is built from it next so it receives the
        // same extras.
        assertEquals(RefundScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner reads the customer's wallet address and hands it back.
        RefundScanActivity scanner = Robolectric.buildActivity(RefundScanActivity.class, scan).setup().get();
        // Feeds a scanned wallet address as if the camera had read it; the scanner must finish and
        // return it as its result.
        scanner.onSuccess("bc1qcustomerwallet");
        assertTrue(scanner.isFinishing());
        // Robolectric does not pass results between separately built activities, so the scanner's
        // result code and data are delivered to the detail by hand.
        shadowOf(detail).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The cashier confirms the wallet shown, then gives the password.
        Dialog wallet = ShadowDialog.getLatestDialog();
        assertTrue(showsIn(wallet.getWindow().getDecorView(), "bc1qcustomerwallet"));
        assertTrue(click(wallet.getWindow().getDecorView(), app.getString(R.string.next)));
        // After "next" the latest dialog is the password dialog, replacing the wallet confirmation
        // as the one searched.
        View password = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) password.findViewById(com.cyrabex.essential.R.id.essential_dialog_edit)).setText(UserRoutes.MERCHANT_PASSWORD);
        assertTrue(click(password, app.getString(R.string.text_ok)));

        assertNotNull(fragment(detail, RefundResultFragment.class));
        // The full 2000 is refunded, and the refund request carries the scanned address as the
        // customer wallet parameter.
        assertEquals(2000L, TradeRoutes.find(backendRule.backend, syssn).get("refunded"));
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/mchnt/trade/refund")
                && "bc1qcustomerwallet".equals(r.param("crypto_customer_wallet_address"))));

        // With a second order paid, the crypto trades list both, the refunded one and its refund.
        String second = ((MerchantApplication) app).getApplicationComponent().qposPayDataRepository()
                .cryptoQrcodeOrder(new CryptoPayOrderRequest(app, "3000", TradeRoutes.CRYPTO_QR, "Crypto", "1"))
                .toBlocking().first().getSyssn();
        TradeRoutes.pay(backendRule.backend, second);
        CryptoTradeListActivity cryptoList = Robolectric.buildActivity(CryptoTradeListActivity.class).setup().get();
        View rows = fragment(cryptoList, CryptoTradeListFragment.class).rvBaseListFragment;
        // The second order shows as 30; 20 must appear twice, once on the refunded order's row,
        // which also carries the refund label, and once on the refund's own row.
        assertTrue(Shown.waitFor(() -> Shown.texts(rows).containsAll(Arrays.asList("30", app.getString(R.string.trade_refund)))
                && Collections.frequency(Shown.texts(rows), "20") == 2, 8000));
        // Its detail labels its rows; a note saved there shows on the detail, which stays open.
        FromStart.tap(cryptoList, "30");
        CryptoTradeDetailActivity secondDetail = FromStart.opened(cryptoList, CryptoTradeDetailActivity.class);
        CryptoTradeDetailFragment secondPage = fragment(secondDetail, CryptoTradeDetailFragment.class);
        assertTrue(Shown.waitFor(() -> Shown.texts(secondDetail.getWindow().getDecorView()).containsAll(Arrays.asList(
                app.getString(R.string.order_status), app.getString(R.string.order_amount), app.getString(R.string.order_quantity))), 8000));
        View memo = secondPage.mDetailMemo;
        // Scrolls the memo area into view before its add-note text is looked up and tapped.
        memo.requestRectangleOnScreen(new Rect(0, 0, memo.getWidth(), memo.getHeight()), true);
        FromStart.tap(secondDetail, app.getString(R.string.add_note));
        Shown.shown(fragment(secondDetail, TradeDetailMemoFragment.class).editMemo.getEditor()).setText("Table 7");
        FromStart.tap(secondDetail, app.getString(R.string.save));
        // The saved note must show on the detail's memo view, the detail must stay open, and the
        // backend must hold it on the second order.
        assertTrue(Shown.waitFor(() -> Shown.texts(memo).contains("Table 7"), 8000));
        assertFalse(secondDetail.isFinishing());
        assertEquals("Table 7", TradeRoutes.find(backendRule.backend, second).get("note"));

        // The refund's own row (the "20" not marked refunded) opens as a refund, with its refund rows.
        View refundRow = null;
        // Keeps the last row showing 20 without the refund label, which is the refund's own row
        // rather than the refunded order's.
        for (int i = 0; i < ((ViewGroup) rows).getChildCount(); i++) {
            List<String> texts = Shown.texts(((ViewGroup) rows).getChildAt(i));
            if (texts.contains("20") && !texts.contains(app.getString(R.string.trade_refund))) {
                refundRow = Shown.withText(((ViewGroup) rows).getChildAt(i), "20");
            }
        }
        // As in click, the 20 label itself may not be clickable, so the climb finds the row view
        // that handles the tap.
        while (!refundRow.hasOnClickListeners()) {
            refundRow = (View) refundRow.getParent();
        }
        Shown.tap(refundRow);
        CryptoTradeDetailActivity refundDetail = FromStart.opened(cryptoList, CryptoTradeDetailActivity.class);
        fragment(refundDetail, CryptoTradeDetailFragment.class);
        assertTrue(Shown.waitFor(() -> Shown.texts(refundDetail.getWindow().getDecorView()).containsAll(Arrays.asList(
                app.getString(R.string.refund_detail), app.getString(R.string.crypto_refund),
                app.getString(R.string.trade_refund_order_sn))), 8000));
        // A refund detail shows refund labels and its refund order number, and not the
        // actual-amount line of a payment detail.
        assertFalse(Shown.texts(refundDetail.getWindow().getDecorView()).contains(app.getString(R.string.actual_amount)));
    }

    @Test
    public void aRefundScanOnATerminalWithoutACameraSaysTheCameraDidNotOpen() throws Exception {
        // Camera allowed, but the terminal has no camera to open.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Resets the shared static camera manager so this run does not start with one already set.
        CameraManager.instance = null;
        Robolectric.buildActivity(RefundScanActivity.class, RefundScanActivity.getCallingIntent(app)).setup();
        // The error must come as a dialog holding the open-camera error text, not as a crash.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && showsIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.open_camera_err))));
    }

    @Test
    public void aMonthWithoutCryptoTradesListsNoneWithoutAnError() throws Exception {
        CryptoTradeListActivity list = Robolectric.buildActivity(CryptoTradeListActivity.class).setup().get();
        CryptoTradeListFragment listPage = fragment(list, CryptoTradeListFragment.class);
        // Waits until the list request has reached the backend and the pull-to-refresh spinner has
        // stopped, so the count below reads the finished load.
        assertTrue(waitFor(() -> backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/trade/v2/crypto_trade/list"))
                && !listPage.srlBaseListFragment.isRefreshing()));
        // No crypto trades were created in this test, so an empty answer must give zero rows and
        // no error toast.
        assertEquals(0, listPage.adapter.getItemCount());
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Joins every shown text with "|" and checks by substring, so a value such as the wallet
     * address matches even inside a longer sentence.
     */
    static boolean showsIn(View view, String text) {
        return String.join("|", CollectTradeTest.texts(view)).contains(text);
    }
}
