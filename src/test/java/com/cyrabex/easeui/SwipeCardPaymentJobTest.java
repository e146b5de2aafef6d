package com.cyrabex.easeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cyrabex.easeui.bean.ResultData;
import com.landicorp.android.eptapi.StandInTerminal;
import com.landicorp.android.eptapi.device.Printer;
import com.landicorp.android.mpos.reader.LandiMPos;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.bean.BluetoothDeviceInfo;
import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.listener.OfflineTradeCallback;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.service.InternationalAlertService;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.trade.presenter.card.FromStart;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Supplier;

import backend.CardRoutes;
import backend.TelnoraRoutes;
import backend.TradeRoutes;
import backend.UserRoutes;

/**
 * On the China A8 terminal a card is paid from the collect keypad through the card trade SDK:
 * the login activates the terminal and gets its keys, the keypad's card channel opens the swipe
 * screen, the cardholder swipes, enters the PIN and signs, the host approves, and the result page
 * broadcasts the paid amount to the app, whose receiver announces and prints it.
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

    /** Five strokes across the signature pad, as a cardholder signs, then the next button. */
    static void sign(PaintActivity paint) {
        View pad = paint.paintContainer.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        for (int stroke = 0; stroke < 5; stroke++) {
            float y = pad.getHeight() * (stroke + 1) / 6f;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
            for (int x = 1; x < 10; x++) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + x * 10, MotionEvent.ACTION_MOVE, pad.getWidth() * x / 10f, y + x, 0));
            }
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, pad.getWidth() - 2, y + 10, 0));
        }
        View next = Shown.shown(paint.nextButton);
        next.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        next.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void cardFromTheKeypadIsPaidWithPinSignedAnnouncedAndPrinted() throws Exception {
        ShadowBuild.setDevice("APOS A8");
        ShadowBuild.setModel("APOS A8");
        // The PIN prompt (pwd_notice.mp3) plays through Robolectric's media player.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String pan = "6222021234567890128";
        TelnoraRoutes.cardPin(backendRule.backend, pan, "123456");
        CardRoutes.sign(backendRule.backend, "card", "Card", "000000");
        FromStart.terminalTabs(backendRule.backend);
        // The merchant's account is bound to this terminal.
        UserRoutes.merchant(backendRule.backend).put("terminalids", Arrays.asList(StandInTerminal.serialNo));
        Printer.PRINTED.clear();
        StandInTerminal.reset();
        StandInTerminal.enterPin("123456");

        // The login configures the terminal's card trade SDK; the keypad's card channel opens its swipe screen.
        MainActivity main = FromStart.logIn();
        FromStart.pay1250(FromStart.keypad(main), "Card");
        Intent pay = FromStart.next(main, SwipeCardActivity.class);
        SwipeCardActivity screen = Robolectric.buildActivity(SwipeCardActivity.class, pay).setup().get();
        // The screen asks for the card and counts down the seconds left; then the cardholder swipes.
        assertNotNull(Shown.withText(screen.getWindow().getDecorView(), app.getString(R.string.qf_sdk_swipe_tip)));
        assertNotNull(waitFor(() -> Shown.isShown(screen.secondsView) && screen.secondsView.length() > 0 ? screen : null));
        StandInTerminal.swipe("", pan + "=30122010000000000", "");

        // The cardholder signs on the pad the swipe screen opens.
        Intent signing = waitFor(() -> shadowOf(screen).peekNextStartedActivity());
        assertEquals(PaintActivity.class.getName(), signing.getComponent().getClassName());
        PaintActivity paint = Robolectric.buildActivity(PaintActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        sign(paint);
        assertNotNull(waitFor(() -> paint.isFinishing() ? paint : null));
        shadowOf(screen).receiveResult(signing, shadowOf(paint).getResultCode(), shadowOf(paint).getResultIntent());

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

    /** A Bluetooth card reader that is not in range fails the payment instead of leaving it waiting. */
    @Test
    public void bluetoothReaderNotInRangeFailsThePayment() throws Exception {
        LandiMPos.NEARBY.clear();
        BluetoothDeviceInfo reader = new BluetoothDeviceInfo();
        reader.setName("LANDI-M35-00001A");
        reader.setMac("00:11:22:33:44:55");
        String[] failure = new String[1];
        CyrabexManager.getInstance().offlinePay(RuntimeEnvironment.getApplication(), "1250", reader, new OfflineTradeCallback() {
            @Override public void startSettingPos() {}
            @Override public void waitUserSwipeCard() {}
            @Override public void getCardInfoSucc(boolean isGetCardInfoSucc) {}
            @Override public void waitingUserSignature(OffineSignatureCallBack callBack) {}
            @Override public void onSuccess(ResultInfo info) {}
            @Override public void onFailure(String respcd, String resperr, ResultInfo resultInfo) {
                failure[0] = resperr;
            }
        });
        assertEquals("reader not in range: 00:11:22:33:44:55", waitFor(() -> failure[0]));
    }
}
