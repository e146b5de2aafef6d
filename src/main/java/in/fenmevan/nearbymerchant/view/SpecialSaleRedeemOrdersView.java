package in.fenmevan.nearbymerchant.view;

import android.content.DialogInterface;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderViewModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import java.util.List;

public interface SpecialSaleRedeemOrdersView extends BaseListView {
    void insertItem(int start, int count);
    void renderList(List<SsRedeemOrderViewModel> data);
    void showExplainDialog(DialogInterface.OnCancelListener listener);
}
