package in.fenmevan.nearbymerchant.model.member;

/**
 * State of a paid member service order: not paid yet (still to be queried), paid, or failed.
 */
public class MemberPayOrderStatusModel {
    private boolean orderQuerying;
    private boolean orderSuccess;

    public boolean isOrderQuerying() {
        return orderQuerying;
    }

    public void setOrderQuerying(boolean orderQuerying) {
        this.orderQuerying = orderQuerying;
    }

    public boolean isOrderSuccess() {
        return orderSuccess;
    }

    public void setOrderSuccess(boolean orderSuccess) {
        this.orderSuccess = orderSuccess;
    }
}
