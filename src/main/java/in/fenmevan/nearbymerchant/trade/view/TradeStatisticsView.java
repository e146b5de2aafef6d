package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.trade.model.TradeFilterCondition;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

/**
 * Statistics screen with a settable app bar title.
 */
public interface TradeStatisticsView extends BaseLogicView {

    /**
     * Render trade filter condition and result.
     *
     * @param filterCondition filter condition
     * @param result          filter result
     */
    public void renderView(TradeFilterCondition filterCondition, TradeFilterResultModel result);

    public void setAppBarTitle(String title);
}
