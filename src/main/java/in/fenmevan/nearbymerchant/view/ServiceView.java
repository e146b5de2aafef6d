package in.fenmevan.nearbymerchant.view;

import androidx.core.widget.NestedScrollView;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import java.util.List;

public interface ServiceView extends BaseUiLogicView {
    void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    void renderServices(List<ServiceGroupModel> serviceGroupModels);

    void startRefresh();

    void stopRefresh();
}
