package in.fenmevan.nearbymerchant.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import in.fenmevan.nearbymerchant.common.PushType;
import in.fenmevan.nearbymerchant.service.PushMessageHandler;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.fragment.message.MessageFragment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;

import backend.UserRoutes;

/**
 * With the app running (or not), tapping the notification of the latest push opens the message tab of
 * the running main screen (one instance, singleTask, which gets the tab in onNewIntent) and then
 * that push's own link, not an earlier push's; a push linking to the message tab itself switches the
 * running main screen to it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tapOpensTheMessageTabAndTheLatestPushsLink() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(waitFor(() -> main.llBottomLayout.getChildCount() == 4));

        PushMessageHandler handler = new PushMessageHandler(app, PushType.PUSH_SDK_CYRABEX);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        handler.handleMessage(push("n-1", "Order paid", "nearmcht://view-trade-list"));
        assertTrue(waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1));
        handler.handleMessage(push("n-2", "Coupon used", "nearmcht://view-coupon-activity"));
        assertTrue(waitFor(() -> shadowOf(manager).getAllNotifications().size() == 2));
        shadowOf(app).clearNextStartedActivities();

        // The person taps the latest notification.
        tapNotification(manager, "Coupon used");

        // The message tab of the app, and over it the push's link (the most recent start).
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals("nearmcht://view-coupon-activity", link.getDataString());
        Intent messageTab = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), messageTab.getComponent().getClassName());
        assertEquals("nearmcht://view-message-module", messageTab.getStringExtra("tab"));

        // The running main screen takes the tab (the system hands a singleTask activity its intent).
        ActivityInfo info = app.getPackageManager().getActivityInfo(messageTab.getComponent(), PackageManager.GET_META_DATA);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        controller.newIntent(messageTab);
        assertTrue("message tab shown", waitFor(() -> messageTabShown(main)));
        // Where no main screen runs, the one the tap starts opens on the message tab.
        MainActivity started = Robolectric.buildActivity(MainActivity.class, messageTab).setup().get();
        assertTrue("message tab shown when started", waitFor(() -> messageTabShown(started)));
    }

    @Test
    public void aLinkToTheMessageTabSwitchesTheRunningMainScreen() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(waitFor(() -> main.llBottomLayout.getChildCount() == 4));
        // The app runs, its main screen on top of its task, on the Home tab.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo top = new ActivityManager.RecentTaskInfo();
        top.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf(task).setTaskInfo(top);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));
        assertTrue(!messageTabShown(main));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        new PushMessageHandler(app, PushType.PUSH_SDK_CYRABEX).handleMessage(push("n-3", "New notice", "nearmcht://view-message-module"));
        assertTrue(waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1));
        shadowOf(app).clearNextStartedActivities();
        tapNotification(manager, "New notice");

        // Only the link is started; the system routes it to the running singleTask main screen.
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), app.getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        controller.newIntent(link);
        assertTrue("message tab shown", waitFor(() -> messageTabShown(main)));
    }

    private void tapNotification(NotificationManager manager, String title) {
        Notification tapped = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(shadowOf(n).getContentTitle()))) {
                tapped = n;
            }
        }
        Intent tap = shadowOf(tapped.contentIntent).getSavedIntent();
        Robolectric.buildService(NotificationClickService.class, tap).create().get().onHandleIntent(tap);
    }

    private static boolean messageTabShown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment && f.getView() != null && Shown.isShown(f.getView())) {
                return true;
            }
        }
        return false;
    }

    private static String push(String id, String title, String link) {
        return "{\"msgid\":\"" + id + "\",\"title\":\"" + title + "\",\"content\":\"" + title + " 8.00\",\"type\":10,"
                + "\"link\":\"" + link + "\",\"send_server_ts\":" + System.currentTimeMillis() + "}";
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return Shown.waitFor(condition, 10000);
    }
}
