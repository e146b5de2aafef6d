package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponDetailInfoActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponsManagerActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CreateCouponGuideActivity;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponsManagerFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import backend.CouponRoutes;
import backend.UserRoutes;

/**
 * The coupon activity from the main screen and the coupon link (nearmcht://view-coupon-activity): with no coupon
 * activity the coupon screen opens the guide, whose create buttons lead to the form; an activity
 * the shop created is listed with its dates and its received and used counts, its detail shows them, and ending
 * it there finishes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aCouponActivityShowsItsCountsThenIsEnded() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MarketingSteps.memberServicePaid(backendRule);
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = MarketingSteps.main();

        // No activity yet: the guide opens with a create button on each coupon page.
        Activity manager = MarketingSteps.openLink(main, AppScheme.SCHEME_COUPON_ACTIVITY);
        Activity guide = MarketingSteps.next(manager);
        assertEquals(CreateCouponGuideActivity.class, guide.getClass());
        View guideRoot = guide.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(guideRoot, "Create now") != null, 8000));
        MarketingSteps.tapText(guideRoot, "Create now");
        Intent form = Screens.nextActivity(guide, 8000);
        assertEquals(CouponCreateActivity.class.getName(), form.getComponent().getClassName());

        // On the form a tap on the words of "Random amount" checks it. The form pulses its fields
        // without end; its frames follow the clock, as a device's display does.
        ShadowChoreographer.setPaused(true);
        Activity formScreen = MarketingSteps.start(guide, form);
        View formRoot = formScreen.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(formRoot, "Random amount") != null, 8000));
        MarketingSteps.tapText(formRoot, "Random amount");
        assertEquals(formScreen.getDrawable(R.drawable.ic_checkbox_sel).getConstantState(),
                ((ImageView) formScreen.findViewById(R.id.iv_coupon_create_cb_random_type)).getDrawable().getConstantState());
        formScreen.finish();

        // As the coupon preview sends it: ten coupons of 5.00 for payments of 10.00 or more, from
        // today to the day three days from now.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Date start = new Date();
        Date end = new Date(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        CouponCreateConstantRequest request = new CouponCreateConstantRequest();
        request.title = "Welcome back";
        request.couponMoney = "500";
        request.budgetAll = "5000";
        request.getCouponConditionMoney = "1000";
        request.useCouponConditionMoney = "2000";
        request.couponValidDay = "7";
        request.activityStartTime = day.format(start);
        request.activityEndTime = day.format(end);
        request.type = "20";
        request.effectiveTime = "0";
        ((MerchantApplication) context).getApplicationComponent().couponActivityRepository()
                .createCouponActivity(request).toBlocking().first();
        String id = (String) CouponRoutes.activities(backendRule.backend).get(0).get("id");
        // Two customers received a coupon, one used it (the test's own calls on the stand-in).
        CouponRoutes.receive(backendRule.backend, id, "c1001", true, 3000);
        CouponRoutes.receive(backendRule.backend, id, "c1002", false, 0);

        // The running list shows the activity with its counts.
        Activity list = MarketingSteps.openLink(main, AppScheme.SCHEME_COUPON_ACTIVITY);
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(listRoot, "Welcome back") != null, 8000));
        List<String> row = Shown.texts(listRoot);
        assertEquals("2", row.get(row.indexOf("Received") + 1));
        assertEquals("1", row.get(row.indexOf("Used") + 1));
        SimpleDateFormat shown = new SimpleDateFormat("yyyy.M.d");
        assertTrue(row.toString(), row.contains(shown.format(start) + " to " + shown.format(end)));
        assertTrue(row.toString(), row.contains("Ends 3 days from now."));

        // Its detail, from a tap on the row, shows how long it has run and when it ends, and the
        // counts.
        MarketingSteps.tapText(listRoot, "Welcome back");
        Activity detail = MarketingSteps.next(list);
        assertEquals(CouponDetailInfoActivity.class, detail.getClass());
        View detailRoot = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(detailRoot, "Received") != null, 8000));
        List<String> counts = Shown.texts(detailRoot);
        assertEquals("2", counts.get(counts.indexOf("Received") - 1));
        assertEquals("1", counts.get(counts.indexOf("Used") - 1));
        assertTrue(counts.toString(), counts.stream().anyMatch(t -> t.startsWith("Running for ")
                && t.endsWith(" days. Ends in 3 days.")));
        MarketingSteps.tapText(detailRoot, "Show activity details");
        assertTrue(Screens.waitFor(() -> Shown.withText(detailRoot, "10 coupons") != null, 8000));

        // Ending it from the menu, confirmed, finishes it.
        MarketingSteps.tap(detail.findViewById(R.id.essential_app_bar_right_icon));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.waitFor(() -> Shown.withText(menu.getWindow().getDecorView(), "End this activity") != null, 8000));
        ListView items = menu.getListView();
        items.performItemClick(Shown.shown(items.getChildAt(0)), 0, items.getItemIdAtPosition(0));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.texts(confirm).contains(context.getString(R.string.coupon_manager_finish_confirm)), 8000));
        MarketingSteps.tap(confirm.findViewById(R.id.essential_dialog_confirm));
        assertTrue(Screens.waitFor(() -> CouponRoutes.FINISHED.equals(
                CouponRoutes.activities(backendRule.backend).get(0).get("status")), 8000));
    }

    @Test
    public void leavingTheCouponsRightAfterACreateStartsNoGuide() throws Exception {
        ActivityController<CouponsManagerActivity> screen = open();
        CouponsManagerFragment coupons = coupons(screen.get());
        // The person leaves the screen within the 300 ms the after-create guide waits.
        coupons.notifyCreateSuccess();
        screen.pause().stop().destroy();
        Screens.waitFor(() -> false, 500);
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void aCreateReachesTheListShownAfterTheScreenIsRecreated() throws Exception {
        ActivityController<CouponsManagerActivity> screen = open();
        // Turned: the screen is made again from its saved state, its list pages with it, and stays
        // open; a create made then reaches the list it shows.
        screen.recreate();
        View root = screen.get().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(root, "Welcome back") != null, 8000));
        create("Come again", "21");
        coupons(screen.get()).notifyCreateSuccess();
        assertTrue(Screens.waitFor(() -> Shown.withText(root, "Come again") != null, 8000));
        assertFalse(screen.get().isFinishing());
    }

    /** The coupon screen as its link opens it, with its running list of one activity shown. */
    private ActivityController<CouponsManagerActivity> open() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MarketingSteps.memberServicePaid(backendRule);
        create("Welcome back", "20");
        ActivityController<CouponsManagerActivity> screen = Robolectric.buildActivity(CouponsManagerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(AppScheme.SCHEME_COUPON_ACTIVITY))).setup();
        screen.get().onEnterAnimationComplete();
        View root = screen.get().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(root, "Welcome back") != null, 8000));
        return screen;
    }

    private static CouponsManagerFragment coupons(Activity screen) {
        return (CouponsManagerFragment) ((CouponsManagerActivity) screen).getSupportFragmentManager()
                .findFragmentByTag(CouponsManagerFragment.class.getSimpleName());
    }

    /** A coupon activity of the type (20 pay reward, 21 share reward), as the coupon preview creates it. */
    private static void create(String title, String type) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        CouponCreateConstantRequest request = new CouponCreateConstantRequest();
        request.title = title;
        request.couponMoney = "500";
        request.budgetAll = "5000";
        request.getCouponConditionMoney = "1000";
        request.useCouponConditionMoney = "2000";
        request.couponValidDay = "7";
        request.activityStartTime = day.format(new Date());
        request.activityEndTime = day.format(new Date(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L));
        request.type = type;
        request.effectiveTime = "0";
        ((MerchantApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().couponActivityRepository()
                .createCouponActivity(request).toBlocking().first();
    }
}
