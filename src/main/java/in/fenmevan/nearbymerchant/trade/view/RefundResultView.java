/*
 * Declares one call that renders a whole RefundResultModel.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.trade.model.RefundResultModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface RefundResultView extends BaseUiLogicView {
    public void renderDetail(RefundResultModel refundResultModel);
}
