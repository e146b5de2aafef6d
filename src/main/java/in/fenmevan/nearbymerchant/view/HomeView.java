/*
 * Home screen contract covering refresh control, full rendering of HomePresenter.BlockDataWrapper
 * blocks, a single-block refresh and an audit dialog. It repeats the gotoAllServicePage signature
 * from HomeViewListener without extending it.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.presenter.HomePresenter;

import java.util.List;

public interface HomeView extends BaseUiLogicView {

    void startRefresh();

    void stopRefresh();

    void setRefreshable(boolean refreshable);

    void renderData(List<HomePresenter.BlockDataWrapper> data);

    void refreshAdvice(HomePresenter.BlockDataWrapper wrapper);

    void showAuditUpdateDialog();

    void gotoAllServicePage();

}
