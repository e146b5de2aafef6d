/*
 * Contract of the member-card creation guide: button text, pay button visibility, and two dialogs.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberCardCreateGuideView extends BaseUiLogicView {
    void initRender(String buttonStr);
    void onPayBtnVisible(boolean visible);
    void showFreeTryIntroDialog();
    void showPaySuccessDialog();
}
