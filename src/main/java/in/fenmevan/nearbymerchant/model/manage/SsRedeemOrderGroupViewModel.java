/*
 * Display data for one day's header in the redeem-order list: the date, a header id, and the
 * styled count and money lines. SsRedeemOrdersMapper fills it, and every order of that day points
 * to the same instance.
 */
package in.fenmevan.nearbymerchant.model.manage;

import android.text.Spanned;

public class SsRedeemOrderGroupViewModel {

    /**
     * Derived from redeemDate by SsRedeemOrdersMapper, so equal dates always give equal ids.
     */
    public long headerId;
    public String redeemDate;
    /**
     * Already-styled text, built from a string resource with the count embedded as colored HTML.
     */
    public Spanned redeemTotalCount;
    public Spanned redeemTotalMoney;

    public SsRedeemOrderGroupViewModel() {
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate;
    }

    public void setRedeemTotalCount(Spanned redeemTotalCount) {
        this.redeemTotalCount = redeemTotalCount;
    }

    public void setRedeemTotalMoney(Spanned redeemTotalMoney) {
        this.redeemTotalMoney = redeemTotalMoney;
    }

    public long getHeaderId() {
        return headerId;
    }

    public String getRedeemDate() {
        return redeemDate;
    }

    public Spanned getRedeemTotalCount() {
        return redeemTotalCount;
    }

    public Spanned getRedeemTotalMoney() {
        return redeemTotalMoney;
    }
}
