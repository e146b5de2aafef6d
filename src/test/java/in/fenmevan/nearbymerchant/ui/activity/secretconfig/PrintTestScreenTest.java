/*
 * Runs the print test flow from start to finish under Robolectric. A printer object is bound as
 * the service for the printer intent. Tapping the debug screen's row must start
 * PrintTest2Activity, which the test then builds from that intent. Tapping the combined sample
 * renders a preview bitmap at the paper width. Printing must hand the printer strips of that same
 * width whose heights add up to the preview's height. onScreen is shared with SecretConfigTest.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;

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
 * From the debug screen's "Print test" row, the print test screen lays every line type out into one preview of the paper width and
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
        // Set before any activity is built, so code that reads Build.MANUFACTURER during setup
        // already sees the terminal value.
        ShadowBuild.setManufacturer("SUNMI");
        IWoyouService.Device printer = new IWoyouService.Device();
        // Any bindService for this action and package is answered with the printer object as its
        // binder, so what the app prints collects in printer.bitmaps.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), printer);

        // The debug screen (started directly) opens the print test from its "Print test" row.
        SecretConfigActivity config = Robolectric.buildActivity(SecretConfigActivity.class).setup().get();
        // Runs pending main-thread work so views are laid out and have sizes before onScreen
        // measures them.
        shadowOf(Looper.getMainLooper()).idle();
        Shown.tap(onScreen(config.findViewById(R.id.rl_print_test)));
        Intent next = shadowOf(config).getNextStartedActivity();
        // getNextStartedActivity only returns the recorded intent and does not launch anything, so
        // the next activity is built below from that intent.
        assertEquals(PrintTest2Activity.class.getName(), next.getComponent().getClassName());

        PrintTest2Activity activity = Robolectric.buildActivity(PrintTest2Activity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Shown.tap(onScreen(activity.findViewById(R.id.btn_combine)));
        Bitmap preview = ((BitmapDrawable) activity.ivPrintContent.getDrawable()).getBitmap();
        assertEquals(PrinterManager.NORMAL_PAPER_WIDTH, preview.getWidth());

        shadowOf(Looper.getMainLooper()).idle();
        Shown.tap(onScreen(activity.findViewById(R.id.btn_print)));
        // Polls up to 100 times, idling the main looper for 50 ms and sleeping 50 ms each time, so
        // it waits about 5 s at most for the first strip before the assert fails.
        for (int i = 0; i < 100 && printer.bitmaps.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("nothing printed", !printer.bitmaps.isEmpty());
        int height = 0;
        // Every strip must be full paper width and their heights must sum to the preview's, so the
        // print is the preview cut into strips with no rows lost or repeated.
        for (Bitmap slice : printer.bitmaps) {
            assertEquals(PrinterManager.NORMAL_PAPER_WIDTH, slice.getWidth());
            height += slice.getHeight();
        }
        assertEquals(preview.getHeight(), height);
    }

    /** Scrolls the screen until the view is in sight, as a person would before tapping it. */
    static View onScreen(View view) {
        // With immediate set to true, the parents scroll the view's whole bounds into sight at
        // once, and the idle then lets the scroll and layout finish.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }
}
