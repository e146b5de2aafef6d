package in.fenmevan.nearbymerchant.push.request;

/**
 * The next packet id of the order websocket, 1 to 32766.
 */
public class MessageId {
    public static int messageId = 1;
}
