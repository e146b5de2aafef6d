/*
 * Covers branch management through the merchant's own screens and the backend the rule runs. The
 * first test creates a branch through the app's repository, checks that the shop list link
 * resolves to the list screen, and opens the list from the Services tab. From there it follows the
 * branch to its detail and contract info, then deletes it after entering the password. The second
 * test holds the QR poster background request on a latch, destroys the detail, releases the
 * request, and checks that no temp background file remains once the download threads end. Both
 * tests share the helper that searches the backend's recorded request paths.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.me.SignInfoActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopmanager.ShopDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopmanager.ShopListActivity;
import in.fenmevan.nearbymerchant.ui.fragment.SignInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ShopDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import backend.Backend;
import backend.ShopRoutes;
import backend.UserRoutes;

/**
 * Branches: a branch created for the merchant is listed on the screen the Branches service
 * (nearmcht://view-shop-list) opens, its row opens its detail, and the detail deletes it once the
 * login password is confirmed. Leaving the detail while its QR code poster downloads stops the
 * download, so no background is kept.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BranchesTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aCreatedBranchIsListedAndItsDetailShowsIt() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // The application is the app's own class, and its component supplies the repository used
        // to create the branch.
        Context context = RuntimeEnvironment.getApplication();
        // Created as the shop form sends it: region, address, type, logo, position, name.
        Boolean created = ((MerchantApplication) context).getApplicationComponent().userDataRepository()
                .addShopInfo("440300", "1 Harbour Road", "12", null, 114.05, 22.54, "Harbour Branch")
                .toBlocking().first();
        // The creation is awaited synchronously, so the branch exists before any screen asks for
        // it.
        assertTrue(created);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppScheme.SCHEMA_SHOP_LIST));
        // Resolved through the package manager, so this checks the manifest's intent filter itself
        // and not just a hard-coded class.
        ResolveInfo info = context.getPackageManager().resolveActivity(link, 0);
        assertNotNull("nothing opens " + AppScheme.SCHEMA_SHOP_LIST, info);
        assertEquals(ShopListActivity.class.getName(), info.activityInfo.name);

        // The Branches service opens that list; the branch's row opens its detail.
        ShopListActivity shops = (ShopListActivity) StoreFromStart.open("Services", "Branches");
        // The row shows the branch's review status as a tag of its text's height (text measured as
        // drawn: native graphics) beside the name.
        assertTrue(StoreFromStart.showsText(shops, "Harbour Branch"));
        // Shown.withText can return null; the next line checks for that before it reads the
        // height.
        TextView status = (TextView) Shown.withText(shops.getWindow().getDecorView(), "Pending review");
        // A tag less than two line heights tall has its text on one line. This check depends on
        // the native graphics mode, which measures text as it is drawn.
        assertTrue(status != null && status.getHeight() < 2 * status.getLineHeight());
        StoreFromStart.tapText(shops, "Harbour Branch");
        // The tap only asks for a start, so the detail is built by hand from the intent the list
        // fired.
        Intent next = Screens.nextActivity(shops, 8000);
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        ShopDetailActivity detailActivity = Robolectric.buildActivity(ShopDetailActivity.class, next).setup().get();
        ShopDetailFragment detail = Screens.fragment(detailActivity, ShopDetailFragment.class);
        assertTrue(StoreFromStart.showsText(detailActivity, "Harbour Branch"));
        // The rows below the fold are scrolled into view before their text is checked.
        StoreFromStart.scrollTo(detail.viewShopAddress);
        assertTrue(StoreFromStart.showsText(detailActivity, "1 Harbour Road"));
        // Its contract info answers the branch's own review, not the merchant's approval.
        StoreFromStart.scrollTo(detailActivity.findViewById(R.id.view_shop_sign_info));
        StoreFromStart.tapText(detailActivity, "Contract info");
        SignInfoActivity sign = Robolectric.buildActivity(SignInfoActivity.class,
                Screens.nextActivity(detailActivity, 8000)).setup().get();
        View contract = Screens.fragment(sign, SignInfoFragment.class).getView();
        // The contract page loads on its own, so the test polls for the branch's review status.
        // The absence of "Approved" then shows it is not the merchant's status.
        assertTrue(Screens.waitFor(() -> Shown.withText(contract, "Pending review") != null, 8000));
        assertNull(Shown.withText(contract, "Approved"));

        // Deleting asks for the login password; the button named for it confirms.
        StoreFromStart.scrollTo(detailActivity.findViewById(R.id.btn_del_shop));
        StoreFromStart.tapText(detailActivity, detailActivity.getString(R.string.store_shop_delete));
        // The password dialog is the latest one shown, and its edit field comes from the dialog
        // library's resources.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Shown.shown((EditText) dialog.findViewById(com.cyrabex.essential.R.id.essential_dialog_edit)).setText(UserRoutes.MERCHANT_PASSWORD);
        StoreFromStart.tapText(dialog, detailActivity.getString(R.string.common_confirm_del));
        // Both the delete request and the detail finishing must be seen within 8 s. A request
        // alone would pass even if the screen stayed open.
        assertTrue(Screens.waitFor(() -> sent("/mchnt/user/shop/delete") && detailActivity.isFinishing(), 8000));
    }

    @Test
    public void leavingTheDetailWhileItsQrcodeDownloadsKeepsNoBackground() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        ((MerchantApplication) context).getApplicationComponent().userDataRepository()
                .addShopInfo("440300", "1 Harbour Road", "12", null, 114.05, 22.54, "Harbour Branch")
                .toBlocking().first();
        // The backend's first shop is the one created just above, and its id opens the detail
        // directly.
        String shopId = String.valueOf(ShopRoutes.shops(backendRule.backend).get(0).get("shopid"));
        // The poster background answers only once the detail is gone.
        CountDownLatch left = new CountDownLatch(1);
        // The existing route is saved so the wrapper below can still produce its normal answer.
        Backend.Route background = backendRule.backend.route("/mchnt/user/qrcode/bg");
        backendRule.backend.route("/mchnt/user/qrcode/bg", r -> {
            // Blocks the request's handler thread until the test counts down after destroying the
            // screen. The download therefore is still in flight when the detail goes away.
            left.await();
            return background.handle(r);
        });
        ActivityController<ShopDetailActivity> detail = Robolectric.buildActivity(ShopDetailActivity.class,
                ShopDetailActivity.getCallingIntent(context, shopId)).setup();
        Screens.fragment(detail.get(), ShopDetailFragment.class);
        assertTrue(StoreFromStart.showsText(detail.get(), "Harbour Branch"));
        StoreFromStart.tapText(detail.get(), detail.get().getString(R.string.store_shop_download_qrcode));
        assertTrue(Screens.waitFor(() -> sent("/mchnt/user/qrcode/bg"), 8000));

        // Destroys the detail while the background request is held, then lets the answer through.
        detail.pause().stop().destroy();
        left.countDown();
        // Waits up to 8 s for each thread named "file-downloader" to end, so the file check below
        // does not race a write still in progress.
        for (Thread download : Thread.getAllStackTraces().keySet()) {
            if (download.getName().equals("file-downloader")) {
                download.join(8000);
            }
        }
        // A leftover temp background would mean the download kept running after the screen was
        // gone.
        assertFalse(new File(CachePathUtil.getImageCacheDir(), "temp_qrcode_bg.png").exists());
    }

    private boolean sent(String path) {
        // Locks the request list because the backend's handler threads can add to it while the
        // stream reads it.
        synchronized (backendRule.backend.requests) {
            return backendRule.backend.requests.stream().anyMatch(r -> r.path.equals(path));
        }
    }
}
