package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.CouponModel;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.view.BaseListView;
import java.util.List;

public interface CouponListView extends BaseListView {
    void changeToOverFragment();
    void disableCreateCouponActivityBtn();
    void enableCreateCouponActivityBtn();
    void hideCreateCouponActivityBtn();
    void hideCreateCouponActivityTipView();
    void renderList(List<CouponModel> list);
    void setLoseCustomerToAdapter(int loseCustomer);
    void showAccountFreeExpireDialog();
    void showAccountPayTipDialog(String title, String content, OpenServiceDialog.Builder.OpenServiceDialogClickListener clickListener);
    void showCreateCouponActivityBtn();
    void showCreateCouponActivityTipView();
}
