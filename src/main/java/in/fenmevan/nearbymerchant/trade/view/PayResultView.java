/*
 * Declares the two outcomes of a pay result screen. Success gets a PayResultModel and order
 * number; failure gets fee type, error message and trade number.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.trade.model.PayResultModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface PayResultView extends BaseUiLogicView {
    public void renderPaySuccess(PayResultModel payResultModel, String orderNum);
    public void renderPayFail(String feeType, String errMsg, String tradeNum);
}
