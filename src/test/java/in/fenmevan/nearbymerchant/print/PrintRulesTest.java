/*
 * Checks how PrinterManager picks a printer from device manufacturer, model and printer category.
 * It also checks the bitmap width and height of laid-out receipt lines at both paper widths, the
 * callbacks of one print on a built-in printer, and that BasePrintHelper.isPrinting is cleared
 * when a subscriber unsubscribes midway through a print. PrinterManager is a singleton and
 * isPrinting a static flag, so tests that change either restore it in a finally block. Native
 * graphics mode gives real text measurement, so wrapping changes bitmap heights.
 */
package in.fenmevan.nearbymerchant.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import in.fenmevan.nearbymerchant.print.aio.castles.CastlesPrinter;
import in.fenmevan.nearbymerchant.print.aio.i9100.I9100Printer;
import in.fenmevan.nearbymerchant.print.aio.sumi.SumiPrinter;
import in.fenmevan.nearbymerchant.print.command.TextLine;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.print.command.ThreeColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorFormat;
import in.fenmevan.nearbymerchant.print.external.BlueToothPrinter;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;
import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.trade.presenter.AllInpayCardTradePrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.BasePrintHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import rx.observers.TestSubscriber;

/**
 * The rules the receipt engine rests on: which printer the terminal gets, lines laid out at
 * the paper width (384 or 576 dots), what a print reports, and the busy flag a print frees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by every test, so a paper width set here would carry into later tests unless reset.
     */
    private final PrinterManager manager = PrinterManager.getInstance();

    @Test
    public void printerIsChosenByDevice() {
        // The manufacturer chooses the built-in printer first; only when it is unrecognised does
        // the model decide, as the next case shows.
        ShadowBuild.setManufacturer("SUNMI");
        assertTrue(manager.createPrinter(app, PrinterCategory.PRINTER_TYPE_AIO) instanceof SumiPrinter);
        ShadowBuild.setManufacturer("Castles");
        assertTrue(manager.createPrinter(app, PrinterCategory.PRINTER_TYPE_AIO) instanceof CastlesPrinter);
        ShadowBuild.setManufacturer("unknown");
        ShadowBuild.setModel("I9100");
        assertTrue(manager.createPrinter(app, PrinterCategory.PRINTER_TYPE_AIO) instanceof I9100Printer);
        ShadowBuild.setModel("Pixel");
        // With neither manufacturer nor model recognised there is no built-in printer; Bluetooth
        // and ethernet printers are returned whatever the device.
        assertNull("a phone has no built-in printer", manager.createPrinter(app, PrinterCategory.PRINTER_TYPE_AIO));
        assertTrue(manager.createPrinter(app, PrinterCategory.PRINTER_TYPE_BT) instanceof BlueToothPrinter);
        assertTrue(manager.createPrinter(app, PrinterCategory.PRINTER_TYPE_ETHERNET) instanceof EthernetPrinter);
    }

    @Test
    public void linesAreLaidOutAtThePaperWidth() {
        // Every line renders to a bitmap as wide as the paper, whatever its text length; text too
        // long for one row wraps and makes the bitmap taller.
        Bitmap shortLine = new TextLine("Corner Cafe", new VectorFormat(25)).genBitmap();
        Bitmap longLine = new TextLine("Corner Cafe, 12 Harbour Road, Ground Floor, Shop 3, open daily",
                new VectorFormat(25)).genBitmap();
        assertEquals(PrinterManager.NORMAL_PAPER_WIDTH, shortLine.getWidth());
        assertEquals(PrinterManager.NORMAL_PAPER_WIDTH, longLine.getWidth());
        assertTrue("a line wider than the paper wraps", longLine.getHeight() > shortLine.getHeight());

        // Six copies of the phrase make a note long enough to wrap at both widths, so the row
        // counts can be compared.
        String note = String.join(" ", java.util.Collections.nCopies(6, "Fried rice with egg and spring onion"));
        Bitmap narrow = new TextLine(note, new VectorFormat(25)).genBitmap();
        // Switched to the wider paper and restored in finally, because the manager is shared.
        manager.setPaperWidth(PrinterManager.MIDDLE_PAPER_WIDTH);
        try {
            Bitmap wide = new TextLine(note, new VectorFormat(25)).genBitmap();
            assertEquals(PrinterManager.MIDDLE_PAPER_WIDTH, wide.getWidth());
            assertTrue("the wider paper takes the line in fewer rows", wide.getHeight() < narrow.getHeight());
            // A three-column line also fills the whole paper width.
            Bitmap columns = new ThreeColumnLine("Fried rice", "x1", "12.50", new VectorFormat(25)).genBitmap();
            assertEquals(PrinterManager.MIDDLE_PAPER_WIDTH, columns.getWidth());
        } finally {
            manager.setPaperWidth(PrinterManager.NORMAL_PAPER_WIDTH);
        }
    }

    @Test
    public void aPrintedPageReportsOnlySuccess() {
        List<String> calls = new ArrayList<>();
        // The assertion right after connect needs both callbacks to have run before connect
        // returns. It expects exactly one call: onPrintSuc, with no connect or print failure.
        new I9100Printer(app).connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                connection.printImage(new TextLine("Corner Cafe", new VectorFormat(25)).genBitmap());
                connection.startPrint(new Printer.PrintCallBack() {
                    @Override
                    public void onPrintSuc() {
                        calls.add("printed");
                    }

                    @Override
                    public void onPrintFail(String msg) {
                        calls.add(msg);
                    }
                });
            }

            @Override
            public void onConnectFail() {
                calls.add("not connected");
            }
        });
        assertEquals(Collections.singletonList("printed"), calls);
    }

    @Test
    public void aPrintLeftUnsubscribedFreesThePrinter() {
        // Sets the model that printerIsChosenByDevice maps to a built-in printer, so the helpers
        // below have a printer to print on.
        ShadowBuild.setModel("I9100");
        // The flag is static, so it is cleared before the test and again in finally so that no
        // test inherits a busy state.
        BasePrintHelper.isPrinting = false;
        TestSubscriber<Boolean> screen = new TestSubscriber<>();
        // Unsubscribes the screen's subscriber from inside the receipt build, so the print is
        // abandoned midway.
        BasePrintHelper<String> helper = new BasePrintHelper<String>() {
            @Override
            public List<VectorLine> buildReceiptLines(android.content.Context context, String data) {
                screen.unsubscribe(); // the screen closes while the receipt is being made
                return Collections.singletonList(new TextLine(data, new VectorFormat(25)));
            }
        };
        TestSubscriber<Boolean> cardScreen = new TestSubscriber<>();
        // The card-trade helper is checked the same way, with an empty response entity as its
        // data.
        AllInpayCardTradePrintHelper card = new AllInpayCardTradePrintHelper(false) {
            @Override
            public List<VectorLine> buildReceiptLines(android.content.Context context, AllinPayCardTradeResponseEntity data) {
                cardScreen.unsubscribe();
                return Collections.singletonList(new TextLine("Corner Cafe", new VectorFormat(25)));
            }
        };
        try {
            helper.printReceipt(app, "Corner Cafe").subscribe(screen);
            // After the abandoned print the flag must be false again, or every later print would
            // be refused as busy.
            assertFalse("a later print is not refused as busy", BasePrintHelper.isPrinting);
            card.printReceipt(app, new AllinPayCardTradeResponseEntity()).subscribe(cardScreen);
            assertFalse("a later print is not refused as busy", BasePrintHelper.isPrinting);
        } finally {
            BasePrintHelper.isPrinting = false;
        }
    }
}
