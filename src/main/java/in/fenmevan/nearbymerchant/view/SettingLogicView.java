/*
 * Settings screen contract for swipe refresh, app updates from an UpdateInfoModel, MeModel click
 * items, a voice-close alert and the screen-stay-lit toggle state.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.model.me.MeModel;

public interface SettingLogicView extends BaseLogicView {

    void hideSwipeRefresh();

    void showSwipeRefresh();

    void updateApp(UpdateInfoModel result);

    void renderClickItems(MeModel meModel);

    void showVoiceCloseAlertDialog();

    void setScreenStayLitTabStatus(boolean currentStatus);
}
