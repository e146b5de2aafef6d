/*
 * Holds two int counts, member_count and payment_count, both 0 until set. No totals or ratios are
 * computed here.
 */
package in.fenmevan.nearbymerchant.data.entity.shopnotice;

public class ShopNoticeSummary {

    private int member_count;
    private int payment_count;

    public int getMember_count() {
        return member_count;
    }

    public int getPayment_count() {
        return payment_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public void setPayment_count(int payment_count) {
        this.payment_count = payment_count;
    }
}
