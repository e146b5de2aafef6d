/*
 * Declares a single call that renders the screen's initial view.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberRightGuideView extends BaseUiLogicView {
    void renderInitView();
}
