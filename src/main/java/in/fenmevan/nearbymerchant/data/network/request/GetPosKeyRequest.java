/*
 * Plain holder of udid, device_id and phonemodel. It does not extend BaseRequest, so none of the
 * device or user fields are filled in automatically.
 */
package in.fenmevan.nearbymerchant.data.network.request;

public class GetPosKeyRequest {
    private String udid;
    private String device_id;
    private String phonemodel;

    /**
     * Takes device_id before udid, the reverse of the field order.
     */
    public GetPosKeyRequest(String device_id, String udid, String phonemodel) {
        this.device_id = device_id;
        this.phonemodel = phonemodel;
        this.udid = udid;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getPhonemodel() {
        return phonemodel;
    }

    public String getUdid() {
        return udid;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setPhonemodel(String phonemodel) {
        this.phonemodel = phonemodel;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
