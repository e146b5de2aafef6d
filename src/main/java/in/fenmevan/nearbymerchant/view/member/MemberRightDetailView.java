package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberRightDetailView extends BaseUiLogicView {
    void renderView(MemberRightDetailModel data);
}
