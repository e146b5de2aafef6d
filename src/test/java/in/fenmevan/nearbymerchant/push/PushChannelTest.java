/*
 * Drives the push path end to end under Robolectric. After a login, it resets the push singletons,
 * starts the app's push and builds the library's QFPushService from the recorded start intent. It
 * then waits until the backend has issued a device token and the push server has bound that token.
 * A message addressed to that token is sent, and the first started-service intent with action
 * extra 10001 goes straight to QFPushIntentService. The test passes once a notification shows the
 * message's content and the message is stored under its inner msgid.
 */
package in.fenmevan.nearbymerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.service.PushManager;
import in.fenmevan.nearbymerchant.service.QFPushIntentService;
import in.fenmevan.nearbymerchant.testing.BackendRule;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import backend.PushServer;
import backend.UserRoutes;
import cyrabex.pushlibrary.MessageHandleManger;
import cyrabex.pushlibrary.PushControlerIml;
import cyrabex.pushlibrary.QFPushService;
import in.fenmevan.nearbymerchant.testing.Shown;

/**
 * From the app's push start, the push library gets a device token over https, binds it on the
 * wss channel (both through the push host that the login reply names), and a message the push
 * server sends is stored and posted as a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class PushChannelTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<QFPushService> service;

    @Test
    public void tokenOverHttpsChannelOverWssAndAPushIsStoredAndNotified() throws Exception {
        // An empty opuid logs in as the merchant itself, and this caches the user and session
        // before the push starts.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        PushServer pushServer = backendRule.push;
        // The library's cached delivery service is cleared before the start, so delivery goes to a
        // service of this test's application.
        forgetPushService();
        // Nulling the singleton makes getInstance build a PushManager bound to this test's app.
        PushManager.instance = null;

        // The app's start already ran the push with the last test's PushManager (a static): dropped.
        shadowOf(app).clearStartedServices();
        PushManager.getInstance(app).startService();
        // Robolectric does not run started services by itself, so the recorded intent is taken and
        // the service is created and started by hand.
        service = Robolectric.buildService(QFPushService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Map<String, String> tokens = backendRule.backend.state("push.tokens", ConcurrentHashMap::new);
        // The condition needs at least one issued token, and the first token's key must appear
        // among the bound values.
        assertTrue("token issued over https and bound over wss",
                waitFor(() -> !tokens.isEmpty() && pushServer.bound.containsValue(tokens.keySet().iterator().next())));

        JSONObject push = new JSONObject();
        push.put("pkg_type", "06");
        push.put("pkg_id", "1");
        // The nanoTime suffix gives each run's outer message a new msg_id.
        push.put("msg_id", "pc-" + System.nanoTime());
        // The token the backend issued addresses the message to this device.
        push.put("device_id", tokens.keySet().iterator().next());
        // The payload is a JSON string nested in the outer JSON, and its msgid pm-1 is the key the
        // app stores.
        push.put("msg", "{\"msgid\":\"pm-1\",\"title\":\"Order paid\",\"content\":\"Alipay 8.00\",\"type\":10}");
        pushServer.send(push.toString());
        List<Intent> delivered = new ArrayList<>();
        assertTrue("push delivered to the app", waitFor(() -> {
            // Each poll drains every intent recorded so far; only those whose action extra is
            // 10001 are kept, and a missing extra reads as 0.
            for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
                if (i.getIntExtra("action", 0) == 10001) {
                    delivered.add(i);
                }
            }
            return !delivered.isEmpty();
        }));
        // The first matching intent is handled on the test thread by calling onHandleIntent
        // directly.
        Robolectric.buildService(QFPushIntentService.class, delivered.get(0)).create().get().onHandleIntent(delivered.get(0));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("notified", waitFor(() -> shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> "Alipay 8.00".equals(String.valueOf(shadowOf(n).getContentText())))));
        // The row is keyed by the inner msgid, not the outer msg_id, and a missing row fails the
        // test.
        assertEquals("pm-1", MerchantEnvironment.getDaoSession(app).getPushDbEntityDao().load("pm-1").getId());
    }

    @After
    public void stop() throws Exception {
        // The service stays null when the test failed before it was built.
        if (service != null) {
            service.destroy();
        }
        // The heartbeat lives in a library singleton and would otherwise outlive the test.
        PushControlerIml.getInstance().stopHeartBeed();
        forgetPushService();
    }

    /** The library keeps the first app service it delivered to for the process; each test registers its own. */
    private static void forgetPushService() throws ReflectiveOperationException {
        Field cached = MessageHandleManger.class.getDeclaredField("pushMessageService");
        cached.setAccessible(true);
        cached.set(MessageHandleManger.getInstance(), null);
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // The test waits at most 15 seconds per condition.
        return Shown.waitFor(condition, 15000);
    }
}
