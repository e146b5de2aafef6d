/*
 * Feeds one payment push straight to PushMessageHandler, with no push channel, after caching a
 * user and setting up the network. It collects local new-trade broadcasts and polls until a
 * notification appears. The test checks that the push is stored under its msgid and that the
 * notification shows its content. It also checks that exactly one new-trade broadcast went out and
 * that the next started service's class ends in AlertService.
 */
package in.fenmevan.nearbymerchant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.network.HRetrofitCreator;
import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.common.PushType;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.utils.NetWorkUtil;
import in.fenmevan.nearbymerchant.testing.BackendRule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A payment push is stored by its msg id, posted as a notification, announced by voice and
 * broadcast as a new trade.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageJobTest {

    @Rule
    public BackendRule rule = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void paymentPushIsStoredNotifiedAnnouncedAndBroadcast() throws Exception {
        UserCache.getInstance(app).cacheUser(new Gson().fromJson(
                "{\"sessionid\":\"s1\",\"userid\":\"1001\",\"shop_info\":{\"shopname\":\"Corner Cafe\"}}",
                UserLoginEntity.class));
        // Retrofit and the network layer are set up before the handler runs.
        HRetrofitCreator.init(app);
        NetWorkUtil.initNetWork(app, "s1");
        List<Intent> newTrades = new ArrayList<>();
        // The receiver is registered before the push is handled so the broadcast is not missed,
        // and every new-trade intent lands in the list.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                newTrades.add(intent);
            }
        }, new IntentFilter("in.fenmevan.action.new_trade"));

        String push = "{\"msgid\":\"m-7\",\"title\":\"Payment received\",\"content\":\"WeChat Pay 12.50\","
                + "\"notice\":\"payment received, 12.50\",\"type\":10,\"send_server_ts\":" + System.currentTimeMillis() + "}";
        // The handler is called directly with the raw payload JSON.
        new PushMessageHandler(app, PushType.PUSH_SDK_CYRABEX).handleMessage(push);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Up to 100 rounds of 50 ms, about five seconds, are allowed, and each round runs whatever
        // is queued on the main looper.
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // A missing row for msgid m-7 fails the test.
        assertEquals("m-7", MerchantEnvironment.getDaoSession(app).getPushDbEntityDao().load("m-7").getId());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("WeChat Pay 12.50", shadowOf(notification).getContentText().toString());
        // Exactly one broadcast is expected, so a duplicate also fails.
        assertEquals(1, newTrades.size());
        // The test takes the first recorded service start to be the voice service.
        Intent voice = shadowOf(app).getNextStartedService();
        assertTrue(voice.getComponent().getClassName().endsWith("AlertService"));
    }
}
