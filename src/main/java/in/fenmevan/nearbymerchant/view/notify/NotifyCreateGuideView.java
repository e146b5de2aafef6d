/*
 * Declares a first render from a free-try string, and a free-try intro dialog.
 */
package in.fenmevan.nearbymerchant.view.notify;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface NotifyCreateGuideView extends BaseUiLogicView {
    void initRender(String freeTry);
    void showFreeTryIntroDialog();
}
