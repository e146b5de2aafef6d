package in.fenmevan.nearbymerchant.view;

/**
 * A screen showing a list that is refreshed by pulling down.
 */
public interface BaseListView extends BaseLogicView {

    void startRefresh();

    void stopRefresh();
}
