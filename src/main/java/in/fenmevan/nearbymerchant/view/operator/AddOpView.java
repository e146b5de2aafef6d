/*
 * Declares an add-operator screen that sets the main account mobile and a serial number.
 * AddOpInteraction receives the created OperatorModel.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface AddOpView extends BaseUiLogicView {
    void setMainAccountMobile(String mobile);

    void setSerialNum(String serial);

    interface AddOpInteraction {
        void createSucBack(OperatorModel operatorModel);
    }
}
