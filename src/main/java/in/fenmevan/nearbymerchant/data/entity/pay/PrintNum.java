/*
 * Holds one read-only int count, num, 0 unless set reflectively.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

public class PrintNum {
    private int num;

    public int getNum() {
        return num;
    }
}
