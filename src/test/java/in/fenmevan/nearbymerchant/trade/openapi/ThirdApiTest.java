package in.fenmevan.nearbymerchant.trade.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyrabex.fenmevan.BaseRequest;
import com.cyrabex.fenmevan.BaseResponse;
import com.cyrabex.fenmevan.CollectionReq;
import com.cyrabex.fenmevan.CollectionResp;
import com.cyrabex.fenmevan.Config;
import com.cyrabex.fenmevan.TradeApiImplByActivity;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.UserRoutes;

/**
 * Third-party trade API, driven as another app does with the caller SDK: the request goes
 * through nearmcht://extra-view-collection-service to this app, whose answer the SDK parses. A type
 * the app does not serve gets 110; nothing is served before the merchant logs in (107). The pay
 * request itself: ThirdApiPayTest.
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
    public void aCardSettleOnAPhoneWithoutACardReaderGetsItsError() {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        BaseResponse response = answer(send(new BaseRequest() {
            @Override
            public int getFuncType() {
                return Config.FuncType.CARD_SETTLE;
            }
        }));
        assertEquals(Config.ResponseCode.NOT_SUPPORT_SWIPING, response.getRetCode());
    }

    @Test
    public void nothingIsServedBeforeTheMerchantLogsIn() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
        BaseResponse response = answer(send(new CollectionReq(100)));
        assertTrue(response instanceof CollectionResp);
        assertEquals(Config.ResponseCode.USER_NO_LOGIN, response.getRetCode());
    }
}
