package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayDetailActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayResultActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayDetailFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayFragment;
import in.fenmevan.nearbymerchant.oversea.wxapi.WXPayEntryActivity;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.pay.PaySdkFragment;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyActivity;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.RechargeRoutes;
import backend.UserRoutes;

/**
 * J47 and the paid member service gate: with the free trial run out, the member screens show the
 * expiry tip and its button opens the buy page; an order paid through WeChat moves pay_info to
 * paid (state 4) and the tip goes.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberServiceBuyTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private NotifyFragment openNotify(Context context) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppScheme.SCHEME_MEMBER_NOTIFY));
        assertEquals(NotifyActivity.class.getName(),
                context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        NotifyActivity notify = Robolectric.buildActivity(NotifyActivity.class, link).setup().get();
        return Screens.fragment(notify, NotifyFragment.class);
    }

    @Test
    public void expiredServiceShowsTheTipAndPayingRemovesIt() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();

        // The free trial has run out (the stand-in's starting state): the tip shows and its
        // button opens the buy page.
        NotifyFragment notify = openNotify(context);
        assertTrue(Screens.waitFor(() -> notify.presenter.payState != null, 8000));
        assertEquals("3", notify.presenter.payState.getAccountPayState());
        assertEquals(View.VISIBLE, notify.expireTipView.getVisibility());
        assertEquals(context.getString(in.fenmevan.nearbymerchant.R.string.member_card_account_free_expire_tip),
                notify.expireTipView.tvBuyTip.getText().toString());
        notify.expireTipView.tvBuyNow.performClick();
        Intent buy = Screens.nextActivity(notify.getActivity(), 2000);
        assertEquals(OldMemberPayActivity.class.getName(), buy.getComponent().getClassName());

        // The buy page lists the prices; choosing one opens its detail.
        OldMemberPayActivity buyScreen = Robolectric.buildActivity(OldMemberPayActivity.class, buy).setup().get();
        OldMemberPayFragment prices = Screens.fragment(buyScreen, OldMemberPayFragment.class);
        assertTrue(Screens.waitFor(() -> prices.priceAdapter != null && prices.priceAdapter.getCount() == 1, 8000));
        pauseBeforeTap();
        prices.presenter.clickPriceItem(prices.priceAdapter.prices.get(0));
        Intent detailIntent = Screens.nextActivity(buyScreen, 8000);
        assertEquals(OldMemberPayDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        // Confirming takes an unpaid order and opens the pay screen with it.
        ActivityController<OldMemberPayDetailActivity> detailScreen =
                Robolectric.buildActivity(OldMemberPayDetailActivity.class, detailIntent).setup();
        OldMemberPayDetailFragment detail = Screens.fragment(detailScreen.get(), OldMemberPayDetailFragment.class);
        pauseBeforeTap();
        detail.clickConfirm();
        Intent payIntent = Screens.nextActivity(detailScreen.get(), 8000);
        assertNotNull(payIntent);
        assertEquals(PaySdkActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals(1, RechargeRoutes.orders(backendRule.backend).size());

        // The pay screen asks the payment API for WeChat's parameters and hands them to WeChat,
        // here a stand-in of the WeChat app that records the request.
        ActivityController<PaySdkActivity> payScreen = Robolectric.buildActivity(PaySdkActivity.class, payIntent).setup();
        PaySdkFragment pay = (PaySdkFragment) payScreen.get().getSupportFragmentManager()
                .findFragmentById(in.fenmevan.nearmerchant.pay.R.id.layout_content);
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
        Intent payResult = shadowOf(payScreen.get()).getResultIntent();
        assertEquals(syssn, payResult.getStringExtra(PaySdkActivity.ARG_RESULT_ORDER_ID));

        // The order status is checked and the result page opens.
        shadowOf(detailScreen.get()).receiveResult(payIntent, PaySdkActivity.RESULT_PAY_COMPLETE, payResult);
        Intent resultPage = Screens.nextActivity(detailScreen.get(), 8000);
        assertEquals(OldMemberPayResultActivity.class.getName(), resultPage.getComponent().getClassName());

        // pay_info now answers paid, and the member screens no longer show the tip.
        NotifyFragment again = openNotify(context);
        assertTrue(Screens.waitFor(() -> again.presenter.payState != null, 8000));
        assertEquals("4", again.presenter.payState.getAccountPayState());
        assertFalse(again.expireTipView.getVisibility() == View.VISIBLE);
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
