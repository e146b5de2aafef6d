/*
 * Adds to BaseListView a first render of a PurchaseHistoryModel list and a call that tells the
 * screen its list data changed. The listener adds nothing.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import in.fenmevan.nearbymerchant.view.Interaction;
import java.util.List;

public interface PurchaseHistoryView extends BaseListView {
    void initRenderList(List<PurchaseHistoryModel> history);
    void notifyListDataChange();

    interface InteractionListener extends Interaction {
    }
}
