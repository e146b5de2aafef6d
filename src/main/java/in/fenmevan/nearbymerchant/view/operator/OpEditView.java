/*
 * Declares the setters that fill an operator edit form: main account mobile, operator mobile,
 * name, uid, password and status text. OpEditInteraction lets the page close, or report an updated
 * OperatorModel.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface OpEditView extends BaseUiLogicView {
    void setMainAccountMobile(String mobile);

    void setOpMobile(String mobile);

    void setOpName(String name);

    void setOpUid(String uid);

    void setPasswd(String password);

    void setStatusDesc(String desc);

    interface OpEditInteraction {
        void closePage();

        void updateOpSuc(OperatorModel operatorModel);
    }
}
