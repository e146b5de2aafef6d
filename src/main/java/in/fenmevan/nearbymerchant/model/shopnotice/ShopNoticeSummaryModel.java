/*
 * Holds the summary figures as display strings: the member count, and the payment count after
 * MoneyUtil conversion in the mapper.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

public class ShopNoticeSummaryModel {
    public String memberCount;
    public String payCount;

    public String getMemberCount() {
        return memberCount;
    }

    public String getPayCount() {
        return payCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }
}
