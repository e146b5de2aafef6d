package in.fenmevan.nearbymerchant.oldmemberpay.view;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface OldMemberPayResultView extends BaseUiLogicView {
    void initRender(boolean isSuccess, String goodsName, String money);
    void renderExpireTime(String timeStr);

    interface InteractionListener extends Interaction {
    }
}
