/*
 * One purchasable duration tier of a membership offer. OldMemberPayPriceModelMapper.transfer
 * builds it from a price entity. priceMoney is the converted amount string and priceValueHtmlStr
 * is that same string with the yuan suffix appended, so the two always come from one conversion.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

public class OldMemberPayPriceModel {
    public String adviceNote;//推荐 小标签
    public String priceTitle;//大标题 购买几个月
    public String priceSubTitle;//小标题 多少钱一个月
    public String priceValueHtmlStr;//类似"100元"
    /**
     * Tier code copied from the price entity's code. It identifies which duration the user picks,
     * matching the priceLevelCode field carried by OldMemberPayPcl.
     */
    public String priceLevelCode;
    public String priceMoney;//价格

    /**
     * Duration length and its unit, taken from the price entity's alidity key and unit. The count
     * stays 0 when never set, as in mock.
     */
    public int purchaseTimeCount;
    public String purchaseTimeUnit;

    public void setAdviceNote(String adviceNote) {
        this.adviceNote = adviceNote;
    }

    public void setPriceMoney(String priceMoney) {
        this.priceMoney = priceMoney;
    }

    public void setPriceSubTitle(String priceSubTitle) {
        this.priceSubTitle = priceSubTitle;
    }

    public void setPriceTitle(String priceTitle) {
        this.priceTitle = priceTitle;
    }

    public void setPriceValueHtmlStr(String priceValueHtmlStr) {
        this.priceValueHtmlStr = priceValueHtmlStr;
    }

    public String getAdviceNote() {
        return adviceNote;
    }

    public String getPriceLevelCode() {
        return priceLevelCode;
    }

    public String getPriceMoney() {
        return priceMoney;
    }

    public String getPriceSubTitle() {
        return priceSubTitle;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public String getPriceValueHtmlStr() {
        return priceValueHtmlStr;
    }

    public int getPurchaseTimeCount() {
        return purchaseTimeCount;
    }

    public String getPurchaseTimeUnit() {
        return purchaseTimeUnit;
    }

    public void setPriceLevelCode(String priceLevelCode) {
        this.priceLevelCode = priceLevelCode;
    }

    public void setPurchaseTimeCount(int purchaseTimeCount) {
        this.purchaseTimeCount = purchaseTimeCount;
    }

    public void setPurchaseTimeUnit(String purchaseTimeUnit) {
        this.purchaseTimeUnit = purchaseTimeUnit;
    }
}
