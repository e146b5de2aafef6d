package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSalePreOrDetailActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;
import in.fenmevan.nearbymerchant.widget.SeekBarCustom;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.SpecialSaleRoutes;
import backend.UserRoutes;

/**
 * The special sale from the main screen and the special sale link (nearmcht://view-special-sale): with no sale
 * yet the special sale screen shows its guide, whose button opens the sale form; the form takes
 * and uploads the sale's picture, offers the valid days, and creates the sale, which is listed and
 * opens its detail, whose More menu edits it again and, last, ends it; the code of an item a customer bought is redeemed once,
 * typed on the redeem screen or shown to its scan screen's camera, and the redeemed orders are
 * listed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpecialSaleTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aBoughtCodeIsRedeemedOnceAndListed() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MarketingSteps.memberServicePaid(backendRule);
        // The device's storage is mounted, where the form keeps the pictures it takes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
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

        // The picture, from the form's own control: the camera takes it, the crop screen crops
        // it, and it is uploaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MarketingSteps.tap(form.findViewById(R.id.rl_upload_add));
        ListView choose = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertTrue(Screens.waitFor(() -> Shown.withText(choose, "Camera") != null, 8000));
        choose.performItemClick(Shown.shown(choose.getChildAt(0)), 0, 0);
        answerPicture(form);
        answerPicture(form);
        assertTrue(Screens.waitFor(() -> backendRule.backend.state("uploads", ArrayList::new).size() == 1
                && !Shown.isShown(form.findViewById(R.id.progressbar_upload_progress)), 8000));
        assertTrue(Shown.isShown(form.findViewById(R.id.dv_upload_img)));

        // Two coffees for 18.00 instead of 30.00, 50 of them, valid for five days (the list offers
        // 1 to the config's 30 days), redeemed from 05:00 to 21:59.
        MarketingSteps.type(inSight(form.findViewById(R.id.et_title)), "Two coffees");
        MarketingSteps.type(inSight(form.findViewById(R.id.et_desc)), "Any two coffees, hot or iced");
        MarketingSteps.type(inSight(form.findViewById(R.id.et_origin_price)), "30");
        MarketingSteps.type(inSight(form.findViewById(R.id.et_discount_price)), "18");
        MarketingSteps.type(inSight(form.findViewById(R.id.et_quantity)), "50");
        MarketingSteps.tap(inSight(form.findViewById(R.id.tv_validate_days)));
        ListView days = ShadowDialog.getLatestDialog().findViewById(com.cyrabex.essential.R.id.essential_dialog_list);
        assertTrue(Screens.waitFor(() -> Shown.withText(days, "5") != null, 8000));
        assertEquals(30, days.getCount());
        days.performItemClick(Shown.shown(days.getChildAt(4)), 4, 4);
        assertEquals("5", ((TextView) Shown.shown(form.findViewById(R.id.tv_validate_days))).getText().toString());
        String period = ((TextView) Shown.shown(form.findViewById(R.id.tv_validate_date))).getText().toString();
        MarketingSteps.tap(inSight(form.findViewById(R.id.tv_redeem_duration)));
        Dialog hours = ShadowDialog.getLatestDialog();
        ((NumberPicker) Shown.shown(hours.findViewById(R.id.number_end_hour))).setValue(21);
        Shown.tap(Shown.withText(hours.getWindow().getDecorView(), "Ok"));

        // Next, the redeem days (starting from the five chosen, over the same dates), the
        // preview, and the sale is created.
        View formRoot = form.getWindow().getDecorView();
        MarketingSteps.tapText(formRoot, "Next");
        assertTrue(Screens.waitFor(() -> Shown.withText(formRoot, "05:00 - 21:59") != null, 8000));
        assertEquals("5", ((TextView) Shown.shown(form.findViewById(R.id.tv_redeem_days))).getText().toString());
        assertTrue(Screens.texts(formRoot).toString(), Shown.withText(formRoot, period.replace("~", " ~ ")) != null);
        MarketingSteps.tapText(formRoot, "Preview");
        Activity preview = MarketingSteps.next(form);
        View previewRoot = preview.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(previewRoot, "Confirm and create") != null, 8000));
        MarketingSteps.tapText(previewRoot, "Confirm and create");
        assertTrue(Screens.waitFor(() -> SpecialSaleRoutes.sales(backendRule.backend).size() == 1, 8000));
        Map<String, Object> sale = SpecialSaleRoutes.sales(backendRule.backend).get(0);
        assertEquals(backendRule.backend.url() + "/files/upload-1.jpg", sale.get("img"));
        assertEquals("21:59", sale.get("redeem_end_time"));
        assertEquals(period, sale.get("redeem_start_date") + "~" + sale.get("redeem_end_date"));

        // "Your special sale is live": its buttons carry words; confirming closes the preview and
        // the form over the list, so the list is back in front.
        Dialog[] live = new Dialog[1];
        assertTrue(Screens.waitFor(() -> (live[0] = ShadowDialog.getLatestDialog()) != null
                && Shown.isShown(live[0].findViewById(R.id.tv_confirm)), 8000));
        assertEquals("Your special sale is live", ((TextView) Shown.shown(live[0].findViewById(R.id.tv_alert_title))).getText().toString());
        assertEquals("How to redeem", ((TextView) Shown.shown(live[0].findViewById(R.id.tv_how_redeem))).getText().toString());
        assertEquals("Back to the list", ((TextView) live[0].findViewById(R.id.tv_confirm)).getText().toString());
        // The dialog's window is see-through, so its content carries an opaque card behind the words.
        android.graphics.drawable.Drawable card = ((android.view.ViewGroup) live[0].findViewById(android.R.id.content)).getChildAt(0).getBackground();
        assertTrue(card != null && card.getOpacity() == PixelFormat.OPAQUE);
        MarketingSteps.tap(live[0].findViewById(R.id.tv_confirm));
        assertTrue(Screens.waitFor(preview::isFinishing, 8000));
        MarketingSteps.returnTo(form, preview);
        assertTrue(form.isFinishing());
        assertTrue(!first.isFinishing());

        // The list shows the sale, none of its 50 sold yet, over the chosen dates; a tap opens its detail.
        Activity list = MarketingSteps.openLink(main, AppScheme.SCHEME_SPECIAL_SALE);
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(listRoot, "Two coffees") != null, 8000));
        assertTrue(Screens.texts(listRoot).toString(), Shown.withText(listRoot, "0/50 pcs") != null);
        assertTrue(Shown.withText(listRoot, period) != null);
        // The sale's own redeem window differs from its start and end: from its second day, at 09:00.
        String second = java.time.LocalDate.parse(period.substring(0, 10)).plusDays(1).toString();
        sale.put("redeem_start_date", second);
        sale.put("redeem_start_time", "09:00");
        MarketingSteps.tapText(listRoot, "Two coffees");
        Activity detail = MarketingSteps.next(list);
        assertEquals(SpecialSalePreOrDetailActivity.class, detail.getClass());
        // The detail loads with its More menu (Share, Edit again, End); Edit again opens the form
        // holding the sale's values.
        View more = moreMenu(detail);
        MarketingSteps.tapText(more, "Edit again");
        Activity edit = MarketingSteps.next(detail);
        assertEquals(SpecialSaleCreateActivity.class, edit.getClass());
        assertTrue(Screens.waitFor(() -> Shown.isShown(edit.findViewById(R.id.et_title))
                && "Two coffees".contentEquals(((TextView) edit.findViewById(R.id.et_title)).getText()), 8000));
        assertEquals("30.00", ((TextView) Shown.shown(edit.findViewById(R.id.et_origin_price))).getText().toString());
        assertEquals("18.00", ((TextView) Shown.shown(edit.findViewById(R.id.et_discount_price))).getText().toString());
        assertEquals("50", ((TextView) inSight(edit.findViewById(R.id.et_quantity))).getText().toString());
        // The sale's picture shows, loaded from the URL its upload answered.
        SimpleDraweeView picture = inSight(edit.findViewById(R.id.dv_upload_img));
        assertTrue(Screens.waitFor(() -> picture.getHierarchy().hasImage(), 8000));
        // Next shows that redeem window (4 days), and confirming the change sends it unchanged.
        View editRoot = edit.getWindow().getDecorView();
        MarketingSteps.tapText(editRoot, "Next");
        assertTrue(Screens.texts(editRoot).toString(), Screens.waitFor(() -> Shown.withText(editRoot, "09:00 - 21:59") != null, 8000));
        assertEquals("4", ((TextView) Shown.shown(edit.findViewById(R.id.tv_redeem_days))).getText().toString());
        assertTrue(Shown.withText(editRoot, second + " ~ " + period.substring(11)) != null);
        MarketingSteps.tapText(editRoot, "Preview");
        Activity change = MarketingSteps.next(edit);
        View changeRoot = change.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(changeRoot, "Confirm and create") != null, 8000));
        MarketingSteps.tapText(changeRoot, "Confirm and create");
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Shown.withText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your special sale was changed") != null, 8000));
        assertEquals(Arrays.asList(second, period.substring(11), "09:00", "21:59"), Arrays.asList(sale.get("redeem_start_date"),
                sale.get("redeem_end_date"), sale.get("redeem_start_time"), sale.get("redeem_end_time")));
        change.finish();
        edit.finish();
        detail.finish();

        // The server's review rejects it (state 3, with a note): its "Not approved" row reopens the
        // form with the note; Next keeps the sale's redeem window when first drawn, and moving the
        // slider to 2 days counts them from its redeem start, with its redeem hours, as confirmed.
        sale.put("state", 3);
        sale.put("audit_info", "Picture unclear");
        Activity rejected = MarketingSteps.openLink(main, AppScheme.SCHEME_SPECIAL_SALE);
        View rejectedRoot = rejected.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(rejectedRoot, "Not approved") != null, 8000));
        MarketingSteps.tapText(rejectedRoot, "Two coffees");
        Activity redo = MarketingSteps.next(rejected);
        View redoRoot = redo.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(redoRoot, "Not approved: Picture unclear") != null, 8000));
        MarketingSteps.tapText(redoRoot, "Next");
        assertTrue(Screens.waitFor(() -> Shown.isShown(redo.findViewById(R.id.seek_bar_redeem_days)), 8000));
        SeekBarCustom bar = Shown.shown(redo.findViewById(R.id.seek_bar_redeem_days));
        StoreFromStart.frames(redoRoot);
        assertEquals("4", ((TextView) Shown.shown(redo.findViewById(R.id.tv_redeem_days))).getText().toString());
        assertTrue(Screens.texts(redoRoot).toString(), Shown.withText(redoRoot, second + " ~ " + period.substring(11)) != null
                && Shown.withText(redoRoot, "09:00 - 21:59") != null);
        float x = bar.startX + bar.stepWidth;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.centerY, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.centerY, 0));
        StoreFromStart.frames(redoRoot);
        String third = java.time.LocalDate.parse(second).plusDays(1).toString();
        assertTrue(Screens.texts(redoRoot).toString(), Screens.waitFor(() -> Shown.withText(redoRoot, second + " ~ " + third) != null, 8000));
        assertEquals("2", ((TextView) Shown.shown(redo.findViewById(R.id.tv_redeem_days))).getText().toString());
        assertTrue(Shown.withText(redoRoot, "09:00 - 21:59") != null);
        MarketingSteps.tapText(redoRoot, "Preview");
        Activity resend = MarketingSteps.next(redo);
        View resendRoot = resend.getWindow().getDecorView();
        assertTrue(Screens.texts(resendRoot).toString(), Screens.waitFor(() -> Shown.withText(resendRoot, "Confirm and create") != null, 8000));
        MarketingSteps.tapText(resendRoot, "Confirm and create");
        assertTrue(Screens.waitFor(() -> Arrays.asList(second, third, "09:00", "21:59").equals(Arrays.asList(sale.get("redeem_start_date"),
                sale.get("redeem_end_date"), sale.get("redeem_start_time"), sale.get("redeem_end_time"))), 8000));
        resend.finish();
        redo.finish();
        rejected.finish();
        sale.put("state", 1);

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
        // The order's amount reads as the 18.00 sale price.
        assertTrue(Screens.texts(redeemRoot).toString(), Shown.withText(redeemRoot, "18.00") != null);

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

        // The list counts both sold and both redeemed.
        Activity after = MarketingSteps.openLink(main, AppScheme.SCHEME_SPECIAL_SALE);
        View afterRoot = after.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(afterRoot, "2/50 pcs") != null, 8000));
        assertTrue(Screens.texts(afterRoot).toString(), Shown.withText(afterRoot, "2 pcs") != null);

        // End, from the detail's More menu and confirmed, ends the sale: its row's state turns from
        // buying to ended and the list's create button from grey to orange, as a new sale may be made.
        View create = Shown.shown(after.findViewById(R.id.list_tv_create));
        assertEquals(after.getColor(R.color.palette_gray), ((ColorDrawable) create.getBackground()).getColor());
        assertTrue(rowState(after, R.drawable.ic_status_buying));
        MarketingSteps.tapText(afterRoot, "Two coffees");
        Activity ending = MarketingSteps.next(after);
        MarketingSteps.tapText(moreMenu(ending), "End");
        View confirm = ShadowDialog.getLatestDialog().findViewById(com.cyrabex.essential.R.id.essential_dialog_confirm);
        assertTrue(Screens.waitFor(() -> Shown.isShown(confirm), 8000));
        MarketingSteps.tap(confirm);
        assertTrue(Screens.waitFor(ending::isFinishing, 8000));
        assertEquals(2, SpecialSaleRoutes.sales(backendRule.backend).get(0).get("state"));
        assertTrue(Screens.waitFor(() -> ((ColorDrawable) create.getBackground()).getColor() == after.getColor(R.color.palette_orange), 8000));
        assertTrue(Screens.waitFor(() -> rowState(after, R.drawable.ic_status_overed), 8000));
    }

    @Test
    public void aSaleDetailShowsItsPagePreview() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MarketingSteps.memberServicePaid(backendRule);
        MainActivity main = MarketingSteps.main();
        // A running sale, and no hybrid page map sent by the server: the built-in map names the page.
        String today = java.time.LocalDate.now().toString();
        assertTrue(((in.fenmevan.nearbymerchant.app.MerchantApplication) main.getApplication()).getApplicationComponent()
                .memberNotifyRepo().createSpecialSale("Two coffees", "Any two coffees", "", "3000", "1800", 50,
                        today, today, "05:00", "21:59", "").toBlocking().first());

        Activity list = MarketingSteps.openLink(main, AppScheme.SCHEME_SPECIAL_SALE);
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(listRoot, "Two coffees") != null, 8000));
        MarketingSteps.tapText(listRoot, "Two coffees");
        Activity detail = MarketingSteps.next(list);
        android.view.ViewGroup page = detail.findViewById(R.id.fl_web_container);
        assertTrue(Screens.waitFor(() -> page.getChildCount() > 0, 8000));
    }

    /** Whether the list's first row shows the state image. */
    private static boolean rowState(Activity list, int image) {
        ImageView state = Shown.shown(list.findViewById(R.id.iv_special_sale_status));
        return state.getDrawable().getConstantState() == list.getDrawable(image).getConstantState();
    }

    /** The detail screen, loaded: its More button opens the menu, whose content is returned. */
    private static View moreMenu(Activity detail) throws Exception {
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Shown.withText(root, "More") != null, 8000));
        assertTrue(Shown.withText(root, "Loading failed, tap to retry") == null);
        MarketingSteps.tapText(root, "More");
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.waitFor(() -> Shown.texts(menu).equals(Arrays.asList("Share", "Edit again", "End")), 8000));
        return menu;
    }

    /** The form's view, scrolled into sight as a person would. */
    private static <T extends View> T inSight(T view) throws InterruptedException {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Screens.waitFor(() -> Shown.isShown(view), 8000);
        return view;
    }

    /** The camera or crop screen the form started writes a picture where it was asked to, and returns. */
    private static void answerPicture(Activity form) throws Exception {
        Intent[] asked = new Intent[1];
        assertTrue(Screens.waitFor(() -> (asked[0] = shadowOf(form).getNextStartedActivity()) != null, 8000));
        Bitmap picture = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(150, 90, 40));
        try (OutputStream out = form.getContentResolver().openOutputStream(asked[0].getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(asked[0], Activity.RESULT_OK, new Intent());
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
