package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import java.util.List;

public interface ServiceView extends BaseUiLogicView {

    void renderServices(List<ServiceGroupModel> serviceGroupModels);

    void startRefresh();

    void stopRefresh();
}
