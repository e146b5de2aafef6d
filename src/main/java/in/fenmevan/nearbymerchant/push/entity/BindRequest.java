package in.fenmevan.nearbymerchant.push.entity;

/**
 * Binds this device (the printer id) and user to the order websocket.
 */
public class BindRequest extends SignedRequest {
    public String userid;
    public String deviceid;

    public BindRequest() {
        pkg_type = "04";
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
}
