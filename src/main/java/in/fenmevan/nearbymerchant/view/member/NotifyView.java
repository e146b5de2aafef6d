/*
 * Declares a screen's calls: render a NotifySummaryModel, render a list of NotifyTypeModel
 * entries, and show a dialog with a message.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.notify.NotifySummaryModel;
import in.fenmevan.nearbymerchant.model.notify.NotifyTypeModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import java.util.List;

public interface NotifyView extends BaseUiLogicView {
    void renderSummary(NotifySummaryModel summaryModel);
    void renderTypeList(List<NotifyTypeModel> typeList);
    void showDialog(String message);
}
