package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.testing.BackendRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * J33: the print test screen lays every line type out into one preview of the paper width and
 * prints it on the terminal's own printer (a Sunmi terminal here).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTestScreenTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void theCombinedSamplePrintsOnTheTerminalPrinter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("SUNMI");
        IWoyouService.Device printer = new IWoyouService.Device();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), printer);

        PrintTest2Activity activity = Robolectric.buildActivity(PrintTest2Activity.class,
                PrintTest2Activity.getCallingIntent(app)).setup().get();
        activity.findViewById(R.id.btn_combine).performClick();
        Bitmap preview = ((BitmapDrawable) activity.ivPrintContent.getDrawable()).getBitmap();
        assertEquals(PrinterManager.NORMAL_PAPER_WIDTH, preview.getWidth());

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_print).performClick();
        for (int i = 0; i < 100 && printer.bitmaps.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("nothing printed", !printer.bitmaps.isEmpty());
        int height = 0;
        for (Bitmap slice : printer.bitmaps) {
            assertEquals(PrinterManager.NORMAL_PAPER_WIDTH, slice.getWidth());
            height += slice.getHeight();
        }
        assertEquals(preview.getHeight(), height);
    }
}
