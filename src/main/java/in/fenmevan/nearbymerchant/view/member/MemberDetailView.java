/*
 * Shows one member's details, rendered from a single MemberModel in one call.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberDetailView extends BaseUiLogicView {
    void renderView(MemberModel memberModel);
}
