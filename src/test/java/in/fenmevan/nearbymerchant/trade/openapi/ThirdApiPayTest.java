/*
 * Robolectric tests that act as the calling app. A plain activity hands a request to the trade
 * SDK, the intent the SDK starts is used to build ThirdApiManagerActivity, and the answer is
 * parsed from that screen's result. Robolectric does not launch started activities, so each test
 * builds the next screen from the captured intent, drives it, and passes its result back with
 * receiveResult. Only then is answer called; answer reads the api field that send sets, so send
 * must run first. The tests cover a paid collection, a refund confirmed with the login password,
 * and a card result arriving by broadcast versus from the app's own result page.
 */
package in.fenmevan.nearbymerchant.trade.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrabex.fenmevan.BaseRequest;
import com.cyrabex.fenmevan.BaseResponse;
import com.cyrabex.fenmevan.CollectionReq;
import com.cyrabex.fenmevan.CollectionResp;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;
import com.cyrabex.fenmevan.Config;
import com.cyrabex.fenmevan.RefundReq;
import com.cyrabex.fenmevan.RefundResp;
import com.cyrabex.fenmevan.TradeApiImplByActivity;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.trade.activity.AllinPayCardTradeResultActivity;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionActivity;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionFragment;
import in.fenmevan.nearbymerchant.trade.openapi.refund.RefundActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.CardRoutes;
import backend.TradeRoutes;
import backend.UserRoutes;

