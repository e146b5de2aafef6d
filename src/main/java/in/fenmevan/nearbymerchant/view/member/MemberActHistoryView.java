/*
 * A list screen, extending BaseListView, that renders the history entries nested in
 * MemberActListHistoryModel.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import java.util.List;

public interface MemberActHistoryView extends BaseListView {
    void renderView(List<MemberActListHistoryModel.MemberActHistoryModel> models);
}
