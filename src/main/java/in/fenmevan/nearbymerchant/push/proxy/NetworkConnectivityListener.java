/*
 * On each CONNECTIVITY_ACTION broadcast the receiver reads the active network into networkInfo,
 * then sends each registered Handler an empty message carrying the what it was registered with.
 * startListening registers the receiver once per context and stopListening unregisters it.
 * Handlers can be added before or after listening starts.
 */
package in.fenmevan.nearbymerchant.push.proxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Watches the connectivity broadcasts and sends each registered handler its message when the
 * network changes; getNetworkInfo gives the current network.
 */
public class NetworkConnectivityListener {
    /**
     * Holds one what per handler; registering the same handler again replaces its code.
     */
    private final Map<Handler, Integer> handlers = new HashMap<>();
    private Context context;
    private NetworkInfo networkInfo;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // This is null when there is no active network. Only broadcasts update it, so
            // getNetworkInfo returns null until the first broadcast arrives.
            networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
            for (Map.Entry<Handler, Integer> e : handlers.entrySet()) {
                e.getKey().sendEmptyMessage(e.getValue());
            }
        }
    };

    public synchronized void startListening(Context context) {
        // The first context is kept; later calls are ignored until stopListening clears it.
        if (this.context == null) {
            this.context = context;
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void stopListening() {
        if (context != null) {
            context.unregisterReceiver(receiver);
            context = null;
        }
    }

    public void registerHandler(Handler handler, int what) {
        handlers.put(handler, what);
    }

    public void unregisterHandler(Handler handler) {
        handlers.remove(handler);
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }
}
