/*
 * Declares the setters of a coupon preview screen: money, notify count, time, use condition and
 * valid-days text, plus a list of PreShow entries that sets the display style.
 */
package in.fenmevan.nearbymerchant.view.notify;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import java.util.List;

public interface NotifyCouponPreviewView extends BaseUiLogicView {
    void setCouponMoney(String money);
    void setNotifyCount(String count);
    void setNotifyTime(String time);
    void setShowStyle(List<NotifyCouponPreEntity.PreShow> explain);
    void setUseCondition(String condition);
    void setValidateDays(String days);
}
