/*
 * Carries the home-page service state that HomeConfigModelMapper builds from the server entity. It
 * holds the service list, a payment status code with an optional note, and three flags. The flags
 * default to false, and the mapper only changes them from the entity's 0/1 fields.
 */
package in.fenmevan.nearbymerchant.model.home;

import java.util.List;

public class HomeConfigModel {

    public List<MchtServiceModel> homeService;
    /**
     * Set by the mapper to 1 (overdue with note), 2 or 3, and left at 0 when the member-pay info
     * is missing or matches no rule.
     */
    public int status;
    /**
     * Filled only together with status 1; otherwise it stays null.
     */
    public String note;
    public boolean showBalance = false;
    public boolean isAuditUpdate = false;
    public boolean isQfGroup = false;

    public void setAuditUpdate(boolean auditUpdate) {
        isAuditUpdate = auditUpdate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setQfGroup(boolean qfGroup) {
        isQfGroup = qfGroup;
    }

    public void setShowBalance(boolean showBalance) {
        this.showBalance = showBalance;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MchtServiceModel> getHomeService() {
        return homeService;
    }

    public String getNote() {
        return note;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAuditUpdate() {
        return isAuditUpdate;
    }

    public boolean isQfGroup() {
        return isQfGroup;
    }

    public boolean isShowBalance() {
        return showBalance;
    }

    public void setHomeService(List<MchtServiceModel> homeService) {
        this.homeService = homeService;
    }

    @Override
    public String toString() {
        return "HomeConfigModel{" +
                "homeService=" + homeService +
                ", status=" + status +
                ", note='" + note + '\'' +
                ", showBalance=" + showBalance +
                ", isAuditUpdate=" + isAuditUpdate +
                ", isQfGroup=" + isQfGroup +
                '}';
    }
}
