/*
 * Robolectric tests drive the collection screen for the PayMe and Octopus channels against the
 * in-process backend of BackendRule. Before each test the merchant is logged in, Fresco runs
 * without native code, the app configuration is cached, and the host poses as a Sunmi terminal
 * with a fake printer service bound. collect() picks the channel by ptype from the backend's
 * acquire config and starts CollectionActivity with an amount in cents. The PayMe tests wait for
 * the order to appear in trades, mark it paid through TradeRoutes.pay, and then read the result
 * fragment and the printer's bitmaps. The Octopus test passes the started intents and results
 * between the collection screen, the SDK's tap screen and CardFramework by hand.
 */
package in.fenmevan.nearbymerchant.trade;

import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.fragment;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.shows;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.cyrabex.qtsdk.ui.busi.trade.OctopusTradeActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.octopuscards.octopusframework.CardFramework;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.trade.fragment.PayResultFragment;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModelMapper;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionActivity;
import in.fenmevan.nearbymerchant.trade.openapi.collection.payme.PayMeTradeFragment;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.TradeRoutes;
import backend.UserRoutes;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * PayMe and Octopus: the keypad hands the amount to the collection screen; PayMe shows its
 * QR until the customer pays it, then the result page and the receipt; Octopus creates the order
 * and has the card framework take it from the card tapped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionTradeTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The backend's orders; each test first waits until its screen has created one and then takes
     * it as trades.get(0).
     */
    private List<Map<String, Object>> trades;
    /**
     * The fake Sunmi printer service; its bitmaps stay empty until a receipt prints.
     */
    private IWoyouService.Device printer;

    @Before
    public void loggedInOnASunmi() {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // The host has none of Fresco's native libraries: the PayMe logo is kept and decoded in Java.
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).experiment().setNativeCodeDisabled(true).build());
        // Saves the backend's app configuration to the cache, as the app start would, before any
        // screen opens.
        new AppConfigModelCache(app).save(new AppConfigModelMapper(app).transfer(component()
                .userDataRepository().appConfig().toBlocking().first()));
        trades = TradeRoutes.trades(backendRule.backend);
        // The manufacturer is set before initPrinter, because a Sunmi start is what switches
        // printing on.
        ShadowBuild.setManufacturer("SUNMI");
        MerchantEnvironment.initPrinter(app);
        printer = new IWoyouService.Device();
        // Binding the printer service's intent now reaches the fake device, so the receipts land
        // in printer.bitmaps.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), printer);
    }

    private ApplicationComponent component() {
        return ((MerchantApplication) app).getApplicationComponent();
    }

    /** The collection screen as the keypad starts it for the channel ptype and amount (cents). */
    private CollectionActivity collect(String ptype, long amount) {
        // If several channels share the ptype the last one wins; if none matches, assertNotNull
        // fails before any screen starts.
        AcquirePayModel channel = null;
        for (AcquirePayModel m : new AcquirePayModelMapper(component().spUtil(), app)
                .transfer(component().userDataRepository().getAcquireConfig().toBlocking().first())) {
            if (ptype.equals(m.getPayType())) {
                channel = m;
            }
        }
        assertNotNull(channel);
        // The amount is in cents: 1200 is collected as $12.
        return Robolectric.buildActivity(CollectionActivity.class,
                CollectionActivity.getCallingIntent(app, amount, channel, false, "", -1, 0)).setup().get();
    }

    /** PayMe's QR is drawn in dots to the edge: read it as a phone does, with a white margin around it. */
    static String decode(Bitmap qr) throws Exception {
        // A 20 px white margin on each side: a 300 x 300 QR becomes a 340 x 340 frame with the
        // code drawn at (20, 20), which gives the reader the quiet zone it needs.
        Bitmap framed = Bitmap.createBitmap(qr.getWidth() + 40, qr.getHeight() + 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(qr, 20, 20, null);
        int[] pixels = new int[framed.getWidth() * framed.getHeight()];
        // RGBLuminanceSource takes packed ARGB ints, one per pixel in row order, which is what
        // getPixels writes.
        framed.getPixels(pixels, 0, framed.getWidth(), 0, 0, framed.getWidth(), framed.getHeight());
        // TRY_HARDER lets the reader spend more effort on the dotted modules before it throws
        // NotFoundException.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(
                framed.getWidth(), framed.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.TRY_HARDER, true)).getText();
    }

    @Test
    public void payMeShowsItsQrUntilPaidThenTheResultAndTheReceipt() throws Exception {
        CollectionActivity collection = collect("payme", 1200);
        PayMeTradeFragment page = fragment(collection, PayMeTradeFragment.class);
        // Both must hold: a QR drawn before the order is listed would leave trades.get(0) empty.
        assertTrue(waitFor(() -> page.ivQrCode.getDrawable() != null && !trades.isEmpty()));
        Map<String, Object> order = trades.get(0);
        assertEquals(TradeRoutes.PAYME_QR, order.get("busicd"));
        assertEquals(1200L, order.get("txamt"));
        // The QR carries the pay link ending in the order's syssn, so decoding it proves the code
        // belongs to this order.
        assertEquals("https://qr.example/pay/" + order.get("syssn"),
                decode(((BitmapDrawable) page.ivQrCode.getDrawable()).getBitmap()));

        // Marking the order paid on the backend is what lets the screen's check of the order see
        // success and move on to the result page.
        TradeRoutes.pay(backendRule.backend, String.valueOf(order.get("syssn")));
        PayResultFragment result = fragment(collection, PayResultFragment.class);
        assertNotNull(result);
        // 1200 cents is shown as "$ 12", with no decimals for a whole amount.
        assertTrue(waitFor(() -> shows(collection, "Trade success")
                && "$ 12".equals(result.tvPayResultActualPay.getText().toString())));
        // Printing is on by default: the receipt prints at once.
        assertTrue(waitFor(() -> !printer.bitmaps.isEmpty()));
    }

    @Test
    public void withAutoPrintOffThePrintButtonPrintsTheReceipt() throws Exception {
        // Turns auto print off before the screen opens, so the result page does not print on its
        // own.
        SettingConfigUtils.setAutoPrintOpen(app, false);
        CollectionActivity collection = collect("payme", 1200);
        fragment(collection, PayMeTradeFragment.class);
        assertTrue(waitFor(() -> !trades.isEmpty()));
        TradeRoutes.pay(backendRule.backend, String.valueOf(trades.get(0).get("syssn")));
        PayResultFragment result = fragment(collection, PayResultFragment.class);
        assertTrue(waitFor(() -> shows(collection, "Trade success")));
        // Still empty after the success page shows, which proves no automatic print took place.
        assertTrue(printer.bitmaps.isEmpty());
        Shown.tap(Shown.shown(result.llPrintButton));
        assertTrue(waitFor(() -> !printer.bitmaps.isEmpty()));
    }

    @Test
    public void octopusTakesTheOrderFromTheTappedCard() throws Exception {
        // The card holds 5000 cents; after the 1250 payment it must hold 3750.
        CardFramework.presentCard("81234567", 5000);
        CollectionActivity collection = collect("octopus", 1250);
        collection.onEnterAnimationComplete();
        ShadowActivity.IntentForResult[] sdk = new ShadowActivity.IntentForResult[1];
        // The collection screen starts the SDK's tap screen for a result; sdk keeps that request
        // so the answer can be fed back later.
        assertTrue(waitFor(() -> (sdk[0] = shadowOf(collection).getNextStartedActivityForResult()) != null));
        Map<String, Object> order = trades.get(0);
        assertEquals(TradeRoutes.OCTOPUS, order.get("busicd"));
        assertEquals(1250L, order.get("txamt"));

        // The SDK's tap screen hands the order to the card framework, which takes it from the card;
        // the Octopus host tells the backend the order is paid.
        Activity tap = Robolectric.buildActivity(OctopusTradeActivity.class, sdk[0].intent).setup().get();
        // The tap screen starts the card framework for a result as soon as it is set up, so that
        // request can be read at once.
        ShadowActivity.IntentForResult framework = shadowOf(tap).getNextStartedActivityForResult();
        // The framework shows its success screen and receipt, numbered with the order.
        assertEquals(order.get("syssn"), framework.intent.getStringExtra("receiptId"));
        assertTrue(framework.intent.getBooleanExtra("has_success_screen", false));
        // The answer is built from the framework's request, and the backend marks the order paid
        // before the result reaches the tap screen.
        Intent answer = CardFramework.answer(framework.intent);
        TradeRoutes.pay(backendRule.backend, String.valueOf(order.get("syssn")));
        shadowOf(tap).receiveResult(framework.intent, CardFramework.lastResultCode, answer);
        Intent paid = shadowOf(tap).getResultIntent();
        assertEquals("81234567", paid.getStringExtra("octopus_no"));
        // 3750 cents remaining is reported as the string "37.50".
        assertEquals("37.50", paid.getStringExtra("octopus_remaining_value"));
        assertEquals(3750, CardFramework.balance());

        // The collection screen has the backend confirm the order before it closes.
        shadowOf(collection).receiveResult(sdk[0].intent, shadowOf(tap).getResultCode(), paid);
        // The screen closes only after it has asked the backend about the order, so a finished
        // screen means the next check should find that request.
        assertTrue(waitFor(collection::isFinishing));
        // The request must name this order's syssn; a tradeinfo request for any other order does
        // not count.
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.endsWith("/trade/v1/tradeinfo")
                && order.get("syssn").equals(r.param("syssn"))));
    }
}
