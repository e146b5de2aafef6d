package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberExchangeActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberExchangeScanActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberListActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.MemberRoutes;
import backend.RechargeRoutes;
import backend.UserRoutes;

/**
 * J42: a member who collected the card's points shows a code; scanning it on the card's exchange
 * screen redeems the gift once, a second scan of the same code is refused, and the exchange is
 * listed.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberRedeemTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private MemberExchangeScanActivity scan(Context context, String activityId, String code) throws Exception {
        MemberExchangeScanActivity screen = Robolectric.buildActivity(MemberExchangeScanActivity.class,
                MemberExchangeScanActivity.getCallingIntent(context, activityId)).setup().get();
        MemberExchangeScanFragment scanner = Screens.fragment(screen, MemberExchangeScanFragment.class);
        scanner.onScanSuccess(Message.obtain(null, 0, code));
        return screen;
    }

    @Test
    public void aMemberCodeRedeemsOnce() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        RechargeRoutes.payState(backendRule.backend).put("status", RechargeRoutes.STATUS_PAID);
        RechargeRoutes.payState(backendRule.backend).put("overdue", 0);
        RechargeRoutes.payState(backendRule.backend).put("expire_time", "2099-12-31 23:59:59");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        ((MerchantApplication) context).getApplicationComponent().memberManagerDataRepo()
                .createCard(3000, "Free coffee", false, 1200, today, "2099-12-31", 5).toBlocking().first();
        // Alice collected the 5 points and got her code (the test's own call on the stand-in).
        String code = MemberRoutes.issueExchangeCode(backendRule.backend, "c1001");

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppScheme.SCHEME_MEMBER_CARD));
        MemberCardActivity cardScreen = Robolectric.buildActivity(MemberCardActivity.class, link).setup().get();
        MemberCardFragment card = Screens.fragment(cardScreen, MemberCardFragment.class);
        assertTrue(Screens.waitFor(() -> card.presenter.model != null, 8000));
        String activityId = card.presenter.getActId();

        MemberExchangeScanActivity first = scan(context, activityId, code);
        assertTrue(Screens.waitFor(first::isFinishing, 8000));
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());

        MemberExchangeScanActivity second = scan(context, activityId, code);
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("redeemed"), 8000));
        assertFalse(second.isFinishing());

        MemberExchangeActivity exchanges = Robolectric.buildActivity(MemberExchangeActivity.class,
                MemberExchangeActivity.getCallingIntent(context, activityId)).setup().get();
        MemberExchangeFragment list = Screens.fragment(exchanges, MemberExchangeFragment.class);
        assertTrue(Screens.waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1, 8000));

        // The member list (nearmcht://view-member-activity) shows the merchant's two members.
        Intent members = new Intent(Intent.ACTION_VIEW, Uri.parse("nearmcht://view-member-activity"));
        assertEquals(MemberListActivity.class.getName(),
                context.getPackageManager().resolveActivity(members, 0).activityInfo.name);
        MemberListActivity membersScreen = Robolectric.buildActivity(MemberListActivity.class, members).setup().get();
        MemberListFragment memberList = Screens.fragment(membersScreen, MemberListFragment.class);
        assertTrue(Screens.waitFor(() -> memberList.adapter.getItemCount() == 2, 8000));
    }
}
