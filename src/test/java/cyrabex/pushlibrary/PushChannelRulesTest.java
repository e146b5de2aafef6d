package cyrabex.pushlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.net.URI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import backend.PushServer;

/**
 * The push channel over the websocket stand-in: login packet on open, the bind answer starts the
 * heartbeat, a pushed message reaches the app's push service once however often it comes, and
 * each copy is acknowledged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushChannelRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PushServer server;

    @After
    public void tearDown() throws Exception {
        PushControlerIml.getInstance().closePusHConnect();
        PushControlerIml.getInstance().stopHeartBeed();
        if (server != null) {
            server.stop(1000);
        }
    }

    @Test
    public void pushedMessageIsDeliveredOnceAndAcknowledged() throws Exception {
        server = PushServer.start("127.0.0.1");
        WSManager.getInstance().setContext(app);
        WSManager.getInstance().setIntentService(AppPushService.class);
        WSManager.getInstance().setkey("push-test-key", "nearmerchant");
        DataManager.getInstance().saveSDKTokenInfo(app, getTokenUtil.BuildTokenProperty("tok-1", false));

        WebSocketClientImpl.getInstance().client = new CdWebClientImpl(URI.create(server.url()), new WSCallBackImpl());
        assertTrue(WebSocketClientImpl.getInstance().client.connectBlocking());
        assertTrue(server.awaitReceived(1));
        JSONObject login = new JSONObject(server.received.get(0));
        assertEquals("10", login.getString("pkg_type"));
        assertEquals("tok-1", login.getString("device_token"));
        assertEquals(BuildParamsUtil.signature(login, "push-test-key"), login.getString("sign"));

        String push = "{\"pkg_type\":\"06\",\"pkg_id\":\"7\",\"msg_id\":\"m-100\",\"device_id\":\"tok-1\","
                + "\"msg\":\"{\\\"title\\\":\\\"paid\\\"}\"}";
        server.send(push);
        server.send(push);
        for (int i = 0; i < 100 && acks().size() < 2; i++) {
            Thread.sleep(100);
        }

        ShadowApplication shadow = shadowOf(app);
        java.util.List<Intent> pushes = new java.util.ArrayList<>();
        for (Intent started = shadow.getNextStartedService(); started != null; started = shadow.getNextStartedService()) {
            assertEquals(AppPushService.class.getName(), started.getComponent().getClassName());
            if (started.getIntExtra("action", 0) == 10001) {
                pushes.add(started);
            }
        }
        assertEquals("a repeated msg_id is delivered once", 1, pushes.size());
        assertEquals("m-100", new JSONObject(pushes.get(0).getStringExtra("push_message")).getString("msg_id"));
        assertEquals("each copy is acknowledged", 2, acks().size());
        assertEquals("m-100", acks().get(0).getString("msgid"));
    }

    /** The app's side of the channel, as the app registers its own push service. */
    public static class AppPushService extends QFIntentService {
        @Override
        public void onReceiveMessageData(android.content.Context context, String data) {
        }

        @Override
        public void onReceiveTokenInfo(android.content.Context context, String token) {
        }

        @Override
        public void onReceiveOtherData(android.content.Context context, String otherData) {
        }
    }

    private java.util.List<JSONObject> acks() throws Exception {
        java.util.List<JSONObject> acks = new java.util.ArrayList<>();
        synchronized (server.received) {
            for (String packet : server.received) {
                JSONObject json = new JSONObject(packet);
                if ("07".equals(json.optString("pkg_type"))) {
                    acks.add(json);
                }
            }
        }
        return acks;
    }
}
