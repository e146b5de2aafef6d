/*
 * Declares a time-extend screen: a first render from MemberTimeExtendModel, plus show and hide
 * calls for an expire layout and a free-trail layout. Its listener adds nothing to Interaction.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface MemberTimeExtendView extends BaseUiLogicView {
    void initRender(MemberTimeExtendModel model);
    void showExpireLayout();
    void hideExpireLayout();
    void showFreeTrailLayout();
    void hideFreeTrailLayout();

    interface InteractionListener extends Interaction {
    }
}
