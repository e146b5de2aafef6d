/*
 * Accumulates a running trade count and money total for one group of trades, next to display
 * values for its date, money and order summary. increaseTradeCount and addTradeMoney update the
 * counters, while the display fields are set separately, so nothing here keeps the two in step.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.text.Spanned;

public class TradeGroupModel {
    private String tradeGroupDate;
    private String tradeGroupMoney;
    private Spanned tradeGroupOrderSum;
    /**
     * Both counters start at zero. addTradeMoney adds its argument as given: adding 500 and then
     * -200 leaves 300.
     */
    private int tempTradeCount;
    private long tempTradeMoney;

    public TradeGroupModel() {
        tempTradeCount = 0;
        tempTradeMoney = 0;
    }

    public void addTradeMoney(long mTradeMoney) {
        this.tempTradeMoney += mTradeMoney;
    }

    public int getTempTradeCount() {
        return tempTradeCount;
    }

    public long getTempTradeMoney() {
        return tempTradeMoney;
    }

    public String getTradeGroupDate() {
        return tradeGroupDate;
    }

    public String getTradeGroupMoney() {
        return tradeGroupMoney;
    }

    public Spanned getTradeGroupOrderSum() {
        return tradeGroupOrderSum;
    }

    public void increaseTradeCount() {
        this.tempTradeCount++;
    }

    public void setTradeGroupDate(String tradeGroupDate) {
        this.tradeGroupDate = tradeGroupDate;
    }

    public void setTradeGroupMoney(String tradeGroupMoney) {
        this.tradeGroupMoney = tradeGroupMoney;
    }

    public void setTradeGroupOrderSum(Spanned tradeGroupOrderSum) {
        this.tradeGroupOrderSum = tradeGroupOrderSum;
    }
}
