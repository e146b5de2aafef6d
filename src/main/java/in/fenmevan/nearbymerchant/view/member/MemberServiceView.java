/*
 * Declares a screen that renders a MemberServiceListModel and starts payment for a goods code and
 * a price code.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.MemberServiceListModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberServiceView extends BaseUiLogicView {
    void payService(String goodsCode, String priceCode);
    void renderData(MemberServiceListModel model);
}
