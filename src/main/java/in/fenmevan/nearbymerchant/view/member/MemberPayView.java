/*
 * Declares the display calls of a membership pay screen: three layout colour schemes, the current
 * status row, service groups, single or double level-up buttons, a renew layout with a formatted
 * end time, and a level-up alert.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;
import java.util.List;

public interface MemberPayView extends BaseUiLogicView {
    void hideLevelUpBtn();
    void hideRenewLayout();
    void renderBasicLayoutColor();
    void renderCurrentStatusInfo(String serviceIcon, String title, String description);
    void renderFreeLayoutColor();
    void renderServices(List<ServiceGroupModel> aService);
    void renderVipLayoutColor();
    void showDoubleLevelUpBtn();
    void showLevelUpToVipAlert();
    void showRenewLayout(String formatEndTime);
    void showSingleLevelUpBtn();

    /**
     * Outward navigation the screen asks for: the pay result screen with a MemberPayPcl, or the
     * pay SDK screen with an amount and auth code.
     */
    interface InteractionListener extends Interaction {
        void goToPayResultActivity(MemberPayPcl memberPayPcl);
        void goToPaySdkActivity(String amount, String authCode);
    }
}
