/*
 * The Gson target for an incoming TCP request, holding the request bean under content and a digest
 * string. The server judges a request complete once it parses into this type.
 */
package in.fenmevan.nearbymerchant.outsidetrade.wlan;

import in.fenmevan.nearbymerchant.outsidetrade.OutsideRequestDataBean;

public class RequestData {
    private OutsideRequestDataBean content;
    private String digest;

    public RequestData() {
    }

    public OutsideRequestDataBean getContent() {
        return content;
    }

    public String getDigest() {
        return digest;
    }

    public void setContent(OutsideRequestDataBean content) {
        this.content = content;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }
}
