/*
 * Declares one success render that receives an int result, an order number and a TradeBaseModel
 * together.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface PreAuthResultView extends BaseUiLogicView {
    void renderPaySuccess(int result, String orderNum, TradeBaseModel tradeNumModel);
}
