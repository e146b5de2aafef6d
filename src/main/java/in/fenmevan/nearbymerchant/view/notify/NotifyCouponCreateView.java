/*
 * Declares the setters a coupon-create screen takes: the notified member count, the default valid
 * days, and the rule lines.
 */
package in.fenmevan.nearbymerchant.view.notify;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

import java.util.List;

public interface NotifyCouponCreateView extends BaseUiLogicView {
    void setNotifyMemberCount(String count);
    void setDefaultValidateDays(String days);
    void setRules(List<String> rules);
}
