package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSalePreOrDetailActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import backend.SpecialSaleRoutes;
import backend.UserRoutes;

/**
 * J46 from the main screen and the special sale link (nearmcht://view-special-sale): with no sale
 * yet the special sale screen shows its guide, whose button opens the sale form; a sale the shop
 * created is listed and opens its detail; the code of an item a customer bought is redeemed once,
 * typed on the redeem screen or shown to its scan screen's camera, and the redeemed orders are
 * listed.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialSaleTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aBoughtCodeIsRedeemedOnceAndListed() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MarketingSteps.memberServicePaid(backendRule);
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = MarketingSteps.main();

        // No sale yet: the guide shows in place, and its button opens the form.
        Activity first = MarketingSteps.openLink(main, AppScheme.SCHEME_SPECIAL_SALE);
        View firstRoot = first.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(firstRoot, "Create now") != null, 8000));
        assertTrue(!first.isFinishing());
        MarketingSteps.tapText(firstRoot, "Create now");
        Activity form = MarketingSteps.next(first);
        assertEquals(SpecialSaleCreateActivity.class, form.getClass());
        assertTrue(Screens.waitFor(() -> Shown.isShown(form.findViewById(R.id.et_title)), 8000));
        // A quantity over the server's most is refused with the most that can be sold (typed key by key).
        TextView quantity = form.findViewById(R.id.et_quantity);
        assertTrue(Screens.waitFor(() -> {
            quantity.requestRectangleOnScreen(new Rect(0, 0, quantity.getWidth(), quantity.getHeight()), true);
            MarketingSteps.type(quantity, "100");
            quantity.getEditableText().append("0");
            return "Sell at most 999 items".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
        }, 8000));

        // As the sale preview creates it: two coffees for 18.00 instead of 30.00, 50 of them,
        // redeemed from today for a week between 10:00 and 20:00.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertTrue(((MerchantApplication) context).getApplicationComponent().memberNotifyRepo()
                .createSpecialSale("Two coffees", "Any two coffees", "", "3000", "1800", 50,
                        day.format(new Date()), day.format(new Date(System.currentTimeMillis() + 7 * 24 * 3600 * 1000L)),
                        "10:00", "20:00", "021-5550100")
                .toBlocking().first());

        // The list shows the sale; a tap opens its detail.
        Activity list = MarketingSteps.openLink(main, AppScheme.SCHEME_SPECIAL_SALE);
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(listRoot, "Two coffees") != null, 8000));
        MarketingSteps.tapText(listRoot, "Two coffees");
        Activity detail = MarketingSteps.next(list);
        assertEquals(SpecialSalePreOrDetailActivity.class, detail.getClass());
        detail.finish();

        // A customer bought one (the test's own call on the stand-in) and shows the code.
        String saleId = String.valueOf(SpecialSaleRoutes.sales(backendRule.backend).get(0).get("activity_id"));
        String code = SpecialSaleRoutes.buy(backendRule.backend, saleId, "13800000001");

        // Typed on the redeem screen, the code is redeemed and its order listed.
        MarketingSteps.tapText(listRoot, "Redeem");
        Activity redeem = MarketingSteps.next(list);
        assertEquals(SpecialSaleRedeemActivity.class, redeem.getClass());
        View redeemRoot = redeem.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.isShown(redeem.findViewById(R.id.et_exchange)), 8000));
        MarketingSteps.type(redeem.findViewById(R.id.et_exchange), code);
        MarketingSteps.tapText(redeemRoot, "Redeem");
        assertTrue(Screens.waitFor(() -> Shown.withText(redeemRoot, code) != null, 8000));
        assertEquals(Boolean.TRUE, SpecialSaleRoutes.codes(backendRule.backend).get(code).get("redeemed"));

        // The same code again is refused.
        MarketingSteps.type(redeem.findViewById(R.id.et_exchange), code);
        MarketingSteps.tapText(redeemRoot, "Redeem");
        assertTrue(Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("redeemed"), 8000));

        // A second customer shows the code to the camera of the scan screen.
        String scanned = SpecialSaleRoutes.buy(backendRule.backend, saleId, "13800000002");
        // The device has a back camera, and the app may use it.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MarketingSteps.tapText(redeemRoot, "Scan to redeem");
        Activity scan = MarketingSteps.next(redeem);
        assertEquals(SpecialSaleScanRedeemActivity.class, scan.getClass());
        assertTrue(Screens.waitFor(() -> Shown.isShown(scan.findViewById(R.id.scan_surface)), 8000));
        ScanSurfaceView camera = scan.findViewById(R.id.scan_surface);
        showToCamera(camera, scanned);
        assertTrue(Screens.waitFor(scan::isFinishing, 8000));
        assertEquals(Boolean.TRUE, SpecialSaleRoutes.codes(backendRule.backend).get(scanned).get("redeemed"));
        // Back on the redeem screen, the list shows the scanned order too.
        MarketingSteps.returnTo(redeem, scan);
        assertTrue(Screens.waitFor(() -> Shown.withText(redeemRoot, scanned) != null, 8000));
    }

    /**
     * The system's part of a camera preview: the surface is ready, and the camera delivers a frame
     * showing the code as a QR code.
     */
    private static void showToCamera(ScanSurfaceView view, String code) throws Exception {
        SurfaceHolder holder = view.capturePreview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(view.capturePreview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
        }
        CameraManager cameras = CameraManager.getInstance(view.getContext());
        assertTrue("camera " + cameras.camera + " previewing " + cameras.isPreviewing() + " on "
                + Screens.texts(((Activity) view.getContext()).getWindow().getDecorView()),
                Screens.waitFor(() -> cameras.camera != null && cameras.isPreviewing()
                        && cameras.getCameraResolution() != null, 8000));
        Point size = cameras.getCameraResolution();
        int side = Math.min(size.x, size.y);
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.y; y++) {
            for (int x = 0; x < size.x; x++) {
                frame[y * size.x + x] = x < side && y < side && qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        for (int i = 0; i < 20 && !((Activity) view.getContext()).isFinishing(); i++) {
            Screens.waitFor(() -> false, 300);
            shadowOf(cameras.camera).invokePreviewCallback(frame);
        }
        // The closed screen's surface goes away, which releases the camera.
        Screens.waitFor(((Activity) view.getContext())::isFinishing, 8000);
        for (SurfaceHolder.Callback callback : shadowOf(view.capturePreview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertTrue(Screens.waitFor(() -> cameras.camera == null, 8000));
    }
}
