/*
 * Declares a summary screen filled from one PrintTradeSumModel, with the swipe-refresh indicator
 * shown and hidden by the caller.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface PrintTradeSumView extends BaseUiLogicView {

    public void initData(PrintTradeSumModel printTradeSumModel);
    public void showSwipeRefresh();
    public void hideSwipeRefresh();
}
