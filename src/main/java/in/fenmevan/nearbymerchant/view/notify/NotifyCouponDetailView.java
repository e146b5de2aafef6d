/*
 * Declares setters for a coupon detail screen. Each takes ready text for money, notify count,
 * time, use condition or valid days; there is also a delete button and a list of PreShow
 * explanations.
 */
package in.fenmevan.nearbymerchant.view.notify;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import java.util.List;

public interface NotifyCouponDetailView extends BaseUiLogicView {
    void setCouponMoney(String money);
    void setNotifyCount(String count);
    void setNotifyTime(String time);
    void setUseCondition(String condition);
    void setValidateDays(String days);
    void showDelBtn();
    void showSomeExplain(List<NotifyCouponPreEntity.PreShow> showList);
}
