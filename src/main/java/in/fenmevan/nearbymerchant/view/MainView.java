/*
 * Main container contract that builds tabs from TabModel items, toggles an error page and
 * progress, and receives an UpdateInfoModel. It extends no base view.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.TabModel;
import in.fenmevan.nearbymerchant.model.UpdateInfoModel;

import java.util.List;

public interface MainView {

    void initTab(List<TabModel> tabModels);

    void setErrorPageVisible(boolean visible);

    void showProgress();

    void hideProgress();

    void updateTradeRate();

    void updateApp(UpdateInfoModel updateInfoModel);
}
