package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.data.cache.ShopNoticeCreateCache;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticePreActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.NotifyRoutes;
import backend.UserRoutes;

/**
 * The shop notice from the main screen and the shop notice link (nearmcht://view-shop-notice): with no notice
 * yet the notice form opens; the notice is written, its end day picked, previewed with how members
 * see it, created, and listed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopNoticeTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aShopNoticeIsPreviewedCreatedAndListed() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MarketingSteps.memberServicePaid(backendRule);
        MainActivity main = MarketingSteps.main();

        // No notice yet: the list opens the form by itself.
        Activity list = MarketingSteps.openLink(main, AppScheme.SCHEME_SHOP_NOTICE);
        Activity form = MarketingSteps.next(list);
        assertEquals(ShopNoticeCreateActivity.class, form.getClass());
        View formRoot = form.getWindow().getDecorView();
        // The form is ready once the server's rule gave the first start day.
        assertTrue(Screens.waitFor(() -> Shown.isShown(form.findViewById(R.id.create_et_content))
                && ((TextView) form.findViewById(R.id.create_tv_start_time)).getText().length() > 0, 8000));
        MarketingSteps.type(form.findViewById(R.id.create_et_content), "A notice of more than thirty characters");
        assertEquals("Write at most 30 characters", ShadowToast.getTextOfLatestToast());
        MarketingSteps.type(form.findViewById(R.id.create_et_content), "New autumn menu from Monday");

        // The end day, a week on, from the date picker.
        MarketingSteps.tap(form.findViewById(R.id.create_tv_end_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 7);
        picker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        MarketingSteps.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        MarketingSteps.tapText(formRoot, "Preview");

        // The preview shows the notice and how members see it; confirming creates it.
        Activity preview = MarketingSteps.next(form);
        assertEquals(ShopNoticePreActivity.class, preview.getClass());
        View previewRoot = preview.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(previewRoot, "New autumn menu from Monday") != null
                && Shown.withText(previewRoot, "What members see") != null, 8000));
        MarketingSteps.tapText(previewRoot, "Confirm and create");
        assertTrue(Screens.waitFor(() -> NotifyRoutes.notices(backendRule.backend).size() == 1, 8000));
        assertEquals("New autumn menu from Monday", NotifyRoutes.notices(backendRule.backend).get(0).get("content"));

        // The list hears of the new notice, reloads and shows it.
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(listRoot, "New autumn menu from Monday") != null, 8000));
        // Many members saw it and paid (the test's own change on the stand-in): the list opened
        // again labels the counts, each label on one line.
        NotifyRoutes.notices(backendRule.backend).get(0).put("member_count", 1234L);
        NotifyRoutes.notices(backendRule.backend).get(0).put("payment_count", 12345600L);
        Activity again = MarketingSteps.openLink(main, AppScheme.SCHEME_SHOP_NOTICE);
        assertTrue(Screens.waitFor(() -> Shown.withText(again.getWindow().getDecorView(), "1234 people") != null, 8000));
        View row = again.findViewById(R.id.rv_base_list_fragment);
        for (String label : new String[] {"Payments", "Delete"}) {
            TextView view = (TextView) Shown.withText(row, label);
            Rect seen = new Rect();
            view.getGlobalVisibleRect(seen);
            assertTrue(label, view.getLineCount() == 1 && seen.width() == view.getWidth());
        }
        List<String> texts = Shown.texts(row);
        assertEquals("1234 people", texts.get(texts.indexOf("Members reached") + 1));
    }

    @Test
    public void aDraftLongerThanTheLimitOpensCutToThirtyCharacters() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MarketingSteps.memberServicePaid(backendRule);
        new ShopNoticeCreateCache(RuntimeEnvironment.getApplication())
                .save("{\"content\":\"A notice of more than thirty characters\"}");

        // On a device an exception thrown on the main thread ends the app.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            Activity form = MarketingSteps.next(MarketingSteps.openLink(MarketingSteps.main(), AppScheme.SCHEME_SHOP_NOTICE));
            assertTrue(Screens.waitFor(() -> Shown.withText(form.getWindow().getDecorView(), "A notice of more than thirty c") != null, 8000));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
    }
}
