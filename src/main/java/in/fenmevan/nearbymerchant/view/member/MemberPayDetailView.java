/*
 * Declares the display calls of a pay-detail screen: a first render from MemberPayDetailModel,
 * title and cheap-money text, and show and hide pairs for the confirm button and swipe refresh.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface MemberPayDetailView extends BaseUiLogicView {
    void hideConfirmBtn();
    void hideSwipeRefresh();
    void initRender(MemberPayDetailModel model);
    void renderCheapMoney(String cheapMoney);
    void renderTitle(String title);
    void showConfirmBtn();
    void showSwipeRefresh();

    interface InteractionListener extends Interaction {
    }
}
