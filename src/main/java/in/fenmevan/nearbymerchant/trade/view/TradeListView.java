/*
 * List view generic over row type V; the first render also states whether any trade exists.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface TradeListView<V> extends BaseListView {

    void initialRenderList(List<V> list, boolean hasTrade);
    public void setNotify(String notify);
    public void showNewTradePoint();

    boolean isRecycleViewNotRolling();
}
