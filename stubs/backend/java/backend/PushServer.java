/*
 * Stand-in of the push server and the order websocket (servers that can't be had here): a
 * websocket server on a loopback address using the Java-WebSocket package. It answers a bind
 * packet (pkg_type "10" of the push channel, "04" of the order channel) with pkg_type "05",
 * respcd 0, binding the packet's device_token / deviceid to that connection; keeps every packet
 * it receives in order; sends the messages a run gives it with send(); and leaves unanswered the
 * pings of the connections put in silent, as a link that died without a close.
 */
package backend;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;

public class PushServer extends WebSocketServer {

    /** Every packet received, in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** Bound token or device id, by connection. */
    public final Map<WebSocket, String> bound = new ConcurrentHashMap<>();
    /** Connections whose pings get no pong. */
    public final java.util.Set<WebSocket> silent = ConcurrentHashMap.newKeySet();
    private final CountDownLatch started = new CountDownLatch(1);

    private PushServer(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    /** Starts on a free port of the given loopback host. */
    public static PushServer start(String host) throws InterruptedException {
        PushServer server = new PushServer(new InetSocketAddress(host, 0));
        server.start();
        server.started.await(10, TimeUnit.SECONDS);
        return server;
    }

    /** "ws://host:port". */
    public String url() {
        return "ws://" + getAddress().getHostString() + ":" + getPort();
    }

    public void send(String message) {
        broadcast(message);
    }

    /** Waits until n packets have come (at most ten seconds). */
    public boolean awaitReceived(int n) throws InterruptedException {
        for (int i = 0; i < 100 && received.size() < n; i++) {
            Thread.sleep(100);
        }
        return received.size() >= n;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        bound.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        received.add(message);
        try {
            JSONObject packet = new JSONObject(message);
            String type = packet.optString("pkg_type");
            if ("10".equals(type) || "04".equals(type)) {
                String id = packet.has("device_token") ? packet.optString("device_token") : packet.optString("deviceid");
                bound.put(conn, id);
                JSONObject reply = new JSONObject();
                reply.put("pkg_type", "05");
                reply.put("pkg_id", packet.optString("pkg_id"));
                reply.put("respcd", 0);
                conn.send(reply.toString());
            }
        } catch (Exception e) {
            // not a packet: kept in received only
        }
    }

    @Override
    public void onWebsocketPing(WebSocket conn, Framedata f) {
        if (!silent.contains(conn)) {
            super.onWebsocketPing(conn, f);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
