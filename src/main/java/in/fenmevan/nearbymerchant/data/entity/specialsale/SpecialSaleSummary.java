/*
 * Exposes two read-only int counts, tx_count and payment_count, which stay 0 since nothing in this
 * class assigns them.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

public class SpecialSaleSummary {

    private int tx_count;
    private int payment_count;

    public int getPayment_count() {
        return payment_count;
    }

    public int getTx_count() {
        return tx_count;
    }

}
