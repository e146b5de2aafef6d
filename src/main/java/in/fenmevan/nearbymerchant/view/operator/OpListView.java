/*
 * Operator list contract on top of BaseListView. It pushes the whole OperatorModel list together
 * with the affected position, so the view can update that part of the list.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

public interface OpListView extends BaseListView {

    /**
     * Passes the full list along with the start position and count of the newly added entries.
     */
    void notifyAddList(List<OperatorModel> operatorList,
                       int position,
                       int count);

    void refreshList(List<OperatorModel> operatorList);

    /**
     * Single-item insert: the list plus the index of the new entry.
     */
    void notifyAddOne(List<OperatorModel> operatorList,
                      int position);

    /**
     * The list plus the index of the one changed entry.
     */
    void notifyChangeOne(List<OperatorModel> data, int index);

    /**
     * Navigation to the guide, to an operator's detail page and to the add-operator page.
     */
    interface OpListInteraction extends Interaction {
        void gotoGuidePage();

        void gotoOpDetail(OperatorModel operator);

        void gotoAddOp();
    }
}
