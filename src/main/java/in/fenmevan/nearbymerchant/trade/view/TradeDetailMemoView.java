/*
 * Declares one callback that receives the memo text after it has been saved.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface TradeDetailMemoView extends BaseLogicView {
    void saveMemoSuccess(String memo);
}
