/*
 * Declares a result screen that renders first from a success flag, goods name and amount, then
 * separately an expiry time string.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface MemberPayResultView extends BaseUiLogicView {
    void initRender(boolean isSuccess, String goodsName, String payMoney);
    void renderExpireTime(String expireTime);

    interface InteractionListener extends Interaction {
    }
}
