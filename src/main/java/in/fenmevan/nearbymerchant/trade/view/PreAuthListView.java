/*
 * List view generic over its row type V, filled in one call through initialRenderList.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface PreAuthListView<V> extends BaseListView{

    void initialRenderList(List<V> list);
}
