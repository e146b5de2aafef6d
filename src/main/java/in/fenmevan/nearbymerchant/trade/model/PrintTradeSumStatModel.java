/*
 * One row of the printed trade summary, holding only display strings: the pay-type label, the net,
 * consume and refund amounts with currency symbol, and their counts as decimal text.
 * PrintTradeSumModelMapper fills every field.
 */
package in.fenmevan.nearbymerchant.trade.model;

public class PrintTradeSumStatModel {
    /**
     * Net amount; unlike the consume and refund amounts, it can begin with a minus sign placed
     * before the currency symbol.
     */
    private String amountMoney;
    /**
     * Counts are converted with String.valueOf, so they carry no grouping separators.
     */
    private String amountNum;
    private String consumeMoney;
    private String consumeNum;
    private String payType;
    private String refundMoney;
    private String refundNum;

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getAmountNum() {
        return amountNum;
    }

    public String getConsumeMoney() {
        return consumeMoney;
    }

    public String getConsumeNum() {
        return consumeNum;
    }

    public String getPayType() {
        return payType;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getRefundNum() {
        return refundNum;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public void setAmountNum(String amountNum) {
        this.amountNum = amountNum;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public void setConsumeNum(String consumeNum) {
        this.consumeNum = consumeNum;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRefundNum(String refundNum) {
        this.refundNum = refundNum;
    }
}
