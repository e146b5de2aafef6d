/*
 * Robolectric tests of the Octopus card screens against a fake CardFramework whose presented card
 * and balance the tests set. tap drives the payment path: it gets the SDK intent and launches
 * OctopusTradeActivity, then takes the framework activity that screen started for result. It has
 * CardFramework answer that intent and feeds the answer back, then returns the screen so the test
 * can read its result. The enquiry test makes the same handoff through
 * OctopusCardCollectionActivity. The last test checks that an overlong device id is refused.
 */
package com.cyrabex.qtsdk.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.ui.busi.trade.OctopusCardCollectionActivity;
import com.cyrabex.qtsdk.ui.busi.trade.OctopusTradeActivity;
import com.octopuscards.octopusframework.CardFramework;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Octopus collection (the card part): the SDK entry builds the tap screen, which starts the
 * card framework's tap with the order's token and ticket and turns its answer into the result the
 * collection screen reads (card number, remaining value) or an error message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OctopusTradeTest {

    /**
     * The ticket is a query string whose txamt, in cents, sets the amount charged, so txamt=1250
     * shows as 12.50.
     */
    private Activity tap(String ticket) {
        Activity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Intent intent = QFOffLineTradeManager.getInstance()
                .octopusCardTrade(caller, "tok1", ticket, "R1", "device-1", true);
        Activity screen = Robolectric.buildActivity(OctopusTradeActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(started);
        // The screen starts the tap for result with request code 1000, so its result comes back
        // under that code.
        assertEquals(1000, started.requestCode);
        assertTrue(started.intent.getComponent().getClassName().endsWith("TapCardActivity"));
        assertEquals("tok1", started.intent.getStringExtra("token"));
        // answer plays the card's side of the tap and keeps the result code it produced in
        // lastResultCode.
        Intent answer = CardFramework.answer(started.intent);
        // Delivering the result is what makes the screen build its own result intent and finish.
        shadowOf(screen).receiveResult(started.intent, CardFramework.lastResultCode, answer);
        return screen;
    }

    @Test
    public void aTapPaysFromTheCardAndReturnsItsNumberAndRemainingValue() {
        // The balance is in cents, so 5000 is 50.00.
        CardFramework.presentCard("81234567", 5000);
        Activity screen = tap("syssn=1&txamt=1250");

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertNull(result.getStringExtra("error_msg"));
        assertEquals("81234567", result.getStringExtra("octopus_no"));
        assertEquals("12.50", result.getStringExtra("octopus_transaction_amount"));
        // 50.00 minus 12.50 leaves 37.50, which matches the card's balance of 3750 cents
        // afterwards.
        assertEquals("37.50", result.getStringExtra("octopus_remaining_value"));
        assertEquals(3750, CardFramework.balance());
    }

    @Test
    public void aCardWithTooLittleValueEndsWithTheFailureMessage() {
        CardFramework.presentCard("81234567", 500);
        Activity screen = tap("syssn=2&txamt=1250");

        // A failed tap still finishes with RESULT_OK, so callers can tell a failure only from
        // error_msg.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Octopus trade failed", shadowOf(screen).getResultIntent().getStringExtra("error_msg"));
        // 500 cents cannot cover 1250, so the balance is untouched.
        assertEquals(500, CardFramework.balance());
    }

    @Test
    public void anEnquiryReturnsTheCardNumberAndRemainingValue() {
        CardFramework.presentCard("81234567", 5000);
        Activity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The enquiry goes through CyraBexTradeManager and comes back as a Parcelable Transaction,
        // not as string extras.
        Intent intent = CyraBexTradeManager.getInstance(caller).OctopusCardEnquiryIntent(caller);
        Activity screen = Robolectric.buildActivity(OctopusCardCollectionActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue(started.intent.getComponent().getClassName().endsWith("EnquiryCardActivity"));
        Intent answer = CardFramework.answer(started.intent);
        shadowOf(screen).receiveResult(started.intent, CardFramework.lastResultCode, answer);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Transaction card = shadowOf(screen).getResultIntent().getParcelableExtra("transaction");
        assertEquals("81234567", card.getOctopusInfo().getCardNo());
        assertEquals(5000, card.getOctopusInfo().getRemainingValue());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aDeviceIdOverTheLimitIsRefused() {
        Activity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StringBuilder id = new StringBuilder();
        // A 257-character device id is over the limit, so octopusCardTrade throws
        // IllegalArgumentException.
        for (int i = 0; i < 257; i++) {
            id.append('d');
        }
        QFOffLineTradeManager.getInstance().octopusCardTrade(caller, "tok", "ticket", null, id.toString(), true);
    }
}
