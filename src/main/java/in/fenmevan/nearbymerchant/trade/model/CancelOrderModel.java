/*
 * Holds the response code from a close-QR-code reply, built by CancelOrderModelMapper.
 */
package in.fenmevan.nearbymerchant.trade.model;

public class CancelOrderModel {

    private String respcd;

    public CancelOrderModel() {
    }

    public String getRespcd() {
        return respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }
}
