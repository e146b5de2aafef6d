package in.fenmevan.nearbymerchant.ui.activity;

import static in.fenmevan.nearbymerchant.ui.activity.MemberCardTest.open;
import static in.fenmevan.nearbymerchant.ui.activity.MemberCardTest.passResult;
import static in.fenmevan.nearbymerchant.ui.activity.MemberCardTest.root;
import static in.fenmevan.nearbymerchant.ui.activity.MemberCardTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayDetailActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayResultActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayDetailFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayResultFragment;
import in.fenmevan.nearbymerchant.oversea.wxapi.WXPayEntryActivity;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.pay.PaySdkFragment;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberListActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberListFragment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.RechargeRoutes;
import backend.UserRoutes;

/**
 * Buying the member service, and the paid member service gate: with the free trial run out, the member list shows the
 * expiry tip and its button opens the buy page; an order paid through WeChat moves pay_info to
 * paid (state 4) and the tip goes.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberServiceBuyTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private MemberListFragment openMembers() throws Exception {
        MemberListActivity members = (MemberListActivity) StoreFromStart.open("Services", "Members");
        MemberListFragment list = Screens.fragment(members, MemberListFragment.class);
        assertTrue(Screens.waitFor(() -> list.presenter.payStateModel != null, 8000));
        return list;
    }

    @Test
    public void expiredServiceShowsTheTipAndPayingRemovesIt() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);

        // The free trial has run out (the stand-in's starting state): the tip shows and its
        // button opens the buy page.
        MemberListFragment members = openMembers();
        assertEquals("3", members.presenter.payStateModel.getAccountPayState());
        assertTrue(Screens.waitFor(() -> Shown.isShown(members.expireTipView), 8000));
        assertEquals(members.getString(R.string.member_card_account_free_expire_tip),
                Shown.shown(members.expireTipView.tvBuyTip).getText().toString());
        pauseBeforeTap();
        tap(members.expireTipView.tvBuyNow);
        Intent buy = Screens.nextActivity(members.getActivity(), 2000);
        assertEquals(OldMemberPayActivity.class.getName(), buy.getComponent().getClassName());

        // The buy page lists the prices; tapping one opens its order.
        ActivityController<OldMemberPayActivity> buyScreen = open(OldMemberPayActivity.class, buy);
        OldMemberPayFragment prices = Screens.fragment(buyScreen.get(), OldMemberPayFragment.class);
        assertTrue(Screens.waitFor(() -> prices.lvMemberPayInfo.getChildCount() == 1, 8000));
        pauseBeforeTap();
        tap(prices.lvMemberPayInfo.getChildAt(0).findViewById(R.id.tv_vh_member_pay_price_value));
        Intent detailIntent = Screens.nextActivity(buyScreen.get(), 8000);
        assertEquals(OldMemberPayDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        // Paying takes an unpaid order and opens the pay screen with it.
        ActivityController<OldMemberPayDetailActivity> detailScreen = open(OldMemberPayDetailActivity.class, detailIntent);
        Screens.fragment(detailScreen.get(), OldMemberPayDetailFragment.class);
        pauseBeforeTap();
        tap(detailScreen.get().findViewById(R.id.tv_member_pay_detail_confirm));
        Intent payIntent = Screens.nextActivity(detailScreen.get(), 8000);
        assertEquals(PaySdkActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals(1, RechargeRoutes.orders(backendRule.backend).size());

        // The pay screen asks the payment API for WeChat's parameters and hands them to WeChat.
        // WeChat is another app, not on this device: a stand-in of it records the request.
        ActivityController<PaySdkActivity> payScreen = Robolectric.buildActivity(PaySdkActivity.class, payIntent).setup();
        PaySdkFragment pay = (PaySdkFragment) payScreen.get().getSupportFragmentManager()
                .findFragmentById(in.fenmevan.nearmerchant.pay.R.id.layout_content);
        assertTrue(Screens.waitFor(() -> Shown.isShown(pay.payButton)
                && pay.payButton.getText().toString().startsWith(pay.getString(R.string.confirm_pay)), 8000));
        List<BaseReq> sentToWeChat = new ArrayList<>();
        IWXAPI weChat = (IWXAPI) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sentToWeChat.add((BaseReq) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        pay.presenter.sendPay(weChat);
        assertTrue(Screens.waitFor(() -> !sentToWeChat.isEmpty(), 8000));
        String syssn = pay.presenter.orderId;
        assertEquals("wx" + syssn, ((PayReq) sentToWeChat.get(0)).prepayId);

        // Not paid yet: the service is still expired.
        assertEquals(RechargeRoutes.STATUS_FREE, RechargeRoutes.payState(backendRule.backend).get("status"));

        // The customer pays in WeChat (the test's own call on the payment stand-in) and WeChat
        // answers the app.
        RechargeRoutes.markPaid(backendRule.backend, syssn);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).get().onResp(resp);
        payScreen.pause().resume();
        assertEquals(PaySdkActivity.RESULT_PAY_COMPLETE, shadowOf(payScreen.get()).getResultCode());
        assertEquals(syssn, shadowOf(payScreen.get()).getResultIntent().getStringExtra(PaySdkActivity.ARG_RESULT_ORDER_ID));

        // The order status is checked and the result page opens.
        passResult(payScreen.get(), detailScreen.get(), payIntent);
        Intent resultPage = Screens.nextActivity(detailScreen.get(), 8000);
        assertEquals(OldMemberPayResultActivity.class.getName(), resultPage.getComponent().getClassName());
        ActivityController<OldMemberPayResultActivity> result = open(OldMemberPayResultActivity.class, resultPage);
        Screens.fragment(result.get(), OldMemberPayResultFragment.class);
        assertTrue(Shown.texts(root(result.get())).contains(result.get().getString(R.string.member_pay_success)));

        // pay_info now answers paid, and the member list no longer shows the tip.
        MemberListFragment again = openMembers();
        assertEquals("4", again.presenter.payStateModel.getAccountPayState());
        assertFalse(Shown.isShown(again.expireTipView));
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
