package in.fenmevan.nearbymerchant.push.entity;

/**
 * Keeps the order websocket alive.
 */
public class HeartbeatRequest extends SignedRequest {

    public HeartbeatRequest() {
        pkg_type = "00";
    }
}
