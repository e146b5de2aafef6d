package in.fenmevan.nearbymerchant.push.entity;

/**
 * Acknowledges a pushed order by its msg id.
 */
public class PushResponse extends SignedRequest {
    public String msgid;
    public String respcd = "0";

    public PushResponse() {
        pkg_type = "07";
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
