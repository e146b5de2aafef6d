package in.fenmevan.nearbymerchant.trade.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cyrabex.fenmevan.BaseRequest;
import com.cyrabex.fenmevan.BaseResponse;
import com.cyrabex.fenmevan.CollectionReq;
import com.cyrabex.fenmevan.CollectionResp;
import com.cyrabex.fenmevan.Config;
import com.cyrabex.fenmevan.TradeApiImplByActivity;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionActivity;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.TradeRoutes;
import backend.UserRoutes;

/**
 * Third-party trade API (J38), the pay request end to end: another app sends func_type 1 with an
 * amount through the caller SDK; the collection page takes the customer's scanned code, the trade
 * is paid, and the SDK reads ret 0 and the order id.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdApiPayTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private Activity caller;
    private TradeApiImplByActivity api;

    /** Sends the request as the caller app does and starts the screen the link opens. */
    private ThirdApiManagerActivity send(BaseRequest request) {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        api = new TradeApiImplByActivity(caller);
        assertEquals(Config.ResponseCode.SUCCESS, api.doTrade(request));
        ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(999, sent.requestCode);
        ThirdApiManagerActivity screen = Robolectric.buildActivity(ThirdApiManagerActivity.class, sent.intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private BaseResponse answer(Activity screen) {
        assertTrue(screen.isFinishing());
        return api.parseResponse(999, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void aPayRequestIsCollectedAndAnsweredWithItsOrder() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // The app start has loaded the app configuration (trade channel names) and the collect
        // tab the channels of the trade page; both are cached.
        new AppConfigModelCache(RuntimeEnvironment.getApplication()).save(new AppConfigModelMapper(
                RuntimeEnvironment.getApplication()).transfer(((MerchantApplication) RuntimeEnvironment.getApplication())
                .getApplicationComponent().userDataRepository().appConfig().toBlocking().first()));
        Context context = RuntimeEnvironment.getApplication();
        new AcquirePayConfigEntityCache(context).save(((MerchantApplication) context).getApplicationComponent()
                .userDataRepository().getAcquireConfig().toBlocking().first());
        CollectionReq request = new CollectionReq(100);
        request.setPay_method("wechat");
        ThirdApiManagerActivity screen = send(request);

        ShadowActivity.IntentForResult collection = null;
        for (int i = 0; i < 50 && collection == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            collection = shadowOf(screen).getNextStartedActivityForResult();
        }
        assertNotNull(collection);
        assertEquals(CollectionActivity.class.getName(), collection.intent.getComponent().getClassName());

        // The collection page scans the customer's code, is paid, and closes with the result.
        CollectionActivity collect = Robolectric.buildActivity(CollectionActivity.class, collection.intent).setup().get();
        collect.onEnterAnimationComplete();
        shadowOf(Looper.getMainLooper()).idle();
        CollectionFragment scan = null;
        for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionFragment) {
                scan = (CollectionFragment) f;
            }
        }
        assertNotNull(scan);
        scan.onSuccess("134567890123456789");
        for (int i = 0; i < 150 && !collect.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(collect.isFinishing());
        shadowOf(screen).receiveResult(collection.intent, shadowOf(collect).getResultCode(), shadowOf(collect).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        CollectionResp response = (CollectionResp) answer(screen);
        assertEquals(Config.ResponseCode.SUCCESS, response.getRetCode());
        String orderId = response.getPayResult().getOrderId();
        assertNotNull(TradeRoutes.find(backendRule.backend, orderId));
        assertEquals(100, response.getPayResult().getAmt());
    }
}
