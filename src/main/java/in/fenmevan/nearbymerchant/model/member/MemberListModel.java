/*
 * List model for members that BaseModelGroup reads through getViewModels, together with an overdue
 * reminder note and a flag that controls whether the reminder is shown.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.model.BaseModelGroup;

import java.util.List;

public class MemberListModel extends BaseModelGroup<MemberModel> {
    private List<MemberModel> viewModels;
    private String overdueNote;  // 	逾期提醒
    private int overdueWarn;  // 	是否显示提醒,1显示,0隐藏


    public String getOverdueNote() {
        return overdueNote;
    }

    @Override
    public List<MemberModel> getViewModels() {
        return viewModels;
    }

    /**
     * Only the value 1 shows the warning; 0 and any other value hide it.
     */
    public boolean isOverdueWarn() {
        return overdueWarn == 1;
    }

    public void setOverdueNote(String overdueNote) {
        this.overdueNote = overdueNote;
    }

    public void setOverdueWarn(int overdueWarn) {
        this.overdueWarn = overdueWarn;
    }

    public void setViewModels(List<MemberModel> viewModels) {
        this.viewModels = viewModels;
    }

}
