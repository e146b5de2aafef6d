/*
 * Holds four values for one queried record: an int status, an int txamt, and the strings syssn and
 * txdtm. Nothing is validated or parsed, and txdtm stays a String, so any date handling falls to
 * callers.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class QueryMemberEntity {
    private int status;
    private String syssn;
    private int txamt;
    private String txdtm;

    public int getStatus() {
        return status;
    }

    public String getSyssn() {
        return syssn;
    }

    public int getTxamt() {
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

    public void setTxamt(int txamt) {
        this.txamt = txamt;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }
}
