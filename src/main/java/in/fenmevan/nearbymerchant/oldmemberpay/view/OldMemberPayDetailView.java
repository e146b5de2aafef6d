package in.fenmevan.nearbymerchant.oldmemberpay.view;

import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface OldMemberPayDetailView extends BaseUiLogicView {
    void initRender(OldMemberPayDetailModel model);
    void renderCheapMoney(String cheapMoney, String actualMoney);

    interface InteractionListener extends Interaction {
    }
}
