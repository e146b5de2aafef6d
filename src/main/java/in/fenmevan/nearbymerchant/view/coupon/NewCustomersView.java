package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import java.util.List;

public interface NewCustomersView extends BaseListView {
    void renderListView(List<NewCustomerModel> models);
    void setTitle(String title);
}
