package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.adapter.CouponListAdapter;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponDetailInfoActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponsManagerActivity;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponDetailInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponsManagerFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.CouponRoutes;
import backend.RechargeRoutes;
import backend.UserRoutes;

/**
 * J43: a coupon activity created by the shop, from the nearmcht://view-coupon-activity screen: its
 * detail shows how many coupons were received and used, and cancelling it there finishes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aCouponActivityShowsItsCountsThenIsCancelled() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        RechargeRoutes.payState(backendRule.backend).put("status", RechargeRoutes.STATUS_PAID);
        RechargeRoutes.payState(backendRule.backend).put("overdue", 0);
        RechargeRoutes.payState(backendRule.backend).put("expire_time", "2099-12-31 23:59:59");

        // As the coupon preview sends it: ten coupons of 5.00 for payments of 10.00 or more.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        CouponCreateConstantRequest request = new CouponCreateConstantRequest();
        request.title = "Welcome back";
        request.couponMoney = "500";
        request.budgetAll = "5000";
        request.getCouponConditionMoney = "1000";
        request.useCouponConditionMoney = "2000";
        request.couponValidDay = "7";
        request.activityStartTime = time.format(new Date());
        request.activityEndTime = time.format(new Date(System.currentTimeMillis() + 30 * 24 * 3600 * 1000L));
        request.type = "20";
        request.effectiveTime = "0";
        ((MerchantApplication) context).getApplicationComponent().couponActivityRepository()
                .createCouponActivity(request).toBlocking().first();
        String id = (String) CouponRoutes.activities(backendRule.backend).get(0).get("id");
        // Two customers received a coupon, one used it (the test's own calls on the stand-in).
        CouponRoutes.receive(backendRule.backend, id, "c1001", true, 3000);
        CouponRoutes.receive(backendRule.backend, id, "c1002", false, 0);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppScheme.SCHEME_COUPON_ACTIVITY));
        assertEquals(CouponsManagerActivity.class.getName(),
                context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        CouponsManagerActivity managerScreen = Robolectric.buildActivity(CouponsManagerActivity.class, link).setup().get();
        CouponsManagerFragment manager = Screens.fragment(managerScreen, CouponsManagerFragment.class);
        // The running list shows the activity with its counts.
        CouponListAdapter list = manager.underwayFragment.adapter;
        assertTrue(Screens.waitFor(() -> list.getItemCount() == 1, 8000));
        assertEquals("2", list.coupons.get(0).getCouponReceiveCount());
        assertEquals("1", list.coupons.get(0).getUsedCouponCount());

        // The activity's detail, as a tap on its row opens it, shows the counts.
        CouponDetailInfoActivity detailScreen = Robolectric.buildActivity(CouponDetailInfoActivity.class,
                CouponDetailInfoActivity.getCallingIntent(context, id)).setup().get();
        CouponDetailInfoFragment detail = Screens.fragment(detailScreen, CouponDetailInfoFragment.class);
        assertTrue(Screens.waitFor(() -> detail.presenter.model != null, 8000));
        assertEquals("Welcome back", detail.presenter.model.getActivityTitle());
        assertEquals("2", detail.presenter.model.getCouponReceiveCount());
        assertEquals("1", detail.presenter.model.getCouponUsedCount());

        detail.presenter.closeCouponActivity(id);
        assertTrue(Screens.waitFor(() -> CouponRoutes.FINISHED.equals(
                CouponRoutes.activities(backendRule.backend).get(0).get("status")), 8000));
    }
}
