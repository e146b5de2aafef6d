package in.fenmevan.nearbymerchant.trade.model;

/**
 * A closed scan order: the order id the server closed.
 */
public class ScanOrderCloseModel {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
