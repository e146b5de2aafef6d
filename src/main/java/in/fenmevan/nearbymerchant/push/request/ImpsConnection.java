package in.fenmevan.nearbymerchant.push.request;

/**
 * Listener of the order websocket's state and messages.
 */
public interface ImpsConnection {
    void connectedNotify(boolean connected, boolean force);

    void sentMessage(String msg);

    void receiveMsg(TcpMessage message);
}
