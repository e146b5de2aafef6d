/*
 * Declares one call through which the screen restarts scanning.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberScanView extends BaseUiLogicView {
    void restartScan();
}
