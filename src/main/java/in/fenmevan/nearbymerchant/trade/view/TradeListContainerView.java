/*
 * Declares the container's title, set up from online and trade-list flags or given as plain text.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface TradeListContainerView extends BaseLogicView {


    void initTitle(boolean isOnline, boolean isContainTradeList);

    void setTitle(String title);
}
