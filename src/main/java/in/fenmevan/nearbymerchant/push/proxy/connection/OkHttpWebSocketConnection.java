/*
 * A single socket is created per connect call, and the listener methods run on OkHttp's thread.
 * lost reacts only to the socket now held, so a closing old socket cannot clear one opened later.
 * disConnect does not tell the listeners, and since it clears the field first, the old socket's
 * own close callback is ignored too.
 */
package in.fenmevan.nearbymerchant.push.proxy.connection;

import android.content.Context;

import in.fenmevan.nearbymerchant.push.request.ImpsConnection;
import in.fenmevan.nearbymerchant.push.request.TcpMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * The order websocket over OkHttp. Each text frame is handed to the listeners as a TcpMessage whose
 * sequence id is the packet's pkg_id; opening and losing the socket are told as connectedNotify.
 */
public class OkHttpWebSocketConnection implements IConnection {
    private static volatile OkHttpWebSocketConnection instance;

    /**
     * A read timeout of 0 disables it, so an idle socket is not dropped by the client.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();
    /**
     * Copy-on-write lets the socket thread go through the listeners while others add or clear
     * them.
     */
    private final List<ImpsConnection> listeners = new CopyOnWriteArrayList<>();
    private WebSocket webSocket;
    /**
     * Written on the socket thread and read from callers, hence volatile.
     */
    private volatile boolean connected;

    public static OkHttpWebSocketConnection getInstance(Context context) {
        if (instance == null) {
            synchronized (OkHttpWebSocketConnection.class) {
                // Double-checked locking on the volatile field, so only one instance is built even
                // when threads race.
                if (instance == null) {
                    instance = new OkHttpWebSocketConnection();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void connect(String url) {
        // Does nothing while a socket exists, even one still opening; call disConnect first to
        // reconnect.
        if (webSocket != null) {
            return;
        }
        Timber.d("connect order websocket %s", url);
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                connected = true;
                for (ImpsConnection l : listeners) {
                    l.connectedNotify(true, false);
                }
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                TcpMessage message = new TcpMessage();
                message.setBody(text);
                try {
                    // A packet without pkg_id gets an empty sequence id; a text that is not JSON
                    // keeps none, and both are still passed to the listeners.
                    message.setSequenceId(new JSONObject(text).optString("pkg_id"));
                } catch (Exception e) {
                    Timber.e("not a json packet: %s", text);
                }
                for (ImpsConnection l : listeners) {
                    l.receiveMsg(message);
                }
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                lost(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                Timber.e(t, "order websocket failed");
                lost(socket);
            }
        });
    }

    private void lost(WebSocket socket) {
        synchronized (this) {
            // Callbacks from a socket that was already replaced or dropped by disConnect are
            // ignored, so they cannot null the current socket or report a false loss.
            if (socket != webSocket) {
                return;
            }
            webSocket = null;
            connected = false;
        }
        // Listeners are told outside the lock.
        for (ImpsConnection l : listeners) {
            l.connectedNotify(false, false);
        }
    }

    @Override
    public synchronized void disConnect(boolean isInvalid) {
        if (webSocket != null) {
            // Code 1000 is a normal closure; the reason text tells a rebuild apart from a plain
            // close.
            webSocket.close(1000, isInvalid ? "rebuild" : "close");
            webSocket = null;
        }
        connected = false;
    }

    @Override
    public boolean isConnected() {
        // Both are needed: webSocket is set as soon as connect runs, but connected becomes true
        // only in onOpen.
        return connected && webSocket != null;
    }

    @Override
    public boolean sendMessage(String msg) {
        // Read once into a local, so a concurrent lost or disConnect cannot set it to null between
        // the check and the send.
        WebSocket socket = webSocket;
        if (socket == null) {
            return false;
        }
        for (ImpsConnection l : listeners) {
            l.sentMessage(msg);
        }
        // Listeners hear of the message before this; send returns false when the socket is closing
        // or its outgoing queue is full.
        return socket.send(msg);
    }

    @Override
    public void addImpsConnection(ImpsConnection listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeAllImpsConnection() {
        listeners.clear();
    }
}
