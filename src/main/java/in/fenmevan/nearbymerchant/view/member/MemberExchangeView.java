package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import java.util.List;

public interface MemberExchangeView extends BaseListView {
    void onExchangeEnd();
    void onExchangeError(String error);
    void onExchangeStart();
    void onExchangeSuccess();
    void renderList(List<MemberExchangeModel> modelList);

    /**
     * Shows or hides the loading-more footer; a screen without one ignores it.
     */
    default void setLoadingMoreVisibility(boolean show) {
    }
}
