/*
 * One refund entry in a trade's refund history, filled item by item by RefundHistoryModelMapper.
 * The pay-type name is the only field not copied from the server item; it is looked up from the
 * app configuration by business code.
 */
package in.fenmevan.nearbymerchant.trade.model;

public class RefundHistoryModel {

    /**
     * Kept as a raw long, copied unchanged from the history item.
     */
    private long amount; //本笔撤销的金额
    private String bussinessCode; //业务编码
    private String operatorName; //操作人
    private String tradeCode; // 退款订单号
    private String tradeTime;// 退款交易时间
    private String payTypeName; //支付方式


    public long getAmount() {
        return amount;
    }

    public String getBussinessCode() {
        return bussinessCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBussinessCode(String bussinessCode) {
        this.bussinessCode = bussinessCode;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
