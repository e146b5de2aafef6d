/*
 * Declares what a member list screen takes beyond BaseListView: a full list render with a string
 * map, an appended list, count labels, and an overdue button with a note.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import java.util.List;
import java.util.Map;

public interface MemberListView extends BaseListView {
    void refreshList(List<MemberModel> models, Map<String, String> map);
    void renderMoreList(List<MemberModel> models);
    void setMemberCountLabel(String countLabel);
    void showMemberCount(String count, String newCount);
    void showOverdueButton(boolean overdue, String note);
}
