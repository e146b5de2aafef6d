/*
 * Holds a merchant's member-payment status, made of an expiry time string, int overdue and status
 * values, a note and an is_qfgroup value, all filled through setters and printed by toString.
 */
package in.fenmevan.nearbymerchant.data.entity.home;

public class HomeMemberPayStatusEntity{
    private String expire_time;
    private int overdue;
    private int status;
    private String note;
    private int is_qfgroup;

    public String getExpire_time() {
        return expire_time;
    }

    public int getIs_qfgroup() {
        return is_qfgroup;
    }

    public String getNote() {
        return note;
    }

    public int getOverdue() {
        return overdue;
    }

    public int getStatus() {
        return status;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setIs_qfgroup(int is_qfgroup) {
        this.is_qfgroup = is_qfgroup;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Lists every field; string fields are wrapped in quotes, so a null one shows as 'null'.
     */
    @Override
    public String toString() {
        return "HomeMemberPayStatusEntity{" +
                "expire_time='" + expire_time + '\'' +
                ", overdue=" + overdue +
                ", status=" + status +
                ", note='" + note + '\'' +
                ", is_qfgroup=" + is_qfgroup +
                '}';
    }
}
