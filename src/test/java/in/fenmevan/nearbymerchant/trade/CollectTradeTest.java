package in.fenmevan.nearbymerchant.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.service.InternationalAlertService;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.trade.activity.AcquiringActivity;
import in.fenmevan.nearbymerchant.trade.activity.PayResultActivity;
import in.fenmevan.nearbymerchant.trade.activity.ScanAndQrCodeActivity;
import in.fenmevan.nearbymerchant.trade.activity.TradeListActivity;
import in.fenmevan.nearbymerchant.trade.fragment.AcquiringFragment;
import in.fenmevan.nearbymerchant.trade.fragment.ScanAndQrCodeFragment;
import in.fenmevan.nearbymerchant.trade.presenter.BasePrintHelper;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.TradeRoutes;
import backend.UserRoutes;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Collecting money and the trade list: an amount typed on the collect keypad is
 * paid by the customer's scanned code; the result page shows it and the trade list lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectTradeTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return false;
    }

    static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The screen's first fragment of type, once BaseActivity has added it after the enter animation. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) throws InterruptedException {
        activity.onEnterAnimationComplete();
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static boolean shows(Activity activity, String text) {
        return String.join("|", texts(activity.getWindow().getDecorView())).contains(text);
    }

    /** A landscape NV21 preview frame of the given size with the code as a QR code in its middle. */
    static byte[] previewFrame(String code, Camera.Size size) throws WriterException {
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.height, size.height);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int qx = x - (size.width - size.height) / 2;
                nv21[y * size.width + x] = qx >= 0 && qx < size.height && qr.get(qx, y) ? 0 : (byte) 255;
            }
        }
        return nv21;
    }

    @Test
    public void anAmountPaidByAScannedCodeShowsItsResultAndIsListed() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // The app start has loaded and cached the app configuration (its trade channels).
        Context app = RuntimeEnvironment.getApplication();
        new AppConfigModelCache(app).save(new AppConfigModelMapper(app).transfer(((MerchantApplication) app)
                .getApplicationComponent().userDataRepository().appConfig().toBlocking().first()));
        // A Sunmi terminal: its start switches printing on; its printer service is bound.
        ShadowBuild.setManufacturer("SUNMI");
        MerchantEnvironment.initPrinter(app);
        IWoyouService.Device printer = new IWoyouService.Device();
        shadowOf((Application) app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), printer);
        // From the main screen's "Collect" button to the keypad.
        MainActivity main = FromStart.main();
        FromStart.tap(main, app.getString(R.string.home_accquire));
        AcquiringActivity collect = FromStart.opened(main, AcquiringActivity.class);
        AcquiringFragment keypad = fragment(collect, AcquiringFragment.class);
        assertNotNull(keypad);
        // The channels of the trade page arrive: a button each for the first two, then "more".
        assertTrue(waitFor(() -> keypad.llPayTypeChoice.getChildCount() == 3));
        assertFalse(keypad.llPayTypeChoice.isActivated());

        for (String key : new String[]{"1", "2", ".", "5"}) {
            FromStart.tap(collect, key);
        }
        assertEquals("12.5", keypad.amount);
        assertTrue(waitFor(() -> Shown.texts(keypad.inputView).contains("12.5")));
        assertTrue(keypad.llPayTypeChoice.isActivated());
        assertTrue(Shown.texts(keypad.keyboardView).contains(app.getString(R.string.keypad_delete)));
        assertTrue(Shown.isShown(keypad.ivClose) && Shown.withText(keypad.getView(), app.getString(R.string.keypad_close)) != null);

        // The buttons are laid out last first: the first channel (WeChat Pay) is the last; it
        // takes the customer's code by scanning.
        FromStart.tap(collect, "WeChat Pay");
        Intent scanIntent = next(collect);
        assertNotNull(scanIntent);
        assertEquals(ScanAndQrCodeActivity.class.getName(), scanIntent.getComponent().getClassName());
        // The terminal's back camera (facing 0) shows the customer's payment code, a QR code, in
        // its preview frames; the scan page decodes them with zxing.
        shadowOf(collect.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // A new application starts without a camera held open by an earlier test's scan page.
        CameraManager.instance = null;
        ScanAndQrCodeActivity scan = Robolectric.buildActivity(ScanAndQrCodeActivity.class, scanIntent).setup().get();
        assertNotNull(fragment(scan, ScanAndQrCodeFragment.class).scanPayView);
        assertNotNull(Shown.withText(scan.getWindow().getDecorView(), app.getString(R.string.scan_flash)));
        assertTrue(waitFor(() -> CameraManager.instance != null && CameraManager.instance.isPreviewing()));
        Camera camera = CameraManager.instance.camera;
        byte[] frame = previewFrame("134567890123456789", camera.getParameters().getPreviewSize());
        assertTrue(waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return shadowOf(scan).peekNextStartedActivity() != null;
        }));
        // The order is paid with the code read from the picture.
        assertTrue(backendRule.backend.requests.stream()
                .anyMatch(r -> new String(r.body).contains("\"auth_code\":\"134567890123456789\"")));

        Intent resultIntent = next(scan);
        assertNotNull(resultIntent);
        assertEquals(PayResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, resultIntent).setup().get();
        result.onEnterAnimationComplete();
        assertTrue(waitFor(() -> shows(result, "Trade success") && shows(result, "12.5")));
        // The payment is announced and its receipt prints at once.
        Intent voice;
        do {
            voice = shadowOf((Application) app).getNextStartedService();
        } while (voice != null && !InternationalAlertService.class.getName().equals(voice.getComponent().getClassName()));
        assertNotNull(voice);
        assertEquals("pay_success_en", voice.getStringExtra(InternationalAlertService.EXTRA_VOICETYPE));
        assertTrue(waitFor(() -> !printer.bitmaps.isEmpty() && !BasePrintHelper.isPrinting));

        // The main screen's "Transactions" button lists it.
        FromStart.tap(main, app.getString(R.string.home_tradelist));
        TradeListActivity list = FromStart.opened(main, TradeListActivity.class);
        list.onEnterAnimationComplete();
        assertTrue(waitFor(() -> Shown.texts(list.getWindow().getDecorView()).contains("WeChat Pay")
                && Shown.texts(list.getWindow().getDecorView()).contains("12.5")));
    }

    @Test
    public void anUnpaidScannedOrderIsPolledAndClosedOnLeaving() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        TradeRoutes.holdScans(backendRule.backend);
        Context app = RuntimeEnvironment.getApplication();
        new AppConfigModelCache(app).save(new AppConfigModelMapper(app).transfer(((MerchantApplication) app)
                .getApplicationComponent().userDataRepository().appConfig().toBlocking().first()));
        AcquiringActivity collect = Robolectric.buildActivity(AcquiringActivity.class).setup().get();
        AcquiringFragment keypad = fragment(collect, AcquiringFragment.class);
        assertTrue(waitFor(() -> keypad.llPayTypeChoice.getChildCount() == 3));
        FromStart.tap(collect, "3");
        FromStart.tap(collect, "WeChat Pay");
        shadowOf(collect.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanAndQrCodeActivity scan = Robolectric.buildActivity(ScanAndQrCodeActivity.class, next(collect)).setup().get();
        ScanAndQrCodeFragment scanPage = fragment(scan, ScanAndQrCodeFragment.class);
        scanPage.scanPayView.presenter.scanSuc("134567890123456789");

        // The customer has not entered the password yet: the order is asked after until it is paid.
        assertTrue(waitFor(() -> backendRule.backend.requests.stream()
                .filter(r -> r.path.endsWith("/trade/v1/tradeinfo")).count() >= 2));
        Map<String, Object> order = TradeRoutes.trades(backendRule.backend).get(0);
        assertEquals("1145", order.get("respcd"));
        // Leaving the page closes the unpaid order; no result page opens.
        scanPage.onFragmentBackPressed();
        assertTrue(waitFor(() -> Integer.valueOf(2).equals(order.get("cancel"))));
        assertTrue(scan.isFinishing());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
