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
 * Third-party trade API (J38), driven as another app does with the caller SDK: the request goes
 * through nearmcht://extra-view-collection-service to this app, whose answer the SDK parses. A pay
 * request opens the collection for the amount; a type the app does not serve gets 110; nothing is
 * served before the merchant logs in (107).
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdApiTest {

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
    public void aPayRequestOpensTheCollectionForItsAmount() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // The collect tab has loaded the channels of the trade page and cached them.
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

        assertEquals(1, collection.requestCode);
    }

    @Test
    public void aTypeTheAppDoesNotServeGetsItsError() {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        ThirdApiManagerActivity screen = send(new BaseRequest() {
            @Override
            public int getFuncType() {
                return Config.FuncType.PREAUTH_TRANS_CANCEL;
            }
        });
        assertTrue(screen.isFinishing());
        // The answer names no function, so the SDK reads it as no answer; the code is in the extras.
        assertEquals(Config.ResponseCode.UNKNOWN_API_INVOKE,
                shadowOf(screen).getResultIntent().getIntExtra(Config.ParamKeyDefine.Response.RESULT_CODE, -1));
    }

    @Test
    public void nothingIsServedBeforeTheMerchantLogsIn() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
        BaseResponse response = answer(send(new CollectionReq(100)));
        assertTrue(response instanceof CollectionResp);
        assertEquals(Config.ResponseCode.USER_NO_LOGIN, response.getRetCode());
    }
}
