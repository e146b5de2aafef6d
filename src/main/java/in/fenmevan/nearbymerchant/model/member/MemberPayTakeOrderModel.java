package in.fenmevan.nearbymerchant.model.member;

/**
 * A taken member service order. orderJsonParam is the order as JSON, the parameters the pay SDK
 * screen reads (goods_name, txamt, out_trade_no ...).
 */
public class MemberPayTakeOrderModel {
    private String orderJsonParam;

    public String getOrderJsonParam() {
        return orderJsonParam;
    }

    public void setOrderJsonParam(String orderJsonParam) {
        this.orderJsonParam = orderJsonParam;
    }
}
