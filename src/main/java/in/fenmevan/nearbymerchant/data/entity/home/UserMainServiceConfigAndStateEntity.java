/*
 * Bundles a list of merchant services, the nested HomeMemberPayStatusEntity under mchnt_info,
 * audit state, update value and title, a balance value and an is_qfgroup value. It only holds
 * values: nothing here reads or links the fields, so the is_qfgroup here and the one inside
 * mchnt_info are set and read independently.
 */
package in.fenmevan.nearbymerchant.data.entity.home;

import in.fenmevan.nearbymerchant.data.entity.MerchantServiceEntity;

import java.util.List;

public class UserMainServiceConfigAndStateEntity{
    private List<MerchantServiceEntity> services;
    /**
     * Nested status object; it stays null unless set, and toString prints it through
     * HomeMemberPayStatusEntity.toString.
     */
    private HomeMemberPayStatusEntity mchnt_info;
    private int audit_state;
    private int audit_update;
    private String audit_title;
    private int balance_enable;
    private int is_qfgroup;

    public int getAudit_state() {
        return audit_state;
    }

    public String getAudit_title() {
        return audit_title;
    }

    public int getAudit_update() {
        return audit_update;
    }

    public int getBalance_enable() {
        return balance_enable;
    }

    public int getIs_qfgroup() {
        return is_qfgroup;
    }

    public HomeMemberPayStatusEntity getMchnt_info() {
        return mchnt_info;
    }

    public List<MerchantServiceEntity> getServices() {
        return services;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public void setAudit_title(String audit_title) {
        this.audit_title = audit_title;
    }

    public void setAudit_update(int audit_update) {
        this.audit_update = audit_update;
    }

    public void setBalance_enable(int balance_enable) {
        this.balance_enable = balance_enable;
    }

    public void setIs_qfgroup(int is_qfgroup) {
        this.is_qfgroup = is_qfgroup;
    }

    public void setMchnt_info(HomeMemberPayStatusEntity mchnt_info) {
        this.mchnt_info = mchnt_info;
    }

    public void setServices(List<MerchantServiceEntity> services) {
        this.services = services;
    }

    /**
     * Prints services through the list's own toString, so each MerchantServiceEntity appears as
     * its own toString gives it; a null list or null mchnt_info prints as null.
     */
    @Override
    public String toString() {
        return "UserMainServiceConfigAndStateEntity{" +
                "services=" + services +
                ", mchnt_info=" + mchnt_info +
                ", audit_state=" + audit_state +
                ", audit_update=" + audit_update +
                ", audit_title='" + audit_title + '\'' +
                ", balance_enable=" + balance_enable +
                ", is_qfgroup=" + is_qfgroup +
                '}';
    }
}
