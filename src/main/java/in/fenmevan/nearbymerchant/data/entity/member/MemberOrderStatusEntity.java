/*
 * Plain holder for an order result: an int status and the strings syssn, txamt and txdtm. txamt is
 * kept as a String, so callers parse it before any arithmetic, and the accessors store and return
 * values unchanged.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberOrderStatusEntity {
    private int status;
    private String syssn;
    private String txamt;
    private String txdtm;

    public int getStatus() {
        return status;
    }

    public String getSyssn() {
        return syssn;
    }

    public String getTxamt() {
        return txamt;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }
}
