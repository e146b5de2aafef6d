package in.fenmevan.nearbymerchant.push.proxy.connection;

import in.fenmevan.nearbymerchant.push.request.ImpsConnection;

/**
 * The order websocket.
 */
public interface IConnection {
    void connect(String url);

    /** @param isInvalid true when the connection is dropped to be rebuilt at once */
    void disConnect(boolean isInvalid);

    boolean isConnected();

    boolean sendMessage(String msg);

    void addImpsConnection(ImpsConnection listener);

    void removeAllImpsConnection();
}
