/*
 * Checks the low-level rules the card payments rest on. It covers the BER-TLV encoding and parsing
 * of EMV tags, the amount, counter and track-2 fields the terminal engine builds, and the
 * GlobalPay request bundles and total replies. It also covers the BEA sale intent and the checks
 * on its reply. Each test builds its input by hand and reads the result back, with no acquirer app
 * in the loop.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Bundle;

import com.pax.globalpay.opensdk.GetTotalMsg;
import com.pax.globalpay.opensdk.OfflineMsg;
import com.pax.globalpay.opensdk.SaleMsg;
import com.pax.globalpay.opensdk.TransAPIFactory;

import in.fenmevan.nearbymerchant.postrade.pos.AllinpayServeiceEngineImpl;
import in.fenmevan.nearbymerchant.postrade.pos.TLV;
import in.fenmevan.nearbymerchant.postrade.pos.TLVList;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.Sale;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.SaleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the card payments rest on: the EMV TLV encoding, the kernel fields the terminal builds,
 * and the requests and replies the acquirer SDKs build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardRulesTest {

    @Test
    public void tlvEncodesMultiByteTagsAndLongLengthsAndParsesThemBack() {
        // 200 bytes is past the single-byte length limit of 127, so the length must take the long
        // form. Setting the last byte makes a truncated value fail the round trip.
        byte[] longValue = new byte[200];
        longValue[199] = 0x7F;
        String block = TLV.fromData("DF918101", new byte[]{0x03}).toString()
                + TLV.fromData("9F06", new byte[]{(byte) 0xA0, 0, 0, 0, 3}).toString()
                + TLV.fromData("DF02", longValue).toString();
        // A length of 1 encodes as 01 and 5 as 05. 200 is 0xC8, so it is written as 81 C8: 81 says
        // one length byte follows.
        assertTrue(block, block.startsWith("DF91810101039F0605A000000003DF0281C8"));
        TLVList list = TLVList.fromBinary(block);
        // The four-byte tag is found again on parsing and its one-byte value reads back as 3.
        assertEquals(3, list.getTLV("DF918101").getByteValue());
        assertArrayEquals(longValue, list.getTLV("DF02").getBytesValue());
        // Tag lookup ignores case, so a lower-case tag finds the upper-case one.
        assertTrue(list.contains("9f06"));
        // A tag with an odd number of hex digits is not whole bytes and gives null instead of a
        // TLV.
        assertNull(TLV.fromData("9F0", new byte[]{1}));
    }

    @Test
    public void terminalBuildsKernelFieldsInHex() {
        AllinpayServeiceEngineImpl engine = new AllinpayServeiceEngineImpl();
        // The amount is left-padded with zeros to twelve digits, so 1250 minor units becomes
        // 000000001250.
        assertEquals("000000001250", engine.padAmount("1250"));
        // The transaction sequence counter (9F41) is four bytes of hex: 26 is 0x1A.
        assertEquals("9F41040000001A", engine.getTradeCountTag(26));
        // In track 2 the PAN is everything before the D separator.
        assertEquals("4761739001010010", engine.getPanFromTrack2("4761739001010010D30122010000000000"));
        // The four digits after D are the expiry as year then month, here 3012.
        assertEquals("3012", engine.getExpiredDateFromTrack2("4761739001010010D30122010000000000"));
    }

    @Test
    public void acquirerRequestsCarryTheirFieldsAndRepliesAreReadBack() {
        SaleMsg.Request sale = new SaleMsg.Request();
        sale.setAmount(1000);
        sale.setTipAmount(150);
        Bundle out = sale.toBundle(new Bundle());
        // Each GlobalPay request carries its command type in the bundle: 5 for a sale and 8 for an
        // offline sale. Amounts and tip are stored as longs in minor units.
        assertEquals(5, out.getInt("_globalpay_command_type"));
        assertEquals(1000, out.getLong("_globalpay_request_amount"));
        assertEquals(150, out.getLong("_globalpay_request_tip_amount"));
        OfflineMsg.Request offline = new OfflineMsg.Request();
        offline.setAmount(2500);
        out = offline.toBundle(new Bundle());
        assertEquals(8, out.getInt("_globalpay_command_type"));
        assertEquals(2500, out.getLong("_globalpay_request_amount"));

        Intent reply = new Intent().putExtra("_globalpay_command_type", 15)
                .putExtra("_globalpay_response_code", 0)
                .putExtra("_globalpay_response_sale_void_total_amount", 300L)
                .putExtra("_globalpay_response_sale_void_total_num", 2L);
        // Result code -1 is Activity.RESULT_OK. The command type 15 in the reply makes the factory
        // return a totals response.
        GetTotalMsg.Response totals = (GetTotalMsg.Response) TransAPIFactory
                .createTransAPI(Robolectric.buildActivity(android.app.Activity.class).get()).onResult(100, -1, reply);
        assertEquals(300, totals.getSaleVoidTotalAmt());
        assertEquals(2, totals.getSaleVoidTotalNum());

        try {
            // An empty amount is refused with IllegalArgumentException when the intent is built.
            new Sale().amount("").build();
            fail("a sale without an amount is refused");
        } catch (IllegalArgumentException expected) {
        }
        // Unlike GlobalPay, the BEA sale takes the amount as a decimal string. The print flag
        // becomes Y.
        Intent bea = new Sale().amount("12.50").isPrintAuto(true).build();
        assertEquals("SALE", bea.getStringExtra("TYPE"));
        assertEquals("BEA_CUP", bea.getStringExtra("ACQUIRER_NAME"));
        assertEquals("Y", bea.getStringExtra("PRINT_RECEIPT"));
        try {
            // A reply with code 0 and an amount but no time still fails to parse. Any exception
            // counts.
            new SaleResponse(new Intent().putExtra("ERROR_CODE", 0).putExtra("AMOUNT", "1250")).parse();
            fail("a sale reply without its time is refused");
        } catch (Exception expected) {
        }
    }

    @Test
    public void acquirerTotalsKeepRefundVoidsApartFromRefunds() {
        // Refunds total 500 over two and their voids 200 over one. Reading one back as the other
        // would fail at least one assertion.
        Intent reply = new Intent().putExtra("_globalpay_command_type", 15)
                .putExtra("_globalpay_response_code", 0)
                .putExtra("_globalpay_response_refund_total_amount", 500L)
                .putExtra("_globalpay_response_refund_total_num", 2L)
                .putExtra("_globalpay_response_refund_void_total_amount", 200L)
                .putExtra("_globalpay_response_refund_void_total_num", 1L);
        GetTotalMsg.Response totals = (GetTotalMsg.Response) TransAPIFactory
                .createTransAPI(Robolectric.buildActivity(android.app.Activity.class).get()).onResult(100, -1, reply);
        assertEquals(500, totals.getRefundTotalAmt());
        assertEquals(200, totals.getRefundVoidTotalAmt());
        assertEquals(1, totals.getRefundVoidTotalNum());
    }
}
