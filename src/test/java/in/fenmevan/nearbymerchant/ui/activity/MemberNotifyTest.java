package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponListActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponPreviewActivity;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.NotifyRoutes;
import backend.RechargeRoutes;
import backend.UserRoutes;

/**
 * J44: from nearmcht://view-member-notify the shop sends a coupon to members who did not come
 * back: with none yet the list opens the form, the preview confirms it, and it is listed waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberNotifyTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aNotifyCouponIsCreatedAndListed() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        RechargeRoutes.payState(backendRule.backend).put("status", RechargeRoutes.STATUS_PAID);
        RechargeRoutes.payState(backendRule.backend).put("overdue", 0);
        RechargeRoutes.payState(backendRule.backend).put("expire_time", "2099-12-31 23:59:59");

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppScheme.SCHEME_MEMBER_NOTIFY));
        assertEquals(NotifyActivity.class.getName(),
                context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        NotifyActivity notifyScreen = Robolectric.buildActivity(NotifyActivity.class, link).setup().get();
        NotifyFragment notify = Screens.fragment(notifyScreen, NotifyFragment.class);
        assertTrue(Screens.waitFor(() -> notify.presenter.payState != null, 8000));
        notify.presenter.clickItem(0);
        Intent listIntent = Screens.nextActivity(notifyScreen, 8000);
        assertEquals(NotifyCouponListActivity.class.getName(), listIntent.getComponent().getClassName());

        // No coupon yet: the list opens the form by itself.
        NotifyCouponListActivity listScreen = Robolectric.buildActivity(NotifyCouponListActivity.class, listIntent).setup().get();
        NotifyCouponListFragment list = Screens.fragment(listScreen, NotifyCouponListFragment.class);
        Intent formIntent = Screens.nextActivity(listScreen, 8000);
        assertEquals(NotifyCouponCreateActivity.class.getName(), formIntent.getComponent().getClassName());

        NotifyCouponCreateActivity formScreen = Robolectric.buildActivity(NotifyCouponCreateActivity.class, formIntent).setup().get();
        NotifyCouponCreateFragment form = Screens.fragment(formScreen, NotifyCouponCreateFragment.class);
        assertTrue(Screens.waitFor(() -> form.tvValidateDays.getText().toString().equals("7"), 8000));
        form.etCouponMoney.setText("5");
        form.etUseCondition.setText("20");
        pauseBeforeTap();
        form.getView().findViewById(R.id.btn_notify_coupon_preview).performClick();
        Intent previewIntent = Screens.nextActivity(formScreen, 8000);
        assertEquals(NotifyCouponPreviewActivity.class.getName(), previewIntent.getComponent().getClassName());

        NotifyCouponPreviewActivity previewScreen = Robolectric.buildActivity(NotifyCouponPreviewActivity.class, previewIntent).setup().get();
        NotifyCouponPreviewFragment preview = Screens.fragment(previewScreen, NotifyCouponPreviewFragment.class);
        pauseBeforeTap();
        preview.presenter.confirmCreate();
        assertTrue(Screens.waitFor(() -> NotifyRoutes.coupons(backendRule.backend).size() == 1, 8000));
        Map<String, Object> coupon = NotifyRoutes.coupons(backendRule.backend).get(0);
        assertEquals(500, coupon.get("price"));
        assertEquals(2000, coupon.get("lower_price"));
        assertEquals(7, coupon.get("period_days"));

        list.presenter.refresh();
        assertTrue(Screens.waitFor(() -> list.adapter.getItemCount() == 1, 8000));
        assertEquals(NotifyRoutes.COUPON_WAITING, list.adapter.coupons.get(0).getStatus());
    }

    /**
     * A pause between taps: the double-tap guard (TouchUtil) keeps its last tap time across
     * screens and tests, so it is cleared before each tap it guards.
     */
    private static void pauseBeforeTap() throws Exception {
        java.lang.reflect.Field last = com.cyrabex.essential.utils.TouchUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }
}
