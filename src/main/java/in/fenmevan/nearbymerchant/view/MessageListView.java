package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.MessageModel;
import java.util.List;

public interface MessageListView extends BaseUiLogicView {
    void clearHeader();

    void initialRenderList(List<MessageModel> models);

    void onMoreDataRender();

    void refreshItem(int position);

    void reload();
}
