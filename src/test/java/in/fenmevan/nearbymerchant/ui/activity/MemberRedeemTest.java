/*
 * Two tests cover member cards from both the backend and the screens. The first creates a card
 * through the app's own repository and issues an exchange code. It redeems the code through the
 * scan screen's decoder callback, types the same code again to see it refused, and then opens the
 * member list and one member's details. The second opens a member's details directly and pauses
 * and resumes them twice, after a card is created and after the backend's cards are cleared,
 * checking that the rights section follows each change. Both tests reuse MemberCardTest's helpers
 * to open screens, tap text and pass results back.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static in.fenmevan.nearbymerchant.ui.activity.MemberCardTest.open;
import static in.fenmevan.nearbymerchant.ui.activity.MemberCardTest.passResult;
import static in.fenmevan.nearbymerchant.ui.activity.MemberCardTest.root;
import static in.fenmevan.nearbymerchant.ui.activity.MemberCardTest.tapText;
import static in.fenmevan.nearbymerchant.ui.activity.MemberCardTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberExchangeActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberExchangeScanActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberListActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.MemberRoutes;
import backend.UserRoutes;

/**
 * A member who collected the card's points shows a code; from the card's gift exchanges the
 * merchant scans it and the gift is redeemed once (typing the same code again is refused) and
 * listed. The Members service lists the shop's members and opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberRedeemTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aMemberCodeRedeemsOnceAndTheMembersAreListed() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // The member service is set to paid before anything loads.
        MemberCardTest.paid(backendRule);
        Context context = RuntimeEnvironment.getApplication();
        // The card starts on the device's current date, in the year-month-day form passed to
        // createCard.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        ((MerchantApplication) context).getApplicationComponent().memberManagerDataRepo()
                .createCard(3000, "Free coffee", false, 1200, today, "2099-12-31", 5).toBlocking().first();
        // Alice collected the 5 points and got her code (the test's own call on the stand-in).
        String code = MemberRoutes.issueExchangeCode(backendRule.backend, "c1001");

        // Main screen -> the Member card service -> Gift exchanges.
        MemberCardActivity cardScreen = (MemberCardActivity) StoreFromStart.open("Services", "Member card");
        // Waiting for the fragment ensures the card screen's content exists before its text is
        // tapped.
        Screens.fragment(cardScreen, MemberCardFragment.class);
        tapText(cardScreen, "Gift exchanges");
        // Robolectric does not start the next activity by itself, so the intent is checked by
        // component and the screen is built from it by hand.
        Intent exchangeIntent = Screens.nextActivity(cardScreen, 8000);
        assertEquals(MemberExchangeActivity.class.getName(), exchangeIntent.getComponent().getClassName());
        ActivityController<MemberExchangeActivity> exchanges = open(MemberExchangeActivity.class, exchangeIntent);
        MemberExchangeFragment list = Screens.fragment(exchanges.get(), MemberExchangeFragment.class);

        // The scan row opens the scanner; the scan decoder reads Alice's code and the gift is redeemed.
        tapText(exchanges.get(), "Scan the member's code");
        Intent scanIntent = Screens.nextActivity(exchanges.get(), 8000);
        assertEquals(MemberExchangeScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ActivityController<MemberExchangeScanActivity> scan = open(MemberExchangeScanActivity.class, scanIntent);
        // The camera is not driven; the decoded result goes straight to onScanSuccess as a Message
        // whose obj is the code.
        Screens.fragment(scan.get(), MemberExchangeScanFragment.class).onScanSuccess(Message.obtain(null, 0, code));
        assertTrue(Screens.waitFor(scan.get()::isFinishing, 8000));
        // Handing the scan screen's result back, as the system would on close, lets the exchanges
        // list pick up the redemption.
        passResult(scan.get(), exchanges.get(), scanIntent);
        assertTrue(Screens.waitFor(() -> Shown.texts(root(exchanges.get())).contains(code), 8000));
        // One exchange is listed after the first redemption.
        assertEquals(1, list.adapter.getItemCount());

        // The same code typed in again is refused.
        Shown.shown(list.etExchange).setText(code);
        // The code goes into the manual entry field, and Redeem submits it.
        tapText(exchanges.get(), "Redeem");
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("redeemed"), 8000));
        // A refused second redemption must not add a row.
        assertEquals(1, list.adapter.getItemCount());

        // The Members service lists the shop's two members; Alice opens her details.
        MemberListActivity members = (MemberListActivity) StoreFromStart.open("Services", "Members");
        MemberListFragment memberList = Screens.fragment(members, MemberListFragment.class);
        // Waiting for the second member's name means both rows have loaded before they are
        // counted.
        assertTrue(Screens.waitFor(() -> Shown.texts(root(members)).contains("Bob"), 8000));
        assertEquals(2, memberList.adapter.getItemCount());
        // With the service paid, the expiry tip stays hidden.
        assertFalse(Shown.isShown(memberList.expireTipView));
        tapText(members, "Alice");
        Intent detailIntent = Screens.nextActivity(members, 8000);
        assertEquals(MemberDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        ActivityController<MemberDetailActivity> detail = open(MemberDetailActivity.class, detailIntent);
        Screens.fragment(detail.get(), MemberDetailFragment.class);
        assertTrue(Screens.waitFor(() -> Shown.texts(root(detail.get())).contains("Alice"), 8000));
    }

    @Test
    public void aMembersRightsFollowTheCardEachTimeTheDetailsShowAgain() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MemberCardTest.paid(backendRule);
        Context context = RuntimeEnvironment.getApplication();
        // The details screen is opened directly by member id, without going through the list.
        ActivityController<MemberDetailActivity> detail =
                open(MemberDetailActivity.class, MemberDetailActivity.getCallingIntent(context, "c1001"));
        MemberDetailFragment page = Screens.fragment(detail.get(), MemberDetailFragment.class);
        assertTrue(Screens.waitFor(() -> Shown.texts(root(detail.get())).contains("Alice"), 8000));
        // No card exists yet, so the rights title is hidden.
        assertFalse(Shown.isShown(page.rightsRitle));

        // A card is started: back on the details, its right shows under its title.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        ((MerchantApplication) context).getApplicationComponent().memberManagerDataRepo()
                .createCard(3000, "Free coffee", false, 1200, today, "2099-12-31", 5).toBlocking().first();
        // Pausing and resuming brings the details back to the foreground, which the test uses to
        // make them show the new card.
        detail.pause().resume();
        assertTrue(Screens.waitFor(() -> withText(root(detail.get()), "Free coffee") != null, 8000));
        assertTrue(Shown.isShown(page.rightsRitle));

        // The card is gone (the test's own change on the stand-in): so is its right.
        MemberRoutes.acts(backendRule.backend).clear();
        // After the backend's cards are cleared, the wait below is for the right's text to
        // disappear, so a right that is still shown fails by timeout.
        detail.pause().resume();
        assertTrue(Screens.waitFor(() -> withText(root(detail.get()), "Free coffee") == null, 8000));
    }
}
