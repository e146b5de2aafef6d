/*
 * Declares how a payment detail screen is filled: a whole TradeDetailModel at once, then
 * description, memo and title as separate strings.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface PayDetailView extends BaseUiLogicView {

    void renderOrderDetail(TradeDetailModel tradeDetailModel);

    void renderDescription(String text);

    void renderMemo(String text);

    void setTitle(String title);
}
