package in.fenmevan.nearbymerchant.view.notify;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface NotifyCouponCreateView extends BaseUiLogicView {
    void setNotifyMemberCount(String count);
    void setDefaultValidateDays(String days);
    void setRules(String rules);
}
