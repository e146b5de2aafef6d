package in.fenmevan.nearbymerchant.data.entity.member;

/**
 * A checked discount code: amt is the discount in cents.
 */
public class MemberCheapCodeEntity {
    private long amt;

    public long getAmt() {
        return amt;
    }
}
