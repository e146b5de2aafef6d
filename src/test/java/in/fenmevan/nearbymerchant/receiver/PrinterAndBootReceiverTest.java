/*
 * Checks two manifest-routed receivers by sending broadcasts to the app's own package and idling
 * the main looper so they run. A printer-error broadcast with the paper-out tip must leave
 * notification 10000 with that text and the alarm sound. A boot broadcast must start nothing until
 * printing support is set, and then start WelcomeActivity in a new task. The test runs under a
 * plain Application, so the app's own Application class is not created.
 */
package in.fenmevan.nearbymerchant.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.print.PrinterStatusCode;
import in.fenmevan.nearbymerchant.ui.activity.WelcomeActivity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A printer's paper-out report raises the alarm notification with the alarm sound, and boot on
 * a printing device opens Welcome, through the broadcasts the manifest routes to the receivers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinterAndBootReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void printerErrorReportShowsAlarmNotification() {
        Intent report = new Intent("in.fenmevan.nearbymerchant.ACTION_PRINTER_ERROR");
        // Setting the package keeps delivery to this app's receivers.
        report.setPackage(app.getPackageName());
        // The report the order printer sends when the printer's status is paper-out.
        String paperOut = PrinterStatusCode.transferErrorCode2Tip(app, PrinterStatusCode.PAPER_OUT);
        report.putExtra(PrinterConnectionReceiver.ARG_PRINTER_CONNECTION_ERROR_MSG, paperOut);
        app.sendBroadcast(report);
        // Broadcasts are delivered on the main looper, so it is idled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The alarm notification is looked up by its fixed id.
        Notification notification = shadowOf(manager).getNotification(10000);
        assertNotNull(notification);
        assertEquals("Printer is out of paper", shadowOf(notification).getContentText().toString());
        // The sound Uri must end with the alarm raw resource's id.
        assertTrue(notification.sound.toString().endsWith("/" + R.raw.alarm));
    }

    @Test
    public void bootOpensWelcomeOnlyOnPrintingDevices() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        boot.setPackage(app.getPackageName());
        app.sendBroadcast(boot);
        shadowOf(Looper.getMainLooper()).idle();
        // With printing support not yet set, the boot broadcast starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        SettingConfigUtils.setSupportPrint(app, true);
        app.sendBroadcast(boot);
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the next started activity also removes it from Robolectric's queue.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
        // A receiver starts the activity outside any task, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
