/*
 * Holds what the payment result screen needs: the paid amount as display text, the order id and
 * the confirm id, whether the confirm id should be shown, and whether printing is supported and
 * auto print is on. PayResultModelMapper.transfer fills every field from a TradeBaseModel and from
 * the print settings.
 */
package in.fenmevan.nearbymerchant.trade.model;

public class PayResultModel {
    private boolean isSupportPrint;
    private boolean isAutoPrintOpen;
    /**
     * Already formatted with the currency symbol; stays null when the trade has no order money.
     */
    private String actualPayMoney;
    /**
     * Set from the pay type id alone, and true only for ids starting with 8002 or 8010.
     */
    private boolean showPayConfirmId;
    /**
     * Copied from the trade's confirm code.
     */
    private String orderConfirmId;
    private String orderId;

    public String getActualPayMoney() {
        return actualPayMoney;
    }

    public String getOrderConfirmId() {
        return orderConfirmId;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isAutoPrintOpen() {
        return isAutoPrintOpen;
    }

    public boolean isSupportPrint() {
        return isSupportPrint;
    }

    public void setActualPayMoney(String actualPayMoney) {
        this.actualPayMoney = actualPayMoney;
    }

    public void setAutoPrintOpen(boolean autoPrintOpen) {
        isAutoPrintOpen = autoPrintOpen;
    }

    public void setOrderConfirmId(String orderConfirmId) {
        this.orderConfirmId = orderConfirmId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShowPayConfirmId(boolean showPayConfirmId) {
        this.showPayConfirmId = showPayConfirmId;
    }

    public void setSupportPrint(boolean supportPrint) {
        isSupportPrint = supportPrint;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("PayResultModel{");
        sb.append(", isSupportPrint=").append(isSupportPrint);
        sb.append(", isAutoPrintOpen=").append(isAutoPrintOpen);
        sb.append(", actualPayMoney='").append(actualPayMoney).append('\'');
        sb.append(", showPayConfirmId=").append(showPayConfirmId);
        sb.append(", orderConfirmId='").append(orderConfirmId).append('\'');
        sb.append(", orderId='").append(orderId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
