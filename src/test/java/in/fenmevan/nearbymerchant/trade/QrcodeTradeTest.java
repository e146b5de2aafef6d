/*
 * Drives the collect flow to a dynamic QR under Robolectric and checks it against the test
 * backend's trade records. Before each test the merchant is logged in, Fresco is started, the
 * backend's app config is cached, and the backend's trade list is kept in trades. showQr types 30,
 * picks the third channel, switches the scan page to its QR and waits until exactly one order
 * exists. Each test then pays, leaves or times out that order, and checks the page or backend
 * state that follows.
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
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.trade.activity.AcquiringActivity;
import in.fenmevan.nearbymerchant.trade.activity.PayResultActivity;
import in.fenmevan.nearbymerchant.trade.activity.ScanAndQrCodeActivity;
import in.fenmevan.nearbymerchant.trade.fragment.AcquiringFragment;
import in.fenmevan.nearbymerchant.trade.fragment.ScanAndQrCodeFragment;
import in.fenmevan.nearbymerchant.trade.presenter.QrcodePresenter;
import in.fenmevan.nearbymerchant.widget.QrcodePayView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import backend.IconRoutes;
import backend.TradeRoutes;
import backend.UserRoutes;

/** Showing a dynamic QR: the keypad's channel, switched to its QR, is paid by the customer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class QrcodeTradeTest {

    /**
     * The backend that login, TradeRoutes and every assertion on orders read from and change.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * Backend trade records the tests read after the pages act; showQr waits for one entry, and
     * index 0 is taken as the order the QR page created.
     */
    private List<Map<String, Object>> trades;

    /**
     * Turns the shown bitmap back into its text with ZXing: ARGB pixels become luminance,
     * HybridBinarizer makes them black and white, and QRCodeReader throws when it finds no code,
     * which fails the test through the throws clause.
     */
    static String decode(Bitmap qr) throws Exception {
        // One int per pixel, row after row; a 300 by 300 bitmap needs 90000 of them.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // The stride equals the width, so rows sit end to end in the array with no gap between
        // them.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    @Before
    public void loggedIn() {
        // Logging in comes first so the config fetch and the pages built later act as this
        // merchant.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Context app = RuntimeEnvironment.getApplication();
        // The host has none of Fresco's native libraries: images are kept and decoded in Java.
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).experiment().setNativeCodeDisabled(true).build());
        // The config is fetched through the app's own repository, blocking for its first value,
        // and saved in the config cache before any page is built.
        new AppConfigModelCache(app).save(new AppConfigModelMapper(app).transfer(((MerchantApplication) app)
                .getApplicationComponent().userDataRepository().appConfig().toBlocking().first()));
        // Fetched once here; the waits in showQr and the tests read it again after the pages have
        // acted.
        trades = TradeRoutes.trades(backendRule.backend);
    }

    /** 30 typed on the keypad, WeChat Pay chosen, and its scan page switched to the channel's QR. */
    private ScanAndQrCodeActivity showQr() throws Exception {
        // setup takes the activity through create, start and resume, so the keypad is laid out
        // before it is tapped.
        AcquiringActivity collect = Robolectric.buildActivity(AcquiringActivity.class).setup().get();
        AcquiringFragment keypad = fragment(collect, AcquiringFragment.class);
        // Clicking before the three channel choices exist would find no child at index 2.
        assertTrue(waitFor(() -> keypad.llPayTypeChoice.getChildCount() == 3));
        // 3 then 0 gives 30, which the first test finds as 3000 in the order's txamt.
        keypad.keyboardView.btn3.performClick();
        keypad.keyboardView.btn0.performClick();
        // Index 2 is the third of the three choices, the channel whose QR this test shows.
        keypad.llPayTypeChoice.getChildAt(2).performClick();
        // Granted before the scan page is built, so the permission is already held during its
        // setup.
        shadowOf(collect.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scan page is built from the intent the keypad page started, so it receives the
        // amount and channel chosen there.
        ScanAndQrCodeActivity scan = Robolectric.buildActivity(ScanAndQrCodeActivity.class, next(collect)).setup().get();
        ScanAndQrCodeFragment page = fragment(scan, ScanAndQrCodeFragment.class);
        page.scanPayView.llChange2Qrcode.performClick();
        // The QR has slid in and shows the order's code.
        assertTrue(waitFor(() -> page.qrcodePayView.getTranslationX() == 0
                && page.qrcodePayView.ivQrcode.getDrawable() != null && trades.size() == 1));
        return scan;
    }

    @Test
    public void theQrShownIsPaidAndTheSuccessPageFollows() throws Exception {
        // Every check below reads the single order and the image left by showQr.
        ScanAndQrCodeActivity scan = showQr();
        QrcodePayView qr = fragment(scan, ScanAndQrCodeFragment.class).qrcodePayView;
        Map<String, Object> order = trades.get(0);
        // The order carries the QR business code of the channel, not its scan code.
        assertEquals(TradeRoutes.WECHAT_QR, order.get("busicd"));
        assertEquals(3000L, order.get("txamt"));
        // Decoding the drawn image shows the picture itself carries the pay URL that ends in this
        // order's syssn.
        assertEquals("https://qr.example/pay/" + order.get("syssn"),
                decode(((BitmapDrawable) qr.ivQrcode.getDrawable()).getBitmap()));
        // The channel's icon, fetched from the config's URL, sits in the middle of the QR.
        Bitmap shown = ((BitmapDrawable) qr.ivQrcode.getDrawable()).getBitmap();
        // getPixel returns ARGB while the colour is OR'ed with 0xFF000000 to give it full alpha;
        // the centre pixel matching it shows the icon is drawn over the code.
        assertEquals(0xFF000000 | IconRoutes.COLORS.get("wechat"), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertTrue(shows(scan, "WeChat Pay") && shows(scan, "30"));

        // Unpaid, the page keeps polling; once the customer pays, the success page opens.
        TradeRoutes.pay(backendRule.backend, String.valueOf(order.get("syssn")));
        // The next intent the scan page starts must be for the result page.
        Intent resultIntent = next(scan);
        assertEquals(PayResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, resultIntent).setup().get();
        // Robolectric plays no transition, so the call is made by hand before the success text is
        // awaited.
        result.onEnterAnimationComplete();
        assertTrue(waitFor(() -> shows(result, "Trade success") && shows(result, "30")));
    }

    @Test
    public void leavingTheQrUnpaidClosesItsOrder() throws Exception {
        ScanAndQrCodeActivity scan = showQr();
        // Backing out while the order is unpaid is what must close it.
        scan.onBackPressed();
        Map<String, Object> order = trades.get(0);
        // The order record must end with respcd 1136 and cancel 2, the values these tests expect
        // for a closed order.
        assertTrue(waitFor(() -> "1136".equals(order.get("respcd")) && Integer.valueOf(2).equals(order.get("cancel"))));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aTimedOutQrClosesItsOrderWhileItsGuideIsOpen() throws Exception {
        ScanAndQrCodeActivity scan = showQr();
        QrcodePresenter presenter = fragment(scan, ScanAndQrCodeFragment.class).qrcodePayView.presenter;
        // The guide is opened first, so the timeout fires while it is still showing.
        presenter.clickShowGuide();
        // The page's time runs out (a second here) with the guide still open.
        presenter.timeoutSeconds = 1;
        // Scheduled again only after the field is set, so the one-second limit is the one that
        // runs.
        presenter.scheduleTimeout();
        Map<String, Object> order = trades.get(0);
        // The same closed-order values as leaving by back, reached through the timeout instead.
        assertTrue(waitFor(() -> "1136".equals(order.get("respcd")) && Integer.valueOf(2).equals(order.get("cancel"))));
        assertTrue(scan.isFinishing());
    }
}
