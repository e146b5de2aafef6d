package in.fenmevan.nearbymerchant.trade;

import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.fragment;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.next;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.texts;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.trade.activity.AcquiringActivity;
import in.fenmevan.nearbymerchant.trade.activity.ScanAndQrCodeActivity;
import in.fenmevan.nearbymerchant.trade.activity.cypto.CryptoChooseCoinActivity;
import in.fenmevan.nearbymerchant.trade.fragment.AcquiringFragment;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.UserRoutes;

/**
 * The rules of the collect keypad: what the amount input takes, and which pay buttons the
 * trade page config shows and where each leads.
 */
@RunWith(RobolectricTestRunner.class)
public class AcquiringRulesTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private AcquiringActivity collect;
    private AcquiringFragment keypad;

    @Before
    public void logIn() {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
    }

    private void open() throws InterruptedException {
        collect = Robolectric.buildActivity(AcquiringActivity.class).setup().get();
        keypad = fragment(collect, AcquiringFragment.class);
    }

    private void type(String keys) {
        for (char key : keys.toCharArray()) {
            View keyView = key == '.' ? keypad.keyboardView.btnPoint : keypad.keyboardView.findViewById(
                    new int[]{R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6,
                            R.id.btn7, R.id.btn8, R.id.btn9}[key - '0']);
            keyView.performClick();
            // The point key takes one tap per frame.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Presses the shown Delete key, holds it for holdMs, releases it and lets the next second pass. */
    private void delete(long holdMs) throws InterruptedException {
        View del = Shown.shown(keypad.keyboardView.findViewById(R.id.btnDel));
        long down = SystemClock.uptimeMillis();
        del.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(holdMs);
        del.dispatchTouchEvent(MotionEvent.obtain(down, down + holdMs, MotionEvent.ACTION_UP, 10, 10, 0));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour that the view's background shows in its present state, 0 for no plain colour. */
    private static int colour(View view) {
        Drawable shown = view.getBackground().getCurrent();
        return shown instanceof GradientDrawable ? ((GradientDrawable) shown).getColor().getDefaultColor() : 0;
    }

    /** A tap on a pay button after the keypad's two seconds between pay taps. */
    private void tap(View button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.performClick();
    }

    /** Clicks the row of the "more" list that shows text; false while no such row is laid out. */
    private static boolean clickIn(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            ((View) view.getParent()).performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickIn(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theKeypadTakesAtMostSixDigitsTwoDecimalsAndNoZeroAmount() throws Exception {
        open();
        assertTrue(waitFor(() -> keypad.llPayTypeChoice.getChildCount() == 3));
        // A point before any digit is dropped; a zero amount, however written, can't be paid.
        type(".0");
        assertEquals("0", keypad.amount);
        type("0.0");
        assertEquals("0.0", keypad.amount);
        assertFalse(keypad.llPayTypeChoice.isActivated());
        tap(keypad.llPayTypeChoice.getChildAt(2));
        assertNull(shadowOf(collect).getNextStartedActivity());
        type("0");
        assertEquals("0.00", keypad.amount);
        assertFalse(keypad.llPayTypeChoice.isActivated());

        // After a reset the amount is 0 again; the first digit replaces it. Six digits before the
        // point, two after it, one point.
        keypad.resetView();
        type("78901234.567.");
        assertEquals("789012.56", keypad.amount);
        assertTrue(keypad.llPayTypeChoice.isActivated());
        assertEquals("789,012.56", keypad.inputView.tvMoney.getText().toString());

        // One tap on Delete deletes one character, also when the next keys follow it; a held
        // Delete keeps deleting.
        delete(50);
        assertEquals("789012.5", keypad.amount);
        type("7");
        delete(50);
        type("3");
        assertEquals("789012.53", keypad.amount);
        assertEquals("789,012.53", keypad.inputView.tvMoney.getText().toString());
        delete(1500);
        assertTrue(keypad.amount, keypad.amount.length() <= "789012".length());
    }

    @Test
    public void aDeletePressThatIsCancelledDeletesOneCharacterOnly() throws Exception {
        open();
        type("123");
        // The press is taken over (as by a scrolling parent): the key gets a cancel, not a release.
        View del = Shown.shown(keypad.keyboardView.findViewById(R.id.btnDel));
        long down = SystemClock.uptimeMillis();
        del.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        del.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12", keypad.amount);
    }

    @Test
    public void theChannelsBeyondTwoOpenFromMoreAndLeadToTheirOwnScreens() throws Exception {
        open();
        // Five channels: the first two get a button each, "more" holds the other three.
        assertTrue(waitFor(() -> keypad.llPayTypeChoice.getChildCount() == 3));
        View more = keypad.llPayTypeChoice.getChildAt(0);
        assertEquals(R.id.main_pay_type_more, more.getId());
        more.performClick();
        assertEquals(View.GONE, keypad.multiPayMethodSelectView.getVisibility());

        // A trailing point is dropped: PayMe collects 12 dollars as 1200 cents.
        type("12.");
        more.performClick();
        assertTrue(waitFor(() -> texts(keypad.multiPayMethodSelectView).containsAll(
                Arrays.asList("PayMe", "Octopus", "Crypto"))));
        assertFalse(texts(keypad.multiPayMethodSelectView).contains("Alipay"));
        assertTrue(clickIn(keypad.multiPayMethodSelectView, "PayMe"));
        Intent payme = next(collect);
        assertEquals(CollectionActivity.class.getName(), payme.getComponent().getClassName());
        assertEquals(1200L, payme.getLongExtra(CollectionActivity.ARG_ACQUIRE_AMOUNT, 0));

        // Crypto (alchemy) first asks for the coin.
        more.performClick();
        assertTrue(waitFor(() -> clickIn(keypad.multiPayMethodSelectView, "Crypto")));
        Intent crypto = next(collect);
        assertEquals(CryptoChooseCoinActivity.class.getName(), crypto.getComponent().getClassName());
        assertEquals("12", crypto.getStringExtra("arg_amount"));
    }

    /** Sets what the backend's trade page config answers: one channel per ptype, "qr:" ones with a QR. */
    private void config(String... ptypes) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String ptype : ptypes) {
            Map<String, Object> c = new HashMap<>();
            c.put("ptype", ptype.replace("qr:", ""));
            c.put("pname", ptype.replace("qr:", ""));
            c.put("busicd", "800101");
            for (String color : new String[]{"font_color", "non_click_font_color", "bg_color", "non_click_bg_color"}) {
                c.put(color, "#333333");
            }
            if (ptype.startsWith("qr:")) {
                Map<String, Object> qr = new HashMap<>();
                qr.put("busicd", "800101");
                qr.put("cancel_busicd", "800207");
                c.put("qrcode", qr);
            }
            list.add(c);
        }
        backendRule.backend.route("/mchnt/user/v1/trade_page/config",
                r -> Collections.singletonMap("trade_page_config", list));
    }

    @Test
    public void aChannelWithoutColoursGetsItsButtonInTheDefaultColours() throws Exception {
        Map<String, Object> cash = new HashMap<>();
        cash.put("ptype", "cash");
        cash.put("pname", "cash");
        cash.put("busicd", "800101");
        backendRule.backend.route("/mchnt/user/v1/trade_page/config",
                r -> Collections.singletonMap("trade_page_config", Collections.singletonList(cash)));
        open();
        assertTrue(waitFor(() -> keypad.llPayTypeChoice.getChildCount() == 1));
        TextView label = (TextView) Shown.withText(keypad.llPayTypeChoice, "cash");
        assertEquals(collect.getResources().getColor(R.color.palette_gray), label.getCurrentTextColor());
    }

    @Test
    public void theConfigDecidesTheButtonsAndWhereEachLeads() throws Exception {
        // No channel enabled: the list loads and no pay button shows.
        config();
        open();
        assertTrue(waitFor(() -> keypad.payTypeErrorView.getVisibility() == View.GONE));
        assertEquals(0, keypad.llPayTypeChoice.getChildCount());

        // Card on a phone without a card reader, an unknown channel with a QR, one with neither.
        config("card", "qr:voucher", "cash");
        open();
        assertTrue(waitFor(() -> keypad.llPayTypeChoice.getChildCount() == 3));
        type("5");
        tap(keypad.llPayTypeChoice.getChildAt(2));
        assertTrue(waitFor(() -> "Your device doesn't support swiping".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(collect).getNextStartedActivity());

        tap(keypad.llPayTypeChoice.getChildAt(1));
        Intent qr = next(collect);
        assertEquals(ScanAndQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("pay_mode_qrcode", qr.getStringExtra("pay_mode"));

        tap(keypad.llPayTypeChoice.getChildAt(0));
        assertTrue(waitFor(() -> "coming soon".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(collect).getNextStartedActivity());
        // A card terminal puts the channels behind one Pay button: it looks grey until an amount is
        // typed, then changes colour.
        ShadowBuild.setModel("A8 OVS");
        open();
        assertTrue(waitFor(() -> keypad.llPayTypeChoice.getChildCount() == 1));
        View pay = Shown.shown(keypad.llPayTypeChoice.getChildAt(0));
        assertFalse(pay.isActivated());
        int grey = colour(pay);
        type("5");
        assertTrue(pay.isActivated());
        assertNotEquals(grey, colour(pay));
    }
}
