package com.cyrabex.easeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cyrabex.easeui.bean.ResultData;
import com.landicorp.android.eptapi.StandInTerminal;
import com.landicorp.android.eptapi.device.Printer;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.init.callback.InitCallBack;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.service.InternationalAlertService;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.utils.IntentHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Supplier;

import backend.CardRoutes;
import backend.TelnoraRoutes;
import backend.TradeRoutes;
import backend.UserRoutes;

/**
 * J28: on the China A8 terminal a swiped card is paid through the card trade SDK: the terminal is
 * activated and gets its keys, the cardholder enters the PIN and signs, the host approves, and
 * the result page broadcasts the paid amount to the app, whose receiver announces and prints it.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeCardPaymentJobTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        T v = null;
        while (v == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            v = value.get();
            Thread.sleep(20);
        }
        return v;
    }

    @Test
    public void swipedCardWithPinIsPaidSignedAndAnnounced() throws Exception {
        ShadowBuild.setDevice("APOS A8");
        ShadowBuild.setModel("APOS A8");
        // The PIN prompt (pwd_notice.mp3) plays through Robolectric's media player.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String pan = "6222021234567890128";
        TelnoraRoutes.cardPin(backendRule.backend, pan, "123456");

        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        CardRoutes.sign(backendRule.backend, "card", "Card", "000000");
        // The app start has loaded and cached the app configuration (its trade channels).
        new AppConfigModelCache(app).save(new AppConfigModelMapper(app).transfer(((MerchantApplication) app)
                .getApplicationComponent().userDataRepository().appConfig().toBlocking().first()));
        Printer.PRINTED.clear();
        CyrabexManager.getInstance().init(app);
        String api = backendRule.backend.url() + "/";
        String[] configured = new String[1];
        CyrabexManager.getInstance().sdkConfig(app, "1", "sessionid=s;", api, api, new ArrayList<>(), new InitCallBack() {
            @Override
            public void onSuccess(String result) {
                configured[0] = "ok";
            }

            @Override
            public void onFailure(String respcd, String respMsg) {
                configured[0] = respcd;
            }
        });
        assertEquals("ok", waitFor(() -> configured[0]));

        StandInTerminal.reset();
        StandInTerminal.swipe("", pan + "=30122010000000000", "");
        StandInTerminal.enterPin("123456");
        Intent pay = IntentHelper.getInstance().getSwipeCardPayIntent(app, "12.50", "Shop");
        SwipeCardActivity screen = Robolectric.buildActivity(SwipeCardActivity.class, pay).setup().get();

        Intent signing = waitFor(() -> shadowOf(screen).peekNextStartedActivity());
        assertEquals(PaintActivity.class.getName(), signing.getComponent().getClassName());
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("signature", "89504E470D0A1A0A"));

        Intent result = waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertNotNull(result);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("0000", result.getStringExtra("respcd"));

        Map<String, Object> trade = TradeRoutes.find(backendRule.backend, result.getStringExtra("syssn"));
        assertEquals(1250L, trade.get("txamt"));
        assertEquals("card", trade.get("busitp"));

        Robolectric.buildActivity(ResultActivity.class, result).setup();
        Intent announced = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.telnora.sdk.android.action.qfsh_swipecard_result".equals(sent.getAction())) announced = sent;
        }
        assertNotNull(announced);
        assertEquals(app.getPackageName(), announced.getPackage());
        ResultData data = (ResultData) announced.getSerializableExtra("pay_result_data");
        assertEquals("0000", data.getRespcd());
        assertEquals("1250", data.getTxamt());
        assertTrue(data.getOperate_id() == 5100);
        // The app's receiver announces the payment and prints its receipt on the terminal's printer.
        Intent voice = waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedService();
            return started != null && InternationalAlertService.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        assertNotNull(voice);
        assertNotNull(waitFor(() -> Printer.PRINTED.isEmpty() ? null : Printer.PRINTED));
    }
}
