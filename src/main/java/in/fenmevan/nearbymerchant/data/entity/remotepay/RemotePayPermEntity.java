/*
 * Holds one read-only integer status that stays 0, since nothing in this class assigns it.
 */
package in.fenmevan.nearbymerchant.data.entity.remotepay;

public class RemotePayPermEntity {
    private int remotepay_status;

    public int getRemotepay_status() {
        return remotepay_status;
    }
}
