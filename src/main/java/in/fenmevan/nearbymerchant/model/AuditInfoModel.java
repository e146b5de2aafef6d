/*
 * Mutable holder for audit display data with plain getters and setters and no checks; each field
 * keeps its Java default until set.
 */
package in.fenmevan.nearbymerchant.model;

public class AuditInfoModel {

    private String title;
    /**
     * The state is kept twice, as the String auditState and the int state, each with its own
     * setter; nothing here keeps the two in step.
     */
    private String auditState;
    private int    state;
    private int amtPerWXPay;
    private String info;
    private String memo;
    /**
     * Stays false unless setHasInfo(true) is called; setting info does not change it.
     */
    private boolean hasInfo = false;

    public int getAmtPerWXPay() {
        return amtPerWXPay;
    }

    public void setAmtPerWXPay(int amtPerWXPay) {
        this.amtPerWXPay = amtPerWXPay;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHasInfo() {
        return hasInfo;
    }

    public void setHasInfo(boolean hasInfo) {
        this.hasInfo = hasInfo;
    }
}
