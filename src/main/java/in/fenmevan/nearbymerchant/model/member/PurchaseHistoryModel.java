/*
 * Holds one purchase-history row as display-ready strings. PurchaseHistoryModelMapper fills the
 * fields through the setters and the view reads them back through the getters; nothing is
 * validated or converted here.
 */
package in.fenmevan.nearbymerchant.model.member;

public class PurchaseHistoryModel
{
    public String goodsName;
    /**
     * Left null when the record status is not 1, 2 or 3, because the mapper sets it only for those
     * values.
     */
    public String payStatusText;
    /**
     * The record's ctime string, copied without reformatting.
     */
    public String time;

    // 现价
    public String priceMoney;

    // 原价
    public String originPriceMoney;

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public void setPayStatusText(String payStatusText)
    {
        this.payStatusText = payStatusText;
    }

    public void setPriceMoney(String priceMoney)
    {
        this.priceMoney = priceMoney;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public String getOriginPriceMoney()
    {
        return originPriceMoney;
    }

    public String getPayStatusText()
    {
        return payStatusText;
    }

    public String getPriceMoney()
    {
        return priceMoney;
    }

    public String getTime()
    {
        return time;
    }

    public void setOriginPriceMoney(String originPriceMoney)
    {
        this.originPriceMoney = originPriceMoney;
    }
}
