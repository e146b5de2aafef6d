/*
 * Adds to BaseListView the calls for switching accounts: refresh or extend the OperatorModel list,
 * show the current account, and toggle a switching spinner. It also opens or closes a password
 * dialog for moving between two mobiles, with a click listener.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import in.fenmevan.nearbymerchant.widget.CaInputPasswdDialog;
import java.util.List;

public interface ChangeAccountView extends BaseListView {
    void hideAccountChangeLoading();

    void hideInputPasswdDialog();

    void loadMore(List<OperatorModel> accountList);

    void refreshList(List<OperatorModel> accountList);

    void setCurAccountInfo(OperatorModel userInfo);

    void showAccountChangeLoading();

    void showInputPasswdDialog(String sourceMobile, String destMobile, CaInputPasswdDialog.Builder.OnBtnClickListener listener);
}
