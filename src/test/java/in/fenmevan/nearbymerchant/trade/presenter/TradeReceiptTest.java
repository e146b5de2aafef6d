/*
 * A single test builds receipt lines for a hand-filled paid trade with TradePrintHelper and checks
 * that the shop details and the trade's fields appear in them. It then prints through a bound
 * printer device and checks each bitmap the device received. The app class is the plain
 * Application, so the test puts the user into UserCache itself. textOf flattens the lines so their
 * content can be searched.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.command.TextLine;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import rx.observers.TestSubscriber;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * A paid trade's receipt holds shop, amount, channel, order number, time, operator and note,
 * and is printed on the terminal's printer (a Sunmi terminal here) as one bitmap of the paper
 * width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TradeReceiptTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void paidTradeReceiptHoldsTheTradeAndPrintsOnTheTerminal() throws Exception {
        // The shop name and address on the receipt come from this cached user's shop_info, not
        // from the trade.
        UserCache.getInstance(app).cacheUser(new Gson().fromJson(
                "{\"sessionid\":\"s1\",\"userid\":\"1001\",\"shop_info\":{\"shopname\":\"Corner Cafe\",\"address\":\"12 Harbour Road\"}}",
                UserLoginEntity.class));
        TradeDetailModel trade = new TradeDetailModel();
        trade.setOrderId("20261216000123");
        trade.setOrderTime("2026-12-16 09:30:00");
        trade.setOrderType("payment");
        trade.setPayTypeId("800201");
        trade.setPayTypeName("WeChat Pay");
        // The 1250 set here must appear on the receipt as "12.5".
        trade.setActualMoney("1250");
        trade.setOperatorName("Alice");
        trade.setMemo("table 4");

        // The same helper instance both builds the lines and prints them.
        TradePrintHelper helper = new TradePrintHelper();
        String text = textOf(helper.buildReceiptLines(app, trade));
        for (String expected : new String[]{"Corner Cafe", "12 Harbour Road", "WeChat Pay", "20261216000123", "2026-12-16 09:30:00",
                "Alice", "table 4", "12.5"}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }

        // The manufacturer is set and the printer bound before printReceipt is called.
        ShadowBuild.setManufacturer("SUNMI");
        IWoyouService.Device printer = new IWoyouService.Device();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), printer);
        // printReceipt returns an observable; the TestSubscriber records its values and errors.
        TestSubscriber<Boolean> result = new TestSubscriber<>();
        helper.printReceipt(app, trade).subscribe(result);
        // Polls up to 100 times at 50 ms, about 5 s, until a value or an error arrives.
        for (int i = 0; i < 100 && result.getOnNextEvents().isEmpty() && result.getOnErrorEvents().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        result.assertNoErrors();
        // Exactly one value, true, must have been emitted.
        result.assertValue(true);
        assertTrue(printer.bitmaps.size() >= 1);
        // Every bitmap the printer received must be exactly the normal paper width.
        for (Bitmap slice : printer.bitmaps) {
            assertEquals(PrinterManager.NORMAL_PAPER_WIDTH, slice.getWidth());
        }
    }

    /**
     * Only TextLine and TwoColumnLine add text, with the two columns joined by a space; other
     * VectorLine kinds are skipped.
     */
    private static String textOf(List<VectorLine> lines) {
        StringBuilder sb = new StringBuilder();
        for (VectorLine line : lines) {
            if (line instanceof TextLine) {
                sb.append(((TextLine) line).text).append('\n');
            } else if (line instanceof TwoColumnLine) {
                sb.append(((TwoColumnLine) line).left).append(' ').append(((TwoColumnLine) line).right).append('\n');
            }
        }
        return sb.toString();
    }
}