/**
 * Third-party trade API, the pay request end to end: another app sends func_type 1 with an
 * amount through the caller SDK; the collection page takes the customer's scanned code, the trade
 * is paid, and the SDK reads ret 0 and the order id.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdApiPayTest {

    /**
     * Supplies the backend that login, order creation and the trade lookups use.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * Both fields are set by send and read by answer; each call to send replaces them.
     */
    private Activity caller;
    private TradeApiImplByActivity api;

    /** Sends the request as the caller app does and starts the screen the link opens. */
    private ThirdApiManagerActivity send(BaseRequest request) {
        // A bare activity serves as the caller app that the SDK starts the request from.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        api = new TradeApiImplByActivity(caller);
        // doTrade reports SUCCESS once it has started the request; the real answer arrives later
        // through the result.
        assertEquals(Config.ResponseCode.SUCCESS, api.doTrade(request));
        ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
        // The SDK starts the request with code 999, and answer passes the same code to
        // parseResponse.
        assertEquals(999, sent.requestCode);
        ThirdApiManagerActivity screen = Robolectric.buildActivity(ThirdApiManagerActivity.class, sent.intent)
                .setup().get();
        // Idling the main looper runs the work the screen posted while being created, before the
        // test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private BaseResponse answer(Activity screen) {
        // The screen sets its result as it finishes, so a screen that is not finishing has no
        // answer to parse.
        assertTrue(screen.isFinishing());
        return api.parseResponse(999, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Logs in; the app start has loaded the app configuration (trade channel names), cached. */
    private Context login() throws Exception {
        // The app configuration is fetched from the backend, mapped, and saved to its cache, as
        // the app start would have left it.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        new AppConfigModelCache(RuntimeEnvironment.getApplication()).save(new AppConfigModelMapper(
                RuntimeEnvironment.getApplication()).transfer(((MerchantApplication) RuntimeEnvironment.getApplication())
                .getApplicationComponent().userDataRepository().appConfig().toBlocking().first()));
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void aPayRequestIsCollectedAndAnsweredWithItsOrder() throws Exception {
        // The collect tab has cached the channels of the trade page.
        Context context = login();
        // The acquire configuration is saved to its cache so that the collection page finds its
        // channels.
        new AcquirePayConfigEntityCache(context).save(((MerchantApplication) context).getApplicationComponent()
                .userDataRepository().getAcquireConfig().toBlocking().first());
        // The request asks for 100, and the last assertion expects the same 100 back in the pay
        // result.
        CollectionReq request = new CollectionReq(100);
        request.setPay_method("wechat");
        ThirdApiManagerActivity screen = send(request);

        ShadowActivity.IntentForResult collection = null;
        // Polls up to 50 times at 100 ms, about 5 s. The sleep gives background work real time,
        // and the idle runs the callbacks it posted, until the screen has started its next
        // activity.
        for (int i = 0; i < 50 && collection == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            collection = shadowOf(screen).getNextStartedActivityForResult();
        }
        assertNotNull(collection);
        assertEquals(CollectionActivity.class.getName(), collection.intent.getComponent().getClassName());

        // The collection page scans the customer's code, is paid, and closes with the result.
        CollectionActivity collect = Robolectric.buildActivity(CollectionActivity.class, collection.intent).setup().get();
        // onEnterAnimationComplete is called directly, so whatever the page does at that point
        // runs in the test.
        collect.onEnterAnimationComplete();
        shadowOf(Looper.getMainLooper()).idle();
        // The scan fragment is found among the page's fragments; the last match wins.
        CollectionFragment scan = null;
        for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionFragment) {
                scan = (CollectionFragment) f;
            }
        }
        assertNotNull(scan);
        // The customer's code is handed to the fragment as the scanner would deliver it.
        scan.onSuccess("134567890123456789");
        // Polls for up to 150 × 100 ms, about 15 s, while the payment runs and the page closes
        // itself.
        for (int i = 0; i < 150 && !collect.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(collect.isFinishing());
        // The page's result is delivered to the screen as its activity result for the same intent,
        // as the system would do after the page closes.
        shadowOf(screen).receiveResult(collection.intent, shadowOf(collect).getResultCode(), shadowOf(collect).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        CollectionResp response = (CollectionResp) answer(screen);
        assertEquals(Config.ResponseCode.SUCCESS, response.getRetCode());
        String orderId = response.getPayResult().getOrderId();
        // The order id in the answer must name a trade the backend recorded.
        assertNotNull(TradeRoutes.find(backendRule.backend, orderId));
        assertEquals(100, response.getPayResult().getAmt());
    }

    @Test
    public void aRefundRequestIsConfirmedWithThePasswordAndAnsweredWithTheRefund() throws Exception {
        Context app = login();
        // An 800-cent order is paid first so there is something to refund; its syssn is the id the
        // refund request names.
        String paid = ((MerchantApplication) app).getApplicationComponent().qposPayDataRepository().createScanOrder(
                "134567890123456789", "800", TradeRoutes.WECHAT_SCAN, "WeChat Pay", "").toBlocking().first().getSyssn();
        RefundReq req = new RefundReq(paid);
        // "5" is refunded out of the 800-cent order.
        req.setRefund_amount("5");
        ThirdApiManagerActivity screen = send(req);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The lambda stores the started intent in the array as it polls, for up to 8 s.
        assertTrue(Shown.waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivityForResult()) != null, 8000));
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, started[0].intent).setup().get();
        // Called directly so the page's entry work runs.
        refund.onEnterAnimationComplete();
        // The caller's amount is filled in; "Refund", then the login password and "Ok".
        assertTrue(Shown.waitFor(() -> Shown.withText(refund.getWindow().getDecorView(), "5") != null, 8000));
        Shown.tap(refund.findViewById(R.id.detail_btn_refund));
        // Tapping refund opens a dialog, awaited here, that asks for the password.
        assertTrue(Shown.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 8000));
        SimpleEditDialog dialog = (SimpleEditDialog) ShadowDialog.getLatestDialog();
        // The merchant's login password goes into the dialog's field.
        Shown.shown(dialog.getEtView()).setText(UserRoutes.MERCHANT_PASSWORD);
        Shown.tap(Shown.withText(dialog.getWindow().getDecorView(), app.getString(R.string.text_ok)));
        // The backend then holds two trades: the paid order at index 0 and the refund at index 1,
        // whose syssn is read next.
        assertTrue(Shown.waitFor(() -> TradeRoutes.trades(backendRule.backend).size() == 2, 8000));
        String refundSsn = String.valueOf(TradeRoutes.trades(backendRule.backend).get(1).get("syssn"));
        View page = refund.getWindow().getDecorView();
        assertTrue(Shown.waitFor(() -> Shown.withText(page, refundSsn) != null, 8000));
        // All page texts are joined with "|", so each label must be followed by its value in
        // order. The refund amount must read "$ 5", the channel "WeChat Pay", and the transaction
        // id the refund's syssn.
        assertTrue(String.join("|", Shown.texts(page)).contains(app.getString(R.string.refund_amount) + "|$ 5|"
                + app.getString(R.string.cards_payment_channel) + "|WeChat Pay|" + app.getString(R.string.cards_transaction_id) + "|" + refundSsn));

        // The result page closes by itself (a 5 s timer) and the caller reads the refund of its order.
        assertTrue(Shown.waitFor(refund::isFinishing, 15000));
        shadowOf(screen).receiveResult(started[0].intent, shadowOf(refund).getResultCode(), shadowOf(refund).getResultIntent());
        RefundResp response = (RefundResp) answer(screen);
        assertEquals(Config.ResponseCode.SUCCESS, response.getRetCode());
        assertEquals(refundSsn, response.getRefundResult().getOrderId());
        assertEquals(paid, response.getRefundResult().getOriginId());
        // The "5" sent in the request comes back as 500 in the answer.
        assertEquals(500, response.getRefundResult().getAmt());
    }

    @Test
    public void aCardResultIsTakenFromTheAppsOwnResultPageOnly() throws Exception {
        // A card channel is signed with business code "800501", the code the paid entity below
        // carries.
        CardRoutes.sign(backendRule.backend, "unionpay_card", "UnionPay card", "800501");
        Context context = login();
        new AcquirePayConfigEntityCache(context).save(((MerchantApplication) context).getApplicationComponent()
                .userDataRepository().getAcquireConfig().toBlocking().first());
        CollectionReq request = new CollectionReq(100);
        request.setPay_method("wechat");
        ThirdApiManagerActivity screen = send(request);

        // Another app broadcasts a paid card result: the caller is not answered with it.
        TradeBaseModel forged = new TradeBaseModel();
        forged.setOrderId("forged");
        forged.setOrderMoney("100");
        forged.setPayTypeCode(BusinessType.UNIONPAY_CARD);
        // The broadcast carries RESULT_OK, request code 1 and a paid model. After idling, the
        // screen is still not finishing, so this broadcast did not produce the answer.
        context.sendBroadcast(new Intent("in.fenmevan.action.third_app.receive.card.result")
                .putExtra("result_code", Activity.RESULT_OK).putExtra("request_code", 1)
                .putExtra("collection_result", forged));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());

        // The app's own card result page answers the caller once it closes (a 5 s timer).
        AllinPayCardTradeResponseEntity paid = new AllinPayCardTradeResponseEntity();
        // The paid entity has respcd "0000", the same code the card-sale test's approved result
        // carries, and its syssn becomes the answered order id.
        paid.setRespcd("0000");
        paid.setBusicd("800501");
        paid.setSyssn("20240101000123");
        paid.setTxamt("100");
        // The result page is built through getCallingIntent with the paid entity. Once it closes,
        // the screen is expected to answer.
        Robolectric.buildActivity(AllinPayCardTradeResultActivity.class, AllinPayCardTradeResultActivity
                .getCallingIntent(context, paid, "800501", true)).setup().get().onEnterAnimationComplete();
        // The 15 s wait covers the result page's own close timer.
        assertTrue(Shown.waitFor(screen::isFinishing, 15000));
        assertEquals("20240101000123", ((CollectionResp) answer(screen)).getPayResult().getOrderId());
    }
}
