/*
 * Operator detail contract that sets the name, mobiles, uid, password, remote-pay status, QR
 * download button visibility and status text. Its nested interaction handles closing the page and
 * opening the editor with the current OperatorModel.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface OpDetailView extends BaseLogicView {
    void setOpName(String opName);

    void setOpMobile(String opMobile);

    void setMainAccountMobile(String opMobile);

    void setOpUid(String opUid);

    void setPasswd(String passwd);

    void setRemotePayStatus(boolean status);

    void setQrcodeDownloadBtnVisible(boolean visible);

    void setStatusDesc(String desc);

    /**
     * Because it extends Interaction, whatever hosts this page also supplies the permission and
     * dialog helpers.
     */
    interface OpDetailInteraction extends Interaction {
        void closePage();

        void gotoOpEditPage(OperatorModel currentOp);
    }
}
