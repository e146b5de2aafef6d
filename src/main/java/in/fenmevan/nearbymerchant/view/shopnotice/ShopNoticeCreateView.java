/*
 * Declares a notice-create form's calls: render a ShopNoticeRule, and set the content, start date
 * and end date text. It also offers a cached ShopNoticeCreateEntity for confirmation, and opens a
 * date picker bounded by two long dates with a default Date.
 */
package in.fenmevan.nearbymerchant.view.shopnotice;

import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import java.util.Date;

public interface ShopNoticeCreateView extends BaseUiLogicView {
    void renderRule(ShopNoticeRule rule);
    void setContent(String content);
    void setEndDate(String endDate);
    void setStartDate(String startDate);
    void showCacheConfirmDialog(ShopNoticeCreateEntity entity);
    void showDatePick(long minDate, long maxDate, Date defaultPickDateTime);
}
