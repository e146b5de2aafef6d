/*
 * Exercises the push library's websocket channel against a local PushServer, and reads back every
 * packet the server received and every service intent the library started for the app. Each test
 * first sets up the shared WSManager singleton with the context, the push service class and the
 * signing key, because the login packet sent when the link opens is built and signed from that
 * state. A test either puts a client aimed at the server straight into the WebSocketClientImpl
 * singleton, or goes through pushlogin with URLs pointing at a Backend. The static URLs and the
 * read/write timeout are changed per test and put back in tearDown. waitFor advances Robolectric's
 * main looper while the socket threads run in real time.
 */
package cyrabex.pushlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.net.URI;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.java_websocket.WebSocket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import backend.Backend;
import backend.PushServer;

/**
 * The push channel over the websocket stand-in: login packet on open, the bind answer starts the
 * heartbeat, a pushed message reaches the app's push service once however often it comes, and
 * each copy is acknowledged; the heartbeat's packet; a channel the server drops, or one that
 * answers no ping, is reconnected and logged in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushChannelRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PushServer server;
    private Backend backend;
    /**
     * Read at construction so tearDown can put back the static values that pushLogin overwrites,
     * since they are shared by every test in the JVM.
     */
    private final String baseUrl = UrlConfig.PUSH_BASE_URL;
    private final String tokenUrl = UrlConfig.GET_PUSH_TOKEN_URL;
    private final int lostTimeout = PushConstant.R_W_TimeOut;

    /**
     * Closes the channel and stops the heartbeat before stopping the servers, so the library's
     * singletons carry no live link into the next test; server and backend are null-checked
     * because only some tests start them.
     */
    @After
    public void tearDown() throws Exception {
        PushControlerIml.getInstance().closePusHConnect();
        PushControlerIml.getInstance().stopHeartBeed();
        if (server != null) {
            server.stop(1000);
        }
        if (backend != null) {
            backend.stop();
        }
        UrlConfig.PUSH_BASE_URL = baseUrl;
        UrlConfig.GET_PUSH_TOKEN_URL = tokenUrl;
        PushConstant.R_W_TimeOut = lostTimeout;
    }

    @Test
    public void pushedMessageIsDeliveredOnceAndAcknowledged() throws Exception {
        // Binds the server on the loopback address; this test never fetches a token, so no Backend
        // is started.
        server = PushServer.start("127.0.0.1");
        WSManager.getInstance().setContext(app);
        WSManager.getInstance().setIntentService(AppPushService.class);
        WSManager.getInstance().setkey("push-test-key", "nearmerchant");
        // The stored SDK token is what the login packet carries as device_token, checked below as
        // "tok-1".
        DataManager.getInstance().saveSDKTokenInfo(app, getTokenUtil.BuildTokenProperty("tok-1", false));

        // Skips pushlogin by putting a client for the server straight into the singleton;
        // connectBlocking must report the link open before any packet is awaited.
        WebSocketClientImpl.getInstance().client = new CdWebClientImpl(URI.create(server.url()), new WSCallBackImpl());
        assertTrue(WebSocketClientImpl.getInstance().client.connectBlocking());
        // The first packet on the link is the login; its sign must equal the signature recomputed
        // over the received fields with the same key.
        assertTrue(server.awaitReceived(1));
        JSONObject login = new JSONObject(server.received.get(0));
        assertEquals("10", login.getString("pkg_type"));
        assertEquals("tok-1", login.getString("device_token"));
        assertEquals(BuildParamsUtil.signature(login, "push-test-key"), login.getString("sign"));

        // The msg field is itself a JSON string, so its quotes are escaped twice, once for Java
        // and once inside the outer JSON.
        String push = "{\"pkg_type\":\"06\",\"pkg_id\":\"7\",\"msg_id\":\"m-100\",\"device_id\":\"tok-1\","
                + "\"msg\":\"{\\\"title\\\":\\\"paid\\\"}\"}";
        // The same msg_id is sent twice: both copies must be answered with a "07" packet, but the
        // push service must start for only one; the wait's result goes unchecked because the
        // counts are asserted below.
        server.send(push);
        server.send(push);
        waitFor(() -> packets("07").size() == 2);

        ShadowApplication shadow = shadowOf(app);
        java.util.List<Intent> pushes = new java.util.ArrayList<>();
        // Drains every service start Robolectric recorded; each must target AppPushService, and
        // only those whose action extra is 10001 carry push_message and count as deliveries.
        for (Intent started = shadow.getNextStartedService(); started != null; started = shadow.getNextStartedService()) {
            assertEquals(AppPushService.class.getName(), started.getComponent().getClassName());
            if (started.getIntExtra("action", 0) == 10001) {
                pushes.add(started);
            }
        }
        assertEquals("a repeated msg_id is delivered once", 1, pushes.size());
        assertEquals("m-100", new JSONObject(pushes.get(0).getStringExtra("push_message")).getString("msg_id"));
        assertEquals("each copy is acknowledged", 2, packets("07").size());
        // The acknowledgement names the message under msgid, not msg_id.
        assertEquals("m-100", packets("07").get(0).getString("msgid"));
    }

    @Test
    public void aRefusedBindIsReportedAsAFailureNotAsBound() throws Exception {
        server = PushServer.start("127.0.0.1");
        WSManager.getInstance().setContext(app);
        WSManager.getInstance().setIntentService(AppPushService.class);
        WSManager.getInstance().setkey("push-test-key", "nearmerchant");
        DataManager.getInstance().saveSDKTokenInfo(app, getTokenUtil.BuildTokenProperty("tok-1", false));
        WebSocketClientImpl.getInstance().client = new CdWebClientImpl(URI.create(server.url()), new WSCallBackImpl());
        assertTrue(WebSocketClientImpl.getInstance().client.connectBlocking());

        // Collects the other_message extra of each started service whose action extra is 10002.
        java.util.List<String> other = new java.util.ArrayList<>();
        // Always returns false, so inside the || conditions below it only moves newly started
        // intents into other, and the right-hand test decides.
        BooleanSupplier drain = () -> {
            for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
                if (started.getIntExtra("action", 0) == 10002) {
                    other.add(started.getStringExtra("other_message"));
                }
            }
            return false;
        };
        // Waits for the other_message containing "0000" that follows the login; clearing the list
        // afterwards leaves only what the "05" reply produces.
        assertTrue(waitFor(() -> drain.getAsBoolean() || other.toString().contains("\"0000\"")));
        other.clear();
        // A "05" reply with respcd 1101; the next other_message must contain "-1032" rather than
        // report a bind.
        server.send("{\"pkg_type\":\"05\",\"pkg_id\":\"1\",\"respcd\":1101}");
        assertTrue(waitFor(() -> drain.getAsBoolean() || !other.isEmpty()));
        assertTrue(other.toString(), other.get(0).contains("\"-1032\""));
    }

    @Test
    public void heartbeatAndReconnectWhenTheServerDropsOrTheLinkDies() throws Exception {
        pushLogin();
        // The "00" packet appears only after the bind answer, and its device token, pkg_id and
        // signature are checked field by field.
        assertTrue("a heartbeat follows the bind answer", waitFor(() -> packets("00").size() == 1));
        JSONObject beat = packets("00").get(0);
        assertEquals("tok-1", beat.getString("device_token"));
        assertEquals("2", beat.getString("pkg_id"));
        assertEquals(BuildParamsUtil.signature(beat, "push-test-key"), beat.getString("sign"));

        // Closing every server-side connection drops the link from the server's end; the library
        // must open a new one and send a second login.
        for (WebSocket conn : server.getConnections()) {
            conn.close();
        }
        assertTrue("logged in again after the server dropped it", waitFor(() -> packets("10").size() == 2));
        JSONObject again = packets("10").get(1);
        // The tokens the Backend handed out; the new login must carry the first of them, which
        // shows the token was fetched again.
        Map<String, String> tokens = backend.state("push.tokens", ConcurrentHashMap::new);
        assertEquals("-1", again.getString("reconnect_state"));
        assertEquals("with the token fetched again", tokens.keySet().iterator().next(), again.getString("device_token"));

        // Marks the current connections silent so they stop answering; the library must then give
        // up on the link and log in a third time.
        server.silent.addAll(server.getConnections());
        assertTrue("a link that answers no ping is closed and logged in again", waitFor(() -> packets("10").size() == 3));
        // Exactly one connection must stay bound, and it must not be one of the silenced ones, so
        // it is the fresh link.
        assertTrue(waitFor(() -> server.bound.size() == 1 && !server.silent.containsAll(server.bound.keySet())));
    }

    @Test
    public void aLoginWhileConnectedReplacesTheChannelOnce() throws Exception {
        pushLogin();
        // Waits for the first bind, so that the second pushlogin replaces a live channel.
        assertTrue(waitFor(() -> server.bound.size() == 1));

        WSManager.getInstance().pushlogin(app, "tok-2", "android", "35", "pushcore");
        assertTrue(waitFor(() -> server.bound.containsValue("tok-2")));
        // the replaced channel's close must not reconnect and so close the new one, again and again
        waitFor(() -> packets("10").size() > 2, 1500);
        // The wait above is expected to run out after 1.5 s, and its result is ignored; the exact
        // count of two logins is what shows that no reconnect loop started.
        assertEquals(2, packets("10").size());
        // (the server sees the replaced channel's close once its close handshake ends)
        assertTrue(waitFor(() -> server.getConnections().size() == 1));
        // Checked again once the old link has fully closed, since that close is when a reconnect
        // would fire.
        assertEquals(2, packets("10").size());
    }

    /** Logs in through the library's entry at the push server stand-in; tokens come from the backend's. */
    private void pushLogin() throws Exception {
        // The Backend starts first because the push server binds on the backend's host.
        backend = Backend.start();
        server = PushServer.start(backend.host());
        UrlConfig.PUSH_BASE_URL = server.url();
        // pushlogin reads these static URLs, so they must be set before it runs; tearDown puts the
        // originals back.
        UrlConfig.GET_PUSH_TOKEN_URL = backend.url() + "/pushapi/v1/token/bind";
        // A link whose pings go unanswered for 1.5 s is taken as dead.
        PushConstant.R_W_TimeOut = 1000;
        WSManager.getInstance().setContext(app);
        WSManager.getInstance().setIntentService(AppPushService.class);
        WSManager.getInstance().setkey("push-test-key", "nearmerchant");
        // Callers wait on packets arriving at the server after this returns, rather than assuming
        // the channel is already up.
        WSManager.getInstance().pushlogin(app, "tok-1", "android", "35", "pushcore");
    }

    /** The app's side of the channel, as the app registers its own push service. */
    public static class AppPushService extends QFIntentService {
        /**
         * Left empty: the tests read the intents Robolectric recorded for this service, not these
         * callbacks.
         */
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

    /** The packets of the given pkg_type the server received, in order. */
    private java.util.List<JSONObject> packets(String type) {
        // Copies the matching packets out so callers can iterate without holding the lock; a
        // packet that is not JSON fails the test with IllegalStateException.
        java.util.List<JSONObject> packets = new java.util.ArrayList<>();
        // Iterates under the list's own monitor, so a writer that locks the same object cannot
        // change it mid-iteration.
        synchronized (server.received) {
            for (String packet : server.received) {
                try {
                    JSONObject json = new JSONObject(packet);
                    if (type.equals(json.optString("pkg_type"))) {
                        packets.add(json);
                    }
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return packets;
    }

    /**
     * Waits at most 10 s by default.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 10000);
    }

    private static boolean waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        // Each round advances the main looper by 50 ms of virtual time, so posted and delayed
        // handlers run, and sleeps 50 ms of real time for the socket threads.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Evaluated once more after the loop so that a condition which turns true at the deadline
        // still counts; with ms 1500 and a condition that never holds, about 15 rounds run and
        // false is returned.
        return condition.getAsBoolean();
    }
}
